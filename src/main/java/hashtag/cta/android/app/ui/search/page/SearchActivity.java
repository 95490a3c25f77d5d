/*
 * Shows a two-column grid of search categories fetched from the server and sends the user onward:
 * tapping the search field opens the text search screen, and tapping a category opens the category
 * list with that category's name and id. onCreate builds the views and the adapter first, then
 * starts the request. The request's result reaches the adapter on the main thread. Its
 * subscription is kept in the inherited subscriptions collection and released in onDestroy.
 */
package hashtag.cta.android.app.ui.search.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivitySearchBinding;
import hashtag.cta.android.app.model.ModelSearchCategory;
import hashtag.cta.android.app.model.ModelSearchCategoryWrapper;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.search.list.SearchListActivity;
import hashtag.cta.android.app.ui.search.list.SearchTextListActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity {
    private ActivitySearchBinding binding;
    private final Context mContext = this;
    private SearchCategoryAdapter searchCategoryAdapter;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before the request, because onNext writes into searchCategoryAdapter,
        // which initView creates.
        initView();
        getSearchCategories();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions collected here, including the category request added in
        // getSearchCategories.
        clearSubscriptions();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        binding.backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returning true consumes every touch, so the field works as a button and never handles
        // the events itself. Only the finger lift (ACTION_UP) opens the text search screen, and
        // the zero arguments suppress the transition animation.
        binding.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    startActivity(new Intent(getApplicationContext(), SearchTextListActivity.class));
                    overridePendingTransition(0, 0);
                }
                return true;
            }
        });

        // Two columns; nested scrolling is disabled for the grid.
        binding.gridCategory.setLayoutManager(new GridLayoutManager(mContext, 2));
        getResources().getDimensionPixelSize(R.dimen.qpay_deep_link_item_space);
        binding.gridCategory.setNestedScrollingEnabled(false);
        searchCategoryAdapter = new SearchCategoryAdapter(mContext, new SearchCategoryInterface() {
            @Override
            public void searchCategoryItemClicked(ModelSearchCategory category) {
                Intent intent = new Intent(mContext, SearchListActivity.class);
                // The extras are stored under these keys exactly as spelled, so any reader of them
                // must use the same strings.
                intent.putExtra("category_name", category.getName());
                intent.putExtra("catergory_id", category.getId());
                startActivity(intent);
            }
        });
        binding.gridCategory.setAdapter(searchCategoryAdapter);

    }

    private void getSearchCategories() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // binding and adapter can be touched directly. The spinner is hidden on both the error
        // path and the success path.
        Subscription subscription = ServiceGenerator.getApiServiceNew().getSearchCategoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelSearchCategoryWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        binding.pbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ModelSearchCategoryWrapper modelSearchCategoryWrapper) {
                        binding.pbLoading.setVisibility(View.GONE);
                        if (modelSearchCategoryWrapper.isOk()) {
                            ArrayList<ModelSearchCategory> categories = modelSearchCategoryWrapper.getCategories();
                            searchCategoryAdapter.setCategories(categories);
                        } else {
                            // A response that is not ok throws here. RxJava 1 routes an exception
                            // thrown from onNext to onError, so it ends in showError like a
                            // network failure.
                            throw new RuntimeException("Алдаа заалаа");
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
