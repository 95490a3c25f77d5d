/*
 * Shows a two-column grid of cards for one hashtag and pages through them with
 * apiService.getHashtagCards; the hashtag's id and title come from the launching intent. onCreate
 * inflates the layout, builds the grid and adapter, then calls getCards for page 1. Later pages
 * come from loadNextPage, which fires when either the outer nestedScroll reaches its bottom or
 * rvCards can no longer scroll down. Both loaders and both scroll triggers share hasNextPage,
 * isLoading and currentPage, so a further page is requested only after a full page and while no
 * request is in flight. Tapping a card opens CategorySliderActivity with the whole loaded list.
 */
package hashtag.cta.android.app.ui.home.NewCards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ActivityHomeCardsDetailBinding;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.category.ModelCardHashtagWrapper;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeCardsDetailList extends BaseActivity {

    private ActivityHomeCardsDetailBinding binding;
    private HomeCardDetailListAdapter cardAdapter;
    /**
     * Set from each response: true when that page held at least 10 cards, so another page is
     * assumed to exist.
     */
    private boolean hasNextPage = false;
    /**
     * True from the moment a request starts until its response or error arrives; both scroll
     * triggers check it so page requests do not overlap.
     */
    private boolean isLoading = false;
    /**
     * Last page number requested: getCards sets it to 1, and loadNextPage advances it by one and
     * rolls it back on failure.
     */
    private int currentPage = 0;
    /**
     * Hashtag id read from the intent extra "id", or 0 when the extra is missing; it is sent with
     * every page request.
     */
    private int id;
    private String name;
    private static final String CARD_LIST_ID = "CARD_LIST_ID";

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        binding.rvCards.setLayoutManager(layoutManager);
        // Nested scrolling is off, leaving the scroll to the enclosing nestedScroll; the bottom is
        // detected from that view's position in onCreate.
        binding.rvCards.setNestedScrollingEnabled(false);
        binding.rvCards.setHasFixedSize(true);

        cardAdapter = new HomeCardDetailListAdapter(getApplicationContext(), new HomeCardDetailListAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int index) {
                // Bundle'ı hazırlayın
                Bundle bundle = new Bundle();
                // The whole list loaded so far is passed, not just the tapped card; the index
                // marks which one was tapped.
                ArrayList<ModelCard> cards = cardAdapter.getCards();
                ModelUserCard user = cardAdapter.getUser();

                // Gerekli verileri Bundle'a ekleyin
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", cards);
                bundle.putParcelable("BUNDLE_CATEGORY_USER", user);
                bundle.putInt("BUNDLE_CATEGORY_INDEX", index);

                // Intent oluşturun ve Bundle'ı ekleyin
                Intent categoryIntent = new Intent(getApplicationContext(), CategorySliderActivity.class);
                categoryIntent.putExtras(bundle);
                startActivity(categoryIntent);
            }
        });
        binding.rvCards.setAdapter(cardAdapter);
    }


    public void scrollToTop() {
        // Returns quietly if called before onCreate has inflated the layout.
        if (binding == null) return;
        binding.nestedScroll.smoothScrollTo(0, 0);
    }

    public void getCards() {
        // Her liste isteğinde ilk sayfadan başlamak için currentPage'i sıfırlıyoruz
        showLoading();
        isLoading = true;
        currentPage = 1;
        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers the
        // callbacks on the main thread, where views and the adapter may be touched.
        Subscription subscription = apiService.getHashtagCards(id, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardHashtagWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showError(e);
                        stopLoading();
                    }

                    @Override
                    public void onNext(ModelCardHashtagWrapper cardWrapper) {
                        hideLoading();
                        stopLoading();

                        if (cardWrapper.getCode() != 0) {
                            // Any code other than 0 counts as failure; RxJava's subscribe wraps
                            // this subscriber, so an exception thrown here is routed to onError,
                            // which shows it.
                            throw new RuntimeException(cardWrapper.getMessage());
                        }

                        ArrayList<ModelCard> cards = cardWrapper.getDatas().getCards();
                        // A full page is taken as 10 cards. A response of 10 sets hasNextPage
                        // true, while 7 sets it false and stops further paging until getCards runs
                        // again.
                        hasNextPage = cards.size() >= 10;
                        cardAdapter.setCards(cards);
                    }
                });

        // Kept in the inherited subscriptions collection so the clearSubscriptions call in
        // onDestroy can reach it.
        subscriptions.add(subscription);
    }

    private void stopLoading() {
        isLoading = false;
    }


    @Override
    public void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    public void loadNextPage() {
        showLoading();
        isLoading = true;
        // The page number goes up before the request and is rolled back if the request fails.
        currentPage++;
        Subscription subscription = apiService.getHashtagCards(id, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardHashtagWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: if page 2 fails, currentPage returns to 1, so the next trigger
                        // asks for page 2 again instead of skipping to 3.
                        currentPage--;
                        hideLoading();
                        showError(e);
                        stopLoading();
                    }

                    @Override
                    public void onNext(ModelCardHashtagWrapper cardWrapper) {
                        hideLoading();
                        stopLoading();

                        if (cardWrapper.getCode() != 0) {
                            throw new RuntimeException(cardWrapper.getMessage());
                        }
                        ArrayList<ModelCard> cards = cardWrapper.getDatas().getCards();
                        hasNextPage = cards.size() >= 10;
                        // Later pages go through addCards, while page 1 goes through setCards in
                        // getCards.
                        cardAdapter.addCards(cards);
                    }
                });
        subscriptions.add(subscription);
    }

    public void showLoading() {
        if (binding != null) {
            binding.pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeCardsDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        // Both extras are read before initView and getCards because the first request sends id;
        // name is null when its extra is absent.
        id = intent.getIntExtra("id", 0);
        name = intent.getStringExtra("name");

        initView();
        getCards();

        binding.hashtagTitle.setText(name);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs on every scroll change of the outer view. The distance to the bottom is the last
        // child's bottom edge minus the visible bottom, which is scrollY plus height.
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = binding.nestedScroll.getScrollY(); // ScrollView'ın dikey kaydırma miktarı
                int height = binding.nestedScroll.getHeight(); // ScrollView'ın yüksekliği

                // ScrollView'ın en altına erişip erişmediğini kontrol edin
                int bottomPosition = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1).getBottom();
                // Example: a child bottom of 3000, scrollY of 2200 and height of 800 give 0,
                // meaning the view is scrolled fully down.
                int bottomScrollPosition = bottomPosition - (scrollY + height);

                // Eğer sayfanın sonuna ulaşıldıysa
                if (bottomScrollPosition == 0) {
                    if (hasNextPage && !isLoading) {
                        loadNextPage();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A second paging trigger: when a scroll settles and rvCards cannot scroll further down
        // (canScrollVertically(1) is false), the next page is loaded under the same hasNextPage
        // and isLoading checks.
        binding.rvCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (hasNextPage && !isLoading) {
                        loadNextPage();
                    }
                }
            }
        });

    }
}
