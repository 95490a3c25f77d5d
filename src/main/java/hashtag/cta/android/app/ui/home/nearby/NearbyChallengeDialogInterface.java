/*
 * Callback that a host implements to learn that the nearby challenge dialog was dismissed.
 */
package hashtag.cta.android.app.ui.home.nearby;

public interface NearbyChallengeDialogInterface {
    void onNearbyChallengeDialogDismissed();
}
