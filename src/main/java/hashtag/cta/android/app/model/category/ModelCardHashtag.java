/*
 * Describes a card with the same fields as ModelCard (text, media URLs, duel flag, rank count,
 * gifts, creator data and question count), filled by Gson or through setters and passed as a
 * Parcelable. Its parcel layout differs from ModelCard's, because the question count is written
 * last, after createdBy, so a parcel made by one class cannot be read with the other's creator.
 * The parcel constructor and writeToParcel must change together, since each reads or writes fields
 * strictly in sequence.
 */
package hashtag.cta.android.app.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.ui.challenge.add_challenge.ModelRewardTemplate;

import java.util.ArrayList;

public class ModelCardHashtag implements Parcelable {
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
    @SerializedName("is_created_user")
    private int isCreatedUser;
    @Expose
    @SerializedName("user")
    private ModelUserCard userInfo;
    @Expose
    @SerializedName("created_by")
    private int createdBy;
    /**
     * Filled from questions_number, the same key that ModelCard maps to questionCount.
     */
    @Expose
    @SerializedName("questions_number")
    private int questionNumber;

    /**
     * Leaves every field at its default, for code that fills the card through setters.
     */
    public ModelCardHashtag() {
    }

    public ModelCardHashtag(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.logoUrl = in.readString();
        this.imageUrl = in.readString();
        this.videoUrl = in.readString();
        this.duelXp = in.readInt();
        this.duelAvailable = in.readInt();
        this.totalRankedUsers = in.readInt();
        // Rebuilt through ModelRewardTemplate.CREATOR; a list written as null comes back null, and
        // getGifts then swaps in an empty list.
        this.gifts = in.createTypedArrayList(ModelRewardTemplate.CREATOR);
        this.isCreatedUser = in.readInt();
        // Uses ModelUserCard's class loader to find the nested object's creator; a null userInfo
        // written by writeParcelable reads back as null.
        this.userInfo = in.readParcelable(ModelUserCard.class.getClassLoader());
        this.createdBy = in.readInt();
        // Read last, matching writeToParcel where questionNumber follows createdBy; moving either
        // line alone would shift this value into the wrong field.
        this.questionNumber = in.readInt();
    }

    public static final Creator<ModelCardHashtag> CREATOR = new Creator<ModelCardHashtag>() {
        public ModelCardHashtag createFromParcel(Parcel in) {
            return new ModelCardHashtag(in);
        }

        public ModelCardHashtag[] newArray(int size) {
            return new ModelCardHashtag[size];
        }
    };

    public int getCreatedBy() {
        return this.createdBy;
    }

    public String getDescription() {
        return this.description;
    }

    public int getDuelAvailable() {
        return this.duelAvailable;
    }

    public int getDuelXp() {
        return this.duelXp;
    }

    public ArrayList<ModelRewardTemplate> getGifts() {
        // Creates and stores an empty list when Gson, the parcel or setGifts left none, so the
        // result can be filled in place and later calls see the same object.
        if (this.gifts == null) {
            this.gifts = new ArrayList<>();
        }
        return this.gifts;
    }

    public int getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getIsCreatedUser() {
        return this.isCreatedUser;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public int getQuestionNumber() {
        return this.questionNumber;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalRankedUsers() {
        return this.totalRankedUsers;
    }

    public ModelUserCard getUserInfo() {
        return this.userInfo;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public boolean isDuelAvailable() {
        // Example: vs_mode 1 gives true, while 0, 2 or -1 give false.
        return this.duelAvailable == 1;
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

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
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
    public int describeContents() {
        return 0;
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
        dest.writeInt(this.isCreatedUser);
        // Writes the class name before the object so that readParcelable can pick ModelUserCard's
        // creator on the other side.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.createdBy);
        // Kept as the final write so that it lines up with the last read in the parcel
        // constructor.
        dest.writeInt(this.questionNumber);
    }
}
