/*
 * Response wrapper that adds the business page, read from the JSON "data" key, to the shared
 * fields of BaseResponse.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

/**
 * Response wrapper holding a business page
 */
public class ModelBusinessPageWrapper extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ModelBusinessPage businessPageData;

    public ModelBusinessPage getBusinessPageData() {
        return businessPageData;
    }

    public void setBusinessPageData(ModelBusinessPage businessPage) {
        this.businessPageData = businessPage;
    }
}
