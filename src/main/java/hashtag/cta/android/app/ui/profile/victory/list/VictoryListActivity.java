/*
 * Shows the logged-in user's victories as a paged two-column grid inside a nested scroll view.
 * onCreate colours the status bar, inflates the binding and runs initView, which wires the close
 * button, grid, spacing, adapter and scroll listener. Only after that does it load page 1 with
 * getVictories. Each request runs on the io scheduler and delivers on the main thread. The first
 * non-empty page replaces the adapter's list and later pages are appended. Reaching the bottom of
 * the scroll view while hasNextPage is set requests the next page. Subscriptions are collected and
 * cleared in onDestroy.
 */
package hashtag.cta.android.app.ui.profile.victory.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityVictoryListBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelChallengeWrapper;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.profile.victory.detail.VictoryDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VictoryListActivity extends BaseActivity {

    private final Context mContext = this;
    private ActivityVictoryListBinding binding;

    private VictoryAdapter victoryAdapter;
    /**
     * Response code treated as success; onNext throws on any other code.
     */
    public static final int successCode = 0;

    private int currentPage = 1;
    /**
     * Stays false until a full page arrives, so scrolling cannot request page 2 before page 1 has
     * loaded.
     */
    private boolean hasNextPage = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBrightOrange));

        binding = ActivityVictoryListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initView();
        getVictories();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }

    private void getVictories() {
        ModelUser currentUser = LoginService.getCurrentUser();
        // With no logged-in user nothing loads and the spinner never shows.
        if (currentUser == null) {
            return;
        }
        binding.pbLoading.setVisibility(View.VISIBLE);
        Subscription subscription = apiService.getVictoriesList(currentUser.getId(), currentPage).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ModelChallengeWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        // Rolls the page back so a failed page is retried: if page 3 fails,
                        // currentPage returns to 2 and hasNextPage is set again, so the next
                        // scroll to the bottom requests page 3. A failure on page 1 leaves
                        // hasNextPage false.
                        if (currentPage > 1) {
                            currentPage--;
                            hasNextPage = true;
                        }
                        binding.pbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ModelChallengeWrapper response) {
                        binding.pbLoading.setVisibility(View.GONE);
                        if (response.getCode() != successCode) {
                            // RxJava routes an exception thrown in onNext to onError, so a
                            // non-success code shows the error and takes the page-rollback path.
                            throw new RuntimeException(response.getMessage());
                        }
                        ArrayList<ModelChallenge> results = response.getChallenges();
                        // A page of 20 or more counts as full and allows another request; 13
                        // results end paging.
                        hasNextPage = results.size() >= 20;
                        // An empty page shows the no-data layout and leaves the adapter's list
                        // unchanged.
                        if (results.isEmpty()) {
                            binding.layoutNoData.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutNoData.setVisibility(View.GONE);
                            // Sorts this page only, in descending order of the start-date strings
                            // compared while ignoring case; earlier pages are not sorted again.
                            Collections.sort(results, new Comparator<ModelChallenge>() {
                                @Override
                                public int compare(ModelChallenge t1, ModelChallenge t2) {
                                    return t2.getStartDate().compareToIgnoreCase(t1.getStartDate());
                                }
                            });
                            // An empty adapter means this is the first page shown, so its list is
                            // replaced; otherwise the page is appended.
                            if (victoryAdapter.getItemCount() == 0) {
                                victoryAdapter.setVictories(results);
                            } else {
                                victoryAdapter.addVictories(results);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void initView() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rvVictory.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.victory_item_space);
        binding.rvVictory.addItemDecoration(new VictoryItemSpaceDecoration(spacingInPixels));
        // The RecyclerView scrolls as part of the nested scroll view, so paging is driven by that
        // view's scroll position and not by the RecyclerView.
        binding.rvVictory.setNestedScrollingEnabled(false);
        victoryAdapter = new VictoryAdapter(mContext, new VictoryInterface() {
            @Override
            public void victoryItemClicked(ModelChallenge challenge) {
                Intent intent = new Intent(mContext, VictoryDetailActivity.class);
                intent.putExtra("INTENT_CHALLENGE", challenge);
                startActivity(intent);
            }
        });
        binding.rvVictory.setAdapter(victoryAdapter);

        binding.nestedScroll.fullScroll(View.FOCUS_UP);
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Zero when the viewport's bottom edge meets the last child's bottom: a child
                // bottom of 3000, height 1800 and scrollY 1200 give 0.
                int diff = (binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1).getBottom()
                        - (binding.nestedScroll.getHeight() + binding.nestedScroll.getScrollY()));
                if (diff == 0 && hasNextPage) {
                    // Cleared before the request so further scroll events at the bottom cannot
                    // start duplicate loads; the next response or the error path sets it again.
                    hasNextPage = false;
                    currentPage++;
                    getVictories();
                }
            }
        });
    }
}
