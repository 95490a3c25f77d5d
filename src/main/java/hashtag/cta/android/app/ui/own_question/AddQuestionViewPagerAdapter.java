package hashtag.cta.android.app.ui.own_question;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.model.category.ModelCard;

import java.util.ArrayList;

/**
 * Two fixed pages, questions then info, both built from the same challenge. Fragments are made
 * once in the constructor, and createFragment returns those same instances for positions 0 and 1.
 */
public class AddQuestionViewPagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> questionFragments = new ArrayList<>();

    public AddQuestionViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, ModelCard challenge) {
        super(fragmentActivity);
        questionFragments.add(AddOwnQuestionChallengeQuestionsFragment.newInstance(challenge));
        questionFragments.add(AddOwnQuestionChallengeInfoFragment.newInstance(challenge));

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return questionFragments.get(position);
    }

    @NonNull
    public Fragment getItem(int position) {
        return questionFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return questionFragments == null ? 0 : questionFragments.size();
    }


}
