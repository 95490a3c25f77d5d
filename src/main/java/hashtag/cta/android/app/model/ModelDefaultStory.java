/*
 * Holds one default story, which can be filled by Gson from JSON, copied from a
 * ModelDefaultStoryRealm record, or rebuilt from a Parcel. Its string fields start as empty
 * strings, so keys absent from the JSON leave "" rather than null, while updatedAt has no default.
 * writeToParcel and the Parcel constructor move all eleven fields in one shared order, including
 * the int flag storyViewed.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.realm.ModelDefaultStoryRealm;

public class ModelDefaultStory implements Parcelable {
    /**
     * Delegates to the Parcel constructor, so the read order there governs every rebuilt story.
     */
    public static final Parcelable.Creator<ModelDefaultStory> CREATOR = new Parcelable.Creator<ModelDefaultStory>() {

        @Override
        public ModelDefaultStory createFromParcel(Parcel source) {
            return new ModelDefaultStory(source);
        }

        @Override
        public ModelDefaultStory[] newArray(int size) {
            return new ModelDefaultStory[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String storyTitle = "";
    @SerializedName("description")
    @Expose
    private String storyDescription = "";
    @SerializedName("logo_url")
    @Expose
    private String storyLogoUrl = "";
    @SerializedName("cover_url")
    @Expose
    private String storyCoverUrl = "";
    @SerializedName("video_url")
    @Expose
    private String storyVideoUrl = "";
    @SerializedName("link")
    @Expose
    private String storyLink = "";
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Has no setter, so it is set only by Gson, the Realm constructor or the Parcel constructor.
     */
    @SerializedName("region")
    @Expose
    private String region = "";

    @Expose
    private int storyViewed;

    public ModelDefaultStory() {

    }

    /**
     * Copies every field from the Realm record, including region and storyViewed. The Realm
     * getters' values replace the empty-string defaults, so a null there becomes null here.
     */
    public ModelDefaultStory(ModelDefaultStoryRealm modelDefaultStoryRealm) {
        this.id = modelDefaultStoryRealm.getId();
        this.storyTitle = modelDefaultStoryRealm.getTitle();
        this.storyDescription = modelDefaultStoryRealm.getDescription();
        this.storyCoverUrl = modelDefaultStoryRealm.getCoverUrl();
        this.storyVideoUrl = modelDefaultStoryRealm.getVideoUrl();
        this.storyLogoUrl = modelDefaultStoryRealm.getLogoUrl();
        this.status = modelDefaultStoryRealm.getStatus();
        this.storyLink = modelDefaultStoryRealm.getLink();
        this.updatedAt = modelDefaultStoryRealm.getUpdatedAt();
        this.storyViewed = modelDefaultStoryRealm.isStoryViewed();
        this.region = modelDefaultStoryRealm.getRegion();
    }

    /**
     * Reads fields in writeToParcel's order, which puts updatedAt before storyLink and storyViewed
     * before region. Keep both methods in step when adding a field, or later fields are read from
     * the wrong bytes.
     */
    public ModelDefaultStory(Parcel in) {
        this.id = in.readInt();
        this.storyTitle = in.readString();
        this.storyDescription = in.readString();
        this.storyLogoUrl = in.readString();
        this.storyCoverUrl = in.readString();
        this.storyVideoUrl = in.readString();
        this.updatedAt = in.readString();
        this.storyLink = in.readString();
        this.status = in.readInt();
        this.storyViewed = in.readInt();
        this.region = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public int getStatus() {
        return status;
    }

    public String getStoryCoverUrl() {
        return storyCoverUrl;
    }

    public String getStoryDescription() {
        return storyDescription;
    }

    public String getStoryLink() {
        return storyLink;
    }

    public String getStoryLogoUrl() {
        return storyLogoUrl;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getStoryVideoUrl() {
        return storyVideoUrl;
    }

    public int getStoryViewed() {
        return storyViewed;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoryCoverUrl(String storyCoverUrl) {
        this.storyCoverUrl = storyCoverUrl;
    }

    public void setStoryDescription(String storyDescription) {
        this.storyDescription = storyDescription;
    }

    public void setStoryLink(String storyLink) {
        this.storyLink = storyLink;
    }

    public void setStoryLogoUrl(String storyLogoUrl) {
        this.storyLogoUrl = storyLogoUrl;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public void setStoryVideoUrl(String storyVideoUrl) {
        this.storyVideoUrl = storyVideoUrl;
    }

    public void setStoryViewed(int storyViewed) {
        this.storyViewed = storyViewed;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Mirrors the Parcel constructor field for field, writing id, status and storyViewed as ints
     * and the rest as strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.storyTitle);
        dest.writeString(this.storyDescription);
        dest.writeString(this.storyLogoUrl);
        dest.writeString(this.storyCoverUrl);
        dest.writeString(this.storyVideoUrl);
        dest.writeString(this.updatedAt);
        dest.writeString(this.storyLink);
        dest.writeInt(this.status);
        dest.writeInt(this.storyViewed);
        dest.writeString(this.region);
    }
}
