/*
 * Builds the home screen of hashtag sections from a single special-hashtag request and routes taps
 * to the detail screens. onCreateView first creates six grid adapters, one per section list, then
 * starts getCards, then wires click handlers on the section titles and sixteen title cards. When
 * the response arrives on the main thread, entries 0 to 5 of the specials-with-cards list fill the
 * six sections if they carry cards. The remaining entries and then the plain specials fill the
 * title cards in order. Both lists are kept in fields so the click handlers can match a tapped
 * title back to an id and name for HomeCardsDetailList.
 */
package hashtag.cta.android.app.ui.home.NewCards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentHomeCardsNewBinding;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.category.ModelCardSpecial;
import hashtag.cta.android.app.model.category.ModelCardSpecialWithCards;
import hashtag.cta.android.app.model.category.ModelHashtagSpecialDataWrapper;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment holds no saved state; every view it fills comes from the latest getCards response,
 * and the two public lists are replaced each time a successful response arrives.
 */
public class HomeCardsNewFragment extends BaseFragment {

    /**
     * Set in onCreateView and used by every listener, init method and response callback, so those
     * must run only after the view has been inflated.
     */
    private FragmentHomeCardsNewBinding binding;
    /**
     * Adapter for the first section; cardAdapter1 to cardAdapter5 follow the same pattern, each
     * paired with one RecyclerView and fed by the same index of the specials-with-cards list.
     */
    private HomeCardNewAdapter cardAdapter;
    private HomeCardNewAdapter cardAdapter1;
    private HomeCardNewAdapter cardAdapter2;
    private HomeCardNewAdapter cardAdapter3;
    private HomeCardNewAdapter cardAdapter4;
    private HomeCardNewAdapter cardAdapter5;
    /**
     * Stays null until the first response with code 0 arrives; the title and card click handlers
     * search it by name to find the id to send on.
     */
    public ArrayList<ModelCardSpecialWithCards>specialsWithCards;
    /**
     * Plain specials with no card lists of their own; also null until the first successful
     * response, and searched only by the card-view click handlers.
     */
    public ArrayList<ModelCardSpecial>specials;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: the six init methods must create the adapters before getCards runs,
     * because its response callback calls setCards on them. The click handlers can be attached
     * afterwards since the request completes asynchronously.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeCardsNewBinding.inflate(inflater, container, false);

        initView();
        initView1();
        initView2();
        initView3();
        initView4();
        initView5();
        // Starts the request; the loader is shown at once and the sections are filled later in
        // onNext.
        getCards();

