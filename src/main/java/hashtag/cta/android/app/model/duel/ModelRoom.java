/*
 * Describes a duel room from the server, including its card, host and status, and can be passed
 * between Android components as a Parcelable. Parcel reading and writing follow one fixed field
 * order. isMeHost compares hostId with the user that LoginService reports as logged in.
 */
package hashtag.cta.android.app.model.duel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.ui.login.LoginService;

public class ModelRoom implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private int status;
    @SerializedName("challenge_id")
    private int challengeId;
    @SerializedName("card")
    private ModelCardServ category;
    @SerializedName("host_id")
    private int hostId;
    /**
     * Has no SerializedName, so Gson fills it only from a JSON key literally named enemy;
     * otherwise it is set through setEnemy and carried in the Parcel.
     */
    private ModelRoomUser enemy;

    public ModelRoom() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, status, challengeId, category, hostId,
     * enemy.
     */
    public ModelRoom(Parcel in) {
        id = in.readInt();
        status = in.readInt();
        challengeId = in.readInt();
        category = in.readParcelable(ModelCard.class.getClassLoader());
        hostId = in.readInt();
        enemy = in.readParcelable(ModelRoomUser.class.getClassLoader());
    }

    public static final Creator<ModelRoom> CREATOR = new Creator<ModelRoom>() {
        @Override
        public ModelRoom createFromParcel(Parcel in) {
            return new ModelRoom(in);
        }

        @Override
        public ModelRoom[] newArray(int size) {
            return new ModelRoom[size];
        }
    };

    public ModelCardServ getCategory() {
        return category;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public ModelRoomUser getEnemy() {
        return enemy;
    }

    public int getHostId() {
        return hostId;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns false when no user is logged in, so a missing session never counts as host.
     */
    public boolean isMeHost() {
        ModelUser me = LoginService.getCurrentUser();
        return (me != null && me.getId() == hostId);
    }

    public void setCategory(ModelCardServ category) {
        this.category = category;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setEnemy(ModelRoomUser enemy) {
        this.enemy = enemy;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested Parcelables are written with the same flags; a null category or enemy is written as
     * null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeInt(challengeId);
        dest.writeParcelable(category, flags);
        dest.writeInt(hostId);
        dest.writeParcelable(enemy, flags);
    }
}
