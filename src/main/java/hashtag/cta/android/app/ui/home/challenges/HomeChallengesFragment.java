/*
 * Shows a two-column grid of public challenges of one type, loaded page by page through
 * apiService. onCreateView builds the adapter and requests page 1, which replaces the adapter's
 * list; onResume registers a reached-bottom listener with the parent MainFragment that calls
 * loadNextPage, whose results are appended, while a next page is expected and no request is
 * running. Tapping an item requires a logged-in user, otherwise a login dialog offers three
 * sign-in activities; with a user it opens CategorySliderActivity with the whole list and the
 * tapped index. onDestroy drops subscriptions and stops the adapter's countdown timers.
 */
package hashtag.cta.android.app.ui.home.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentHomeChallengesBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelChallengeWrapper;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.MainFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderActivity;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeChallengesFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the challenge type that every request sends as
     * typeIndex.
     */
    private static final String BUNDLE_CHALLENGES_TYPE = "challenges_type";

    private FragmentHomeChallengesBinding binding;

    /**
     * hasNextPage and isLoading together gate loadNextPage, so a bottom reached during a request
     * or after a short page does nothing.
     */
    private boolean hasNextPage = false;
    private boolean isLoading = false;
    /**
     * Page number of the last requested page; getChallenges resets it to 1 and loadNextPage
     * advances it.
     */
    private int currentPage = 0;
    private int typeIndex = 0;

    private HomeChallengeAdapter challengeAdapter;

    public HomeChallengesFragment() {
        // Required empty public constructor
    }

    public static HomeChallengesFragment newInstance(int type) {
        HomeChallengesFragment fragment = new HomeChallengesFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_CHALLENGES_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeChallengesBinding.inflate(inflater, container, false);

        initView();

        getChallenges();

        return binding.getRoot();
    }

    private void initView() {
        // The grid is non-scrolling on its own, so paging relies on the parent's reached-bottom
        // callback instead of the RecyclerView's scroll.
        binding.rvChallenges.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvChallenges.setNestedScrollingEnabled(false);

        challengeAdapter = new HomeChallengeAdapter(requireContext(), new HomeChallengeAdapter.HomeChallengeInterface() {
            @Override
            public void onChallengeItemClicked(int position) {
                ModelUser user = LoginService.getCurrentUser();
                if (user == null) {
                    showLoginDialog();
                    return;
                }

                Bundle bundle = new Bundle();
                // Passes the adapter's live list with every loaded page and the tapped position as
                // the starting index.
                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", challengeAdapter.getChallenges());
                bundle.putInt("BUNDLE_CATEGORY_INDEX", position);

                Intent intent = new Intent(getActivity(), CategorySliderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing_anim);
            }
        });
        binding.rvChallenges.setAdapter(challengeAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are cleared so callbacks that touch binding stop arriving, and stopTimers
        // ends countdowns that would otherwise keep running.
        clearSubscriptions();
        if (challengeAdapter != null) {
            challengeAdapter.stopTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume so the parent's listener points at this fragment; without a
        // MainFragment parent no further pages are ever loaded.
        if (getParentFragment() instanceof MainFragment) {
            MainFragment fragment = (MainFragment) getParentFragment();
            fragment.setNestedScrollListener(new MainFragment.HomeNestedScrollViewInterface() {

                @Override
                public void onReachedBottom() {
                    if (hasNextPage && !isLoading) {
                        loadNextPage();
                    }
                }
            });
        }
    }

    private void showLoginDialog() {
        LoginDialog dialog = new LoginDialog(requireContext(), new LoginInterface() {
            @Override
            public void onFacebookLoginClicked() {
                startActivity(new Intent(requireContext(), FacebookLoginActivity.class));
            }

            @Override
            public void onGoogleLoginClicked() {
                startActivity(new Intent(requireContext(), GoogleLoginActivity.class));
            }

            @Override
            public void onLineLoginClicked() {
                startActivity(new Intent(requireContext(), LineLoginActivity.class));
            }
        });
        dialog.showDialog();
    }

    public void getChallenges() {
        showLoading();

        // The type is reread from the arguments on each call, defaulting to 0 when none were set.
        if (getArguments() != null) {
            typeIndex = getArguments().getInt(BUNDLE_CHALLENGES_TYPE);
        }

        isLoading = true;
        currentPage = 1;

        // The request runs on an io thread and results are delivered on the main thread, since the
        // callbacks update views and the adapter.
        Subscription subscription = apiService.getPublicChallenges(currentPage, typeIndex).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ModelChallengeWrapper>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                requestFailed(e);
                isLoading = false;
            }

            @Override
            public void onNext(ModelChallengeWrapper modelChallengeWrapper) {
                hideLoading();
                isLoading = false;

                // A code of 0 marks success; RxJava's subscriber wrapper routes the exception
                // thrown for any other code to onError, which hides loading and resets isLoading.
                if (modelChallengeWrapper.getCode() == 0) {
                    ArrayList<ModelChallenge> challenges = modelChallengeWrapper.getChallenges();

                    // A full page of 20 or more means another page may exist: 20 items set it
                    // true, 13 set it false, and an empty next page turns it off.
                    hasNextPage = challenges.size() >= 20;

                    // Replaces the list and cancels the previous timers, so a reload never mixes
                    // stale rows or countdowns.
                    challengeAdapter.setChallenges(challenges);
                } else {
                    throw new RuntimeException(modelChallengeWrapper.getMessage());
                }
            }
        });
        subscriptions.add(subscription);
    }

    public void loadNextPage() {
        showLoading();

        if (getArguments() != null) {
            typeIndex = getArguments().getInt(BUNDLE_CHALLENGES_TYPE);
        }

        isLoading = true;
        currentPage += 1;

        Subscription subscription = apiService.getPublicChallenges(currentPage, typeIndex).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ModelChallengeWrapper>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment so the failed page is requested again: if page 3 fails,
                // currentPage returns to 2 and the next reach asks for 3.
                currentPage -= 1;
                hideLoading();
                requestFailed(e);
                isLoading = false;
            }

            @Override
            public void onNext(ModelChallengeWrapper modelChallengeWrapper) {
                hideLoading();
                isLoading = false;
                if (modelChallengeWrapper.getCode() == 0) {
                    ArrayList<ModelChallenge> challenges = modelChallengeWrapper.getChallenges();

                    hasNextPage = challenges.size() >= 20;

                    // Appends to the list set by getChallenges, so page 1 must have loaded first.
                    challengeAdapter.addChallenges(challenges);
                } else {
                    throw new RuntimeException(modelChallengeWrapper.getMessage());
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Used to show the progress bar while a request is in flight; hideLoading is called in both
     * the success and error callbacks.
     */
    private void showLoading() {
        binding.pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
    }

}
