/*
 * Mutable holder for a notification's title, body, link and its challenge and package ids. The
 * fields are mapped from JSON keys by Gson annotations and can also be set one at a time through
 * the setters.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Push notification read from the launch extras. The ids stay 0 when the push names none.
 */
public class ModelNotification {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * The JSON key is data_link, not link. Renaming the field leaves the mapping intact, but
     * changing the annotation breaks it.
     */
    @Expose
    @SerializedName("data_link")
    private String link;
    @Expose
    @SerializedName("challenge_id")
    private int challengeId;
    @Expose
    @SerializedName("package_id")
    private int packageId;

    public String getBody() {
        return body;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public String getLink() {
        return link;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
