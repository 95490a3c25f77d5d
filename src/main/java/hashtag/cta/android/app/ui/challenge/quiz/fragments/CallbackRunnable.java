/*
 * Runs one of three static callbacks on a stored target, chosen by kind, so a single Runnable
 * class can serve several delayed or posted actions.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

public final class CallbackRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public CallbackRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        Object obj = this.target;
        switch (this.kind) {

            case 0:
                QuizFragment$2.invokeNavigateToNext((QuizFragment$2) obj);
                return;

            case 1:

                QuizFragment$2.invokeFinishOnUiThread((QuizFragment$2) obj);
                return;

            // Any kind other than 0 or 1 ends up here, so the target must then be a
            // QuizResultFragment or the cast throws ClassCastException.
            default:
                QuizResultFragment OBJECT_QUIZ_RESULTS
                        = (QuizResultFragment) obj;
                QuizResultFragment.runDelayedTask(OBJECT_QUIZ_RESULTS);
                return;
        }
    }
}
