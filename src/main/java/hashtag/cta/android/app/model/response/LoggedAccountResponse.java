/*
 * Gson model for a plain pair of strings, "value" and "account"; it has no code or message, and
 * LoggedAccountResponseWrapper nests it under "data".
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoggedAccountResponse {

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("account")
    private String account;

    public String getAccount() {
        return account;
    }

    public String getValue() {
        return value;
    }
}
