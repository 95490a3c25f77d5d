/*
 * Pages questions in a ViewPager2 and keeps three lists aligned by index: the questions, one
 * fragment per question, and an item id taken from each fragment's hashCode. Adding, replacing or
 * setting questions goes through notifyDataSet, which rebuilds the ids, refreshes the pager and
 * passes the list to QuestionChangeInterface. A replaced question gets a new fragment and
 * therefore a new id, so the pager drops the old page instead of reusing it.
 */
package hashtag.cta.android.app.ui.own_question;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.model.ModelQuestion;

import java.util.ArrayList;

public class QuestionViewPagerAdapter extends FragmentStateAdapter {
    private ArrayList<ModelQuestion> questions = new ArrayList<>();
    private ArrayList<OwnQuestionItemFragment> fragments = new ArrayList<>();

    /**
     * Item ids in the same order as fragments; getItemId and containsItem read them to match pages
     * to their fragments.
     */
    private ArrayList<Long> idsMutableList = new ArrayList<>();

    private QuestionChangeInterface questionChangeInterface;

    public QuestionViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, QuestionChangeInterface _questionChangeInterface) {
        super(fragmentActivity);
        questionChangeInterface = _questionChangeInterface;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void notifyDataSet() {
        idsMutableList.clear();
        for (OwnQuestionItemFragment fragment : fragments) {
            idsMutableList.add((long) fragment.hashCode());
        }
        notifyDataSetChanged();
        if (questionChangeInterface != null) {
            questionChangeInterface.onQuestionsChanged(questions);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addQuestion(ModelQuestion _question) {
        OwnQuestionItemFragment fragment = OwnQuestionItemFragment.newInstance(_question);
        fragments.add(fragment);
        questions.add(_question);
        notifyDataSet();
    }

    @Override
    public boolean containsItem(long itemId) {
        return idsMutableList.contains(itemId);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void deleteQuestion(int _index) {
        // Removes the same index from all three lists, which keeps them aligned; remove(int) on
        // the id list removes by position, not by value. It does not rebuild the ids or notify the
        // change interface. An index out of range throws IndexOutOfBoundsException.
        fragments.remove(_index);
        questions.remove(_index);
        idsMutableList.remove(_index);
        notifyDataSetChanged();
    }

    @NonNull
    public OwnQuestionItemFragment getItem(int _index) {
        return fragments.get(_index);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return idsMutableList.get(position);
    }

    public ArrayList<ModelQuestion> getQuestions() {
        return questions;
    }

    /**
     * Counts only the questions whose isValidQuestion returns true.
     */
    public int getValidationQuestionCount() {
        int cnt = 0;
        for (ModelQuestion question : questions) {
            if (question.isValidQuestion()) {
                cnt++;
            }
        }
        return cnt;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setQuestions(ArrayList<ModelQuestion> _questions) {
        // Keeps the caller's list itself, so later adds and deletes also change that list. One new
        // fragment is built for each question.
        questions = _questions;
        fragments = new ArrayList<>();
        for (ModelQuestion question : questions) {
            OwnQuestionItemFragment fragment = OwnQuestionItemFragment.newInstance(question);
            fragments.add(fragment);
        }
        notifyDataSet();
    }

    public void updateQuestion(int _index, ModelQuestion _updatedQuestion) {
        // A new fragment means a new hashCode id, so the pager recreates this page with the
        // updated question.
        OwnQuestionItemFragment fragment = OwnQuestionItemFragment.newInstance(_updatedQuestion);
        fragments.set(_index, fragment);
        questions.set(_index, _updatedQuestion);
        notifyDataSet();
    }

    @Override
    @NonNull
    public OwnQuestionItemFragment createFragment(int position) {
        // ViewPager2 receives the instance stored in fragments, so getItem returns the page shown.
        return fragments.get(position);
    }

    public interface QuestionChangeInterface {
        void onQuestionsChanged(ArrayList<ModelQuestion> questions);
    }
}
