/*
 * Copies a ModelUser into a Realm object keyed by user id, so the user's names, image, contact
 * details, social account and extra points can be stored locally. The copying constructor reads
 * each field from the user getter of the same name. The no-argument constructor is there for
 * Realm. Only extraPoint has a setter, so it is the one field changed after the copy.
 */
package hashtag.cta.android.app.model.realm;

import hashtag.cta.android.app.model.ModelUser;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in user as stored in Realm. Storing a user again with the same id replaces the
 * stored one.
 */
public class ModelUserRealm extends RealmObject {
    /**
     * Realm primary key; it must be unique among stored users.
     */
    @PrimaryKey
    private int id;
    private String firstName;
    private String lastName;
    private String imgUrl;
    private String email;
    private String phone;
    private String facebookId;
    private String socialAccountName;
    private String socialPlatform;
    private long extraPoint;

    /**
     * Realm needs this public no-argument constructor to build instances when it reads rows.
     */
    public ModelUserRealm() {
    }

    public ModelUserRealm(ModelUser user) {
        this.id = user.getId();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.imgUrl = user.getImgUrl();
        this.email = user.getEmail();
        this.phone = user.getPhone();
        this.facebookId = user.getFacebookId();
        this.socialAccountName = user.getSocialAccountName();
        this.socialPlatform = user.getSocialPlatform();
        this.extraPoint = user.getExtraPoint();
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
     * On a managed object, this must run inside a Realm write transaction.
     */
    public void setExtraPoint(long extraPoint) {
        this.extraPoint = extraPoint;
    }
}
