/*
 * Gson model for a user's profile counters: days active, joined and created challenges, experience
 * total and victories. ProfileStatWrapperResponse nests it under "data". Because it extends
 * BaseResponse, Gson would also read "code" and "message" if the nested object held them.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileStatResponse extends BaseResponse {

    /**
     * Each counter is an int that stays 0 when its key is missing from the reply.
     */
    @SerializedName("total_days_with_cta")
    @Expose
    private int totalDaysWithCTA;

    @SerializedName("total_joined_challenge")
    @Expose
    private int totalJoinedChallengeCount;

    @SerializedName("total_created_challenge")
    @Expose
    private int totalCreatedChallengeCount;

    /**
     * The experience total comes from the "total_xp" key, not a key matching the field name.
     */
    @SerializedName("total_xp")
    @Expose
    private int totalExtraPoint;

    @SerializedName("total_victory")
    @Expose
    private int totalVictory;

    public int getTotalCreatedChallengeCount() {
        return totalCreatedChallengeCount;
    }

    public int getTotalDaysWithCTA() {
        return totalDaysWithCTA;
    }

    public int getTotalExtraPoint() {
        return totalExtraPoint;
    }

    public int getTotalJoinedChallengeCount() {
        return totalJoinedChallengeCount;
    }

    public int getTotalVictory() {
        return totalVictory;
    }

    public void setTotalCreatedChallengeCount(int totalCreatedChallengeCount) {
        this.totalCreatedChallengeCount = totalCreatedChallengeCount;
    }

    public void setTotalDaysWithCTA(int totalDaysWithCTA) {
        this.totalDaysWithCTA = totalDaysWithCTA;
    }

    public void setTotalExtraPoint(int totalExtraPoint) {
        this.totalExtraPoint = totalExtraPoint;
    }

    public void setTotalJoinedChallengeCount(int totalJoinedChallengeCount) {
        this.totalJoinedChallengeCount = totalJoinedChallengeCount;
    }

    public void setTotalVictory(int totalVictory) {
        this.totalVictory = totalVictory;
    }
}
