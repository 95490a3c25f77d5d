package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank app link of a QPay invoice.
 */
public class QPayDeepLinkItem {
    @SerializedName("link")
    @Expose
    private String link;

    public String getLink() {
        return link;
    }
}
