/*
 * Holds a category's score, rank, percent and played flag, which Gson parses from the matching
 * JSON keys, and moves them between components as a Parcelable. writeToParcel and the Parcel
 * constructor, which CREATOR calls, must handle the four values in one fixed order: score, rank,
 * percent, played.
 */
package hashtag.cta.android.app.model.stat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

/**
 * Category rank model.
 */
public class ModelCategoryRank extends BaseResponse implements Parcelable {
    @SerializedName("score")
    @Expose
    private double score;

    @SerializedName("rank")
    @Expose
    private int rank;

    @SerializedName("percent")
    @Expose
    private double percent;

    @SerializedName("played")
    @Expose
    private boolean played;

    public ModelCategoryRank(Parcel in) {
        score = in.readDouble();
        rank = in.readInt();
        percent = in.readDouble();
        // The played flag travels as a byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        played = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getPercent() {
        return percent;
    }

    /**
     * Returns the int field widened to long, so the result always lies within the int range.
     */
    public long getRank() {
        return rank;
    }

    public double getScore() {
        return score;
    }

    public boolean isPlayed() { return played; }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.score);
        dest.writeInt(this.rank);
        dest.writeDouble(this.percent);
        dest.writeByte((byte) (this.played ? 1 : 0));
    }

    public static final Creator<ModelCategoryRank> CREATOR = new Creator<ModelCategoryRank>() {
        @Override
        public ModelCategoryRank createFromParcel(Parcel in) {
            return new ModelCategoryRank(in);
        }

        @Override
        public ModelCategoryRank[] newArray(int size) {
            return new ModelCategoryRank[size];
        }
    };
}
