/*
 * Gson-mapped purchase option whose fields are filled from the JSON keys named in the annotations.
 * Two derived values decide how it is priced and shown: the discounted price for non-store items,
 * and whether the option is a store in-app product.
 */
package hashtag.cta.android.app.ui.home.extra_point.buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class ModelExtraPointBuyOption {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("xp")
    @Expose
    private int xp;

    @SerializedName("price")
    @Expose
    private int price;

    @SerializedName("iap_android_key")
    @Expose
    private String productId;

    @SerializedName("price_string")
    @Expose
    private String displayPriceString;

    @SerializedName("discount")
    @Expose
    private int discount;

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public int getXp() {
        return this.xp;
    }

    public int getPrice() {
        return this.price;
    }

    public int getDiscount() {
        return this.discount;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getDisplayPriceString() {
        return this.displayPriceString;
    }

    /**
     * Integer math truncates the discount amount, so the result rounds in the buyer's disfavour by
     * under one unit: price 999 with discount 15 gives 14985 / 100 = 149 and returns 850. A
     * discount of zero or less returns the price unchanged.
     */
    public int getCalculatedPrice() {
        if (this.discount > 0) {
            int discountPrice = this.discount * this.price / 100;
            return this.price - discountPrice;
        }

        return this.price;
    }

    /**
     * An option counts as a store product only when its Android product key is present and
     * non-empty.
     */
    public boolean isInAppPurchaseProduct() {
        return this.productId != null && !this.productId.isEmpty();
    }
}
