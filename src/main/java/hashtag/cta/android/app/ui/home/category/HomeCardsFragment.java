/*
 * Home tab fragment that shows cards from the newer card service in a three-column grid, with a
 * separate skeleton grid shown until the first page arrives. onCreateView binds the layout, sets
 * up both grids through initView and requests page 1 with getCards. Further pages come from
 * loadNextPage when the parent MainFragment reports that its scroll view hit bottom. The two
 * loaders and that trigger share hasNextPage, isLoading and currentPage, so a next page is
 * requested only after a full page and while no request is in flight. Tapping a card opens
 * CategoryChallengeFragment as a bottom sheet.
 */
package hashtag.cta.android.app.ui.home.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.databinding.FragmentHomeCardsBinding;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.category.ModelCardWrapper;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.HomeCardSkeletonAdapter;
import hashtag.cta.android.app.ui.home.MainFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryChallengeFragment;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeCardsFragment extends BaseFragment {

    private HomeCardAdapter cardAdapter;
    /**
     * Adapter for the placeholder grid rvCardsSkeleton, which stays visible until the first page
     * succeeds.
     */
    private HomeCardSkeletonAdapter adapter;
    private FragmentHomeCardsBinding binding;
    /**
     * True when the latest page held at least 20 cards.
     */
    private boolean hasNextPage = false;
    private boolean isLoading = false;
    /**
     * getCards sets it to 1; loadNextPage advances it and steps it back on error.
     */
    private int currentPage = 0;

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Each RecyclerView gets its own layout manager, since one instance can be attached to
        // only one RecyclerView.
        GridLayoutManager layoutManagerSkeleton = new GridLayoutManager(getActivity(), 3);

        binding.rvCards.setLayoutManager(layoutManager);
        binding.rvCards.setNestedScrollingEnabled(false);
        binding.rvCards.setHasFixedSize(true);
        cardAdapter = new HomeCardAdapter(requireContext(), new HomeCardAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int position, ModelCardServ card) {
                // The user is read at tap time, so the bottom sheet receives whatever setUser last
                // stored, possibly null.
                ModelUserCard user = cardAdapter.getUser();
                CategoryChallengeFragment bottomSheet = new CategoryChallengeFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("MODEL_CATEGORY", card);
                bundle.putParcelable("MODEL_USER", user);
                bottomSheet.setArguments(bundle);
                // Shown through the child fragment manager, so the sheet belongs to this fragment
                // rather than to the activity.
                bottomSheet.show(getChildFragmentManager(), "CategoryChallenge");
            }
        });

        binding.rvCards.setAdapter(cardAdapter);

        binding.rvCardsSkeleton.setLayoutManager(layoutManagerSkeleton);
        binding.rvCardsSkeleton.setNestedScrollingEnabled(false);
        binding.rvCardsSkeleton.setHasFixedSize(true);
        adapter = new HomeCardSkeletonAdapter(getContext());
        binding.rvCardsSkeleton.setAdapter(adapter);
    }

    public static HomeCardsFragment newInstance() {
        return new HomeCardsFragment();
    }

    private void showLoading() {
        if (binding != null) {
            binding.pbLoading.setVisibility(View.VISIBLE);
        }
    }

    public void getCards() {
        // Her liste isteğinde ilk sayfadan başlamak için currentPage'i sıfırlıyoruz
        showLoading();
        isLoading = true;
        currentPage = 1;
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views and the adapter are updated.
        Subscription subscription = apiServiceNewServ.getCardsNewService(currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        requestFailed(e);
                        stopLoading();
                    }

                    @Override
                    public void onNext(ModelCardWrapper cardWrapper) {
                        hideLoading();
                        stopLoading();

                        if (cardWrapper.getCode() != 200) {
                            // This service signals success with code 200. Any other code is
                            // thrown, and RxJava's subscribe wrapper routes the exception to
                            // onError, so requestFailed handles it and the skeleton stays visible.
                            throw new RuntimeException(cardWrapper.getMessage());
                        }

                        ArrayList<ModelCardServ> cards = cardWrapper.getDatas().getCards();
                        // Example: 20 cards set hasNextPage true; 12 set it false, so later
                        // onReachedBottom calls do nothing.
                        hasNextPage = cards.size() >= 20;
                        cardAdapter.setCards(cards);
                        // The skeleton is hidden only after a successful first page; failures and
                        // later pages leave its visibility unchanged.
                        binding.rvCardsSkeleton.setVisibility(View.GONE);
                    }
                });

        subscriptions.add(subscription);
    }

    private void stopLoading() {
        isLoading = false;
    }

    public void loadNextPage() {
        showLoading();
        isLoading = true;
        // The page number goes up before the request and is rolled back on error.
        currentPage++;
        Subscription subscription = apiServiceNewServ.getCardsNewService(currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: if page 3 fails, currentPage goes back to 2, and the next
                        // bottom-reached event asks for page 3 again.
                        currentPage--;
                        hideLoading();
                        requestFailed(e);
                        stopLoading();
                    }

                    @Override
                    public void onNext(ModelCardWrapper cardWrapper) {
                        hideLoading();
                        stopLoading();

                        if (cardWrapper.getCode() != 200) {
                            throw new RuntimeException(cardWrapper.getMessage());
                        }
                        ArrayList<ModelCardServ> cards = cardWrapper.getDatas().getCards();
                        hasNextPage = cards.size() >= 20;
                        cardAdapter.addCards(cards);
                    }
                });
        subscriptions.add(subscription);
    }

    private void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeCardsBinding.inflate(inflater, container, false);
        // initView must run before getCards because the response callbacks use cardAdapter and
        // binding.
        initView();
        getCards();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the requests from both loaders to clearSubscriptions when the fragment is
        // destroyed.
        clearSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parentFragment = getParentFragment();
        // Paging is wired only when the parent is a MainFragment; otherwise nothing in this
        // fragment calls loadNextPage. Registering in onResume installs this fragment's listener
        // each time it returns to the foreground.
        if (parentFragment instanceof MainFragment) {
            ((MainFragment) parentFragment).setNestedScrollListener(new MainFragment.HomeNestedScrollViewInterface() {
                @Override
                public void onReachedBottom() {
                    if (hasNextPage && !isLoading) {
                        loadNextPage();
                    }
                }
            });
        }

    }
}
