/*
 * Shows one package's reward title and image, plus a rank and score, in a fragment built from a
 * parcelled package. newInstance puts the package in the arguments, onCreate reads it back, and
 * onCreateView inflates the binding, fills the reward part and then reapplies any score kept
 * earlier. The score field is shared by setScore and onCreateView, so a score given before the
 * view exists is still shown once it is built.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentPackageInfoBinding;
import hashtag.cta.android.app.model.ModelPackage;
import hashtag.cta.android.app.model.ModelReward;
import hashtag.cta.android.app.model.ModelScore;

import org.jetbrains.annotations.NotNull;

public class PackageInfoFragment extends Fragment {

    /**
     * Bundle key that newInstance writes the package under and onCreate reads it from, so both
     * must use this same constant.
     */
    private static final String ARG_BUSINESS_PAGE_PACKAGE = "ARG_BUSINESS_PAGE_PACKAGE";

    private ModelPackage modelPackage;
    private FragmentPackageInfoBinding binding;
    /**
     * Last score passed to setScore, kept so onCreateView can show it when the view is built after
     * the score arrived.
     */
    private ModelScore score;

    public PackageInfoFragment() {
    }
    
    private void initView() {
        // Rank and score start empty so a freshly built view shows nothing until a score is
        // applied below or by setScore.
        binding.tvRank.setText("");
        binding.tvScore.setText("");

        ModelReward reward = modelPackage.getReward();

        // With no reward, the title and image keep whatever the layout gives them.
        if (reward != null) {
            binding.tvPackageReward.setText(reward.getTitle());
            Glide.with(requireContext())
                    .load(Url.getFullImageUrl(reward.getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivReward);
        }
    }

    public static PackageInfoFragment newInstance(ModelPackage mp) {
        PackageInfoFragment fragment = new PackageInfoFragment();
        Bundle args = new Bundle();
        // The package goes into the arguments rather than a field, so the fragment manager can
        // recreate the fragment with it.
        args.putParcelable(ARG_BUSINESS_PAGE_PACKAGE, mp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            modelPackage = getArguments().getParcelable(ARG_BUSINESS_PAGE_PACKAGE);
        }
    }

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPackageInfoBinding.inflate(inflater, container, false);
        initView();
        // Applies a score that came in while the binding was still null.
        if (score != null) {
            setScore(score);
        }
        return binding.getRoot();
    }

    /**
     * A score that arrives before onCreateView (the pager makes its pages at its first layout) is
     * kept and shown once the view is made. Rank 3 shows as "#3" and score 7.5 as "7.50", using
     * the device locale, so the decimal separator may be a comma.
     */
    @SuppressLint("DefaultLocale")
    public void setScore(ModelScore score) {
        this.score = score;
        // Before onCreateView the binding is null, so only the field is stored and the text is set
        // later.
        if (binding == null) {
            return;
        }
        binding.tvRank.setText(String.format("#%d", score.getRank()));
        binding.tvScore.setText(String.format("%.2f", score.getScore()));
    }
}
