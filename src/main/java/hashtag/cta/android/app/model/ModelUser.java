/*
 * Represents a user account that Gson reads as id, names, email, phone, image URL, Facebook id and
 * teacher flag. It adds client-only fields for a social account, an avatar id and extra points.
 * Instances come from Gson, from a ModelUserRealm copy or from a Parcel. The avatar URL is not
 * stored; UserService computes it from this object on each getAvatar call.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.ui.user.UserService;

public class ModelUser implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;
    
    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    @Expose
    @SerializedName("facebook_id")
    private String facebookId;

    /**
     * Stored as an int, and isTeacher() treats only the value 1 as true.
     */
    @Expose
    @SerializedName("is_teacher")
    private int isTeacher;

    /**
     * The social account name and platform are absent from the JSON mapping. They are filled from
     * the realm copy, a Parcel or the setters.
     */
    private String socialAccountName;

    private String socialPlatform;

    /**
     * Only setAvatarId sets this field. Neither the realm constructor nor the Parcel carries it,
     * so it is 0 after either.
     */
    private int avatarId;

    /**
     * Defaults to 0 and is copied by both the realm constructor and the Parcel.
     */
    private long extraPoint = 0;

    public ModelUser() {
    }

    /**
     * Copies every field the realm object supplies, but not isTeacher or avatarId, which stay 0. A
     * user rebuilt this way therefore reports isTeacher() as false. userRealm must not be null,
     * because every line dereferences it.
     */
    public ModelUser(ModelUserRealm userRealm) {
        this.id = userRealm.getId();
        this.firstName = userRealm.getFirstName();
        this.lastName = userRealm.getLastName();
        this.imgUrl = userRealm.getImgUrl();
        this.email = userRealm.getEmail();
        this.phone = userRealm.getPhone();
        this.facebookId = userRealm.getFacebookId();
        this.socialAccountName = userRealm.getSocialAccountName();
        this.socialPlatform = userRealm.getSocialPlatform();
        this.extraPoint = userRealm.getExtraPoint();
    }

    /**
     * Reads eleven values in exactly the order writeToParcel writes them, with extraPoint as a
     * long and isTeacher last. Reordering one side without the other scrambles the fields.
     */
    public ModelUser(Parcel in) {
        this.id = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.imgUrl = in.readString();
        this.facebookId = in.readString();
        this.socialAccountName = in.readString();
        this.socialPlatform = in.readString();
        this.extraPoint = in.readLong();
        this.isTeacher = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.imgUrl);
        dest.writeString(this.facebookId);
        dest.writeString(this.socialAccountName);
        dest.writeString(this.socialPlatform);
        dest.writeLong(this.extraPoint);
        dest.writeInt(this.isTeacher);
    }

    public static final Creator<ModelUser> CREATOR = new Creator<ModelUser>() {
        @Override
        public ModelUser createFromParcel(Parcel source) {
            return new ModelUser(source);
        }

        @Override
        public ModelUser[] newArray(int size) {
            return new ModelUser[size];
        }
    };

    /**
     * Hands this object to UserService on every call, so the result follows the current field
     * values rather than a cached URL.
     */
    public String getAvatar() {
        return UserService.getUserAvatarUrl(this);
    }

    public int getAvatarId() {
        return avatarId;
    }

    /**
     * Returns the same string as getAvatar, a URL and not an Android resource id.
     */
    public String getAvatarResource() {
        return getAvatar();
    }

    public String getEmail() {
        return email;
    }

    public long getExtraPoint() {
        return extraPoint;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same imgUrl field as getImgUrl.
     */
    public String getImageIconUrl() {
        return imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSocialAccountName() {
        return socialAccountName;
    }

    public String getSocialPlatform() {
        return socialPlatform;
    }

    /**
     * Returns only the first name; lastName is not part of it.
     */
    public String getUsername() {
        return this.firstName;
    }

    public boolean isTeacher() {
        return isTeacher == 1;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtraPoint(long extraPoint) {
        this.extraPoint = extraPoint;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSocialAccountName(String socialAccountName) {
        this.socialAccountName = socialAccountName;
    }

    public void setSocialPlatform(String socialPlatform) {
        this.socialPlatform = socialPlatform;
    }
}
