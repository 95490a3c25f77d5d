/*
 * Tests the extra-point screen reached from the home's XP header. home logs in, builds
 * MainActivity and waits until the header shows a loaded XP value. extraPoints then taps the
 * header, builds ExtraPointActivity from the intent the tap started and waits for its buy list.
 * Payments are made to succeed only through BillingClient's test recording or the backend's
 * recordPayment. Results travel back by feeding intents to receiveResult, and returnTo hands the
 * screen's result to the home so the header total can be compared before and after.
 */
package hashtag.cta.android.app.ui.home.extra_point;

import static hashtag.cta.android.app.JobsTestSupport.logIn;
import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.home.MainFragment;
import hashtag.cta.android.backend.BackendServer;



import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Extra points, opened from the home's XP header as a user opens it, logged in as the Google
 * login screen leaves the app: the items from the backend, Play Billing (unpaid here unless the
 * test records a purchase) and QPay invoices (unpaid unless the test records the payment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PointsJobsTest {

    /**
     * Backend replacement started for each test; its api field lets a test mark a purchase token
     * or invoice as paid.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MainActivity home() throws Exception {
        // The locale is set and the user logged in before the activity is built, so the home loads
        // that user's English data.
        Prefs.putString("CURRENT_LOCALE", "en");
        logIn("seed-google-anu");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Waits until the header holds a loaded, nonzero XP value, so before-and-after comparisons
        // start from the backend's real total.
        waitFor(() -> !xp(activity).isEmpty() && !xp(activity).equals("0"));
        return activity;
    }

    private static View main(MainActivity activity) {
        // The home fragment is found by type among the activity's fragments; get() throws if none
        // is attached.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get().getView();
    }

    private static String xp(MainActivity activity) {
        return ((TextView) main(activity).findViewById(R.id.lblTotalExtraPoint)).getText().toString();
    }

    /** Clicks the XP header and opens the screen it starts; waits for the backend's items. */
    private static ExtraPointActivity extraPoints(MainActivity home) throws Exception {
        tap(main(home).findViewById(R.id.layoutTotalExtraPoint));
        // Robolectric only records the started intent, so the screen is built by hand from that
        // same intent and gets its extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExtraPointActivity.class.getName(), next.getComponent().getClassName());
        ExtraPointActivity activity = Robolectric.buildActivity(ExtraPointActivity.class, next).setup().get();
        RecyclerView buy = activity.findViewById(R.id.rvExtraPointBuyOption);
        // Items must arrive from the backend first, and then the first row must be bound before
        // rows can be tapped.
        waitFor(() -> buy.getAdapter().getItemCount() > 0);
        waitFor(() -> buy.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    private static void clickItem(Activity activity, int list, int position) throws Exception {
        RecyclerView rv = activity.findViewById(list);
        // Taps the whole item view once its row is bound at that position.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Runs the main looper (and its clock, a frame at a time) until the condition holds. */
    private static boolean hasText(View view, String text) {
        // Searches the view tree depth first for a TextView whose text contains the string. A
        // match anywhere below the view counts, such as a price inside a nested row layout.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Hands the screen's result to the home, as the system does when the screen finishes. */
    private static void returnTo(MainActivity home, ExtraPointActivity screen) {
        Intent started = new Intent(home, ExtraPointActivity.class);
        // receiveResult matches this intent against the home's started activities and delivers the
        // screen's recorded result code and intent to the home.
        shadowOf(home).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void itemsComeFromTheBackendAndBillingAnswersUnpaid() throws Exception {
        MainActivity home = home();
        String before = xp(home);
        ExtraPointActivity screen = extraPoints(home);

        RecyclerView buy = screen.findViewById(R.id.rvExtraPointBuyOption);
        // The seeded backend gives three buy items, one donation and three earning options; item 0
        // is 100 XP for $0.99.
        assertEquals(3, buy.getAdapter().getItemCount());
        assertTrue(hasText(buy.findViewHolderForAdapterPosition(0).itemView, "100xp"));
        assertTrue(hasText(buy.findViewHolderForAdapterPosition(0).itemView, "$0.99"));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvDonation)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutDonation).getVisibility());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvExtraPointEarningOption)).getAdapter().getItemCount());

        // The Play purchase sheet closes unpaid: the screen says so and stays, no XP is added.
        clickItem(screen, R.id.rvExtraPointBuyOption, 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.something_is_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, xp(home));
    }

    @Test
    public void recordedPurchaseIsCheckedByTheBackendAndAddsXp() throws Exception {
        MainActivity home = home();
        int before = Integer.parseInt(xp(home));
        // Recording a Play purchase for xp_100 yields a token, and marking that token paid lets
        // the backend's check of the purchase succeed.
        String token = BillingClient.recordPurchaseForTest("xp_100").getPurchaseToken();
        server.api.recordPayment(token);
        ExtraPointActivity screen = extraPoints(home);

        clickItem(screen, R.id.rvExtraPointBuyOption, 0);
        // The screen finishes with RESULT_OK and the "+100xp" message for the home.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("+100xp", shadowOf(screen).getResultIntent().getStringExtra("PURCHASE_EXTRA_POINT_BODY"));

        returnTo(home, screen);
        // Once the result reaches the home, the header must grow by exactly 100.
        waitFor(() -> xp(home).equals(String.valueOf(before + 100)));
    }

    @Test
    public void qpayInvoiceStaysUnpaidUntilThePaymentIsRecorded() throws Exception {
        MainActivity home = home();
        int before = Integer.parseInt(xp(home));
        ExtraPointActivity screen = extraPoints(home);

        // The 300 XP item has no Play product: it is paid by a QPay invoice and a bank app.
        clickItem(screen, R.id.rvExtraPointBuyOption, 2);
        // The payment dialog is recognised by its bank deep-link list, since other dialogs may be
        // the latest one before it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvQrDeepLinks) != null);
        Dialog payment = ShadowDialog.getLatestDialog();
        RecyclerView banks = payment.findViewById(R.id.rvQrDeepLinks);
        waitFor(() -> banks.findViewHolderForAdapterPosition(0) != null);
        assertTrue(hasText(banks.findViewHolderForAdapterPosition(0).itemView, "Хаан банк"));
        tap(banks.findViewHolderForAdapterPosition(0).itemView);
        // The bank app is opened with ACTION_VIEW, and the invoice sits in the data URI's
        // qPay_QRcode parameter.
        Intent bank = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());

        // Back from the bank app unpaid: the backend says so and the payment dialog stays.
        shadowOf(screen).receiveResult(bank, Activity.RESULT_CANCELED, null);
        // While the invoice is unpaid, the returning result only adds a "not paid" notice; the
        // dialog and the screen both stay.
        waitFor(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "not paid"));
        assertTrue(payment.isShowing());
        assertFalse(screen.isFinishing());

        // The invoice id is the qPay_QRcode value without its QPAY- prefix, and recording it marks
        // the invoice paid.
        server.api.recordPayment(bank.getData().getQueryParameter("qPay_QRcode").substring("QPAY-".length()));
        // The same cancelled result is sent again. This time the backend finds the invoice paid,
        // so the result code does not decide the outcome.
        shadowOf(screen).receiveResult(bank, Activity.RESULT_CANCELED, null);
        waitFor(screen::isFinishing);
        assertFalse(payment.isShowing());
        // Paying closes the dialog and finishes the screen with "+300xp".
        assertEquals("+300xp", shadowOf(screen).getResultIntent().getStringExtra("PURCHASE_EXTRA_POINT_BODY"));

        returnTo(home, screen);
        waitFor(() -> xp(home).equals(String.valueOf(before + 300)));
    }

    @Test
    public void paidDonationShowsThanksAndClosesTheScreen() throws Exception {
        MainActivity home = home();
        ExtraPointActivity screen = extraPoints(home);

        // The donation is paid through the same QPay flow, here with the second bank in the list.
        clickItem(screen, R.id.rvDonation, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvQrDeepLinks) != null);
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.rvQrDeepLinks);
        waitFor(() -> banks.findViewHolderForAdapterPosition(1) != null);
        tap(banks.findViewHolderForAdapterPosition(1).itemView);
        Intent bank = shadowOf(screen).getNextStartedActivity();
        server.api.recordPayment(bank.getData().getQueryParameter("qPay_QRcode").substring("QPAY-".length()));
        // The invoice is recorded as paid before the bank app's result comes back.
        shadowOf(screen).receiveResult(bank, Activity.RESULT_OK, null);

        // The thanks dialog is recognised by its footer; the screen stays open until its action is
        // tapped.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvFooter) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertFalse(screen.isFinishing());
        tap(thanks.findViewById(R.id.tvAction));
        waitFor(screen::isFinishing);
    }
}
