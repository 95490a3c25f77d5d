/*
 * Gson model for a reply that nests a LoggedAccountResponse under "data" alongside the inherited
 * code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoggedAccountResponseWrapper extends BaseResponse {

    @Expose
    @SerializedName("data")
    private LoggedAccountResponse response;

    public LoggedAccountResponse getResponse() {
        return response;
    }
}
