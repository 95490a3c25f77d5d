package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** Stands in for Firebase Dynamic Links' ShortDynamicLink: the link built (its long form here). */
public interface ShortDynamicLink {

    Uri getShortLink();
}
