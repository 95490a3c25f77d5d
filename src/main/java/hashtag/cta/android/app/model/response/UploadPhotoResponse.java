/*
 * Gson model for a photo upload reply: the "img_url" string beside the inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadPhotoResponse extends BaseResponse {
    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    public UploadPhotoResponse() {
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
