/*
 * Holds one card as the server sends it, filled by Gson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, since a Parcel carries no field
 * names; CREATOR ties the two together for the platform. Integer flags from the server are kept
 * raw, and isDuelAvailable turns one of them into a boolean.
 */
package hashtag.cta.android.app.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.ui.challenge.add_challenge.ModelRewardTemplate;

import java.util.ArrayList;

public class ModelCardServ implements Parcelable {
    @SerializedName("id")
    @Expose()
    private int id;
    @SerializedName("title")
    @Expose()
    private String title;
    @SerializedName("description")
    @Expose()
    private String description;
    @SerializedName("logo_url")
    @Expose()
    private String logoUrl;
    /**
     * The JSON key cover_url lands in imageUrl, so getImageUrl returns the cover address, not the
     * logo.
     */
    @SerializedName("cover_url")
    @Expose()
    private String imageUrl;
    @SerializedName("video_url")
    @Expose()
    private String videoUrl;
    @SerializedName("vs_xp")
    @Expose()
    private int duelXp;
    /**
     * Raw integer flag from vs_mode; it is read through isDuelAvailable, where only the value 1
     * counts as on.
     */
    @SerializedName("vs_mode")
    @Expose()
    private int duelAvailable;
    @SerializedName("rank")
    @Expose()
    private int totalRankedUsers;
    @SerializedName("gifts")
    @Expose()
    private ArrayList<ModelRewardTemplate> gifts;
    @SerializedName("questions_number")
    @Expose()
    private int questionCount;
    @SerializedName("is_created_user")
    @Expose()
    private int isCreatedUser;
    @SerializedName("user")
    @Expose()
    private ModelUserCard userInfo;
    @SerializedName("created_by")
    @Expose()
    private int createdBy;

    /**
     * Empty constructor for building the object field by field through the setters; Gson can also
     * create instances through it.
     */
    public ModelCardServ() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the object.
     */
    public ModelCardServ(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        logoUrl = in.readString();
        imageUrl = in.readString();
        videoUrl = in.readString();
        duelXp = in.readInt();
        duelAvailable = in.readInt();
        totalRankedUsers = in.readInt();
        // Pairs with writeTypedList; a null list written on the other side comes back as null
        // here, which getGifts later turns into an empty list.
        gifts = in.createTypedArrayList(ModelRewardTemplate.CREATOR);
        questionCount = in.readInt();
        isCreatedUser = in.readInt();
        // Uses ModelUserCard's class loader so the nested Parcelable can be found; a null userInfo
        // round-trips as null.
        userInfo = in.readParcelable(ModelUserCard.class.getClassLoader());
        createdBy = in.readInt();
    }

    public static final Creator<ModelCardServ> CREATOR = new Creator<ModelCardServ>() {
        @Override
        public ModelCardServ createFromParcel(Parcel in) {
            return new ModelCardServ(in);
        }

        @Override
        public ModelCardServ[] newArray(int size) {
            return new ModelCardServ[size];
        }
    };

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

    /**
     * Replaces a null gift list with a new empty one and keeps it, so callers never get null, and
     * changes to the returned list change this card.
     */
    public ArrayList<ModelRewardTemplate> getGifts() {
        if (gifts == null)
            gifts = new ArrayList<>();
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

    /**
     * True only for exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isDuelAvailable() {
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

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the read order of the Parcel constructor; keep both in step when fields
     * change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(logoUrl);
        dest.writeString(imageUrl);
        dest.writeString(videoUrl);
        dest.writeInt(duelXp);
        dest.writeInt(duelAvailable);
        dest.writeInt(totalRankedUsers);
        dest.writeTypedList(gifts);
        dest.writeInt(questionCount);
        dest.writeInt(isCreatedUser);
        dest.writeParcelable(userInfo, flags);
        dest.writeInt(createdBy);
    }
}
