package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for the Facebook SDK's login and share screens (there is no Facebook app or server
 * here). Login shows the local account of the settings and the permissions asked, and logs it in;
 * a share or a message shows what is shared and posts or sends it. Back cancels either. The
 * result goes to the caller's onActivityResult with the SDK's request codes.
 *
 * Settings (a Java system property, else an environment variable, else the default):
 * cta.facebook.id / CTA_FACEBOOK_ID (the user id), cta.facebook.name / CTA_FACEBOOK_NAME,
 * cta.facebook.token / CTA_FACEBOOK_TOKEN (the access token; by default it carries the account's
 * id and name, which the backend replacement answers for it as Facebook's profile API would).
 */
public class FacebookActivity extends Activity {

    public static final int REQUEST_LOGIN = 64206;
    public static final int REQUEST_SHARE = 64207;
    public static final int REQUEST_MESSAGE = 64208;

    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_COMPLETION_GESTURE = "completionGesture";

    private static final String EXTRA_ACTION = "action";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_SHARED = "shared";
    private static final String ACTION_LOGIN = "login";
    private static final String ACTION_SHARE = "share";

    public static Intent loginIntent(Context context, Collection<String> permissions) {
        return new Intent(context, FacebookActivity.class).putExtra(EXTRA_ACTION, ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    }

    /** messenger: sent as a message rather than posted. */
    public static Intent shareIntent(Context context, boolean messenger, Collection<Uri> shared) {
        ArrayList<String> uris = new ArrayList<>();
        for (Uri uri : shared) {
            uris.add(String.valueOf(uri));
        }
        return new Intent(context, FacebookActivity.class).putExtra(EXTRA_ACTION, messenger ? "message" : ACTION_SHARE)
                .putStringArrayListExtra(EXTRA_SHARED, uris);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_COMPLETION_GESTURE, "cancel"));

        TextView title = new TextView(this);
        TextView body = new TextView(this);
        Button button = new Button(this);
        if (ACTION_LOGIN.equals(action)) {
            String id = setting("cta.facebook.id", "CTA_FACEBOOK_ID", "local-facebook-user");
            String name = setting("cta.facebook.name", "CTA_FACEBOOK_NAME", "Local Player");
            String token = setting("cta.facebook.token", "CTA_FACEBOOK_TOKEN", "facebook-token." + part(new JSONObject(Map.of("id", id, "name", name))));
            title.setText("Log in with Facebook");
            body.setText(name + " — asked: " + TextUtils.join(", ", getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS)));
            button.setText("Continue as " + name);
            button.setOnClickListener(v -> finishWith(new Intent()
                    .putExtra(EXTRA_ACCESS_TOKEN, token).putExtra(EXTRA_USER_ID, id).putExtra(EXTRA_NAME, name)));
        } else {
            boolean share = ACTION_SHARE.equals(action);
            title.setText(share ? "Share to Facebook" : "Send with Messenger");
            body.setText(TextUtils.join("\n", getIntent().getStringArrayListExtra(EXTRA_SHARED)));
            button.setText(share ? "Post" : "Send");
            button.setOnClickListener(v -> finishWith(new Intent().putExtra(EXTRA_COMPLETION_GESTURE, "post")));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams row = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(title, row);
        root.addView(body, row);
        root.addView(button, row);
        setContentView(root);
    }

    private void finishWith(Intent result) {
        setResult(RESULT_OK, result);
        finish();
    }

    /** A token part as a JWT's are written: the JSON, base64url without padding. */
    private static String part(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String setting(String property, String variable, String defaultValue) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(variable);
        }
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
