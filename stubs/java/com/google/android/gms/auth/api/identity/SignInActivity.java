package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Google Play services' One Tap sign-in sheet: shows the local account of the
 * settings (name and e-mail) with a button that signs it in. Back closes the sheet, which
 * SignInClient reports as CANCELED.
 *
 * Settings (a Java system property, else an environment variable, else the default):
 * cta.google.id / CTA_GOOGLE_ID (the account's user id), cta.google.name / CTA_GOOGLE_NAME,
 * cta.google.email / CTA_GOOGLE_EMAIL, cta.google.token / CTA_GOOGLE_TOKEN (the Google ID token;
 * by default a JWT as Google's, whose claims sub, name and email tell the backend the account).
 */
public class SignInActivity extends Activity {

    static final String EXTRA_STATUS_CODE = "statusCode";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_DISPLAY_NAME = "displayName";
    static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_STATUS_CODE, CommonStatusCodes.CANCELED));

        String id = setting("cta.google.id", "CTA_GOOGLE_ID", "local-google-user");
        String name = setting("cta.google.name", "CTA_GOOGLE_NAME", "Local Player");
        String email = setting("cta.google.email", "CTA_GOOGLE_EMAIL", "player@localhost");
        String token = setting("cta.google.token", "CTA_GOOGLE_TOKEN", part(new JSONObject(Map.of("alg", "none", "typ", "JWT")))
                + "." + part(new JSONObject(Map.of("sub", id, "name", name, "email", email))) + ".");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Sign in with Google");
        TextView account = new TextView(this);
        account.setText(name + "\n" + email);
        Button signIn = new Button(this);
        signIn.setText("Continue as " + name);
        signIn.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_STATUS_CODE, CommonStatusCodes.SUCCESS)
                    .putExtra(EXTRA_EMAIL, email)
                    .putExtra(EXTRA_DISPLAY_NAME, name)
                    .putExtra(EXTRA_ID_TOKEN, token));
            finish();
        });
        ViewGroup.LayoutParams row = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(title, row);
        root.addView(account, row);
        root.addView(signIn, row);
        setContentView(root);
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
