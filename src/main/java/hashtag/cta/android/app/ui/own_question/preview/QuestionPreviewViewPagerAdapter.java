package hashtag.cta.android.app.ui.own_question.preview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.model.ModelQuestion;

import java.util.ArrayList;

/**
 * Creates one page fragment per question up front, in list order, and a fresh one each time a
 * page is requested. Page position equals the
 * question's index.
 */
class QuestionPreviewViewPagerAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private final ArrayList<ModelQuestion> questions;

    public QuestionPreviewViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<ModelQuestion> questions) {
        super(fragmentActivity);

        this.questions = questions;
        fragments = new ArrayList<>();
        for (ModelQuestion question : questions) {
            fragments.add(QuestionPreviewItemFragment.newInstance(question));
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return QuestionPreviewItemFragment.newInstance(questions.get(position));
    }

    @Override
    public int getItemCount() {
        // The count always equals the number of questions passed in.
        return fragments != null ? fragments.size() : 0;
    }
}
