/*
 * Callbacks a host implements to hear of question edits, dialog dismissal, next and previous
 * steps, a tapped question with its position, and list changes.
 */
package hashtag.cta.android.app.ui.own_question;

import hashtag.cta.android.app.model.ModelQuestion;

import java.util.ArrayList;

public interface AddQuestionDialogInterface {
    void onQuestionEdited(ModelQuestion editedQuestion);
    void onDialogDismissed();
    void onNextClicked();
    void onPreviousClicked();
    void onQuestionClicked(ModelQuestion question, int position);
    void onQuestionsChanged(ArrayList<ModelQuestion> questions);
}
