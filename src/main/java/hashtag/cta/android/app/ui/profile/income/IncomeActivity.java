/*
 * Shows an income screen. onCreate inflates the view binding, makes it the content view and then
 * calls initView. initView fills in the income amount, the played count and an HTML-formatted
 * description, and makes the back label close the activity.
 */
package hashtag.cta.android.app.ui.profile.income;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityIncomeBinding;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.utils.MathUtils;

public class IncomeActivity extends BaseActivity {
    private ActivityIncomeBinding binding;

    private void initView() {
        // Both values are the literal 7456 here. Only the amount goes through MathUtils money
        // formatting and gets the ₮ suffix; the count is plain digits.
        binding.lblIncomeValue.setText(String.format("%s₮", MathUtils.getFormattedMoneyString(7456)));
        binding.lblPlayedCount.setText(String.valueOf(7456));
        binding.lblIncomeDescription.setText(Html.fromHtml(getString(R.string.income_description)));
        binding.lblBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView runs, because initView reads every label
        // through it.
        binding = ActivityIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
