/*
 * Runs a four-slide onboarding pager and closes itself after the last slide. onCreate inflates the
 * layout and wires the pager, indicator, progress bar and next label in initView. It then stores a
 * preference flag marking the walkthrough as launched. A page-change callback keeps the indicator,
 * label text and progress in step with the visible page. The label's click either advances one
 * page or, on the last page, starts a two-second exit sequence; onDestroy cancels that timer and
 * unregisters the callback, so both are kept as fields.
 */
package hashtag.cta.android.app.ui.walk_through;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityOnBoardSliderBinding;
import hashtag.cta.android.app.model.ModelWalkThrough;
import hashtag.cta.android.app.ui.base.BaseActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class OnBoardSliderActivity extends BaseActivity {

    private ActivityOnBoardSliderBinding binding;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    /**
     * Held so onDestroy can cancel it; otherwise onFinish could dismiss the dialog and call finish
     * after the activity is already destroyed.
     */
    private CountDownTimer countDownTimer;

    @SuppressLint("DefaultLocale")
    private void initView() {
        ArrayList<ModelWalkThrough> walkThroughs = new ArrayList<>();
        walkThroughs.add(new ModelWalkThrough(getString(R.string.on_board_slider_title_1),
                getString(R.string.on_board_slider_body_1), R.drawable.ic_walk_through_slide_1));
        walkThroughs.add(new ModelWalkThrough(getString(R.string.on_board_slider_title_2),
                getString(R.string.on_board_slider_body_2), R.drawable.ic_walk_through_slide_2));
        walkThroughs.add(new ModelWalkThrough(getString(R.string.on_board_slider_title_3),
                getString(R.string.on_board_slider_body_3), R.drawable.ic_walk_through_slide_3));
        walkThroughs.add(new ModelWalkThrough(getString(R.string.on_board_slider_title_4),
                getString(R.string.on_board_slider_body_4), R.drawable.ic_walk_through_slide_4));

        WalkThroughViewPagerAdapter walkThroughViewPagerAdapter = new WalkThroughViewPagerAdapter(this, walkThroughs);

        binding.viewPager.setAdapter(walkThroughViewPagerAdapter);
        binding.pageIndicatorView.setCount(walkThroughViewPagerAdapter.getItemCount());
        binding.pageIndicatorView.setSelection(0);

        // Progress counts pages from one: the max is the slide count (4) and the first page shows
        // 1 of 4, matching the position + 1 that onPageSelected sets.
        binding.progressBar.setMax(walkThroughViewPagerAdapter.getItemCount());
        binding.progressBar.setProgress(1);

        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.pageIndicatorView.setSelection(position);
                // On the last page (position 3 of 4) the label switches to the begin text, and
                // every other page shows the next text, so moving back from the end restores it.
                if (position + 1 == walkThroughViewPagerAdapter.getItemCount()) {
                    binding.lblNext.setText(R.string.on_board_begin);
                } else {
                    binding.lblNext.setText(getString(R.string.on_board_next));
                }
                binding.progressBar.setProgress(position+1);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
        binding.lblNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // current is the index of the page after the visible one, and it equals the item
                // count only on the last page. Example: on index 1, current is 2 and the pager
                // moves there; on index 3, current is 4 and the exit sequence starts.
                int current = binding.viewPager.getCurrentItem() + 1;
                if (current == walkThroughViewPagerAdapter.getItemCount()) {
                    OnBoardFetchingDialog fetchingDialog = new OnBoardFetchingDialog(self);
                    fetchingDialog.showDialog();

                    // Replacing the content view with a blank white layout takes the pager off the
                    // screen while the fetching dialog is shown.
                    LinearLayout layout = new LinearLayout(self);
                    layout.setBackgroundColor(ContextCompat.getColor(self, android.R.color.white));
                    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    setContentView(layout);

                    // Fires onFinish once, after about 2000 ms; the tick interval equals the
                    // total, so onTick has nothing to do.
                    countDownTimer = new CountDownTimer(2000, 2000) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            fetchingDialog.dismissDialog();
                            finish();
                        }
                    }.start();
                } else {
                    binding.viewPager.setCurrentItem(current);
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnBoardSliderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        // The flag is written on every creation, after the views are set up.
        Prefs.putBoolean("WALK_THROUGH_LAUNCHED", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();

        // A failure while unregistering is logged with Timber instead of thrown, so teardown
        // continues.
        try {
            binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        } catch (Exception e) {
            Timber.e("Error: " + e);
        }
    }
}
