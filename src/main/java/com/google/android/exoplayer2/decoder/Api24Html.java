package com.google.android.exoplayer2.decoder;

import android.text.Html;
import android.text.Spanned;

/**
 * The app's own HTML helper for Android 7.0 and later. No library holds this class; the
 * app-name-changed screens call it under this name.
 */
public final class Api24Html {
    private Api24Html() {
    }

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
