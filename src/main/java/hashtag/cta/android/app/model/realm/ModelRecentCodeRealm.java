package hashtag.cta.android.app.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A challenge code the user entered recently, kept until expireAt (epoch milliseconds). The code
 * is the primary key, so entering it again replaces the stored entry.
 */
public class ModelRecentCodeRealm extends RealmObject {
    @PrimaryKey
    private String code;
    private String title;
    private String imgUrl;
    private long expireAt;

    public ModelRecentCodeRealm() {
    }

    public ModelRecentCodeRealm(String code, String title, String imgUrl, long expireAt) {
        this.code = code;
        this.title = title;
        this.imgUrl = imgUrl;
        this.expireAt = expireAt;
    }

    public String getCode() {
        return code;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}
