package hashtag.cta.android.app.ui.challenge.result;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.nabinbhandari.android.permissions.PermissionHandler;

import hashtag.cta.android.app.utils.ImageUtils;

import java.io.File;

/**
 * Storage permission handler of the Instagram option: saves the result as an image and hands it
 * to Instagram's story screen.
 */
class BusinessChallengeResultActivity$7$2 extends PermissionHandler {
    public final BusinessChallengeResultActivity$7 listener;

    public BusinessChallengeResultActivity$7$2(BusinessChallengeResultActivity$7 listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        BusinessChallengeResultActivity activity = this.listener.activity;

        File outputFile = BusinessChallengeResultActivity.saveResultImage(activity);
        if (outputFile == null) {
            return;
        }

        Uri uri = ImageUtils.getUriFromFile(activity, outputFile);
        Intent instagramIntent = new Intent("com.instagram.share.ADD_TO_STORY");
        // Lets the receiving app read the image.
        instagramIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        instagramIntent.setDataAndType(uri, "image/*");
        try {
            activity.startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            // no app can handle the story intent
        }
    }
}
