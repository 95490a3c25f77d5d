/*
 * Response body carrying two separate option lists: "donation" entries parsed as ModelDonation and
 * "purchase" entries parsed as ModelExtraPointBuyOption. The getters return the lists as stored,
 * so either one is null when its key is absent.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.ui.home.extra_point.buy.ModelExtraPointBuyOption;

import java.util.ArrayList;

public class ModelExtraPointWrapper extends BaseResponse {

    @SerializedName("donation")
    @Expose
    private ArrayList<ModelDonation> donationOptions;

    @SerializedName("purchase")
    @Expose
    private ArrayList<ModelExtraPointBuyOption> purchaseOptions;

    public ArrayList<ModelDonation> getDonationOptions() {
        return donationOptions;
    }

    public ArrayList<ModelExtraPointBuyOption> getPurchaseOptions() {
        return purchaseOptions;
    }

    public void setDonationOptions(ArrayList<ModelDonation> donationOptions) {
        this.donationOptions = donationOptions;
    }

    public void setPurchaseOptions(ArrayList<ModelExtraPointBuyOption> purchaseOptions) {
        this.purchaseOptions = purchaseOptions;
    }
}
