/*
 * Carries a business page: its id, title, description, owning business, package, challenges,
 * winners and a code. The annotated fields map JSON keys through Gson, and the whole object,
 * nested models included, moves across Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must stay in the same order, as each value is read back by position.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Business page model
 */
public class ModelBusinessPage implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("business")
    private ModelBusiness business;
    @Expose
    @SerializedName("package")
    private ModelPackage businessPackage;
    /**
     * The JSON key "package" maps here to businessPackage; the key itself cannot be a Java field
     * name.
     */
    @Expose
    @SerializedName("challenges")
    private ArrayList<ModelChallenge> challenges;
    @Expose
    @SerializedName("winners")
    private ArrayList<ModelWinner> winners;
    /**
     * Unlike the other fields it has no Gson annotations; it still travels in the parcel, written
     * last.
     */
    private String code;

    @Override
    public int describeContents() {
        return 0;
    }

    public ModelBusiness getBusiness() {
        return business;
    }

    public ModelPackage getBusinessPackage() {
        return businessPackage;
    }

    public ArrayList<ModelChallenge> getChallenges() {
        return challenges;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ModelWinner> getWinners() {
        return winners;
    }

    public void setBusiness(ModelBusiness business) {
        this.business = business;
    }

    public void setBusinessPackage(ModelPackage businessPackage) {
        this.businessPackage = businessPackage;
    }

    public void setChallenges(ArrayList<ModelChallenge> challenges) {
        this.challenges = challenges;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWinners(ArrayList<ModelWinner> winners) {
        this.winners = winners;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Nested models are written with their class name so readParcelable can rebuild them with
        // the matching class loader.
        dest.writeParcelable(this.business, flags);
        dest.writeParcelable(this.businessPackage, flags);
        // Typed lists store only the elements, not their class, so reading needs each element
        // type's CREATOR; a null list round-trips as null.
        dest.writeTypedList(this.challenges);
        dest.writeTypedList(this.winners);
        dest.writeString(this.code);
    }

    public ModelBusinessPage() {
    }

    /**
     * Mirrors writeToParcel step by step; inserting a field here without the same position there
     * would misread everything after it.
     */
    public ModelBusinessPage(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.business = in.readParcelable(ModelBusiness.class.getClassLoader());
        this.businessPackage = in.readParcelable(ModelPackage.class.getClassLoader());
        // The element types here must match those written by writeTypedList, as the parcel does
        // not record them.
        this.challenges = in.createTypedArrayList(ModelChallenge.CREATOR);
        this.winners = in.createTypedArrayList(ModelWinner.CREATOR);
        this.code = in.readString();
    }

    public static final Parcelable.Creator<ModelBusinessPage> CREATOR = new Parcelable.Creator<ModelBusinessPage>() {
        @Override
        public ModelBusinessPage createFromParcel(Parcel source) {
            return new ModelBusinessPage(source);
        }

        @Override
        public ModelBusinessPage[] newArray(int size) {
            return new ModelBusinessPage[size];
        }
    };
}
