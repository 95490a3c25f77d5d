/*
 * Gson model for a reply that holds a single boolean read from the "ok" key; it stays false when
 * that key is absent.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseNewResponse {

    @SerializedName("ok")
    @Expose
    private boolean isOk;

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
