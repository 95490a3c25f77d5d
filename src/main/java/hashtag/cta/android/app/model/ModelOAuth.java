package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Access token from a login reply's "token" object. expiresIn is the token's lifetime in
 * milliseconds, which callers add to the current time.
 */
public class ModelOAuth {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