        // Opens the detail list for the first section by matching the title text, which onNext set
        // from entry 0's name, against every specials-with-cards entry.
        binding.titleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop does not stop at a match, so if two entries share the tapped name, one
                // detail activity is started for each of them.
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    // Matching is exact, case-sensitive string equality on the displayed text, so
                    // a title that was never filled matches only an entry whose name equals the
                    // layout's initial text.
                    if (binding.titleHashtag.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        // The id and name are passed as extras under the keys "id" and "name" for
                        // HomeCardsDetailList to read.
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
            }
        });
        // Same lookup for the second section, whose title comes from entry 1.
        binding.titleContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.titleHashtag1.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
            }
        });
        // Same lookup for the third section, titled from entry 2.
        binding.titleContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.titleHashtag2.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
            }
        });
        // Same lookup for the fourth section, titled from entry 3.
        binding.titleContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.titleHashtag3.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
            }
        });
        // Same lookup for the fifth section, titled from entry 4.
        binding.titleContainer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.titleHashtag4.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
            }
        });
        // Same lookup for the sixth section, titled from entry 5.
        binding.titleContainer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.titleHashtag5.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
            }
        });

        // Title cards can hold a name from either list, so each card handler searches the
        // specials-with-cards list first and then the plain specials, opening the detail list for
        // every entry whose name equals the card's text.
        binding.cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries from the specials-with-cards list reach a card only if they were not
                // shown as a full section, but the search here covers the whole list.
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle1.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                // This second search runs even if the first one already started an activity, so a
                // name present in both lists opens two detail screens.
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle1.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the second title card.
        binding.cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle2.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle2.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the third title card.
        binding.cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle3.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle3.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the fourth title card.
        binding.cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle4.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle4.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the fifth title card.
        binding.cardView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle5.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle5.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the sixth title card.
        binding.cardView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle6.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle6.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the seventh title card.
        binding.cardView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle7.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle7.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the eighth title card.
        binding.cardView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle8.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle8.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the ninth title card.
        binding.cardView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle9.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle9.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the tenth title card.
        binding.cardView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle10.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle10.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the eleventh title card.
        binding.cardView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle11.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle11.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the twelfth title card.
        binding.cardView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle12.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle12.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the thirteenth title card.
        binding.cardView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle13.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle13.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the fourteenth title card.
        binding.cardView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle14.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle14.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the fifteenth title card.
        binding.cardView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle15.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle15.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });
        // Same two-list lookup for the sixteenth and last title card, the final entry of the cards
        // array used in onNext.
        binding.cardView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialsWithCards.size(); i++) {
                    if (binding.cardTitle16.getText().toString().equals(specialsWithCards.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specialsWithCards.get(i).getId())
                                .putExtra("name", specialsWithCards.get(i).getName()));
                    }
                }
                for (int i = 0; i < specials.size(); i++) {
                    if (binding.cardTitle16.getText().toString().equals(specials.get(i).getName())) {
                        startActivity(new Intent(getActivity(), HomeCardsDetailList.class)
                                .putExtra("id", specials.get(i).getId())
                                .putExtra("name", specials.get(i).getName()));
                    }
                }
            }
        });

        // The root is returned immediately; the sections stay in their layout state until the
        // request answers.
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Releases the Rx subscriptions held by the base class, which includes the one added in
     * getCards, so a response arriving after destruction is not delivered to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }

    /**
     * Sets up the first section's grid with three columns. Nested scrolling is turned off so the
     * grid scrolls with its parent instead of on its own. Fixed size tells RecyclerView that
     * adapter changes do not change the view's own size.
     */
    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.rvCards.setLayoutManager(manager);
        binding.rvCards.setNestedScrollingEnabled(false);
        binding.rvCards.setHasFixedSize(true);
        // The click callback receives the tapped position n. It reads the adapter's list and user
        // at click time, so it always sends whatever setCards last stored.
        cardAdapter = new HomeCardNewAdapter(requireContext(), new HomeCardNewAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int n) {
                Bundle bundle = new Bundle();
                // The whole list is sent, not only the tapped card, so the slider screen can page
                // through the section starting at the tapped index.
                ArrayList<ModelCard> modelCards = cardAdapter.getCards();
                ModelUserCard modelUserCard = cardAdapter.getUser();
                // These three keys are the extras CategorySliderActivity receives: the card list,
                // the user returned by the adapter, and the starting index.
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", modelCards);
                bundle.putParcelable("BUNDLE_CATEGORY_USER", modelUserCard);
                bundle.putInt("BUNDLE_CATEGORY_INDEX", n);

                Intent intent = new Intent(getActivity(), CategorySliderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // The transition override is called right after startActivity so the new screen
                // slides in from the bottom while this one stays still; getActivity() must be
                // non-null here, which holds while the fragment is attached.
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing_anim);
            }
        });
        binding.rvCards.setAdapter(cardAdapter);
    }
    /**
     * Same grid setup as initView, for rvCards1 and cardAdapter1, which shows entry 1 of the
     * specials-with-cards list.
     */
    private void initView1() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.rvCards1.setLayoutManager(manager);
        binding.rvCards1.setNestedScrollingEnabled(false);
        binding.rvCards1.setHasFixedSize(true);
        cardAdapter1 = new HomeCardNewAdapter(requireContext(), new HomeCardNewAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int n) {
                Bundle bundle = new Bundle();
                ArrayList<ModelCard> modelCards = cardAdapter1.getCards();
                ModelUserCard modelUserCard = cardAdapter1.getUser();
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", modelCards);
                bundle.putParcelable("BUNDLE_CATEGORY_USER", modelUserCard);
                bundle.putInt("BUNDLE_CATEGORY_INDEX", n);

                Intent intent = new Intent(getActivity(), CategorySliderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing_anim);
            }
        });
        binding.rvCards1.setAdapter(cardAdapter1);
    }
    /**
     * Same grid setup for rvCards2 and cardAdapter2, which shows entry 2.
     */
    private void initView2() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.rvCards2.setLayoutManager(manager);
        binding.rvCards2.setNestedScrollingEnabled(false);
        binding.rvCards2.setHasFixedSize(true);
        cardAdapter2 = new HomeCardNewAdapter(requireContext(), new HomeCardNewAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int n) {
                Bundle bundle = new Bundle();
                ArrayList<ModelCard> modelCards = cardAdapter2.getCards();
                ModelUserCard modelUserCard = cardAdapter2.getUser();
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", modelCards);
                bundle.putParcelable("BUNDLE_CATEGORY_USER", modelUserCard);
                bundle.putInt("BUNDLE_CATEGORY_INDEX", n);

                Intent intent = new Intent(getActivity(), CategorySliderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing_anim);
            }
        });
        binding.rvCards2.setAdapter(cardAdapter2);
    }
    /**
     * Same grid setup for rvCards3 and cardAdapter3, which shows entry 3.
     */
    private void initView3() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.rvCards3.setLayoutManager(manager);
        binding.rvCards3.setNestedScrollingEnabled(false);
        binding.rvCards3.setHasFixedSize(true);
        cardAdapter3 = new HomeCardNewAdapter(requireContext(), new HomeCardNewAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int n) {
                Bundle bundle = new Bundle();
                ArrayList<ModelCard> modelCards = cardAdapter3.getCards();
                ModelUserCard modelUserCard = cardAdapter3.getUser();
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", modelCards);
                bundle.putParcelable("BUNDLE_CATEGORY_USER", modelUserCard);
                bundle.putInt("BUNDLE_CATEGORY_INDEX", n);

                Intent intent = new Intent(getActivity(), CategorySliderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing_anim);
            }
        });
        binding.rvCards3.setAdapter(cardAdapter3);
    }
    /**
     * Same grid setup for rvCards4 and cardAdapter4, which shows entry 4. Its click handler starts
     * the slider without calling overridePendingTransition, so the default activity animation
     * applies.
     */
    private void initView4() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.rvCards4.setLayoutManager(manager);
        binding.rvCards4.setNestedScrollingEnabled(false);
        binding.rvCards4.setHasFixedSize(true);
        cardAdapter4 = new HomeCardNewAdapter(requireContext(), new HomeCardNewAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int n) {
                Bundle bundle = new Bundle();
                ArrayList<ModelCard> modelCards = cardAdapter4.getCards();
                ModelUserCard modelUserCard = cardAdapter4.getUser();
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", modelCards);
                bundle.putParcelable("BUNDLE_CATEGORY_USER", modelUserCard);
                bundle.putInt("BUNDLE_CATEGORY_INDEX", n);

                Intent intent = new Intent(getActivity(), CategorySliderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.rvCards4.setAdapter(cardAdapter4);
    }

    /**
     * Same grid setup for rvCards5 and cardAdapter5, which shows entry 5, with the slide-in
     * transition.
     */
    private void initView5() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.rvCards5.setLayoutManager(manager);
        binding.rvCards5.setNestedScrollingEnabled(false);
        binding.rvCards5.setHasFixedSize(true);
        cardAdapter5 = new HomeCardNewAdapter(requireContext(), new HomeCardNewAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int n) {
                Bundle bundle = new Bundle();
                ArrayList<ModelCard> modelCards = cardAdapter5.getCards();
                ModelUserCard modelUserCard = cardAdapter5.getUser();
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", modelCards);
                bundle.putParcelable("BUNDLE_CATEGORY_USER", modelUserCard);
                bundle.putInt("BUNDLE_CATEGORY_INDEX", n);

                Intent intent = new Intent(getActivity(), CategorySliderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing_anim);
            }
        });
        binding.rvCards5.setAdapter(cardAdapter5);
    }

    /**
     * Takes no arguments; all content comes from the network request made in onCreateView.
     */
    public static HomeCardsNewFragment newInstance() {
        return new HomeCardsNewFragment();
    }

    /**
     * Guarded on binding so it does nothing if called before the view exists.
     */
    private void showLoading() {
       if (binding != null) binding.pbLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Called from both onNext and onError, so the loader is hidden whether the request succeeds or
     * fails.
     */
    private void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    /**
     * Sends one request for the specials and fills the screen from it. Calling it again overwrites
     * the section lists and title texts. Views made visible by an earlier call are not hidden
     * again.
     */
    public void getCards() {
        showLoading();
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers onNext and
        // onError on the Android main thread, which is needed because both callbacks touch views.
        Subscription subscription = apiService.getHashtagSpecial()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelHashtagSpecialDataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures of the request itself end up here, and so does the RuntimeException
                    // thrown in onNext for a nonzero code, because RxJava's subscribe wraps the
                    // subscriber and routes exceptions from onNext to onError.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        requestFailed(e);
                    }

                    // Receives the whole payload at once. The section pass runs first, then the
                    // title-card pass, then the divider pass, and each step depends on the one
                    // before it.
                    @Override
                    public void onNext(ModelHashtagSpecialDataWrapper response) {
                        hideLoading();
                        // Code 0 marks success; any other code carries a message that is rethrown
                        // below.
                        if (response.getCode() == 0) { // success

                            // Both lists are stored before any view is filled so the click
                            // handlers can resolve names as soon as titles appear.
                            specialsWithCards = response.getDatas().getSpecialWithCards();
                            specials = response.getDatas().getSpecials();

                            // n counts specials-with-cards entries and nq counts plain specials;
                            // totalCount is their sum and bounds the second card loop.
                            int n = response.getDatas().getSpecialWithCards().size();
                            int nq = response.getDatas().getSpecials().size();
                            int totalCount = n + nq;
                            // Prints the three counts to standard output.
                            System.out.println("totalCount = " + totalCount + " - " + n + " - " + nq);

                            // Entries 0 to 5 of getSpecialWithCards are read directly, one after
                            // another, so the response is expected to carry at least six of them.
                            // An entry whose cards are null or empty leaves its section hidden.
                            if (response.getDatas().getSpecialWithCards().get(0).getCards() != null &&
                                    response.getDatas().getSpecialWithCards().get(0).getCards().size() != 0) {
                                // The section is made visible only when entry 0 has at least one
                                // card, so a null or empty list keeps the title and grid in their
                                // layout state.
                                binding.titleContainer.setVisibility(View.VISIBLE);
                                binding.rvCards.setVisibility(View.VISIBLE);
                                binding.titleHashtag.setText(response.getDatas().getSpecialWithCards().get(0).getName());
                                ArrayList<ModelCard> card = response.getDatas().getSpecialWithCards().get(0).getCards();
                                // Hands the list to the adapter; the grid and the slider launched
                                // from it both read this list afterwards.
                                cardAdapter.setCards(card);
                            }
                            if (response.getDatas().getSpecialWithCards().get(1).getCards() != null &&
                                    response.getDatas().getSpecialWithCards().get(1).getCards().size() != 0) {
                                // Second section: filled from entry 1 under the same null-or-empty
                                // rule.
                                binding.titleContainer1.setVisibility(View.VISIBLE);
                                binding.rvCards1.setVisibility(View.VISIBLE);
                                binding.titleHashtag1.setText(response.getDatas().getSpecialWithCards().get(1).getName());
                                ArrayList<ModelCard> card1 = response.getDatas().getSpecialWithCards().get(1).getCards();
                                cardAdapter1.setCards(card1);
                            }

                            if (response.getDatas().getSpecialWithCards().get(2).getCards() != null &&
                                    response.getDatas().getSpecialWithCards().get(2).getCards().size() != 0) {
                                // Third section: filled from entry 2 under the same rule.
                                binding.titleContainer2.setVisibility(View.VISIBLE);
                                binding.rvCards2.setVisibility(View.VISIBLE);
                                binding.titleHashtag2.setText(response.getDatas().getSpecialWithCards().get(2).getName());
                                ArrayList<ModelCard> card2 = response.getDatas().getSpecialWithCards().get(2).getCards();
                                cardAdapter2.setCards(card2);
                            }

                            if (response.getDatas().getSpecialWithCards().get(3).getCards() != null &&
                                    response.getDatas().getSpecialWithCards().get(3).getCards().size() != 0) {
                                // Fourth section: filled from entry 3 under the same rule.
                                binding.titleContainer3.setVisibility(View.VISIBLE);
                                binding.rvCards3.setVisibility(View.VISIBLE);
                                binding.titleHashtag3.setText(response.getDatas().getSpecialWithCards().get(3).getName());
                                ArrayList<ModelCard> card3 = response.getDatas().getSpecialWithCards().get(3).getCards();
                                cardAdapter3.setCards(card3);
                            }
                            if (response.getDatas().getSpecialWithCards().get(4).getCards() != null &&
                                    response.getDatas().getSpecialWithCards().get(4).getCards().size() != 0) {
                                // Fifth section: filled from entry 4 under the same rule.
                                binding.titleContainer4.setVisibility(View.VISIBLE);
                                binding.rvCards4.setVisibility(View.VISIBLE);
                                binding.titleHashtag4.setText(response.getDatas().getSpecialWithCards().get(4).getName());
                                ArrayList<ModelCard> card4 = response.getDatas().getSpecialWithCards().get(4).getCards();
                                cardAdapter4.setCards(card4);
                            }
                            if (response.getDatas().getSpecialWithCards().get(5).getCards() != null &&
                                    response.getDatas().getSpecialWithCards().get(5).getCards().size() != 0) {
                                // Sixth section: filled from entry 5 under the same rule.
                                binding.titleContainer5.setVisibility(View.VISIBLE);
                                binding.rvCards5.setVisibility(View.VISIBLE);
                                binding.titleHashtag5.setText(response.getDatas().getSpecialWithCards().get(5).getName());
                                ArrayList<ModelCard> card5 = response.getDatas().getSpecialWithCards().get(5).getCards();
                                cardAdapter5.setCards(card5);
                            }


                            // Holds the sixteen title cards in screen order, so a running slot
                            // index can address them; it must stay the same length and order as
                            // textViews.
                            CardView[] cards = {binding.cardView1, binding.cardView2, binding.cardView3, binding.cardView4, binding.cardView5, binding.cardView6,
                                    binding.cardView7, binding.cardView8, binding.cardView9, binding.cardView10, binding.cardView11, binding.cardView12,
                                    binding.cardView13, binding.cardView14, binding.cardView15, binding.cardView16};

                            // Each TextView at index k is the title inside cards[k]. The card
                            // click handlers read these texts back.
                            TextView[] textViews = {binding.cardTitle1, binding.cardTitle2, binding.cardTitle3, binding.cardTitle4, binding.cardTitle5, binding.cardTitle6,
                                    binding.cardTitle7, binding.cardTitle8, binding.cardTitle9, binding.cardTitle10, binding.cardTitle11, binding.cardTitle12,
                                    binding.cardTitle13, binding.cardTitle14, binding.cardTitle15, binding.cardTitle16};

                            // Every entry not shown above as a full section gets the next title
                            // card, in list order, and the plain specials take the cards after
                            // them. Example: sections for entries 0, 2, 3, 4 and 5 and n 7 put
                            // entries 1 and 6 into cards[0] and cards[1], and plain specials
                            // from cards[2] on. Names past the sixteenth card are not shown.
                            int slot = 0;
                            // Walks every specials-with-cards entry, not just the first six, so
                            // entries past index 5 always land on title cards.
                            for (int i = 0; i < n; i++) {
                                ArrayList<ModelCard> sectionCards = response.getDatas().getSpecialWithCards().get(i).getCards();
                                // Skips entries 0 to 5 that were already shown as full sections,
                                // testing the same null-or-empty condition used above. An entry
                                // below 6 without cards falls through and takes a title card
                                // instead.
                                if (i < 6 && sectionCards != null && sectionCards.size() != 0) continue;
                                // Names beyond the sixteenth card are dropped, but slot still
                                // advances, so the bound check also keeps the plain specials that
                                // follow from being shown.
                                if (slot < cards.length) {
                                    cards[slot].setVisibility(View.VISIBLE);
                                    textViews[slot].setText(response.getDatas().getSpecialWithCards().get(i).getName());
                                }
                                slot++;
                            }

                            // j indexes the plain specials. It advances only when a name is
                            // actually placed on a card.
                            int j = 0;
                            // n is reused as a counter running from the specials-with-cards count
                            // up to totalCount, so the loop runs exactly nq times. Example: n 7
                            // and nq 3 give three passes. If slot is 2 on entry, specials 0, 1 and
                            // 2 go to cards[2], cards[3] and cards[4].
                            while (n < totalCount) {
                                // Once slot passes the last card, the remaining passes only
                                // advance the counters, leaving the extra specials unshown.
                                if (slot < cards.length) {
                                    cards[slot].setVisibility(View.VISIBLE);
                                    textViews[slot].setText(response.getDatas().getSpecials().get(j).getName());
                                    j++;
                                }
                                n++;
                                slot++;
                            }

                            // Checks the second card of each pair, the odd indices 1 to 15. Where
                            // it was not made visible and is still GONE, the matching view1 to
                            // view8 is shown. Example: with three title cards filled, cards[3]
                            // onward stay hidden, so view2 through view8 become visible while
                            // view1 does not.
                            if (cards[1].getVisibility() == View.GONE) binding.view1.setVisibility(View.VISIBLE);
                            if (cards[3].getVisibility() == View.GONE) binding.view2.setVisibility(View.VISIBLE);
                            if (cards[5].getVisibility() == View.GONE) binding.view3.setVisibility(View.VISIBLE);
                            if (cards[7].getVisibility() == View.GONE) binding.view4.setVisibility(View.VISIBLE);
                            if (cards[9].getVisibility() == View.GONE) binding.view5.setVisibility(View.VISIBLE);
                            if (cards[11].getVisibility() == View.GONE) binding.view6.setVisibility(View.VISIBLE);
                            if (cards[13].getVisibility() == View.GONE) binding.view7.setVisibility(View.VISIBLE);
                            if (cards[15].getVisibility() == View.GONE) binding.view8.setVisibility(View.VISIBLE);

                        } else {
                            // A nonzero code becomes an exception whose message is the server's.
                            // Through the subscriber wrapper it reaches onError and requestFailed.
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });

        // Registered with the base class's subscriptions so that clearSubscriptions in onDestroy
        // can stop it.
        subscriptions.add(subscription);
    }

}
