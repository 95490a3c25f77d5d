/*
 * Holds one challenge as parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. Gson fills the annotated fields from the server keys, and the Parcel constructor and
 * writeToParcel copy the same fields in one fixed order. The is-methods derive state from those
 * fields: the type strings decide the public, own-question and ownership rules, status and
 * end_date decide whether the challenge is finished, and start_date decides whether it has
 * started. isMyChallenge and displayAllUserScore also read the logged-in user from LoginService,
 * so their answers can change with the session.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class ModelChallenge implements Parcelable {

    private final int STATUS_INACTIVE = 0;
    private final int STATUS_ACTIVE = 1;
    private final int PRIVATE_CHALLENGE = 0;
    private final int PUBLIC_CHALLENGE = 1;

    /**
     * Status value from the server's status key that makes isFinished return true regardless of
     * any dates.
     */
    public static final int STATUS_FINISHED = 2;

    /**
     * Values of the type key. Every check below compares them with equalsIgnoreCase, so "Public"
     * and "public" are treated alike. isPublicChallenge accepts the first three plus
     * TYPE_PUBLIC_OWN, and the two _own values also mark own-question challenges.
     */
    public static final String TYPE_PUBLIC = "public";
    public static final String TYPE_PUBLIC_PAGE = "page_public";
    public static final String TYPE_PUBLIC_PACKAGE = "package_public";
    public static final String TYPE_PRIVATE = "private";
    public static final String TYPE_VERSUS = "versus";
    public static final String TYPE_PRIVATE_OWN = "private_own";
    public static final String TYPE_PUBLIC_OWN= "public_own";

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<ModelChallenge> CREATOR = new Creator<ModelChallenge>() {
        @Override
        public ModelChallenge createFromParcel(Parcel in) {
            return new ModelChallenge(in);
        }

        @Override
        public ModelChallenge[] newArray(int size) {
            return new ModelChallenge[size];
        }
    };
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("bg_color")
    @Expose
    private String color;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("card")
    @Expose
    private ModelCardServ category;
    @SerializedName("code")
    @Expose
    private ModelCode code;
    @SerializedName("user")
    @Expose
    private ModelUser user;
    @SerializedName("player_count")
    @Expose
    private int totalPlayerCount;
    @SerializedName("played_player_count")
    @Expose
    private int totalPlayedPlayerCount;
    @SerializedName("total_played_count")
    @Expose
    private int totalPlayedCount;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Inside this class it is compared only against STATUS_FINISHED.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("is_played")
    @Expose
    private boolean played;
    @SerializedName("is_new")
    @Expose
    private boolean isNewChallenge;
    /**
     * Kept as an int rather than a boolean even though the key is is_checked, and it is parceled
     * with writeInt.
     */
    @SerializedName("is_checked")
    @Expose
    private int checked;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("logo_url")
    @Expose
    private String logoUrl;
    @SerializedName("cover_url")
    @Expose
    private String coverUrl;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("tax")
    @Expose
    private int tax;
    @SerializedName("question_count")
    @Expose
    private int questionCount;
    /**
     * Stays null if the key is absent. getFirstVideoUrl guards against null and empty, but
     * getVideos returns the field as it is.
     */
    @SerializedName("videos")
    @Expose
    private ArrayList<String> videos;
    @SerializedName("reward")
    @Expose
    private ArrayList<ModelReward> rewards;
    @SerializedName("tags")
    @Expose
    private ArrayList<ModelTag> tags;
    /**
     * Read by every type check without a null guard, so isFinished (once past the status check)
     * and the is...Challenge methods need it set.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /*Non-empty when the challenge is a draft*/
    @SerializedName("draft_message")
    @Expose
    private String draftMessage;

    public ModelChallenge() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them. Adding or moving a field means
     * changing both methods identically, otherwise every later field is read from the wrong bytes.
     * Booleans come back from single bytes, where any non-zero value means true.
     */
    public ModelChallenge(Parcel in) {
        id = in.readInt();
        color = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        category = in.readParcelable(ModelCard.class.getClassLoader());
        code = in.readParcelable(ModelCode.class.getClassLoader());
        user = in.readParcelable(ModelUser.class.getClassLoader());
        totalPlayerCount = in.readInt();
        totalPlayedPlayerCount = in.readInt();
        totalPlayedCount = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        status = in.readInt();
        played = in.readByte() != 0;
        isNewChallenge = in.readByte() != 0;
        checked = in.readInt();
        title = in.readString();
        description = in.readString();
        logoUrl = in.readString();
        coverUrl = in.readString();
        pin = in.readString();
        tax = in.readInt();
        questionCount = in.readInt();
        videos = in.createStringArrayList();
        rewards = in.createTypedArrayList(ModelReward.CREATOR);
        tags = in.createTypedArrayList(ModelTag.CREATOR);
        type = in.readString();
        draftMessage = in.readString();
    }

    /**
     * True only for a challenge that isPublicChallenge rejects and whose owner matches the
     * logged-in user. For example, a "private" challenge created by the current user gives true,
     * while a "public_own" one gives false.
     */
    public boolean displayAllUserScore() {
        return !isPublicChallenge() && isMyChallenge();
    }

    public ModelCardServ getCategory() {
        return category;
    }

    public int getChecked() {
        return checked;
    }

    public ModelCode getCode() {
        return code;
    }

    /**
     * Each call picks one of five colors by index 0 to 4 and stores it in color, so two calls can
     * return different values. The value sent through writeToParcel is whichever color was picked
     * last.
     */
    public String getColor() {
        //colors are hardcoded; a random one replaces the stored color
        String[] hardCodedColors = {"#5D30B1", "#46A0C1", "#3086D0", "#C457A2", "#6066B4"};
        Random randomColorGenerator = new Random();

        return color = hardCodedColors[randomColorGenerator.nextInt(5)];
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns an empty string instead of null so callers can use the result directly.
     */
    public String getCreatedAt() {
        return createdAt != null ? createdAt : "";
    }

    public String getDescription() {
        return description;
    }

    public String getDraftMessage() {
        return draftMessage;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns null when rewards is null or empty, otherwise the element at index 0.
     */
    public ModelReward getFirstReward() {
        if (rewards == null || rewards.size() == 0) return null;
        return rewards.get(0);
    }

    public String getFirstVideoUrl() {
        if (videos == null || videos.size() == 0) return null;
        return videos.get(0);
    }

    public int getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPin() {
        return pin;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * Unlike getFirstReward, this falls back to an empty string rather than null when there are no
     * rewards.
     */
    public String getRewardTitle() {
        return (rewards != null && rewards.size() > 0) ? rewards.get(0).getTitle() : "";
    }

    public ArrayList<ModelReward> getRewards() {
        return rewards;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<ModelTag> getTags() {
        return tags;
    }

    public int getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPlayedCount() {
        return totalPlayedCount;
    }

    public int getTotalPlayedPlayerCount() {
        return totalPlayedPlayerCount;
    }

    public int getTotalPlayerCount() {
        return totalPlayerCount;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public ModelUser getUser() {
        return user;
    }

    public ArrayList<String> getVideos() {
        return videos;
    }

    /**
     * A challenge is a draft exactly when draft_message holds at least one character; both null
     * and "" mean not a draft.
     */
    public boolean isDraft() {
        return draftMessage != null && !draftMessage.isEmpty();
    }

    /**
     * Decides in three steps. Status STATUS_FINISHED wins outright, and a TYPE_PUBLIC_OWN
     * challenge is then never finished by date. Otherwise the end date from
     * DateUtils.getFormattedDate is compared with now, and an end time equal to or earlier than
     * now counts as finished. So an end date of yesterday gives true and one of tomorrow gives
     * false, and an unparseable date gives false.
     */
    public boolean isFinished() {
        if (status == STATUS_FINISHED) {
            return true;
        }

        if (type.equalsIgnoreCase(TYPE_PUBLIC_OWN)) {
            return false;
        }

        Calendar todayCalendar = Calendar.getInstance();

        Date date = DateUtils.getFormattedDate(endDate);
        if (date != null) {
            return date.getTime() > todayCalendar.getTimeInMillis() ? false : true;
        } else {
            return false;
        }
    }

    /**
     * Compares the id of the logged-in user with the id of this challenge's user. A missing
     * session or a missing user makes the result false rather than throwing.
     */
    public boolean isMyChallenge() {
        ModelUser currentUser = LoginService.getCurrentUser();
        return currentUser != null && user != null && currentUser.getId() == user.getId();
    }

    public boolean isNewChallenge() {
        return isNewChallenge;
    }

    public boolean isOwnPrivateQuestionChallenge() {
        return type.equalsIgnoreCase(TYPE_PRIVATE_OWN);
    }

    public boolean isOwnPublicQuestionChallenge() {
        return type.equalsIgnoreCase(TYPE_PUBLIC_OWN);
    }

    /**
     * Equivalent to isOwnPublicQuestionChallenge or isOwnPrivateQuestionChallenge.
     */
    public boolean isOwnQuestionChallenge() {
        return type.equalsIgnoreCase(TYPE_PUBLIC_OWN) || type.equalsIgnoreCase(TYPE_PRIVATE_OWN);
    }

    public boolean isPlayed() {
        return played;
    }

    /**
     * Four of the seven type values count as public. "private", "versus" and "private_own" do not,
     * and an unknown value also gives false.
     */
    public boolean isPublicChallenge() {
        return type.equalsIgnoreCase(TYPE_PUBLIC)
                || type.equalsIgnoreCase(TYPE_PUBLIC_PAGE)
                || type.equalsIgnoreCase(TYPE_PUBLIC_PACKAGE)
                || type.equalsIgnoreCase(TYPE_PUBLIC_OWN);
    }

    /**
     * Started means the parsed start date is strictly before the current time. A start date equal
     * to now, in the future or unparseable gives false.
     */
    public boolean isStarted() {
        String availableDate = startDate;
        Date dueDate = DateUtils.getFormattedDate(availableDate);
        if (dueDate != null) {
            Calendar todayCalendar = Calendar.getInstance();
            return dueDate.getTime() < todayCalendar.getTimeInMillis();
        }
        return false;
    }

    public void setCategory(ModelCardServ category) {
        this.category = category;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setCode(ModelCode code) {
        this.code = code;
    }

    /**
     * The value set here is replaced the next time getColor is called.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDraftMessage(String draftMessage) {
        this.draftMessage = draftMessage;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setRewards(ArrayList<ModelReward> rewards) {
        this.rewards = rewards;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(ArrayList<ModelTag> tags) {
        this.tags = tags;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPlayedPlayerCount(int totalPlayedPlayerCount) {
        this.totalPlayedPlayerCount = totalPlayedPlayerCount;
    }

    public void setTotalPlayerCount(int totalPlayerCount) {
        this.totalPlayerCount = totalPlayerCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(ModelUser user) {
        this.user = user;
    }

    public void setVideos(ArrayList<String> videos) {
        this.videos = videos;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Booleans go out as single
     * bytes, 1 for true and 0 for false. The three lists use the writers that match
     * createStringArrayList and createTypedArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(color);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(code, flags);
        dest.writeParcelable(user, flags);
        dest.writeInt(totalPlayerCount);
        dest.writeInt(totalPlayedPlayerCount);
        dest.writeInt(totalPlayedCount);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeInt(status);
        dest.writeByte((byte) (played ? 1 : 0));
        dest.writeByte((byte) (isNewChallenge ? 1 : 0));
        dest.writeInt(checked);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(logoUrl);
        dest.writeString(coverUrl);
        dest.writeString(pin);
        dest.writeInt(tax);
        dest.writeInt(questionCount);
        dest.writeStringList(videos);
        dest.writeTypedList(rewards);
        dest.writeTypedList(tags);
        dest.writeString(type);
        dest.writeString(draftMessage);
    }
}
