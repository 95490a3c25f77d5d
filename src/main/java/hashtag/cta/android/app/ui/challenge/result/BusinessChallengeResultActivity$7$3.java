package hashtag.cta.android.app.ui.challenge.result;

import android.net.Uri;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.widget.ShareDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;

import hashtag.cta.android.app.utils.ImageUtils;

import java.io.File;

/**
 * Storage permission handler of the Facebook option: saves the result as an image and shares it
 * as the background of a Facebook story.
 */
class BusinessChallengeResultActivity$7$3 extends PermissionHandler {
    public final BusinessChallengeResultActivity$7 listener;

    public BusinessChallengeResultActivity$7$3(BusinessChallengeResultActivity$7 listener) {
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
        SharePhoto photo = new SharePhoto.Builder().setImageUrl(uri).build();
        ShareStoryContent content = new ShareStoryContent.Builder().setBackgroundAsset(photo).build();
        new ShareDialog(activity).show(content);
    }
}
