package hashtag.cta.android.app.ui.own_question;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.model.category.ModelCard;

import java.util.ArrayList;

/**
 * Two fixed pages, questions then info, both built from the same challenge. createFragment makes
 * a new instance for the position and keeps it in the list; getItem returns the page the pager
 * holds, which after the activity is recreated is the one its fragment manager restored.
 */
public class AddQuestionViewPagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> questionFragments = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private final ModelCard challenge;

    public AddQuestionViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, ModelCard challenge) {
        super(fragmentActivity);
        fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.challenge = challenge;
        questionFragments.add(AddOwnQuestionChallengeQuestionsFragment.newInstance(challenge));
        questionFragments.add(AddOwnQuestionChallengeInfoFragment.newInstance(challenge));

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? AddOwnQuestionChallengeQuestionsFragment.newInstance(challenge)
                : AddOwnQuestionChallengeInfoFragment.newInstance(challenge);
        questionFragments.set(position, fragment);
        return fragment;
    }

    @NonNull
    public Fragment getItem(int position) {
        // FragmentStateAdapter adds each page under the tag "f" + its item id.
        Fragment shown = fragmentManager.findFragmentByTag("f" + getItemId(position));
        return shown != null ? shown : questionFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return questionFragments == null ? 0 : questionFragments.size();
    }


}
