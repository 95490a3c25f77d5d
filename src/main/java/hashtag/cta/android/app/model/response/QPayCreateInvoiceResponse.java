/*
 * Gson model for a QPay invoice: a short URL, a list of deep links, a QR code string, a QR image
 * string, a payment URL and a payment id. It has only getters, so Gson is the only thing that
 * fills it, and QPayInvoiceWrapper nests it under "data".
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QPayCreateInvoiceResponse {

    /**
     * The JSON keys mix case, so the field and getter names follow their own spelling rather than
     * the keys.
     */
    @SerializedName("qPay_shortUrl")
    @Expose
    private String qPayShortUrl;

    @SerializedName("qPay_deeplink")
    @Expose
    private List<QPayDeepLinkItem> qPayDeepLinks;

    @SerializedName("qPay_QRcode")
    @Expose
    private String qPayQrCode;

    @SerializedName("qPay_QRimage")
    @Expose
    private String qPayQrImage;

    @SerializedName("qPay_url")
    @Expose
    private String qPayUrl;

    @SerializedName("payment_id")
    @Expose
    private String paymentId;

    public QPayCreateInvoiceResponse() {
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getQPayQrCode() {
        return qPayQrCode;
    }

    public String getQPayQrImage() {
        return qPayQrImage;
    }

    public List<QPayDeepLinkItem> getqPayDeepLinks() {
        return qPayDeepLinks;
    }

    public String getqPayShortUrl() {
        return qPayShortUrl;
    }

    public String getqPayUrl() {
        return qPayUrl;
    }
}
