/*
 * Shows the leaderboard page of the tag detail pager. When its view is created, it sets up a score
 * list and requests leaderboard scores for the logged-in user through apiService. The response
 * fills a podium of up to three winners with names and avatars, and scores after the third go to
 * the ScoreAdapter list. The request runs on an IO thread, results arrive on the main thread, and
 * the subscription is added to the base class's subscriptions.
 */
package hashtag.cta.android.app.ui.profile.tag.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentTagLeaderboardBinding;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.challenge.score.ScoreAdapter;
import hashtag.cta.android.app.ui.login.LoginService;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagLeaderboardFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView. The response callback writes through it, so it must exist before
     * results arrive.
     */
    private FragmentTagLeaderboardBinding binding;
    private ScoreAdapter scoreAdapter;

    public TagLeaderboardFragment() {

    }

    public static TagLeaderboardFragment newInstance() {
        return new TagLeaderboardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs here and starts the request, so the binding and the adapter both exist
        // before any response is handled.
        binding = FragmentTagLeaderboardBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Does nothing when no user is logged in, which leaves the podium and list as laid out.
     * Otherwise it requests category leaderboards with 1 as the first argument and the user's id
     * as the second.
     */
    private void getLeaderboardScore() {
        final ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }
        // subscribeOn runs the request on an IO thread, and observeOn delivers onNext and onError
        // on the main thread, where the views can be changed.
        final Subscription subscription = apiService.getCategoryLeaderBoards(1, user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GetScoreResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        final int position = DEFAULT_INDEX;
                        requestFailed(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(GetScoreResponse response) {
                        // A nonzero code counts as a failure. RxJava's subscribe wraps this
                        // subscriber, so an exception thrown from onNext reaches onError with the
                        // response message.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        final ArrayList<ModelScore> scores = response.getScores();

                        // A null or empty score list hides the whole winners block.
                        if (scores == null || response.getScores().isEmpty()) {
                            getBinding().layoutWinners.getRoot().setVisibility(View.GONE);
                        } else {
                            getBinding().layoutWinners.getRoot().setVisibility(View.VISIBLE);

                            // Scores are taken in list order, so index 0 is shown as first place.
                            // Url.getFullImageUrl builds the avatar address, and the default
                            // avatar appears if loading fails.
                            final ModelScore firstPlace = scores.get(0);
                            getBinding().layoutWinners.tvFirstPlace.setText(firstPlace.getUsername());
                            Glide.with(requireContext())
                                    .load(Url.getFullImageUrl(firstPlace.getImgUrl()))
                                    .error(R.drawable.ic_default_avatar)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(getBinding().layoutWinners.ivFirstPlace);

                            if (scores.size() > 1) {
                                final ModelScore secondPlace = scores.get(1);
                                getBinding().layoutWinners.layoutSecondPlace.setVisibility(View.VISIBLE);
                                getBinding().layoutWinners.tvSecondPlace.setText(secondPlace.getUsername());
                                Glide.with(requireContext())
                                        .load(Url.getFullImageUrl(secondPlace.getImgUrl()))
                                        .error(R.drawable.ic_default_avatar)
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(getBinding().layoutWinners.ivSecondPlace);
                            } else {
                                // With only one score, the second and third slots, including their
                                // name labels, are hidden.
                                getBinding().layoutWinners.layoutSecondPlace.setVisibility(View.GONE);
                                getBinding().layoutWinners.tvSecondPlace.setVisibility(View.GONE);
                            }

                            if (scores.size() > 2) {
                                final ModelScore thirdPlace = scores.get(2);
                                getBinding().layoutWinners.layoutThirdPlace.setVisibility(View.VISIBLE);
                                getBinding().layoutWinners.tvThirdPlace.setText(thirdPlace.getUsername());
                                Glide.with(requireContext())
                                        .load(Url.getFullImageUrl(thirdPlace.getImgUrl()))
                                        .error(R.drawable.ic_default_avatar)
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(getBinding().layoutWinners.ivThirdPlace);

                                // Everything after the podium goes to the list. With 5 scores,
                                // indices 0 to 2 fill the podium and indices 3 and 4 become the
                                // adapter's rows, while exactly 3 scores give an empty list. The
                                // copy gives the adapter its own ArrayList instead of a view
                                // backed by the response list.
                                final List<ModelScore> challengeScores = scores.subList(3, scores.size());
                                final ArrayList<ModelScore> adapterScores = new ArrayList<>(challengeScores);
                                getScoreAdapter().setScores(adapterScores);
                            } else {
                                // With fewer than three scores the third slot is hidden and
                                // setScores is not called, so the list keeps whatever it held
                                // before.
                                getBinding().layoutWinners.layoutThirdPlace.setVisibility(View.GONE);
                                getBinding().layoutWinners.tvThirdPlace.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void initView() {
        getBinding().rvScore.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The RecyclerView does not take part in nested scrolling with its parent views.
        getBinding().rvScore.setNestedScrollingEnabled(false);

        scoreAdapter = new ScoreAdapter(requireContext(), false);
        getBinding().rvScore.setAdapter(scoreAdapter);

        // The winners heading is hidden on this page; only the podium slots stay visible.
        getBinding().layoutWinners.tvWinners.setVisibility(View.GONE);

        // The request starts last, after the adapter is attached to the list, so onNext can hand
        // scores to it.
        getLeaderboardScore();
    }

    private ScoreAdapter getScoreAdapter() {
        return scoreAdapter;
    }

    private FragmentTagLeaderboardBinding getBinding() {
        return binding;
    }
}
