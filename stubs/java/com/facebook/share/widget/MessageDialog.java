package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.FacebookActivity;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stands in for the Facebook SDK's MessageDialog (Messenger): sends links only, through the
 * stand-in share screen (FacebookActivity), whose result (sent or cancelled) comes back to the
 * activity's onActivityResult with the message request code.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public static void show(Activity activity, ShareContent content) {
        if (canShow(content.getClass())) {
            activity.startActivityForResult(FacebookActivity.shareIntent(activity, true, content.sharedUris()), FacebookActivity.REQUEST_MESSAGE);
        }
    }
}
