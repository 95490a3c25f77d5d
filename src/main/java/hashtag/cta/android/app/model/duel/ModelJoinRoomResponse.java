/*
 * Response to joining a room; the JSON data object is read into a ModelRoom, available through
 * getRoom.
 */
package hashtag.cta.android.app.model.duel;

import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

public class ModelJoinRoomResponse extends BaseResponse {
    @SerializedName("data")
    private ModelRoom room;

    public ModelRoom getRoom() {
        return room;
    }

    public void setRoom(ModelRoom room) {
        this.room = room;
    }
}
