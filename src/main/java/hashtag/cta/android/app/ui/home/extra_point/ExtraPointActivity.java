/*
 * Runs a screen where a logged-in user buys extra points or makes a donation, paying either
 * through Google Play Billing or through a QPay invoice. On creation it fills three lists: earning
 * options built locally, and buy and donation options loaded from the server. A click either
 * starts a Play billing flow for the product id or asks the server for a QPay invoice and shows a
 * dialog with deep links. Completed Play purchases are consumed and verified on the server, while
 * QPay payments are checked when the user returns from a deep link. The shared field
 * checkPurchaseModel decides the outcome: when it is null a donation success dialog is shown,
 * otherwise the activity finishes with an XP result for the caller.
 */
package hashtag.cta.android.app.ui.home.extra_point;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityExtraPointBinding;
import hashtag.cta.android.app.model.ModelDonation;
import hashtag.cta.android.app.model.ModelExtraPointWrapper;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.QPayCreateInvoiceResponse;
import hashtag.cta.android.app.model.response.QPayDeepLinkItem;
import hashtag.cta.android.app.model.response.QPayInvoiceWrapper;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.extra_point.buy.ExtraPointBuyAdapter;
import hashtag.cta.android.app.ui.home.extra_point.buy.ExtraPointBuyItemInterface;
import hashtag.cta.android.app.ui.home.extra_point.buy.ExtraPointBuyItemSpaceDecoration;
import hashtag.cta.android.app.ui.home.extra_point.buy.ModelExtraPointBuyOption;
import hashtag.cta.android.app.ui.home.extra_point.donation.DonationAdapter;
import hashtag.cta.android.app.ui.home.extra_point.donation.DonationInterface;
import hashtag.cta.android.app.ui.home.extra_point.donation.DonationItemSpaceDecoration;
import hashtag.cta.android.app.ui.home.extra_point.donation.DonationSuccessDialog;
import hashtag.cta.android.app.ui.home.extra_point.earning.ExtraPointEarningAdapter;
import hashtag.cta.android.app.ui.home.extra_point.earning.ExtraPointEarningItemInterface;
import hashtag.cta.android.app.ui.home.extra_point.earning.ModelExtraPointEarningOption;
import hashtag.cta.android.app.ui.home.extra_point.qpay.QPayDeepLinkInterface;
import hashtag.cta.android.app.ui.home.extra_point.qpay.QPayPaymentDialog;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ExtraPointActivity extends BaseActivity implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The activity itself, used as the Context for the billing client, adapters, dialogs and
     * toasts.
     */
    private final Context mContext = this;
    private ActivityExtraPointBinding binding;
    private ExtraPointBuyAdapter buyAdapter;
    private ExtraPointEarningAdapter earningAdapter;
    private DonationAdapter donationAdapter;
    /**
     * Created once in initGoogleBillingService with this activity as both the purchases listener
     * and the connection-state listener, so purchase and reconnect callbacks all arrive here.
     */
    private BillingClient billingClient;

    private final int QPAY_REQUEST_CODE = 2302;
    /**
     * The QPay dialog currently shown, kept so that a new dialog or a successful invoice check can
     * dismiss it first.
     */
    private QPayPaymentDialog paymentDialog;
    /**
     * The invoice last returned by the server; checkInvoice uses its payment id and returns early
     * while it is still null.
     */
    private QPayCreateInvoiceResponse invoice;
    /**
     * Set to the chosen buy option, or to null for a donation, before payment starts. The two
     * verification callbacks read it to choose between a donation success dialog and an XP result.
     */
    private ModelExtraPointBuyOption checkPurchaseModel;

    /**
     * Value of the server response code that counts as success; every response handler here
     * compares getCode() against it.
     */
    public static final int SUCCESS_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status bar color set on the next
        // line to be drawn by the window.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_gray));

        binding = ActivityExtraPointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Adapters are created inside initView, so it must run before earningAdapter.setOptions
        // below and before any server data is handed to the other adapters.
        initView();
        // The three earning options are built locally from string resources with fixed ids 1 to 3;
        // the numeric arguments are passed exactly as the constructor takes them.
        ArrayList<ModelExtraPointEarningOption> options = new ArrayList<>();
        options.add(new ModelExtraPointEarningOption(1,getString(R.string.extra_point_earning_option_title_1),0,5,getString(R.string.extra_point_earning_option_info_1)));
        options.add(new ModelExtraPointEarningOption(2,getString(R.string.extra_point_earning_option_title_2),0,1,getString(R.string.extra_point_earning_option_info_2)));
        options.add(new ModelExtraPointEarningOption(3,getString(R.string.extra_point_earning_option_title_3),0,1,getString(R.string.extra_point_earning_option_info_3)));

        earningAdapter.setOptions(options);

        // Starts connecting to Play Billing early so the client is usually ready by the time the
        // user taps an in-app product.
        initGoogleBillingService();
        getExtraPointItems();

        // Returning from a QPay deep link: check whether the invoice got paid
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    // Registered during onCreate because the Activity Result API only allows
                    // registration before the activity is started. Any return from a launched deep
                    // link, whatever its result code, triggers an invoice check.
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        checkInvoice();
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the Rx subscriptions gathered in subscriptions, so that server responses
        // arriving after destruction do not touch the destroyed views.
        clearSubscriptions();
    }

    private void initView() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivExtraPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ivExtraPoint.playAnimation();
            }
        });

        initExtraPointBuyRecyclerView();
        initExtraPointEarningRecyclerView();
        initDonationRecyclerView();
        // Puts the nested scroll container back at the top after the three lists are set up.
        binding.nestedScroll.fullScroll(View.FOCUS_UP);
    }

    private void initGoogleBillingService() {
        System.out.println("hey 2x");
        // enablePendingPurchases lets the billing library report PENDING purchases;
        // processPurchases only logs those and does not consume them.
        billingClient = BillingClient.newBuilder(mContext).setListener(this)
                .enablePendingPurchases().build();
        connectToPlayBillingService();
    }

    private void connectToPlayBillingService() {
        System.out.println("hey 3");
        // Starts a connection only when the client is not ready, so calls from setup, disconnects
        // and a SERVICE_DISCONNECTED purchase result do not open duplicate connections.
        if (!billingClient.isReady()) {
            System.out.println("hey 4");
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull @NotNull BillingResult billingResult) {
        // Only reports the outcome: OK is logged, an unavailable service gets its own toast, and
        // any other code shows the generic error with the library's debug message.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.e("BillingService setup finished");
        } else if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Toast.makeText(mContext, "Billing is unavailable in your country", Toast.LENGTH_SHORT).show();
        } else {
            Timber.e("ERROR: %s Result Code: %d", billingResult.getDebugMessage(), billingResult.getResponseCode());
            Toast.makeText(mContext, String.format("%s %s", getString(R.string.something_is_wrong), billingResult.getDebugMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Timber.e("BillingService disconnected");
        // Reconnects straight away; a purchase attempted before the connection finishes will fail
        // and go through the error branches of getInAppProducts.
        connectToPlayBillingService();
    }

    /**
     * Looks up details for one in-app product and, if any are found, launches the Play purchase
     * flow for the first result. The outcome of the purchase comes back later through
     * onPurchasesUpdated, not through this method.
     */
    private void getInAppProducts(List<String> skuList) {

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);


        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(
                            @NotNull BillingResult billingResult,
                            List<SkuDetails> skuDetailsList) {

                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // An OK response can still carry no details, for example when the
                            // product id is unknown to Play, so an empty or null list is treated
                            // as an error.
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                SkuDetails skuDetails = skuDetailsList.get(0);

                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                                BillingResult result = billingClient.launchBillingFlow(ExtraPointActivity.this, billingFlowParams);

                                // Only the launch itself is checked here; on failure showError is
                                // called, while a successful launch leaves the loading dialog open
                                // until the purchase result arrives.
                                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    showError(new RuntimeException(getString(R.string.something_is_wrong)));
                                }

                            } else {
                                dismissLoadingDialog();

                                Timber.e("ERROR: %s", billingResult.getDebugMessage());
                                Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dismissLoadingDialog();

                            Timber.e("ERROR: %s", billingResult.getDebugMessage());
                            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(@NonNull @NotNull BillingResult billingResult, @Nullable @org.jetbrains.annotations.Nullable List<Purchase> purchases) {
        // A successful result with purchases goes to processing. ITEM_ALREADY_OWNED means an
        // earlier purchase was never consumed, so owned purchases are queried and processed, which
        // consumes them and lets the product be bought again.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            queryPurchasesAsync();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            dismissLoadingDialog();

            // The loading dialog is dismissed and the client reconnected; the user has to start
            // the purchase again.
            connectToPlayBillingService();
        } else {
            dismissLoadingDialog();

            Timber.e("ERROR: %s Result Code: %d", billingResult.getDebugMessage(), billingResult.getResponseCode());
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    private void queryPurchasesAsync() {
        // Lists the in-app purchases the account owns and sends all of them to the same processing
        // as a fresh purchase. The response code is not checked before processing.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                processPurchases(list);
            }
        });
    }

    /**
     * Keeps only purchases in PURCHASED state for consuming; PENDING and any other state are just
     * logged and wait for a later update. With an empty input nothing is consumed and no server
     * check is made.
     */
    private void processPurchases(List<Purchase> purchasesList) {
        ArrayList<Purchase> consumablePurchases = new ArrayList<>();
        for (Purchase purchase : purchasesList) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                consumablePurchases.add(purchase);
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Timber.e("PENDING TRANSACTION CREATED: " + purchase.toString());
            } else {
                Timber.e("PENDING TRANSACTION#2 CREATED: " + purchase.toString());
            }
        }

        handleConsumablePurchasesAsync(consumablePurchases);
    }

    /**
     * Consumes each purchase so the product can be bought again, then asks the server to verify it
     * using the purchase's first SKU and the token returned by the consume call. Each purchase has
     * its own listener, so several purchases lead to several separate server checks.
     */
    private void handleConsumablePurchasesAsync(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, @NotNull String purchaseToken) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        checkGoogleInvoice(purchase.getSkus().get(0), purchaseToken);
                    } else {
                        Timber.e("ERROR: %s Result Code: %d", billingResult.getDebugMessage(), billingResult.getResponseCode());
                        Toast.makeText(mContext, getString(R.string.something_is_wrong) + " :  " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            };

            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Loads the buy and donation options for the logged-in user; without a user it returns early,
     * and both lists stay empty.
     */
    private void getExtraPointItems() {
        ModelUser user = LoginService.getCurrentUser();

        if (user == null) {
            return;
        }

        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // onNext can update the adapters and views directly.
        Subscription subscription = apiService.getExtraPointItems(-1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelExtraPointWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(ModelExtraPointWrapper res) {
                        if (res.getCode() != SUCCESS_CODE) {
                            // A non-success code is thrown as an exception from onNext, which ends
                            // the subscription with an error and so reaches onError and showError.
                            throw new RuntimeException(getString(R.string.something_is_wrong));
                        }

                        ArrayList<ModelExtraPointBuyOption> purchaseOptions = res.getPurchaseOptions();
                        buyAdapter.setOptions(purchaseOptions);
                        // The "or" separator layout is hidden every time options load, whatever
                        // the content of the lists.
                        binding.layoutOr.setVisibility(View.GONE);

                        ArrayList<ModelDonation> donations = res.getDonationOptions();
                        donationAdapter.setDonations(donations);

                        // The donation section is visible only when the server returned at least
                        // one donation.
                        if (donations.size() == 0) {
                            binding.layoutDonation.setVisibility(View.GONE);
                        } else {
                            binding.layoutDonation.setVisibility(View.VISIBLE);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void initExtraPointBuyRecyclerView() {
        binding.rvExtraPointBuyOption.setLayoutManager(new LinearLayoutManager(mContext));

        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.extra_point_buy_item_space);
        binding.rvExtraPointBuyOption.addItemDecoration(new ExtraPointBuyItemSpaceDecoration(verticalSpace));

        // Disabling nested scrolling makes the list scroll together with the outer nested scroll
        // view rather than by itself; the other two lists are set up the same way.
        binding.rvExtraPointBuyOption.setNestedScrollingEnabled(false);

        buyAdapter = new ExtraPointBuyAdapter(mContext, new ExtraPointBuyItemInterface() {
            @Override
            public void onExtraPointItemClicked(ModelExtraPointBuyOption option) {
                // A purchase needs a logged-in user; without one the login dialog is shown and no
                // payment starts.
                ModelUser user = LoginService.getCurrentUser();

                if (user == null) {
                    showLoginDialog();
                    return;
                }

                showLoadingDialog(false);

                // Stored before payment so that the later verification can report this option's
                // XP; for example an option with 50 XP ends the activity with the body "+50xp".
                checkPurchaseModel = option;

                // In-app products go through Play Billing using the option's product id, and all
                // others get a QPay invoice from the server.
                if (option.isInAppPurchaseProduct()) {
                    getInAppProducts(Collections.singletonList(option.getProductId()));
                } else {
                    createInvoice(option);
                }

            }
        });

        binding.rvExtraPointBuyOption.setAdapter(buyAdapter);
    }

    private void initExtraPointEarningRecyclerView() {
        binding.rvExtraPointEarningOption.setLayoutManager(new LinearLayoutManager(mContext));

        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.extra_point_earning_item_space);
        // Reuses the buy list's spacing decoration, sized with the dimension for earning items.
        binding.rvExtraPointEarningOption.addItemDecoration(new ExtraPointBuyItemSpaceDecoration(verticalSpace));

        binding.rvExtraPointEarningOption.setNestedScrollingEnabled(false);

        // The earning list's click handler is empty, so tapping an earning option does nothing.
        earningAdapter = new ExtraPointEarningAdapter(mContext, new ExtraPointEarningItemInterface() {
            @Override
            public void onExtraPointItemClicked(ModelExtraPointEarningOption option) {

            }
        });

        binding.rvExtraPointEarningOption.setAdapter(earningAdapter);
    }

    private void initDonationRecyclerView() {
        donationAdapter = new DonationAdapter(mContext, new DonationInterface() {
            @Override
            public void donationItemClicked(ModelDonation donation) {
                ModelUser user = LoginService.getCurrentUser();

                if (user == null) {
                    showLoginDialog();
                    return;
                }

                showLoadingDialog(false);

                // Null marks the payment as a donation, so verification shows the donation success
                // dialog instead of returning an XP result.
                checkPurchaseModel = null;

                if (donation.isInAppPurchaseProduct()) {
                    getInAppProducts(Collections.singletonList(donation.getProductId()));
                } else {
                    createInvoice(donation);
                }
            }
        });

        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.donation_item_space);
        DonationItemSpaceDecoration itemDecoration = new DonationItemSpaceDecoration(verticalSpace);
        binding.rvDonation.addItemDecoration(itemDecoration);

        binding.rvDonation.setLayoutManager(new LinearLayoutManager(mContext));

        binding.rvDonation.setNestedScrollingEnabled(false);
        binding.rvDonation.setAdapter(donationAdapter);
    }

    /**
     * Asks the server whether the current QPay invoice has been paid; it needs both a logged-in
     * user and an invoice created earlier by createInvoice.
     */
    private void checkInvoice() {
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        if (invoice == null) {
            return;
        }

        Subscription subscription = apiService.checkQPayInvoice(user.getId(), invoice.getPaymentId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(BaseResponse res) {
                        // An unpaid or failed invoice is thrown with the server's own message,
                        // which reaches showError through onError; the payment dialog stays open
                        // so the user can try again.
                        if (res.getCode() != SUCCESS_CODE) {
                            throw new RuntimeException(res.getMessage());
                        }

                        if (paymentDialog != null && paymentDialog.isDialogShowing()) {
                            paymentDialog.dismissDialog();
                        }

                        // For a donation, listeners are notified by sendRefreshBroadcast and the
                        // activity finishes once the success dialog is dismissed.
                        if (checkPurchaseModel == null) {

                            sendRefreshBroadcast();
                            DonationSuccessDialog dialog = new DonationSuccessDialog(mContext);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    finish();
                                }
                            });

                            dialog.showDialog();

                        } else {

                            // For a point purchase the caller receives a title and an XP body such
                            // as "+50xp" through the result intent, and the activity finishes at
                            // once.
                            Intent intent = new Intent();
                            intent.putExtra("PURCHASE_EXTRA_POINT_TITLE", getString(R.string.qpay_payment_success_title));
                            intent.putExtra("PURCHASE_EXTRA_POINT_BODY", String.format("+%dxp", checkPurchaseModel.getXp()));

                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Verifies a consumed Play purchase on the server using its product id and purchase token,
     * then ends the flow the same way as checkInvoice.
     */
    private void checkGoogleInvoice(String productId, String token) {
        System.out.println("hey 5");
        Subscription subscription = apiService.checkGoogleBilling(productId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(BaseResponse res) {
                        // The loading dialog stays up for Play purchases from the click until this
                        // server answer, and is dismissed before the code is checked so it closes
                        // on failure as well.
                        dismissLoadingDialog();

                        if (res.getCode() != SUCCESS_CODE) {
                            Timber.e("CHECK GOOGLE INVOICE FAILED");
                            throw new RuntimeException(getString(R.string.something_is_wrong));
                        }

                        if (checkPurchaseModel == null) {
                            sendRefreshBroadcast();
                            DonationSuccessDialog dialog = new DonationSuccessDialog(mContext);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    finish();
                                }
                            });

                            dialog.showDialog();

                        } else {

                            Intent intent = new Intent();
                            intent.putExtra("PURCHASE_EXTRA_POINT_TITLE", getString(R.string.qpay_payment_success_title));
                            intent.putExtra("PURCHASE_EXTRA_POINT_BODY", String.format("+%dxp", checkPurchaseModel.getXp()));

                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Assigned in onCreate and used by the QPay dialog to open payment deep links and get called
     * back on return.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Opens the URL in any app that handles it; if no app can, the exception is caught and nothing
     * is shown.
     */
    private void openInWeb(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Shows a QPay payment dialog for the current invoice, closing any earlier one so only one is
     * visible. Callers set invoice before calling, because the dialog and its fallback URL both
     * read it.
     */
    private void showQPayPaymentDialog(String title, String price, String imgUrl, int iconRes) {
        if (paymentDialog != null && paymentDialog.isDialogShowing()) {
            paymentDialog.dismissDialog();
        }

        dismissLoadingDialog();
        paymentDialog = new QPayPaymentDialog(mContext, title, price, imgUrl, iconRes, invoice, new QPayDeepLinkInterface() {
            @Override
            public void deepLinkItemClicked(QPayDeepLinkItem deepLinkItem) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkItem.getLink()));
                System.out.println("item.getLink == " + deepLinkItem.getLink());
                try {
                    // Launching through activityResultLauncher means returning from the payment
                    // app triggers checkInvoice. If no app handles the deep link, the invoice's
                    // web URL is opened instead, which does not trigger a check on return.
                    activityResultLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    openInWeb(invoice.getqPayUrl());
                }
            }
        });

        paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissing the payment dialog also clears any loading dialog that may still be
                // showing.
                dismissLoadingDialog();
            }
        });

        paymentDialog.showDialog();
    }

    /**
     * Stores the invoice and option for later verification and builds the title and price; the
     * price is the option's calculated price formatted with space separators and followed by the
     * tugrik sign.
     */
    private void showQPayPaymentDialog(ModelExtraPointBuyOption option, QPayCreateInvoiceResponse invoiceResponse) {
        invoice = invoiceResponse;
        checkPurchaseModel = option;

        String title = getString(R.string.qpay_payment_dialog_purchase_title, option.getTitle());
        String price = String.format("%s₮", MathUtils.getFormattedMoneyString(option.getCalculatedPrice(), ' '));

        showQPayPaymentDialog(title, price, null, R.drawable.ic_home_extra_point);
    }

    /**
     * Same as the option version but for donations: checkPurchaseModel is reset to null, the
     * donation's own price and image are used, and 0 is passed as the icon resource.
     */
    private void showQPayPaymentDialog(ModelDonation donation, QPayCreateInvoiceResponse invoiceResponse) {
        invoice = invoiceResponse;
        checkPurchaseModel = null;

        String price = String.format("%s₮", MathUtils.getFormattedMoneyString(donation.getPrice(), ' '));

        showQPayPaymentDialog(donation.getTitle(), price, donation.getImgUrl(), 0);
    }

    /**
     * Asks the server to create a QPay invoice for this donation id and shows the payment dialog
     * when it arrives. A missing invoice counts as a failure even when the code is success.
     */
    private void createInvoice(ModelDonation donation) {
        ModelUser user = LoginService.getCurrentUser();

        if (user == null) {
            return;
        }

        Subscription subscription = apiService.createQPayInvoice(user.getId(), donation.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QPayInvoiceWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(QPayInvoiceWrapper res) {
                        dismissLoadingDialog();

                        if (res.getCode() != SUCCESS_CODE || res.getResponse() == null) {
                            throw new RuntimeException(getString(R.string.something_is_wrong));
                        }

                        showQPayPaymentDialog(donation, res.getResponse());
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The same invoice request as for donations, sent with the buy option's id, leading to the
     * option version of the payment dialog.
     */
    private void createInvoice(ModelExtraPointBuyOption option) {
        ModelUser user = LoginService.getCurrentUser();

        if (user == null) {
            return;
        }

        Subscription subscription = apiService.createQPayInvoice(user.getId(), option.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QPayInvoiceWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(QPayInvoiceWrapper res) {
                        dismissLoadingDialog();

                        if (res.getCode() != SUCCESS_CODE || res.getResponse() == null) {
                            throw new RuntimeException(getString(R.string.something_is_wrong));
                        }

                        showQPayPaymentDialog(option, res.getResponse());
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Offers Facebook, Google and Line login, each opening its own login activity; nothing here
     * retries the purchase after login, so the user taps the item again.
     */
    private void showLoginDialog() {
        LoginDialog dialog = new LoginDialog(mContext, new LoginInterface() {
            @Override
            public void onFacebookLoginClicked() {
                startActivity(new Intent(mContext, FacebookLoginActivity.class));
            }

            @Override
            public void onGoogleLoginClicked() {
                startActivity(new Intent(mContext, GoogleLoginActivity.class));
            }

            @Override
            public void onLineLoginClicked() {
                startActivity(new Intent(mContext, LineLoginActivity.class));
            }
        });

        dialog.showDialog();
    }
}
