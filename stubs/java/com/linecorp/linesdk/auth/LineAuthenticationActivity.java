package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linesdk.LineApiResponseCode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stands in for the LINE SDK's login screen: asks a display name and signs in the local account
 * of that name. The user id is the same for the same channel and name; each login gets a new
 * access token, kept for the channel until LineApiClient.logout, which carries the user id and
 * name that the backend replacement answers for it as LINE's profile API would. Back cancels.
 */
public class LineAuthenticationActivity extends Activity {

    private String channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getIntent().getStringExtra(LineLoginApi.EXTRA_CHANNEL_ID);
        setResult(RESULT_CANCELED, new Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.CANCEL.name()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("LINE Login");
        EditText name = new EditText(this);
        name.setSingleLine(true);
        name.setHint("Display name");
        Button login = new Button(this);
        login.setText("Log in");
        login.setOnClickListener(v -> {
            String displayName = name.getText().toString().trim();
            if (displayName.isEmpty()) {
                name.setError("Display name");
                return;
            }
            logIn(displayName);
        });
        ViewGroup.LayoutParams row = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(title, row);
        root.addView(name, row);
        root.addView(login, row);
        setContentView(root);
    }

    private void logIn(String displayName) {
        String userId = "U" + UUID.nameUUIDFromBytes((channelId + "\n" + displayName).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        byte[] random = new byte[24];
        new SecureRandom().nextBytes(random);
        StringBuilder token = new StringBuilder();
        for (byte b : random) {
            token.append(String.format("%02x", b));
        }
        token.append('.').append(Base64.encodeToString(new JSONObject(Map.of("userId", userId, "displayName", displayName)).toString()
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        LineLoginApi.tokenStore(this, channelId).edit().putString("accessToken", token.toString()).apply();
        setResult(RESULT_OK, new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.SUCCESS.name())
                .putExtra(LineLoginApi.EXTRA_USER_ID, userId)
                .putExtra(LineLoginApi.EXTRA_DISPLAY_NAME, displayName)
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, token.toString()));
        finish();
    }
}
