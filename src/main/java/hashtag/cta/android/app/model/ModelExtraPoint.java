/*
 * Holds a message and an extra-point amount, read by Gson from the "message" and "xp" keys. Unlike
 * the other models here, these fields carry no @Expose.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.SerializedName;

public class ModelExtraPoint {

    @SerializedName("message")
    private String message;
    @SerializedName("xp")
    private int extraPoint;

    public int getExtraPoint() {
        return extraPoint;
    }

    public String getMessage() {
        return message;
    }

    public void setExtraPoint(int extraPoint) {
        this.extraPoint = extraPoint;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
