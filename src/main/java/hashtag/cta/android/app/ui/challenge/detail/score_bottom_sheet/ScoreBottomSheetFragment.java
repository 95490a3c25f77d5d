/*
 * Hosts a tab bar above a view pager whose pages are a score list and, when the challenge is the
 * user's own and uses its own questions, a user answers page. The challenge arrives in the
 * arguments bundle, is read in onCreate and is handed to each page's newInstance, after which
 * onCreateView builds the tabs, the adapter and the pager. Every tab shows a custom view: the
 * first holds the player count with an icon and the second a fixed label, with the selected tab at
 * full opacity and the rest dimmed. setScoreTabTitle refreshes the count on the first tab, and
 * stopScoreRefresh halts the score page's polling.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentScoreBottomSheetBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.ui.base.BaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ScoreBottomSheetFragment extends BaseFragment {

    /**
     * Key for the parcelled challenge in this fragment's arguments; each page fragment stores it
     * under the same key in its own bundle.
     */
    private static final String ARG_PARAM_CHALLENGE = "ARG_PARAM_CHALLENGE";

    private FragmentScoreBottomSheetBinding binding;

    private ChallengeDetailInterface challengeDetailInterface;

    private ModelChallenge challenge;

    /**
     * Shown as the first tab's label, so the tab reads "0" until setScoreTabTitle passes a
     * different count.
     */
    private int totalPlayedUserCount = 0;

    private ScoreBottomSheetViewPagerAdapter adapter;

    /**
     * Stays false while initView adds tabs and wires the pager, so selections fired during setup
     * do not reach onBottomSheetTabSelected.
     */
    private boolean tabInitialized = false;

    public static ScoreBottomSheetFragment newInstance(ModelChallenge challenge) {
        ScoreBottomSheetFragment fragment = new ScoreBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CHALLENGE, challenge);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding and challenge to be set, so it runs from onCreateView after inflation;
     * challenge is null if the fragment was not made through newInstance.
     */
    private void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ScoreListFragment.newInstance(challenge));

        // Only here is the second page added and the tab listener attached; otherwise the sheet
        // has one page, the host is never told of tab changes and reselecting does not scroll.
        if (challenge.isMyChallenge() && challenge.isOwnQuestionChallenge()) {
            fragments.add(UserAnswersFragment.newInstance(challenge));

            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), android.R.color.black));
            binding.tabLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.user_answer_tab_selector));

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    binding.viewPager.setCurrentItem(position);
                    setupTabItem(position);
                    // Adding the first tab selects it during setup, and tabInitialized keeps that
                    // selection from being reported to the host.
                    if (tabInitialized && challengeDetailInterface != null) {
                        challengeDetailInterface.onBottomSheetTabSelected();
                    }

                    // The adapter is created only after the tab loop, so selections during setup
                    // see null and skip scrolling.
                    Fragment fragment = adapter == null ? null : adapter.getItem(position);
                    if (fragment != null) {
                        if (fragment instanceof ScoreListFragment) {
                            ((ScoreListFragment) fragment).scrollToTop();
                        } else if (fragment instanceof UserAnswersFragment) {
                            ((UserAnswersFragment) fragment).scrollToTop();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    // Reselection comes only from a tap after initView has finished, and by then
                    // the adapter exists.
                    Fragment fragment = adapter.getItem(position);
                    if (fragment instanceof ScoreListFragment) {
                        ((ScoreListFragment) fragment).scrollToTop();
                    } else if (fragment instanceof UserAnswersFragment) {
                        ((UserAnswersFragment) fragment).scrollToTop();
                    }
                }
            });
        }

        // One tab per page: index 0 gets the player count and the user icon, and any other index
        // gets the answers label with icon resource 0, meaning no drawable.
        for (int i = 0; i < fragments.size(); ++i) {
            TabLayout.Tab tabItem = binding.tabLayout.newTab();

            String tabString = i == 0 ? String.valueOf(totalPlayedUserCount) : getString(R.string.score_bottom_sheet_user_answers);
            @DrawableRes int iconRes = i == 0 ? R.drawable.ic_user_black : 0;

            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_challenge_tab_item, null);
            TextView tvContent = view.findViewById(R.id.lblItem);
            if (tvContent != null) {
                tvContent.setText(tabString);
                tvContent.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }

            tabItem.setCustomView(null);
            tabItem.setCustomView(view);

            binding.tabLayout.addTab(tabItem);
        }
        adapter = new ScoreBottomSheetViewPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter, which drops the custom views set
        // in the loop above, so setupTabItem(0) puts them back.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // First tab highlighted; tabInitialized is set only afterwards, so the host hears only of
        // later selections.
        setupTabItem(0);
        tabInitialized = true;
    }

    /**
     * Inflates a fresh custom view for every tab on each call. For example, with two tabs and
     * selectedIndex 1, tab 0 shows the count at alpha 0.3 and tab 1 shows the label at 1.0.
     */
    private void setupTabItem(int selectedIndex) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null) continue;

            String tabString = i == 0 ? String.valueOf(totalPlayedUserCount) : getString(R.string.score_bottom_sheet_user_answers);
            @DrawableRes int iconRes = i == 0 ? R.drawable.ic_user_black : 0;

            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_challenge_tab_item, null);
            TextView tvContent = view.findViewById(R.id.lblItem);
            if (tvContent != null) {
                tvContent.setText(tabString);
                tvContent.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                tvContent.setAlpha(selectedIndex == i ? 1.0f : 0.3f);
            }

            tab.setCustomView(null);
            tab.setCustomView(view);
        }
    }

    /**
     * A host that does not implement the interface leaves the field null, and every callback is
     * then skipped.
     */
    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (context instanceof ChallengeDetailInterface) {
            challengeDetailInterface = (ChallengeDetailInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge = getArguments().getParcelable(ARG_PARAM_CHALLENGE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentScoreBottomSheetBinding.inflate(inflater, container, false);

        initView();

        return binding.getRoot();
    }

    /**
     * Returns early when the count is unchanged; otherwise it rebuilds only the first tab. For
     * example, going from 0 to 5 while page 1 is showing gives "5" at alpha 0.3. Uses binding, so
     * it applies only once the view exists.
     */
    public void setScoreTabTitle(int userCount) {
        if (userCount == totalPlayedUserCount) return;

        totalPlayedUserCount = userCount;
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        // The new count is stored before this return, so a later setupTabItem call still shows it.
        if (tab == null) return;

        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_challenge_tab_item, null);
        TextView tvContent = view.findViewById(R.id.lblItem);
        if (tvContent != null) {
            tvContent.setText(String.valueOf(totalPlayedUserCount));
            tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_black, 0, 0, 0);
            tvContent.setAlpha(binding.viewPager.getCurrentItem() == 0 ? 1.0f : 0.3f);
        }

        tab.setCustomView(null);
        tab.setCustomView(view);
    }

    /**
     * Does nothing before initView has built the adapter; for each page the adapter returns that
     * is a ScoreListFragment, it cancels the timer and the in-flight request.
     */
    public void stopScoreRefresh() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); ++i) {
                Fragment fragment = adapter.getItem(i);
                if (fragment instanceof ScoreListFragment) {
                    ((ScoreListFragment) fragment).cancelScoreUpdateTimer();
                }
            }
        }
    }
}
