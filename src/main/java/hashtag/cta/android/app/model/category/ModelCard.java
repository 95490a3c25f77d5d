/*
 * Describes a card with its text, media URLs, duel settings, rank count, reward list, question
 * count and creator data, filled by Gson from the annotated JSON keys or built with the
 * no-argument constructor and setters. It moves between Android components as a Parcelable:
 * writeToParcel and the parcel constructor must keep the same field order, including the typed
 * gift list and the nested ModelUserCard, or each field after a mismatch reads the wrong bytes.
 * Getters return fields as stored, except that getGifts creates an empty list on demand and
 * isDuelAvailable turns the int flag into a boolean.
 */
package hashtag.cta.android.app.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.ui.challenge.add_challenge.ModelRewardTemplate;

import java.util.ArrayList;

public class ModelCard implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("logo_url")
    private String logoUrl;
    /**
     * Filled from the cover_url key, not from a key named after the field.
     */
    @Expose
    @SerializedName("cover_url")
    private String imageUrl;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("vs_xp")
    private int duelXp;
    /**
     * Stored as an int flag; isDuelAvailable reports true only for the value 1.
     */
    @Expose
    @SerializedName("vs_mode")
    private int duelAvailable;
    /**
     * Filled from the JSON key rank, whatever the field's name suggests.
     */
    @Expose
    @SerializedName("rank")
    private int totalRankedUsers;
    @Expose
    @SerializedName("gifts")
    private ArrayList<ModelRewardTemplate> gifts;
    @Expose
    @SerializedName("questions_number")
    private int questionCount;
    @Expose
    @SerializedName("is_created_user")
    private int isCreatedUser;
    @Expose
    @SerializedName("user")
    private ModelUserCard userInfo;
    @Expose
    @SerializedName("created_by")
    private int createdBy;


    public static final Creator<ModelCard> CREATOR = new Creator<ModelCard>() {
        public ModelCard createFromParcel(Parcel in) {
            return new ModelCard(in);
        }

        public ModelCard[] newArray(int size) {
            return new ModelCard[size];
        }
    };

    /**
     * Leaves every field at its default, for code that fills the card through setters.
     */
    public ModelCard() {
    }

    public ModelCard(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.logoUrl = in.readString();
        this.imageUrl = in.readString();
        this.videoUrl = in.readString();
        this.duelXp = in.readInt();
        this.duelAvailable = in.readInt();
        this.totalRankedUsers = in.readInt();
        // Rebuilt through ModelRewardTemplate.CREATOR; a list written as null comes back null
        // here, and getGifts then swaps in an empty list.
        this.gifts = in.createTypedArrayList(ModelRewardTemplate.CREATOR);
        this.questionCount = in.readInt();
        this.isCreatedUser = in.readInt();
        // Uses ModelUserCard's class loader to find the nested object's creator; a null userInfo
        // written by writeParcelable reads back as null.
        this.userInfo = in.readParcelable(ModelUserCard.class.getClassLoader());
        this.createdBy = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public int getDuelAvailable() {
        return duelAvailable;
    }

    public int getDuelXp() {
        return duelXp;
    }

    public ArrayList<ModelRewardTemplate> getGifts() {
        // Creates and stores an empty list when Gson, the parcel or setGifts left none, so the
        // result can be filled in place and later calls see the same object.
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        return gifts;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsCreatedUser() {
        return isCreatedUser;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalRankedUsers() {
        return totalRankedUsers;
    }

    public ModelUserCard getUserInfo() {
        return userInfo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isDuelAvailable() {
        // Example: vs_mode 1 gives true, while 0, 2 or -1 give false.
        return duelAvailable == 1;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuelAvailable(int duelAvailable) {
        this.duelAvailable = duelAvailable;
    }

    public void setDuelXp(int duelXp) {
        this.duelXp = duelXp;
    }

    /**
     * Accepts null, in which case the next getGifts call substitutes an empty list.
     */
    public void setGifts(ArrayList<ModelRewardTemplate> gifts) {
        this.gifts = gifts;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsCreatedUser(int isCreatedUser) {
        this.isCreatedUser = isCreatedUser;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalRankedUsers(int totalRankedUsers) {
        this.totalRankedUsers = totalRankedUsers;
    }

    public void setUserInfo(ModelUserCard userInfo) {
        this.userInfo = userInfo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.logoUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.duelXp);
        dest.writeInt(this.duelAvailable);
        dest.writeInt(this.totalRankedUsers);
        // Writes a length and then each gift through its own writeToParcel, or -1 for a null list.
        dest.writeTypedList(this.gifts);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.isCreatedUser);
        // Writes the class name before the object so that readParcelable can pick ModelUserCard's
        // creator on the other side.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.createdBy);
    }
}
