/*
 * Runnable that defers one of two actions on a result activity. Selector 0 starts the result
 * animation, and any other value closes the user view banner; both go through static methods that
 * take the stored activity.
 */
package hashtag.cta.android.app.ui.challenge.result;

public final class ChallengeResultActionRunner implements Runnable {
    public final int selector;
    public final ChallengeResultActivity activity;

    public ChallengeResultActionRunner(ChallengeResultActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ChallengeResultActivity.startResultAnimation(activity);
                break;
            default:
                ChallengeResultActivity.closeUserViewBanner(activity);
        }
    }
}
