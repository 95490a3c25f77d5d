/*
 * Screen for one business package. It reads the business page from the intent, shows the package
 * title and business image, a pager of package info pages with a dot indicator, and a score sheet.
 * The sheet lists ranked scores fetched from apiService on an io thread and delivered on the main
 * thread. Pull-to-refresh repeats the fetch. Each request is added to subscriptions, and
 * clearSubscriptions runs on destroy. The user's own score and rank are handed to the first pager
 * page.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityPackageDetailBinding;
import hashtag.cta.android.app.databinding.ScoreBottomSheetBinding;
import hashtag.cta.android.app.model.ModelBusiness;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelPackage;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.score.ScoreAdapter;
import hashtag.cta.android.app.ui.login.LoginService;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackageDetailActivity extends BaseActivity {

    private ActivityPackageDetailBinding binding;
    private ScoreBottomSheetBinding scoreBinding;
    private ModelPackage modelPackage;
    private ModelBusinessPage businessPage;
    private PackageInfoViewPagerAdapter viewPagerAdapter;
    private ScoreAdapter scoreAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackageDetailBinding.inflate(getLayoutInflater());
        scoreBinding = binding.layoutScore;
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // initView and displayDetail both read modelPackage, so they run only when the page and
        // its package are present. Otherwise the screen shows a toast and closes.
        businessPage = intent.getParcelableExtra("INTENT_BUSINESS_PAGE");
        if (businessPage != null && businessPage.getBusinessPackage() != null) {
            modelPackage = businessPage.getBusinessPackage();
            initView();
            displayDetail();
        } else {
            String errorMsg = getString(R.string.something_is_wrong);
            Toast.makeText(self, errorMsg, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }

    private void initView() {
        viewPagerAdapter = new PackageInfoViewPagerAdapter(getSupportFragmentManager(), modelPackage);
        binding.viewPager.setAdapter(viewPagerAdapter);
        // The indicator's count comes from the pager adapter, and onPageSelected below keeps its
        // selected dot in step with the page.
        binding.pageIndicatorView.setCount(viewPagerAdapter.getCount());
        binding.pageIndicatorView.setSelection(0);
        scoreBinding.layoutScoreContainer.setBackgroundResource(R.drawable.package_score_bottom_sheet);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each refresh runs a fresh fetch. The spinner stops in onCompleted, in onError, or on the
        // early return when there is no user.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPackageScores();
            }
        });

        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scoreBinding.rvScore.setLayoutManager(new LinearLayoutManager(self));
        scoreAdapter = new ScoreAdapter(self, false);
        scoreBinding.rvScore.setAdapter(scoreAdapter);
        scoreBinding.topIndicator.setVisibility(View.GONE);
    }

    private void displayDetail() {
        binding.tvPackageTitle.setText(modelPackage.getName());
        ModelBusiness business = businessPage.getBusiness();
        // With no business, the images and name on the sheet are left unset.
        if (business != null) {
            Glide.with(self)
                    .load(Url.getFullImageUrl(business.getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivBusiness);

            Glide.with(self)
                    .load(Url.getFullImageUrl(business.getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(scoreBinding.ivAvatar);
            scoreBinding.tvUsername.setText(business.getBusinessName());
            scoreBinding.tvUsername.setTextColor(ContextCompat.getColor(self, android.R.color.black));
            scoreBinding.tvUsername.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }

        scoreBinding.tvBoss.setVisibility(View.INVISIBLE);
        // The sheet's date row is restyled as a notice line with smaller, faded text and a larger
        // top margin. The cast to LinearLayout.LayoutParams requires that row's parent to be a
        // LinearLayout.
        scoreBinding.tvCreatedDate.setText(R.string.package_detail_screen_challenges_not_finished);
        scoreBinding.tvCreatedDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        scoreBinding.tvCreatedDate.setAlpha(0.59f);
        scoreBinding.tvCreatedDate.setTextColor(ContextCompat.getColor(self, R.color.package_challenge_line));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scoreBinding.tvCreatedDate.getLayoutParams();
        lp.setMargins(lp.leftMargin, getResources().getDimensionPixelSize(R.dimen.marginXLarge), lp.rightMargin, lp.bottomMargin);
        scoreBinding.tvCreatedDate.setLayoutParams(lp);
        // The first fetch starts once the static details are on screen.
        getPackageScores();
    }

    private void getPackageScores() {
        ModelUser modelUser = LoginService.getCurrentUser();
        // Without a logged-in user no request is made, and the spinner is stopped so a
        // pull-to-refresh does not spin forever.
        if (modelUser == null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // subscribeOn runs the network call on an io thread, and observeOn delivers the callbacks
        // on the main thread, where the views can be touched.
        Subscription getPackageScoreList = apiService.getPackageScoreList(modelPackage.getId(), modelUser.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GetScoreResponse>() {
                    @Override
                    public void onCompleted() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        PackageDetailActivity.this.showError(e);
                    }

                    @Override
                    public void onNext(GetScoreResponse response) {
                        // Code 0 means success. For any other code, the exception thrown in onNext
                        // is caught by RxJava's subscriber wrapper and sent to onError, which
                        // stops the spinner and shows the error.
                        if (response.getCode() == 0) {
                            scoreBinding.tvTotalPlayerCount.setText(String.valueOf(response.getTotalPlayerCount()));
                            ArrayList<ModelScore> modelScoreList = response.getScores();
                            // The score list is replaced only when the rank is above 0. With rank
                            // 0 the adapter keeps whatever scores it already had.
                            if (response.getRank() > 0) {
                                scoreAdapter.setScores(modelScoreList);
                            }

                            // The user's own score and rank from the response are wrapped in a
                            // ModelScore for the first page.
                            ModelScore modelScore = new ModelScore();
                            modelScore.setScore(response.getScore());
                            modelScore.setRank(response.getRank());
                            displayUserScore(modelScore);
                        } else {
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });

        subscriptions.add(getPackageScoreList);
    }

    private void displayUserScore(ModelScore modelScore) {
        // The score is applied only if page 0 is a PackageInfoFragment. For any other fragment it
        // is dropped.
        Fragment fragment = viewPagerAdapter.getItem(0);
        if (fragment instanceof PackageInfoFragment) {
            ((PackageInfoFragment) fragment).setScore(modelScore);
        }
    }
}
