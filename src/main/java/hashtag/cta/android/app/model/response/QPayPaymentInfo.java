/*
 * Gson model for a QPay payment status: date, transaction id, customer id, amount and status, each
 * kept as the string received. isPaid reads the status against the PAID constant.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QPayPaymentInfo {

    /**
     * The status text that isPaid compares against.
     */
    private final String PAID = "PAID";
    private final String NOT_PAID = "NOT_PAID";

    @SerializedName("last_payment_date")
    @Expose
    private String lastPaymentDate;

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    /**
     * The amount is kept as received, with no number parsing here.
     */
    @SerializedName("payment_amount")
    @Expose
    private String paymentAmount;

    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;

    public QPayPaymentInfo() {
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Compares ignoring case, so "paid" and "PAID" give true, while "NOT_PAID" gives false. Needs
     * paymentStatus to be set: it calls equalsIgnoreCase on the field, so a reply without
     * "payment_status" makes this throw NullPointerException.
     */
    public boolean isPaid() {
        return paymentStatus.equalsIgnoreCase(PAID);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
