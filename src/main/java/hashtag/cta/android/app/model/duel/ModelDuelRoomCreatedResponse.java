/*
 * Maps the payload describing a newly created duel room: the challenge, both player ids and the
 * room id. Unlike the other response types here it does not extend BaseResponse, so it carries no
 * base response fields.
 */
package hashtag.cta.android.app.model.duel;

import com.google.gson.annotations.SerializedName;

public class ModelDuelRoomCreatedResponse {
    @SerializedName("challenge_id")
    private int challengeId;
    /**
     * Any id absent from the JSON stays 0.
     */
    @SerializedName("player1_id")
    private int player1Id;
    @SerializedName("player2_id")
    private int player2Id;
    @SerializedName("room_id")
    private int roomId;

    public int getChallengeId() {
        return challengeId;
    }

    public int getPlayer1Id() {
        return player1Id;
    }

    public int getPlayer2Id() {
        return player2Id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setPlayer1Id(int player1Id) {
        this.player1Id = player1Id;
    }

    public void setPlayer2Id(int player2Id) {
        this.player2Id = player2Id;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
