package hashtag.cta.android.app.ui.challenge.result;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.io.File;

/**
 * Storage permission handler of the save option: saves the result as an image and tells the user.
 */
class BusinessChallengeResultActivity$7$1 extends PermissionHandler {
    public final BusinessChallengeResultActivity$7 listener;

    public BusinessChallengeResultActivity$7$1(BusinessChallengeResultActivity$7 listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        BusinessChallengeResultActivity activity = this.listener.activity;

        File outputFile = BusinessChallengeResultActivity.saveResultImage(activity);
        // Nothing was written when the result has no size yet, and no confirmation is shown.
        if (outputFile != null) {
            BusinessChallengeResultActivity.showImageSaved(activity);
        }
    }
}
