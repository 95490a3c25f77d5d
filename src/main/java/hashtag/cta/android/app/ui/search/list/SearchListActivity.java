/*
 * Shows the cards of one category in a three-column grid inside a scroll view and loads them page
 * by page from the API. onCreate builds the views and calls getCards, which fetches page 1 and
 * replaces the adapter's list. Reaching the bottom of the scroll view, or resuming the screen,
 * calls loadNextPage, which fetches the following page and appends it. The two loaders share
 * isLoading, hasNextPage and currentPage, which stop overlapping requests and decide whether more
 * pages remain. Tapping a card opens a challenge dialog built from that card and the adapter's
 * user.
 */
package hashtag.cta.android.app.ui.search.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivitySearchListBinding;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.category.ModelCardWrapper;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.category.HomeCardAdapter;
import hashtag.cta.android.app.ui.home.category.detail.CategoryChallengeFragment;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchListActivity extends BaseActivity {

    private final Context mContext = this;

    private ActivitySearchListBinding binding;
    private HomeCardAdapter cardAdapter;

    /**
     * hasNextPage is set from the size of the last page received, isLoading stays true from the
     * start of a request until its onNext or onError runs, and currentPage holds the last page
     * requested, starting at 1.
     */
    private boolean hasNextPage = false;
    private boolean isLoading = false;
    private int currentPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        getCards();
    }

    private void initView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        binding.rvCards.setLayoutManager(layoutManager);
        final int itemMargin = getResources().getDimensionPixelSize(R.dimen.marginXXSmall);
        binding.categoryTitle.setText(getIntent().getStringExtra("category_name"));
        binding.lblBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grid sits inside the nested scroll view, so the outer view does the scrolling and
        // the bottom is detected on it rather than on the RecyclerView.
        binding.rvCards.setNestedScrollingEnabled(false);
        binding.rvCards.setHasFixedSize(true);
        binding.nestedScroll.fullScroll(View.FOCUS_UP);
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1);
                // diff is how far the last child's bottom lies below the visible bottom edge; for
                // example, bottom 2000, height 800 and scrollY 1200 give 0, meaning the end is
                // reached.
                int diff = (view.getBottom() - (binding.nestedScroll.getHeight() + binding.nestedScroll.getScrollY()));

                // Scrolled to the very bottom: fetch the next page if there is one
                if (diff == 0) {
                    if (hasNextPage && !isLoading) {
                        loadNextPage();
                    }
                }
            }
        });
        cardAdapter = new HomeCardAdapter(
                getApplicationContext(), new HomeCardAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int cardId, ModelCardServ card) {
                // The dialog receives both the tapped card and the user held by the adapter, and
                // it is shown over this screen through the fragment manager.
                ModelUserCard user = cardAdapter.getUser();
                CategoryChallengeFragment dialog = new CategoryChallengeFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("MODEL_CATEGORY", card);
                arguments.putParcelable("MODEL_USER", user);
                dialog.setArguments(arguments);
                dialog.show(getSupportFragmentManager(), "CategoryChallenge");
            }
        });
        binding.rvCards.setAdapter(cardAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first start getCards has already set isLoading, so no second request fires here;
        // on later returns one more page is fetched if the last one was full.
        if (hasNextPage && !isLoading) {
            loadNextPage();
        }
    }

    /**
     * Always starts again from page 1 and replaces whatever the adapter holds, so it also resets
     * the paging state.
     */
    public void getCards() {
        showLoading();
        isLoading = true;
        currentPage = 1;

        // The category id comes from the catergory_id extra and defaults to 1 when it is absent;
        // the request runs on an IO thread and its results arrive on the main thread.
        Subscription subscription = apiServiceNewServ.getCardsWithCategory(getIntent().getIntExtra("catergory_id", 1), currentPage)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showError(e);
                        isLoading = false;
                    }

                    @Override
                    public void onNext(ModelCardWrapper modelCardWrapper) {
                        hideLoading();
                        isLoading = false;
                        if (modelCardWrapper.getCode() == 200) {
                            ArrayList<ModelCardServ> cards = modelCardWrapper.getDatas().getCards();
                            // A page of 12 or more cards means more may follow; for example, 12
                            // cards set hasNextPage to true, while 7 set it to false and stop
                            // further loads.
                            hasNextPage = cards.size() >= 12;
                            cardAdapter.setCards(cards);
                        } else {
                            // RxJava's subscriber wrapper catches this throw and passes it to
                            // onError, so a non-200 code is reported the same way as a network
                            // failure.
                            throw new RuntimeException("Алдаа гарлаа");
                        }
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
    public void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    /**
     * Requests the page after currentPage and appends its cards to the adapter's list instead of
     * replacing them.
     */
    public void loadNextPage() {
        showLoading();
        isLoading = true;
        currentPage++;

        Subscription subscription = apiServiceNewServ.getCardsWithCategory(getIntent().getIntExtra("catergory_id", 1), currentPage)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps the page back so the next attempt asks for the same page again;
                        // this also runs when a non-200 code is thrown from onNext.
                        currentPage--;
                        hideLoading();
                        showError(e);
                        isLoading = false;
                    }

                    @Override
                    public void onNext(ModelCardWrapper modelCardWrapper) {
                        hideLoading();
                        isLoading = false;
                        if (modelCardWrapper.getCode() == 200) {
                            ArrayList<ModelCardServ> cards = modelCardWrapper.getDatas().getCards();
                            hasNextPage = cards.size() >= 12;
                            cardAdapter.addCards(cards);
                        } else {
                            throw new RuntimeException("Алдаа гарлаа");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }
}
