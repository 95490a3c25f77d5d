package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

/**
 * Stands in for the LINE SDK's LineLoginApi. There is no LINE app or server here: the login
 * intent opens LineAuthenticationActivity, which signs in a local account by display name.
 */
public class LineLoginApi {

    static final String EXTRA_CHANNEL_ID = "channelId";
    static final String EXTRA_RESPONSE_CODE = "responseCode";
    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_DISPLAY_NAME = "displayName";
    static final String EXTRA_ACCESS_TOKEN = "accessToken";

    /** Start it with startActivityForResult (or an ActivityResultLauncher). */
    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent(context, LineAuthenticationActivity.class).putExtra(EXTRA_CHANNEL_ID, channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_RESPONSE_CODE) == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null);
        }
        LineApiResponseCode code = LineApiResponseCode.valueOf(intent.getStringExtra(EXTRA_RESPONSE_CODE));
        if (code != LineApiResponseCode.SUCCESS) {
            return new LineLoginResult(code, null, null);
        }
        return new LineLoginResult(code,
                new LineProfile(intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_DISPLAY_NAME)),
                new LineCredential(new LineAccessToken(intent.getStringExtra(EXTRA_ACCESS_TOKEN))));
    }

    /** Where a channel's access token is kept until logout. */
    public static SharedPreferences tokenStore(Context context, String channelId) {
        return context.getSharedPreferences("com.linecorp.linesdk.accesstoken." + channelId, Context.MODE_PRIVATE);
    }
}
