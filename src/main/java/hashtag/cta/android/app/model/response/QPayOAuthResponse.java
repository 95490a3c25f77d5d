/*
 * Gson model for a QPay token reply: an access token and a refresh token, each with an expiry. It
 * does not extend BaseResponse, so it has no code or message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QPayOAuthResponse {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Both expiry values are read as ints and stay 0 when their keys are missing.
     */
    @Expose
    @SerializedName("expires_in")
    private int accessTokenExpiresIn;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    @Expose
    @SerializedName("refresh_expires_in")
    private int refreshTokenExpiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAccessTokenExpiresIn() {
        return accessTokenExpiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getRefreshTokenExpiresIn() {
        return refreshTokenExpiresIn;
    }
}
