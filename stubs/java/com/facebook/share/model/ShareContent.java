package com.facebook.share.model;

import android.net.Uri;

import java.util.List;

/** Stands in for the Facebook SDK's ShareContent: what a share dialog shares. */
public abstract class ShareContent {

    /** The links and images shared, as the stand-in share screen lists them. */
    public abstract List<Uri> sharedUris();
}
