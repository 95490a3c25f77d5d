/*
 * Maps a response whose data key holds a list of users, on top of the shared BaseResponse fields;
 * getUsers returns null when that key is absent.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelUserAnswerUserWrapper extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ArrayList<ModelUserAnswerUser> users;

    public ArrayList<ModelUserAnswerUser> getUsers() {
        return users;
    }
}
