/*
 * Plain value holder with no Gson annotations: its constructor copies code, title, image URL and
 * expiry out of a ModelRecentCodeRealm, and the setters change only this copy.
 */
package hashtag.cta.android.app.model.response;

import hashtag.cta.android.app.model.realm.ModelRecentCodeRealm;

public class ModelRecentCode {

    private String code;
    private String title;
    private String imgUrl;
    private long expireAt;

    /**
     * The four values are read once, so later changes to the realm item are not seen here; a null
     * item throws NullPointerException.
     */
    public ModelRecentCode(ModelRecentCodeRealm item) {
        this.code = item.getCode();
        this.title = item.getTitle();
        this.imgUrl = item.getImgUrl();
        this.expireAt = item.getExpireAt();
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
