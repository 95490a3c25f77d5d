/*
 * Unwraps a response whose "data" key holds one ModelCategoryQA object, so callers reach the
 * counts through getCategoryQAS. It extends BaseResponse but is not itself Parcelable.
 */
package hashtag.cta.android.app.model.stat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

/**
 * Category QAs model wrapper.
 *
 */
public class ModelCategoryQAWrapper extends BaseResponse {
    @SerializedName("data")
    @Expose
    private ModelCategoryQA categoryQAS;

    public ModelCategoryQA getCategoryQAS() {
        return categoryQAS;
    }

    public void setCategoryQAS(ModelCategoryQA categoryQAS) {
        this.categoryQAS = categoryQAS;
    }
}
