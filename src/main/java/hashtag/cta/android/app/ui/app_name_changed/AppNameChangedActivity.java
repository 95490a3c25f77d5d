/*
 * Shows a full-screen notice made of a title and four detail paragraphs, each taken from a string
 * resource and rendered as HTML, and closes when the close icon is tapped. onCreate inflates the
 * view binding and sets it as content before initView runs, because initView reaches every view
 * through that binding.
 */
package hashtag.cta.android.app.ui.app_name_changed;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.android.exoplayer2.decoder.Api24Html;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityAppNameChangedBinding;
import hashtag.cta.android.app.ui.base.BaseActivity;

public class AppNameChangedActivity extends BaseActivity {
    private ActivityAppNameChangedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppNameChangedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        // From API 24 up, the markup goes through Api24Html.fromHtml; below that, the
        // single-argument Html.fromHtml is used. The same check repeats for each of the five text
        // views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lblTitle.setText(Api24Html.fromHtml(getString(R.string.name_changed_title)));
        } else {
            binding.lblTitle.setText(Html.fromHtml(getString(R.string.name_changed_title)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lblInfo1.setText(Api24Html.fromHtml(getString(R.string.name_changed_detail_info_1)));
        } else {
            binding.lblInfo1.setText(Html.fromHtml(getString(R.string.name_changed_detail_info_1)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lblInfo2.setText(Api24Html.fromHtml(getString(R.string.name_changed_detail_info_2)));
        } else {
            binding.lblInfo2.setText(Html.fromHtml(getString(R.string.name_changed_detail_info_2)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lblInfo3.setText(Api24Html.fromHtml(getString(R.string.name_changed_detail_info_3)));
        } else {
            binding.lblInfo3.setText(Html.fromHtml(getString(R.string.name_changed_detail_info_3)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lblInfo4.setText(Api24Html.fromHtml(getString(R.string.name_changed_detail_info_4)));
        } else {
            binding.lblInfo4.setText(Html.fromHtml(getString(R.string.name_changed_detail_info_4)));
        }

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes the activity and sets no result, so a caller that started it for a
                // result receives RESULT_CANCELED.
                finish();
            }
        });
    }
}
