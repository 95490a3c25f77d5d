/*
 * Gson model for an app update check: the version string, plus a force flag sent as a number.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUpdateResponse extends BaseResponse {
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Starts at 0, so a reply without "is_force" counts as not forced.
     */
    @SerializedName("is_force")
    @Expose
    private int forceUpdate = 0;

    public CheckUpdateResponse() {
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Only the exact value 1 means forced; 0 or 2, for example, both give false.
     */
    public boolean isForceUpdate() {
        return forceUpdate == 1;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
