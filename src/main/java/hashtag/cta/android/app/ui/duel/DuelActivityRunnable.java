/*
 * Defers a call to one of five no-argument static DuelActivity handlers as a Runnable; the integer
 * code given at construction picks which one run() calls, and nothing else is stored.
 */
package hashtag.cta.android.app.ui.duel;

// Runs the DuelActivity handler selected by action.
public final class DuelActivityRunnable implements Runnable {
    public final int action;
    public final DuelActivity activity;

    public DuelActivityRunnable(DuelActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        DuelActivity activity = this.activity;
        switch (action) {
            case 0:
                DuelActivity.onFinishGameSocket(activity);
                return;
            case 1:
                DuelActivity.onConnectErrorToast(activity);
                return;
            case 2:
                DuelActivity.onShowAnswer(activity);
                return;
            case 3:
                DuelActivity.onGoToVsSocket(activity);
                return;
            // Every code outside 0 to 3, such as 4 or 7, falls through to onConnectSocket.
            default:
                DuelActivity.onConnectSocket(activity);
                return;
        }
    }
}
