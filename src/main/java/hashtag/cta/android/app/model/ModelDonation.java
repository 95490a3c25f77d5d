/*
 * Describes one donation option parsed by Gson, with a numeric price, a ready-made display string,
 * an image URL and an optional Android in-app product id.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelDonation {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price_string")
    @Expose
    private String displayPriceString;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("img_url")
    @Expose
    private String imgUrl;
    /**
     * Mapped from the iap_android_key key and read by isInAppPurchaseProduct. There is no setter,
     * so only Gson fills it.
     */
    @SerializedName("iap_android_key")
    @Expose
    private String productId;
    /**
     * Has no JSON annotations; callers fill it through setIcon.
     */
    private int icon;

    public ModelDonation() {

    }

    public String getDescription() {
        return description;
    }

    public String getDisplayPriceString() {
        return displayPriceString;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True when iap_android_key came back non-null and non-empty. A missing key or "" means the
     * option is not an in-app purchase product.
     */
    public boolean isInAppPurchaseProduct() {
        return productId != null && !productId.isEmpty();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
