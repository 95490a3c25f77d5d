/*
 * Represents the opponent in a duel room, either a real player mapped from the server or a bot
 * built locally with its own avatar, score range and prompt text. The three constructors set
 * different subsets of fields, and isBot tells which kind an instance is. The whole object,
 * including the bot-only fields, travels through a Parcel in one fixed order.
 */
package hashtag.cta.android.app.model.duel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelUser;

public class ModelRoomUser implements Parcelable {
    @SerializedName("room_id")
    private int roomId;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_name")
    private String username;
    @SerializedName("user_img")
    private String imgUrl;
    /**
     * These fields have no SerializedName; they are set by the bot constructor or setters and kept
     * across Parcel round trips.
     */
    private int avatarId;
    private int paddingAvatarId;
    /**
     * The bot's score bounds, kept as given; nothing here orders or clamps them.
     */
    private float minScore;
    private float maxScore;
    private int correctCount;
    private boolean isBot;
    private String botWannaPlayText;

    /**
     * Bot constructor: always sets isBot to true, while roomId stays 0 and imgUrl stays null.
     */
    public ModelRoomUser(int userId,
                         String username,
                         int avatarId,
                         int paddingAvatarId,
                         float minScore,
                         float maxScore,
                         int correctCount,
                         String botWannaPlayText) {
        isBot = true;
        this.userId = userId;
        this.username = username;
        this.avatarId = avatarId;
        this.paddingAvatarId = paddingAvatarId;
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.correctCount = correctCount;
        this.botWannaPlayText = botWannaPlayText;
    }

    /**
     * Must read in the order writeToParcel writes; the isBot byte comes last, after
     * botWannaPlayText, and any nonzero byte means true.
     */
    public ModelRoomUser(Parcel in) {
        roomId = in.readInt();
        userId = in.readInt();
        username = in.readString();
        imgUrl = in.readString();
        avatarId = in.readInt();
        paddingAvatarId = in.readInt();
        minScore = in.readFloat();
        maxScore = in.readFloat();
        correctCount = in.readInt();
        botWannaPlayText = in.readString();
        isBot = in.readByte() != 0;
    }

    public static final Creator<ModelRoomUser> CREATOR = new Creator<ModelRoomUser>() {
        @Override
        public ModelRoomUser createFromParcel(Parcel in) {
            return new ModelRoomUser(in);
        }

        @Override
        public ModelRoomUser[] newArray(int size) {
            return new ModelRoomUser[size];
        }
    };

    public int getAvatarId() {
        return avatarId;
    }

    public String getBotWannaPlayText() {
        return botWannaPlayText;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public float getMaxScore() {
        return maxScore;
    }

    public float getMinScore() {
        return minScore;
    }

    public int getPaddingAvatarId() {
        return paddingAvatarId;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isBot() {
        return isBot;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    /**
     * Lets an instance be marked as a bot, or unmarked, after construction.
     */
    public void setBot(boolean bot) {
        isBot = bot;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMaxScore(float maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(float minScore) {
        this.minScore = minScore;
    }

    public void setPaddingAvatarId(int paddingAvatarId) {
        this.paddingAvatarId = paddingAvatarId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomId);
        dest.writeInt(userId);
        dest.writeString(username);
        dest.writeString(imgUrl);
        dest.writeInt(avatarId);
        dest.writeInt(paddingAvatarId);
        dest.writeFloat(minScore);
        dest.writeFloat(maxScore);
        dest.writeInt(correctCount);
        dest.writeString(botWannaPlayText);
        // Stores the boolean as one byte, 1 or 0, because the matching read compares it with 0.
        dest.writeByte((byte) (isBot ? 1 : 0));
    }

    /**
     * Copies only id, username and image URL from the user; isBot stays false, scores, counts and
     * avatar ids stay 0, and botWannaPlayText stays null. A null user throws NullPointerException.
     */
    public ModelRoomUser(ModelUser user) {
        this.userId = user.getId();
        this.username = user.getUsername();
        this.imgUrl = user.getImgUrl();
    }
}
