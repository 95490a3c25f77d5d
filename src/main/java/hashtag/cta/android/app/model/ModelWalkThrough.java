/*
 * Holds one onboarding slide's title, body and drawable resource id, fixed at construction since
 * all three fields are final. It round-trips them through a Parcel as two strings followed by an
 * int.
 */
package hashtag.cta.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One onboarding slide, built in code: title, body and a drawable resource for its image.
 */
public class ModelWalkThrough implements Parcelable {
    private final String title;
    private final String body;
    private final int image;

    public static final Parcelable.Creator<ModelWalkThrough> CREATOR = new Parcelable.Creator<ModelWalkThrough>() {
        public ModelWalkThrough createFromParcel(Parcel in) {
            return new ModelWalkThrough(in);
        }

        public ModelWalkThrough[] newArray(int size) {
            return new ModelWalkThrough[size];
        }
    };

    /**
     * Builds a slide in code and keeps the values as given, null strings included.
     */
    public ModelWalkThrough(String title, String body, int image) {
        this.title = title;
        this.body = body;
        this.image = image;
    }

    /**
     * Reads title, body and then image, matching writeToParcel. The image is read with readInt
     * because it is stored as an int resource id.
     */
    public ModelWalkThrough(Parcel in) {
        title = in.readString();
        body = in.readString();
        image = in.readInt();
    }

    public String getBody() {
        return body;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeInt(image);
    }
}
