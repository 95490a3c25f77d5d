/*
 * Base fragment that mirrors the activity helpers but runs them against the hosting activity.
 * onCreate opens the Realm and fetches the three API services, and onDestroy closes the Realm
 * after super.onDestroy. Every dialog or broadcast helper first checks isAdded and getActivity and
 * does nothing while the fragment is detached. showGuide highlights a ConstraintLayout with a
 * rounded shape and adds a close icon that sets guideClosed before dismissing.
 */
package hashtag.cta.android.app.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.api.ApiServiceNew;
import hashtag.cta.android.app.api.ApiServiceNewServ;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.custom.ErrorDialog;
import hashtag.cta.android.app.ui.custom.LoadingDialog;
import hashtag.cta.android.app.ui.walk_through.CTAGuideView;

import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.subscriptions.CompositeSubscription;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    public Realm realm;

    public ApiService apiService;
    public ApiServiceNew apiServiceNew;
    public ApiServiceNewServ apiServiceNewServ;

    /**
     * Only replaced when absent or hidden, so at most one loading dialog from this fragment is
     * shown at a time.
     */
    public LoadingDialog loadingDialog;

    private ErrorDialog errorDialog;

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Reset by showGuide and set to true by the close icon; read by the guide's dismiss callback.
     */
    public boolean guideClosed = false;

    public void clearSubscriptions() {
        if (subscriptions != null) subscriptions.clear();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    public final void sendRefreshBroadcast() {
        Context context = getActivity();

        // A detached fragment has no context to send from, so nothing is sent.
        if (!isAdded() || context == null) return;

        Intent refresh = new Intent();
        refresh.setAction("REFRESH_HOME_PAGE_BROADCAST_MESSAGE");
        context.sendBroadcast(refresh);
    }

    public final void showErrorWithListener(Throwable t, DialogInterface.OnDismissListener listener) {
        FragmentActivity activity = getActivity();

        if (!isAdded() || activity == null) return;

        // Network failures of the three listed types give 254 and other throwables give 255; t
        // must be non-null.
        int code = 255;
        if (t instanceof UnknownHostException ||
                t instanceof SocketTimeoutException ||
                t instanceof ConnectException) {
            code = 254;
        }

        if (errorDialog != null && errorDialog.isDialogShowing()) errorDialog.dismissDialog();
        errorDialog = new ErrorDialog(activity, t.getMessage(), code);
        errorDialog.setOnDismissListener(listener);
        errorDialog.showDialog();
    }

    /**
     * The shape type is fixed at 17 and only the radius comes from the caller; requireContext
     * throws if the fragment is not attached.
     */
    public final void showGuide(String title, String description, int shapeRadius, ConstraintLayout target) {
        // Alias through which the anonymous listeners read and write guideClosed.
        BaseFragment fragment = this;

        guideClosed = false;

        CTAGuideView guideView = new CTAGuideView.Builder(requireContext())
                .setTitle(title)
                .setTitleTextSize(20)
                .setTitleTypeFace(ResourcesCompat.getFont(requireContext(), R.font.rubik_bold))
                .setContentText(description)
                .setContentTextSize(14)
                .setContentTypeFace(ResourcesCompat.getFont(requireContext(), R.font.rubik_regular))
                .setTargetView(target)
                .setDismissType(DismissType.anywhere)
                .setGravity(Gravity.center)
                .setShapeType(17)
                .setShapeRadius(shapeRadius)
                .setGuideListener(new GuideListener() {
                    // This callback only checks the flag; unlike the activity version, this method
                    // takes no GuideDismissedListener to notify.
                    @Override
                    public void onDismiss(View view) {
                        if (fragment.guideClosed) return;
                    }
                })
                .build();

        ImageView imageClose = new ImageView(requireContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same top-right placement and margins as the activity's close icon.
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
                // Set before dismiss so the dismiss callback sees that the close icon ended the
                // guide.
                fragment.guideClosed = true;

                if (guideView != null) guideView.dismiss();
            }
        });
        guideView.addView(imageClose);

        guideView.show();
    }

    /**
     * Loading View.
     */
    public final void showLoadingDialog(boolean cancelable) {
        FragmentActivity activity = getActivity();

        if (!isAdded() || activity == null) return;

        // A second call while a dialog is showing is ignored, so its cancelable value has no
        // effect.
        if ((loadingDialog == null) || (!loadingDialog.isDialogShowing())) {
            loadingDialog = new LoadingDialog(activity, cancelable);
            loadingDialog.showDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Realm instance belongs to this fragment and is refreshed to the latest version
        // before subclass code reads it.
        realm = Realm.getDefaultInstance();
        realm.refresh();

        apiService = ServiceGenerator.getApiService();
        apiServiceNew = ServiceGenerator.getApiServiceNew();
        apiServiceNewServ = ServiceGenerator.getApiServiceNewServ();

        Timber.w("Current Fragment is => %s", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closed after super.onDestroy, the reverse of the activity's order.
        if (realm != null && !realm.isClosed()) realm.close();
    }

    public final void requestFailed(Throwable t) {
        FragmentActivity activity = getActivity();

        // Errors that arrive after detachment are dropped rather than shown.
        if (!isAdded() || activity == null) return;

        int code = 255;
        if (t instanceof UnknownHostException ||
                t instanceof SocketTimeoutException ||
                t instanceof ConnectException) {
            code = 254;
        }

        if (errorDialog != null && errorDialog.isDialogShowing()) errorDialog.dismissDialog();

        errorDialog = new ErrorDialog(activity, t.getMessage(), code);
        errorDialog.showDialog();
    }

    /**
     * Declared for guide callers; showGuide in this class takes no instance of it.
     */
    public interface GuideDismissedListener {
        void onGuideDismissed();
    }
}
