package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.FacebookActivity;
import com.facebook.share.model.ShareContent;

/**
 * Stands in for the Facebook SDK's ShareDialog: opens the stand-in share screen
 * (FacebookActivity), whose result (posted or cancelled) comes back to the activity's
 * onActivityResult with the share request code.
 */
public class ShareDialog {

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareContent content) {
        activity.startActivityForResult(FacebookActivity.shareIntent(activity, false, content.sharedUris()), FacebookActivity.REQUEST_SHARE);
    }
}
