/*
 * Callback the answer list uses to report which answer was tapped.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer;

import hashtag.cta.android.app.model.ModelUserAnswerAnswer;

public interface UserAnswerClickInterface {
    void userAnswerClicked(ModelUserAnswerAnswer answer);
}
