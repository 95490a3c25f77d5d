/*
 * Gson model for an invoice reply: a numeric "orderId" at the top level and the QPay invoice under
 * "data", plus the inherited code and message.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QPayInvoiceWrapper extends BaseResponse  {

    /**
     * Stays 0 when the reply has no "orderId" key.
     */
    @SerializedName("orderId")
    @Expose
    private int orderId;

    @SerializedName("data")
    @Expose
    private QPayCreateInvoiceResponse response;

    public QPayInvoiceWrapper() {
    }

    public int getOrderId() {
        return orderId;
    }

    public QPayCreateInvoiceResponse getResponse() {
        return response;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setResponse(QPayCreateInvoiceResponse response) {
        this.response = response;
    }
}
