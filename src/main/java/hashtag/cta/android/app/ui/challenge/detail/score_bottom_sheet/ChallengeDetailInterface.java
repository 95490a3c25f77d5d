/*
 * Callbacks the score bottom sheet's fragments make on their host activity: score results, an
 * already finished challenge, the finish link, tab changes and tapped answers.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet;

import hashtag.cta.android.app.model.ModelUserAnswerAnswer;

public interface ChallengeDetailInterface {
    void onScoreListFetched(int rank, int totalPlayer);

    void onChallengeAlreadyFinished();

    void finishChallengeButtonClicked();

    void onBottomSheetTabSelected();

    void showAnswerDetail(ModelUserAnswerAnswer answer);
}
