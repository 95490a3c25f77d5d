/*
 * Gson model for a login reply: the user from "data" and the token object from "token", plus the
 * inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelOAuth;
import hashtag.cta.android.app.model.ModelUser;

public class LoginResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ModelUser userInfo;

    @Expose
    @SerializedName("token")
    private ModelOAuth oAuth;

    public ModelUser getUserInfo() {
        return userInfo;
    }

    /**
     * Null when the reply has no "token" key.
     */
    public ModelOAuth getoAuth() {
        return oAuth;
    }
}
