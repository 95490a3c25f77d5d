/*
 * Shows a challenge header (creator name and avatar, logo, created date, and a finish link for the
 * owner of an unfinished challenge) above a score list fetched from the API. onCreateView builds
 * the header and makes the first request. Each successful response fills the list, sends rank and
 * player count to the host and, unless the challenge is finished, starts a five-second
 * CountDownTimer whose finish makes the next request, so the list keeps polling. The timer and the
 * current request's subscription are the state that cancelScoreUpdateTimer tears down;
 * onDestroyView and the parent sheet both call it. A response with status 2 for a challenge not
 * yet marked finished stops the loop and calls onChallengeAlreadyFinished instead.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentScoreListBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.challenge.score.ScoreAdapter;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreListFragment extends BaseFragment {

    private FragmentScoreListBinding binding;

    private static final String ARG_PARAM_CHALLENGE = "ARG_PARAM_CHALLENGE";

    private ChallengeDetailInterface challengeDetailInterface;

    private ModelChallenge challenge;

    private CountDownTimer scoreUpdateTimer;

    /**
     * Holds the latest request apart from the base subscription set, so cancelScoreUpdateTimer can
     * unsubscribe the call that is in flight.
     */
    private Subscription scoreSubscription;

    private ScoreAdapter scoreAdapter;

    /**
     * Response code accepted as success; any other code is turned into an error.
     */
    public static final int DEFAULT_CODE = 0;

    private void getChallengeScores() {
        // With no logged-in user no request is made and no timer is started, so polling ends here.
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // lets them touch views.
        Subscription subscription = apiService.getChallengeScores(user.getId(), challenge.getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<GetScoreResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                requestFailed(e);
            }

            @Override
            public void onNext(GetScoreResponse getScoreResponse) {
                // RxJava routes an exception thrown in onNext to onError, so a non-zero code
                // reaches requestFailed with the server message and no new timer is started.
                if (getScoreResponse.getCode() != DEFAULT_CODE) {
                    throw new RuntimeException(getScoreResponse.getMessage());
                }

                // The server reports status 2 for a challenge not yet finished locally: the host
                // is told, the list is left unchanged and no timer is started, so polling stops.
                if (!challenge.isFinished() && getScoreResponse.getChallengeStatus() == 2) {
                    if (challengeDetailInterface != null) {
                        challengeDetailInterface.onChallengeAlreadyFinished();
                    }
                    return;
                }

                ArrayList<ModelScore> data = getScoreResponse.getScores();
                scoreAdapter.setScores(data);

                if (challengeDetailInterface != null) {
                    challengeDetailInterface.onScoreListFetched(getScoreResponse.getRank(), getScoreResponse.getTotalPlayerCount());
                }

                // Example: rank 0 on someone else's unfinished challenge shows the caution, hides
                // the list and starts no timer; rank 3 shows the list and keeps polling.
                if (getScoreResponse.getRank() <= 0 && !challenge.isFinished()) {
                    if (!challenge.isMyChallenge()) {
                        // not played yet and not my challenge: hide the scores and show the caution.
                        binding.layoutCaution.setVisibility(View.VISIBLE);
                        binding.rvScore.setVisibility(View.GONE);
                    } else {
                        // show user always because it is my challenge.
                        binding.layoutCaution.setVisibility(View.GONE);
                        binding.rvScore.setVisibility(View.VISIBLE);
                        // start timer for update score list.
                        startScoreUpdateTimer();
                    }
                } else {
                    // A finished challenge also lands here, but startScoreUpdateTimer returns at
                    // once for it, so nothing polls.
                    binding.layoutCaution.setVisibility(View.GONE);
                    binding.rvScore.setVisibility(View.VISIBLE);
                    // start timer for update score list.
                    startScoreUpdateTimer();
                }
            }
        });
        scoreSubscription = subscription;
        // Also added to the base set so that clearSubscriptions drops it.
        subscriptions.add(subscription);
    }

    private void initView() {
        binding.rvScore.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvScore.setNestedScrollingEnabled(false);

        scoreAdapter = new ScoreAdapter(requireContext(), false);
        binding.rvScore.setAdapter(scoreAdapter);

        // When the challenge has no user this whole block is skipped, and the finish link keeps
        // its layout visibility.
        ModelUser modelUser = challenge.getUser();
        if (modelUser != null) {
            binding.tvUsername.setText(modelUser.getUsername());

            GlideRequests.loadAvatar(modelUser, Glide.with(requireContext())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).error(R.drawable.ic_default_avatar).into(binding.ivAvatar);

            if (!challenge.isMyChallenge() || challenge.isFinished()) {
                binding.lblFinish.setVisibility(View.GONE);
                binding.lblFinishDescription.setVisibility(View.GONE);
            } else {
                binding.lblFinish.setVisibility(View.VISIBLE);
                binding.lblFinishDescription.setVisibility(View.VISIBLE);

                binding.lblFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (challengeDetailInterface != null) {
                            challengeDetailInterface.finishChallengeButtonClicked();
                        }
                    }
                });
            }
        }

        // A public challenge uses its own logo, any other uses its category's logo, and with
        // neither the image is left unset.
        if (challenge.isPublicChallenge()) {
            Glide.with(requireContext()).load(Url.getFullImageUrl(challenge.getLogoUrl())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivCategoryLogo);
        } else if (challenge.getCategory() != null) {
            Glide.with(requireContext()).load(Url.getFullImageUrl(challenge.getCategory().getLogoUrl())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivCategoryLogo);
        }

        binding.tvCreatedDate.setText(Html.fromHtml(DateUtils.getChallengeCreatedDateString(requireContext(), challenge.getCreatedAt())));
    }

    public static ScoreListFragment newInstance(ModelChallenge challenge) {
        ScoreListFragment fragment = new ScoreListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CHALLENGE, challenge);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cancels any pending timer so only one countdown runs. Ticks arrive each second but are
     * ignored; after 5000 ms onFinish fetches again, and that fetch's success restarts the timer.
     */
    private void startScoreUpdateTimer() {
        if (challenge.isFinished()) return;

        if (scoreUpdateTimer != null) {
            scoreUpdateTimer.cancel();
        }

        scoreUpdateTimer = new CountDownTimer(5000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getChallengeScores();
            }
        };
        scoreUpdateTimer.start();
    }

    /**
     * Unsubscribing as well means a response already on its way cannot restart the timer; repeated
     * calls do no harm.
     */
    public void cancelScoreUpdateTimer() {
        if (scoreUpdateTimer != null) {
            scoreUpdateTimer.cancel();
        }
        if (scoreSubscription != null) {
            scoreSubscription.unsubscribe();
        }
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (context instanceof ChallengeDetailInterface) {
            challengeDetailInterface = (ChallengeDetailInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge = getArguments().getParcelable(ARG_PARAM_CHALLENGE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentScoreListBinding.inflate(inflater, container, false);

        initView();

        // Must follow initView, because the response handler writes into scoreAdapter.
        getChallengeScores();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearSubscriptions();

        // Stops a pending countdown from firing a request after the view is gone.
        cancelScoreUpdateTimer();
    }

    /**
     * Posted so the scroll runs after pending layout; it does nothing before the view exists.
     */
    public void scrollToTop() {
        if (binding != null) {
            binding.nestedScroll.post(new Runnable() {
                @Override
                public void run() {
                    binding.nestedScroll.fullScroll(View.FOCUS_UP);
                    binding.nestedScroll.scrollTo(0, 0);
                }
            });
        }
    }
}
