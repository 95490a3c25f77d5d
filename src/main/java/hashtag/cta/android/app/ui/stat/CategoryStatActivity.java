/*
 * Shows a user's standing in one category, with the leaderboard for it. The card and the user's
 * rank come from the launching intent, and initView draws the rank, total score and answer
 * percentage from them without a network call. getChallengeScores then fetches the category
 * leaderboard, fills a podium for the top three and hands the remaining rows to RankScoreAdapter.
 * Each request's Subscription is added to the inherited subscriptions collection, which onDestroy
 * passes to clearSubscriptions. setRankTextSize runs after the stats are written, so long rank or
 * score texts get a smaller font.
 */
package hashtag.cta.android.app.ui.stat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityCategoryStatBinding;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.model.stat.ModelCategoryRank;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderForOnlyCardActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryStatActivity extends BaseActivity {

    /**
     * Response code that marks a successful reply; a reply with any other code is turned into an
     * error that carries the server's message.
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * Card read from the intent under INTENT_CATEGORY. Its id keys both requests, and its logo and
     * ranked-user count fill the header.
     */
    private ModelCard category;
    /**
     * Rank read from the intent under INTENT_STAT_CATEGORY_RANK; initView draws the user's own
     * stats from it.
     */
    private ModelCategoryRank categoryRank;
    private ActivityCategoryStatBinding binding;
    /**
     * Created in initView and filled only from the leaderboard reply, with the rows from fourth
     * place onward.
     */
    private RankScoreAdapter scoreAdapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCategoryStatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        category = bundle.getParcelable("INTENT_CATEGORY");
        categoryRank = bundle.getParcelable("INTENT_STAT_CATEGORY_RANK");

        // If either value is missing nothing can be shown, so the screen shows a generic error and
        // closes before any request starts.
        if (category == null || categoryRank == null) {
            String error = getString(R.string.something_is_wrong);
            Toast.makeText(self, error, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // This runs before initView but still works: observeOn(mainThread) posts the reply to
            // the main looper, so onNext cannot run until onCreate has returned and scoreAdapter
            // exists.
            getChallengeScores();
            initView();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }

    private void getChallengeScores() {
        // With no logged-in user no request is made, and the leaderboard views stay as inflated.
        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser == null)
            return;

        // The request runs on the io scheduler and its reply is handled on the main thread, where
        // views may be touched.
        Subscription subscription = apiService.getCategoryLeaderBoards(category.getId(), currentUser.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GetScoreResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(GetScoreResponse scoreResponse) {
                        // The spacer is removed and the score container fades in as soon as any
                        // reply arrives, before the reply's code is checked.
                        binding.extraSpace.setVisibility(View.GONE);

                        Animation animation = AnimationUtils.loadAnimation(self, R.anim.fade_in);
                        // The container becomes visible only when the fade starts, so it does not
                        // show at full opacity first.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                binding.layoutScoreContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        binding.layoutScoreContainer.startAnimation(animation);

                        // RxJava's subscribe wraps this subscriber, so an exception thrown in
                        // onNext is passed to onError and shown through showError.
                        if (scoreResponse.getCode() != SUCCESS_CODE) {
                            throw new RuntimeException(scoreResponse.getMessage());
                        }

                        final ArrayList<ModelScore> scores = scoreResponse.getScores();
                        // A null or empty list hides the whole winners block. Otherwise places one
                        // to three fill the podium and any rest go to the list.
                        if (scores != null && !scores.isEmpty()) {
                            binding.layoutWinners.getRoot().setVisibility(View.VISIBLE);

                            ModelScore firstPlace = scores.get(0);
                            binding.layoutWinners.tvFirstPlace.setText(firstPlace.getUsername());
                            // Avatars use disk caching of both source and transformed images, and
                            // fall back to the default avatar if loading fails.
                            Glide.with((Context) self)
                                    .load(Url.getFullImageUrl(firstPlace.getImgUrl()))
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .error(R.drawable.ic_default_avatar)
                                    .into(binding.layoutWinners.ivFirstPlace);

                            // For example, with 2 scores second place is shown, the third-place
                            // views are hidden and the adapter never receives rows.
                            if (scores.size() > 1) {
                                ModelScore secondPlace = scores.get(1);
                                binding.layoutWinners.layoutSecondPlace.setVisibility(View.VISIBLE);
                                binding.layoutWinners.tvSecondPlace.setText(secondPlace.getUsername());
                                Glide.with((Context) self)
                                        .load(Url.getFullImageUrl(secondPlace.getImgUrl()))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .error(R.drawable.ic_default_avatar)
                                        .into(binding.layoutWinners.ivSecondPlace);
                            } else {
                                binding.layoutWinners.layoutSecondPlace.setVisibility(View.GONE);
                                binding.layoutWinners.tvSecondPlace.setVisibility(View.GONE);
                            }

                            if (scores.size() > 2) {
                                ModelScore thirdPlace = scores.get(2);
                                binding.layoutWinners.layoutThirdPlace.setVisibility(View.VISIBLE);
                                binding.layoutWinners.tvThirdPlace.setText(thirdPlace.getUsername());
                                Glide.with((Context) self)
                                        .load(Url.getFullImageUrl(thirdPlace.getImgUrl()))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .error(R.drawable.ic_default_avatar)
                                        .into(binding.layoutWinners.ivThirdPlace);

                                // Rows from index 3 on feed the adapter. With exactly 3 scores
                                // this list is empty; with 5 it holds the entries at indices 3 and
                                // 4.
                                ArrayList<ModelScore> otherScores = new ArrayList<ModelScore>(scores.subList(3, scores.size()));
                                scoreAdapter.setScores(otherScores);

                            } else {
                                binding.layoutWinners.layoutThirdPlace.setVisibility(View.GONE);
                                binding.layoutWinners.tvThirdPlace.setVisibility(View.GONE);
                            }
                        } else {
                            binding.layoutWinners.getRoot().setVisibility(View.GONE);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches the user's rank for this category again and rewrites the rank, total score and
     * percentage views from the reply.
     */
    private void getStat() {
        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser == null)
            return;

        // Takes an ApiService from ServiceGenerator instead of the inherited apiService field used
        // by getChallengeScores.
        ApiService apiService = ServiceGenerator.getApiService();
        int categoryId = category.getId();
        int userId = currentUser.getId();

        Subscription subscription = apiService.getCategoryRank(categoryId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCategoryRank>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @SuppressLint({"SetTextI18n", "DefaultLocale"})
                    @Override
                    public void onNext(ModelCategoryRank categoryRank) {
                        // A failing code becomes an exception, which reaches onError the same way
                        // as in getChallengeScores.
                        if (categoryRank.getCode() != SUCCESS_CODE) {
                            throw new RuntimeException(categoryRank.getMessage());
                        }

                        // A category the user has not played shows a dash instead of a rank.
                        if (categoryRank.isPlayed()) {
                            binding.tvMyRank.setText(String.format("#%d", CategoryStatActivity.this.categoryRank.getRank()));
                        } else {
                            binding.tvMyRank.setText("-");
                        }

                        binding.tvMyTotalScore.setText(MathUtils.getFormattedMoneyString((int) categoryRank.getScore()));
                        binding.tvMyCorrectAnswerPercent.setText(categoryRank.getPercent() + "%");
                        // Re-run so the lengths of the new texts choose the font size.
                        setRankTextSize();
                    }
                });
        subscriptions.add(subscription);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void initView() {
        // A played category shows '#' plus the rank, so rank 12 gives '#12', formatted with the
        // device locale; an unplayed one shows '-'.
        if (categoryRank.isPlayed()) {
            binding.tvMyRank.setText(String.format("#%d", categoryRank.getRank()));
        } else {
            binding.tvMyRank.setText("-");
        }
        // The cast drops any fractional part of the score before MathUtils formats it.
        binding.tvMyTotalScore.setText(MathUtils.getFormattedMoneyString((int) categoryRank.getScore()));
        // The stored value is scaled by 100 and shown with one decimal, so 0.856 gives '85.6%'.
        // The default locale decides the decimal separator.
        binding.tvMyCorrectAnswerPercent.setText(String.format("%.1f", categoryRank.getPercent() * 100.0) + "%");
        binding.lblTotalRankedUser.setText(MathUtils.getFormattedNumber(category.getTotalRankedUsers()));

        setRankTextSize();

        Glide.with((Context) self)
                .load(Url.getFullImageUrl(category.getLogoUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivCategoryLogo);
        // The card's logo opens the card alone, to play it from here.
        binding.ivCategoryLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(self, CategorySliderForOnlyCardActivity.class);
                // The card goes out under BUNDLE_CATEGORY, a different key from the
                // INTENT_CATEGORY this screen reads.
                intent.putExtra("BUNDLE_CATEGORY", category);
                startActivity(intent);
            }
        });

        binding.rvScore.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty; the leaderboard reply fills it later through setScores.
        scoreAdapter = new RankScoreAdapter(self);
        binding.rvScore.setAdapter(scoreAdapter);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Only shrinks text. Over 9 characters gives 18sp, 7 to 9 gives 20sp, and 6 or fewer keeps the
     * layout's size. For example, '#1234567' has 8 characters and gets 20sp. No branch raises the
     * size again, so a view that was shrunk keeps its smaller size.
     */
    private void setRankTextSize() {
        if (binding.tvMyRank.getText().toString().length() > 9) {
            binding.tvMyRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (binding.tvMyRank.getText().toString().length() > 6) {
            binding.tvMyRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        // The total score uses the same thresholds, measured on its text as formatted.
        if (binding.tvMyTotalScore.getText().toString().length() > 9) {
            binding.tvMyTotalScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (binding.tvMyTotalScore.getText().toString().length() > 6) {
            binding.tvMyTotalScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }
}
