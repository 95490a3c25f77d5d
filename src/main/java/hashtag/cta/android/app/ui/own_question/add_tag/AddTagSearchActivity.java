/*
 * Searches tags by the typed keyword and returns the one the user taps to the caller. Text changes
 * are debounced by 500 ms, then the list is cleared and page 1 is requested. Scrolling to the
 * bottom of the nested scroll view fetches the next page while hasNextPage holds and no request is
 * running. currentPage, isLoading and hasNextPage are shared by the text watcher, the scroll
 * listener and loadMoreItems, and all of them are updated on the main thread. Tapping a row puts
 * it into the result under INTENT_ADDED_TAG and finishes.
 */
package hashtag.cta.android.app.ui.own_question.add_tag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import hashtag.cta.android.app.databinding.ActivityAddTagSearchBinding;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.model.response.SearchTagResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddTagSearchActivity extends BaseActivity {
    private ActivityAddTagSearchBinding binding;
    private TagAdapter tagAdapter;
    private boolean hasNextPage = false;
    private boolean isLoading = false;
    private int currentPage = 0;
    /**
     * Latest debounce timer, mirrored from the text watcher so onDestroy can cancel a pending
     * search.
     */
    private Timer searchTimer;
    /**
     * Most recent search request, unsubscribed when a newer keyword replaces it so that late pages
     * for an old keyword are dropped.
     */
    private Subscription searchSubscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTagSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
        if (searchTimer != null) searchTimer.cancel();
    }

    private void initView() {
        binding.lblDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without setting a result, so the caller's RESULT_OK branch doesn't run.
                onBackPressed();
            }
        });

        binding.rvTag.setLayoutManager(new LinearLayoutManager(self));
        binding.rvTag.setNestedScrollingEnabled(false);
        tagAdapter = new TagAdapter(self, new TagAdapter.TagItemInterface() {
            @Override
            public void onTagItemClicked(int position) {
                ModelTag modelTag = tagAdapter.getItem(position);
                // Reuses the launching intent to carry the result back.
                Intent intent = getIntent();
                intent.putExtra("INTENT_ADDED_TAG", modelTag);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.rvTag.setAdapter(tagAdapter);

        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Subtracts the visible bottom edge from the bottom of the last child; zero means
                // the view is scrolled to the end. Example: a child bottom of 2400, a view height
                // of 800 and scrollY 1600 give 0 and trigger a load.
                View view = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1);

                int diff = view.getBottom() - (binding.nestedScroll.getHeight() + binding.nestedScroll
                        .getScrollY());

                if (diff == 0) {
                    // isLoading stops a second request for the same page while scroll events keep
                    // firing at the bottom.
                    if (hasNextPage && !isLoading) {
                        binding.pbLoading.setVisibility(View.VISIBLE);
                        loadMoreItems();
                    }
                }
            }
        });

        binding.etTag.addTextChangedListener(new TextWatcher() {
            public Timer timer;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke cancels the pending search and starts a fresh 500 ms wait, so
                // typing "ab" quickly sends only one request, for "ab".
                if (timer != null) timer.cancel();

                timer = new Timer();
                searchTimer = timer;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on a background thread, while the view and state changes
                        // below need the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Drops any in-flight search and resets loading state so the new
                                // keyword starts clean; an empty field only clears the list.
                                if (searchSubscription != null) searchSubscription.unsubscribe();
                                isLoading = false;
                                binding.pbLoading.setVisibility(View.GONE);
                                if (editable.toString().isEmpty()) {
                                    tagAdapter.setTags(new ArrayList<>());
                                } else {
                                    tagAdapter.setTags(new ArrayList<>());
                                    // Reset to 0 because loadMoreItems increments before
                                    // requesting, which makes this request page 1.
                                    currentPage = 0;
                                    loadMoreItems();
                                }
                            }
                        });
                    }
                }, 500);
            }
        });
    }

    /**
     * Requests the next page for the current field text. The page number is advanced before the
     * call and rolled back on error, so a later retry asks for the same page.
     */
    private void loadMoreItems() {
        String keyword = binding.etTag.getText().toString();
        isLoading = true;
        currentPage += 1;

        binding.pbLoading.setVisibility(View.VISIBLE);

        Subscription subscription = apiService.searchTag(keyword, currentPage)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchTagResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.pbLoading.setVisibility(View.GONE);
                        isLoading = false;
                        currentPage -= 1;

                        showError(e);
                    }

                    @Override
                    public void onNext(SearchTagResponse response) {
                        binding.pbLoading.setVisibility(View.GONE);
                        isLoading = false;

                        if (response.getCode() != 0) {
                            // A non-zero code is treated as a failure by throwing with the
                            // server's message.
                            throw new RuntimeException(response.getMessage());
                        }

                        ArrayList<ModelTag> tags = response.getTags();
                        // A page of 20 or more rows allows another load. The check runs before the
                        // keyword entry is inserted, so 19 results plus that entry still stop
                        // paging.
                        hasNextPage = tags.size() >= 20;

                        if (currentPage == 1) {
                            boolean isTagExist = false;

                            for (ModelTag tag : tags) {
                                if (tag.getName().equalsIgnoreCase(keyword)) {
                                    isTagExist = true;
                                    break;
                                }
                            }

                            // On the first page, offer the typed keyword as a new tag when no exact match exists
                            if (!isTagExist) {
                                // Inserted at index 0 so the typed keyword is the first row the
                                // user can tap and return.
                                tags.add(0, new ModelTag(-92893, keyword));
                            }


                        }

                        // An empty adapter means a fresh search, so the list is replaced;
                        // otherwise the page is appended below the earlier ones.
                        if (tagAdapter.getItemCount() == 0) {
                            tagAdapter.setTags(tags);
                        } else {
                            tagAdapter.addTags(tags);
                        }
                    }
                });

        // Stored so the next debounced search can cancel it.
        searchSubscription = subscription;
        subscriptions.add(subscription);
    }
}
