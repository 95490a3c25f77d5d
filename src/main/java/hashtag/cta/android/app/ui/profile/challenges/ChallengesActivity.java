/*
 * Shows the signed-in user's created or joined challenges as a paged two-column grid inside a
 * scroll view. onCreate reads the list kind and total from the intent, initView builds the
 * adapter, spacing and scroll listener, and getChallenges fetches the current page and hands it to
 * the adapter. The fetch callbacks and the scroll listener share currentPage, hasNextPage and
 * isLoading. The listener asks for the next page only when the view sits at the bottom, another
 * page is expected and no request is running.
 */
package hashtag.cta.android.app.ui.profile.challenges;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityChallengesBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelChallengeWrapper;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultEmptyActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChallengesActivity extends BaseActivity {
    public static final int CREATED_CHALLENGE = 1;
    public static final int JOINED_CHALLENGE = 2;
    private final Context mContext = this;
    private ActivityChallengesBinding binding;
    /**
     * Shown as the header count; it comes from the intent, not from the fetched pages.
     */
    private int totalCount = 0;
    private int challengeType;
    /**
     * One-based page index; the scroll listener advances it before a fetch, and it is stepped back
     * when that fetch fails.
     */
    private int currentPage = 1;
    private boolean hasNextPage = false;
    private boolean isLoading = false;
    private ChallengeAdapter adapter;

    private void getChallenges() {
        ModelUser currentUser = LoginService.getCurrentUser();
        // Without a signed-in user nothing is requested and the spinner stays hidden.
        if (currentUser == null) return;

        Observable<ModelChallengeWrapper> myCreatedChallengesObservable = apiService.getMyCreatedChallenges(currentUser.getId(), currentPage);
        // JOINED_CHALLENGE selects the played list; any other type falls back to the created list.
        Observable<ModelChallengeWrapper> observable = challengeType == JOINED_CHALLENGE ? apiService.getMyPlayedChallenges(currentUser.getId(), currentPage) : myCreatedChallengesObservable;

        // Set before subscribing so scroll events that arrive while the request runs cannot start
        // a second fetch of the same page.
        isLoading = true;
        binding.pbLoading.setVisibility(View.VISIBLE);
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views and adapter can be touched.
        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelChallengeWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoing the page increment makes the next scroll to the bottom retry the
                        // page that failed; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        isLoading = false;
                        showError(e);
                        binding.pbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ModelChallengeWrapper challengeResultWrapper) {
                        isLoading = false;
                        binding.pbLoading.setVisibility(View.GONE);

                        if (challengeResultWrapper.getCode() != 0) {
                            // Subscribe wraps this subscriber so that an exception thrown here is
                            // passed on to onError, which shows the message and steps the page
                            // back.
                            throw new RuntimeException(challengeResultWrapper.getMessage());
                        } else {
                            ArrayList<ModelChallenge> challenges = challengeResultWrapper.getChallenges();
                            // A page of 20 or more entries is taken to mean another page may
                            // follow; a shorter page ends paging.
                            hasNextPage = challenges.size() >= 20;
                            // The empty-state message appears only when nothing has been loaded at
                            // all, so an empty later page leaves the existing cards in place.
                            if (challenges.isEmpty() && adapter.getItemCount() == 0) {
                                binding.layoutNoData.setVisibility(View.VISIBLE);
                                binding.tvNoData.setText(getString(R.string.challenges_no_challenges, getString(challengeType == JOINED_CHALLENGE ? R.string.challenges_joined : R.string.challenges_created)));
                            } else {
                                binding.layoutNoData.setVisibility(View.GONE);

                                // Only the page just received is sorted; cards from earlier pages
                                // keep their positions.
                                Collections.sort(challenges, new ChallengeStartDateComparator());

                                // The first page replaces the adapter's list and later pages are
                                // appended, so earlier cards stay bound.
                                if (adapter.getItemCount() == 0) {
                                    adapter.setChallenges(challenges);
                                } else {
                                    adapter.addChallenges(challenges);
                                }
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void initView() {
        binding.tvTotalChallengeCount.setText(MathUtils.getFormattedNumber(totalCount));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChallengesActivity.this.finish();
            }
        });
        // Only CREATED_CHALLENGE gets the created title; any other value shows the joined title.
        binding.tvTitle.setText(challengeType == CREATED_CHALLENGE ? R.string.challenges_total_created_challenges : R.string.challenges_total_joined_challenges);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.rvChallenges.setLayoutManager(layoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.joined_challenge_item_space);
        binding.rvChallenges.addItemDecoration(new ChallengesItemSpaceDecoration(space, 2));
        // With nested scrolling off, the outer scroll view does the scrolling, which is why paging
        // watches that view rather than the RecyclerView.
        binding.rvChallenges.setNestedScrollingEnabled(false);
        adapter = new ChallengeAdapter(mContext, new ChallengesInterface() {
            @Override
            public void onChallengeItemClicked(ModelChallenge challenge) {
                // Finished challenges open a result screen, the empty variant when nobody played;
                // unfinished ones open the detail screen. Each screen receives the challenge under
                // INTENT_CHALLENGE.
                if (challenge.isFinished()) {
                    if (challenge.getTotalPlayedPlayerCount() == 0) {
                        Intent i = new Intent(mContext, ChallengeResultEmptyActivity.class);
                        i.putExtra("INTENT_CHALLENGE", challenge);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(mContext, ChallengeResultActivity.class);
                        i.putExtra("INTENT_CHALLENGE", challenge);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(mContext, ChallengeDetailActivity.class);
                    i.putExtra("INTENT_CHALLENGE", challenge);
                    startActivity(i);
                }
            }
        });

        binding.rvChallenges.setAdapter(adapter);
        binding.nestedScroll.fullScroll(View.FOCUS_UP);

        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int nestedScrollViewContentHeight = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1).getBottom();
                int nestedScrollViewTotalHeight = binding.nestedScroll.getHeight();
                // The remaining distance is zero only at the very bottom: a content bottom of
                // 3000, a view height of 1000 and a scroll of 2000 give 0 and load the next page.
                if (((nestedScrollViewContentHeight - (nestedScrollViewTotalHeight + binding.nestedScroll.getScrollY())) == 0) && hasNextPage && !isLoading) {
                    currentPage++;
                    getChallenges();
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChallengesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        if (intent != null) {
            // Without these extras the screen shows created challenges with a total of 0.
            challengeType = intent.getIntExtra("INTENT_CHALLENGE_TYPE", CREATED_CHALLENGE);
            totalCount = intent.getIntExtra("INTENT_CHALLENGE_TOTAL_COUNT", 0);
        }

        // initView must run first, since getChallenges uses the adapter and views it sets up.
        initView();
        getChallenges();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the fetch subscriptions that getChallenges collected, once the screen goes away.
        subscriptions.clear();
    }
}
