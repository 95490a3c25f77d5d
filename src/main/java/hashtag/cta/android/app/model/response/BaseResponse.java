/*
 * Gson base model for the shared "code" and "message" keys; most reply types in this package
 * extend it and add their own payload.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    /**
     * Stays 0 when the reply has no "code" key.
     */
    @SerializedName("code")
    @Expose
    protected int code;
    @SerializedName("message")
    @Expose
    protected String message;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    /**
     * Never returns null: a missing or JSON-null "message" gives "Failed", so callers can show the
     * result as it is.
     */
    public String getMessage() {
        if (message == null) {
            return "Failed";
        }
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
