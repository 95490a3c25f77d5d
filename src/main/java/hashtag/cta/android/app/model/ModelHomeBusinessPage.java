/*
 * Holds one business page as parsed by Gson: an id, a title, a code kept as a string, and a nested
 * ModelBusiness object under the "business" key. Each value can be read and replaced through plain
 * getters and setters.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelHomeBusinessPage {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as a String, unlike the nested ModelCode object that ModelChallenge uses for its code
     * key.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("business")
    @Expose
    private ModelBusiness business;

    public ModelHomeBusinessPage() {

    }

    public ModelBusiness getBusiness() {
        return business;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBusiness(ModelBusiness business) {
        this.business = business;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
