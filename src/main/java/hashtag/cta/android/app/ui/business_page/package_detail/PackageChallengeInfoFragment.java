/*
 * Shows a package's challenges as a grid whose column count depends on how many there are, with at
 * most six cells visible. When there are more than six, a "show detail" area opens a popup holding
 * the full list. The package travels as a Parcelable argument set in newInstance, is read back in
 * onCreate, and is drawn in onCreateView through initView.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentPackageChallengeInfoBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelPackage;
import hashtag.cta.android.app.ui.business_page.PackageDetailInfoAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PackageChallengeInfoFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the package and onCreate reads it back.
     */
    private static final String ARG_BUSINESS_PAGE_PACKAGE = "ARG_BUSINESS_PAGE_PACKAGE";
    private FragmentPackageChallengeInfoBinding binding;
    private ModelPackage modelPackage;

    /**
     * Creating the fragment through this factory puts the package into its arguments. Without
     * that, modelPackage stays null and initView fails.
     */
    public static PackageChallengeInfoFragment newInstance(ModelPackage modelPackage) {
        PackageChallengeInfoFragment fragment = new PackageChallengeInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BUSINESS_PAGE_PACKAGE, modelPackage);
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
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPackageChallengeInfoBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The package's list is copied, so taking the first six items never changes the model's
        // own list.
        ArrayList<ModelChallenge> challenges = new ArrayList<>(modelPackage.getChallenges());
        // Above six items the grid stays at 3 columns. Otherwise 3 or 6 items give 3 columns, 2 or
        // 4 give 2, and 1 gives 1. 5 items match no branch and keep 3, and 0 items pass the %3
        // test and also get 3.
        int grid = 3;
        if (!(challenges.size() > 6)) {
            if ((challenges.size() % 3) == 0) {
                grid = 3;
            } else if (((challenges.size()) % 2) == 0) {
                grid = 2;
            } else if ((challenges.size()) == 1) {
                grid = 1;
            }
        }

        GridLayoutManager manager = new GridLayoutManager(requireContext(), grid);
        binding.rvChallenges.setLayoutManager(manager);
        int margin = getResources().getDimensionPixelSize(R.dimen.package_challenge_info_item_space);
        // The decoration receives the same grid count as the layout manager, so its "no right gap
        // in the last column" rule lines up with the real columns.
        binding.rvChallenges.addItemDecoration(new PackageChallengeInfoItemSpaceDecoration(margin, grid));
        binding.rvChallenges.setNestedScrollingEnabled(false);
        PackageDetailInfoAdapter adapter = new PackageDetailInfoAdapter(requireContext());
        binding.rvChallenges.setHasFixedSize(true);
        binding.rvChallenges.setAdapter(adapter);

        // With, say, 8 challenges, the grid shows indices 0–5 and the detail area opens a popup
        // holding all 8 copied challenges.
        if (challenges.size() > 6) {
            ArrayList<ModelChallenge> showedChallenge = new ArrayList<>(challenges.subList(0, 6));
            adapter.setChallenges(showedChallenge);
            binding.layoutShowDetail.setVisibility(View.VISIBLE);
            binding.layoutShowDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PackageChallengeInfoDialog dialog = new PackageChallengeInfoDialog(requireContext(), challenges);
                    dialog.showDialog();
                }
            });
        } else {
            // Six or fewer items all fit in the grid, so the detail area is hidden.
            adapter.setChallenges(challenges);
            binding.layoutShowDetail.setVisibility(View.GONE);
        }
    }
}
