/*
 * Shows a three-column grid of challenges on a tag's detail page. onCreateView inflates the
 * binding and then calls initView. initView sets up the grid, the spacing decoration and the
 * adapter, and fills it with six references to one newly created ModelChallenge. Taps on grid
 * items are passed to a callback that does nothing.
 */
package hashtag.cta.android.app.ui.profile.tag.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentTagChallengesBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.profile.TagChallengeItemSpaceDecoration;
import hashtag.cta.android.app.ui.profile.tag_challenge.ProfileTagChallengeAdapter;
import hashtag.cta.android.app.ui.profile.tag_challenge.TagChallengeItemInterface;

import java.util.ArrayList;

public class TagChallengesFragment extends BaseFragment {
    private FragmentTagChallengesBinding binding;
    private ProfileTagChallengeAdapter profileTagChallengeAdapter;

    private void initView() {
        // The RecyclerView does not take part in nested scrolling, so it does not coordinate
        // scroll gestures with a scrolling parent.
        binding.rvChallenges.setNestedScrollingEnabled(false);
        binding.rvChallenges.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.marginXSmall);
        // The column count passed to the decoration must match the grid's span count of 3, or the
        // spacing will not line up with the columns.
        binding.rvChallenges.addItemDecoration(new TagChallengeItemSpaceDecoration(spacingInPixels, 3));
        // The click callback is empty, so tapping a challenge has no effect.
        profileTagChallengeAdapter = new ProfileTagChallengeAdapter(requireContext(), new TagChallengeItemInterface() {
            @Override
            public void onItemClicked(int index) {

            }
        });
        binding.rvChallenges.setAdapter(profileTagChallengeAdapter);

        ArrayList<ModelChallenge> challenges = new ArrayList<>();
        // One object is added six times, so all six cells share it; changing its fields changes
        // every cell.
        ModelChallenge challenge = new ModelChallenge();
        challenges.add(challenge);
        challenges.add(challenge);
        challenges.add(challenge);
        challenges.add(challenge);
        challenges.add(challenge);
        challenges.add(challenge);
        profileTagChallengeAdapter.setChallenges(challenges);
    }

    /**
     * No arguments bundle is set, so the fragment carries no state of its own from creation.
     */
    public static TagChallengesFragment newInstance() {
        TagChallengesFragment tagChallengesFragment = new TagChallengesFragment();
        return tagChallengesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView reads the binding, so the binding must be inflated before initView runs.
        binding = FragmentTagChallengesBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }
}
