/*
 * Defers a call to one of five static DuelActivity handlers as a Runnable, with run() choosing the
 * handler by the integer code. The activity, code and array are fixed at construction. The array
 * reference is kept as given, not copied, and reaches the handler unchanged.
 */
package hashtag.cta.android.app.ui.duel;

// Runs the DuelActivity handler selected by action with the given socket arguments.
public final class DuelActivityArgsRunnable implements Runnable {
    public final int action;
    public final DuelActivity activity;
    public final Object[] args;

    public DuelActivityArgsRunnable(DuelActivity activity,Object[] o, int action) {
        this.action = action;
        this.activity = activity;
        args = o;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object[] args = this.args;
        DuelActivity activity = this.activity;
        switch (action) {
            case 0:
                DuelActivity.onUserAnswerSocket(activity, args);
                return;
            case 1:
                DuelActivity.onGoToQuizSocket(activity, args);
                return;
            case 2:
                DuelActivity.onUserJoined(activity, args);
                return;
            case 3:
                DuelActivity.onUserLeft(activity, args);
                return;
            // Any code other than 0 to 3, such as 4 or -1, reaches onShowQuestion.
            default:
                DuelActivity.onShowQuestion(activity, args);
                return;
        }
    }
}
