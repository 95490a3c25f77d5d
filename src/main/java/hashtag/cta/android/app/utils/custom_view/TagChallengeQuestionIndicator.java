/*
 * A status indicator for a challenge question that inflates its own layout into this FrameLayout
 * and shows either a progress bar or a status icon. The two views are found once in init, and
 * every constructor path runs init exactly once. Setting progress shows the bar and hides the
 * icon, and setting an icon does the reverse, so only one of them is visible after either call.
 */
package hashtag.cta.android.app.utils.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hashtag.cta.android.app.R;

public class TagChallengeQuestionIndicator extends FrameLayout {

    private ProgressBar progressBar;
    private ImageView ivStatus;

    public TagChallengeQuestionIndicator(@NonNull Context context) {
        super(context);
        init();
    }

    public TagChallengeQuestionIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes through the three-argument one, so init is not run
        // twice.
        this(context, attrs, 0);
    }

    public TagChallengeQuestionIndicator(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Attaches the inflated layout to this view, so both IDs must exist in that layout or the
     * fields stay null.
     */
    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_tag_challenge_question_indicator, this, true);
        progressBar = findViewById(R.id.progressBar);
        ivStatus = findViewById(R.id.ivStatus);
    }

    public void setProgressBarMax(int max) {
        // The max sets the scale for setProgressBarPercent; with max 10, a value of 5 fills half
        // the bar.
        progressBar.setMax(max);
    }

    public void setProgressBarPercent(int percent) {
        // The value is read on the bar's max scale, so it is a true percent only when the max is
        // 100.
        progressBar.setProgress(percent);
        progressBar.setVisibility(VISIBLE);
        ivStatus.setVisibility(GONE);
    }

    public void setStatusIcon(int iconRes) {
        ivStatus.setImageResource(iconRes);
        ivStatus.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }
}
