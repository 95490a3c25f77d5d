/*
 * Base activity that gives subclasses a context wrapped in the saved locale, a Realm instance,
 * three API service clients and shared loading, error and guide helpers. onCreate opens the Realm
 * and fetches the services from ServiceGenerator, and onDestroy closes the Realm, so subclasses
 * should use realm only between those two calls. Request failures go through showError or
 * showErrorWithListener, which dismiss loading UI, classify the throwable and replace any visible
 * ErrorDialog. showGuide overlays a CTAGuideView with an added close icon, and the guideClosed
 * flag lets its dismiss callback tell a close-icon tap from a tap elsewhere.
 */
package hashtag.cta.android.app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.api.ApiServiceNew;
import hashtag.cta.android.app.api.ApiServiceNewServ;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.custom.ErrorDialog;
import hashtag.cta.android.app.ui.custom.LoadingDialog;
import hashtag.cta.android.app.ui.walk_through.CTAGuideView;
import hashtag.cta.android.app.utils.ContextWrapper;

import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import rx.subscriptions.CompositeSubscription;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {

    /**
     * Alias for this, used as the Context for dialogs, fonts and the guide builder.
     */
    public final BaseActivity self = this;

    public Realm realm;
    public ApiService apiService;
    public ApiServiceNew apiServiceNew;
    public ApiServiceNewServ apiServiceNewServ;

    public ErrorDialog errorDialog;
    public LoadingDialog loadingDialog;
    public ProgressDialog progressDialog;

    /**
     * Subclasses add their Rx subscriptions here; clear() unsubscribes every one but leaves the
     * composite usable for new ones.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Reset to false by each showGuide call and set to true only by that guide's close icon; the
     * dismiss callback reads it to decide whether to notify the caller.
     */
    public boolean guideClosed = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The language comes from the CURRENT_LOCALE preference and defaults to "mn" when unset;
        // it must be applied here, before super, so resources resolve in that locale.
        String languageToLoad = Prefs.getString("CURRENT_LOCALE", "mn");
        Locale locale = new Locale(languageToLoad);
        super.attachBaseContext(ContextWrapper.wrapContext(newBase, locale));
    }

    public final void clearSubscriptions() {
        if (subscriptions != null) subscriptions.clear();
    }

    /**
     * Only closes the LoadingDialog from showLoadingDialog; the separate ProgressDialog is handled
     * by hideLoading.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    /**
     * progressDialog is created in onCreate, so before that this does nothing.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Sent as an implicit broadcast, so any receiver registered for this action reacts to it.
     */
    public final void sendRefreshBroadcast() {
        Intent refresh = new Intent();
        refresh.setAction("REFRESH_HOME_PAGE_BROADCAST_MESSAGE");
        sendBroadcast(refresh);
    }

    public final void showError(Throwable t) {
        // Showing a dialog on a finishing activity is skipped.
        if (isFinishing()) return;

        hideLoading();
        dismissLoadingDialog();

        // Network failures (unknown host, timeout, refused connection) get 254 and every other
        // throwable gets 255; for example, a SocketTimeoutException yields 254. t must be non-null
        // because its message is read below.
        int code = 255;
        if (t instanceof UnknownHostException ||
                t instanceof SocketTimeoutException ||
                t instanceof ConnectException) {
            code = 254;
        }

        // Only one error dialog is kept: a visible one is closed before the field is replaced.
        if (errorDialog != null && errorDialog.isDialogShowing()) errorDialog.dismissDialog();
        errorDialog = new ErrorDialog(self, t.getMessage(), code);
        errorDialog.showDialog();
    }

    /**
     * Unlike showError, this leaves the ProgressDialog alone; the listener runs when the new error
     * dialog is dismissed.
     */
    public final void showErrorWithListener(Throwable t, DialogInterface.OnDismissListener listener) {
        if (isFinishing()) return;

        dismissLoadingDialog();

        int code = 255;
        if (t instanceof UnknownHostException ||
                t instanceof SocketTimeoutException ||
                t instanceof ConnectException) {
            code = 254;
        }

        if (errorDialog != null && errorDialog.isDialogShowing()) errorDialog.dismissDialog();
        errorDialog = new ErrorDialog(self, t.getMessage(), code);
        errorDialog.setOnDismissListener(listener);
        errorDialog.showDialog();
    }

    public final void showGuide(String title, String description, View target, int shapeType, GuideDismissedListener listener) {
        // The flag is per activity and is cleared for each new guide.
        guideClosed = false;

        CTAGuideView guideView = new CTAGuideView.Builder(self)
                .setTitle(title)
                .setTitleTextSize(20)
                .setTitleTypeFace(ResourcesCompat.getFont(self, R.font.rubik_bold))
                .setContentText(description)
                .setContentTextSize(14)
                .setContentTypeFace(ResourcesCompat.getFont(self, R.font.rubik_regular))
                .setTargetView(target)
                .setDismissType(DismissType.anywhere)
                .setGravity(Gravity.center)
                .setShapeType(shapeType)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // A close-icon dismissal returns here, so the listener, which may be null,
                        // runs only when the guide is dismissed by a tap elsewhere.
                        if (guideClosed) return;
                        if (listener != null) listener.onGuideDismissed();
                    }
                })
                .build();

        ImageView imageClose = new ImageView(self);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The close icon sits top-right, with a marginXXXXLarge top margin and a marginDefault
        // right margin.
        params.setMargins(0,
                getResources().getDimensionPixelSize(R.dimen.marginXXXXLarge),
                getResources().getDimensionPixelSize(R.dimen.marginDefault),
                0);
        params.gravity = android.view.Gravity.TOP | android.view.Gravity.RIGHT;
        imageClose.setLayoutParams(params);
        imageClose.setImageResource(R.drawable.ic_force_update_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before dismiss so that the dismiss callback skips the listener.
                guideClosed = true;
                if (guideView != null) guideView.dismiss();
            }
        });
        guideView.addView(imageClose);

        guideView.show();
    }

    /**
     * Loading View.
     */
    public void showLoadingDialog(boolean cancelable) {
        // A new dialog is made only when none exists or the last one is hidden, so repeated calls
        // while one is showing do nothing; cancelable applies only to a newly made dialog.
        if ((loadingDialog == null) || (!loadingDialog.isDialogShowing())) {
            loadingDialog = new LoadingDialog(self, cancelable);
            loadingDialog.showDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This Realm instance belongs to the activity; refresh brings it to the latest version
        // before subclass code reads it.
        realm = Realm.getDefaultInstance();
        realm.refresh();

        apiService = ServiceGenerator.getApiService();
        apiServiceNew = ServiceGenerator.getApiServiceNew();
        apiServiceNewServ = ServiceGenerator.getApiServiceNewServ();

        progressDialog = new ProgressDialog(self);

        Timber.w("Current Activity is => %s", getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed before super.onDestroy.
        if (realm != null && !realm.isClosed()) realm.close();
        super.onDestroy();
    }

    /**
     * Callback passed to showGuide; it fires only when the guide is dismissed by a tap other than
     * on the close icon.
     */
    public interface GuideDismissedListener {
        void onGuideDismissed();
    }
}
