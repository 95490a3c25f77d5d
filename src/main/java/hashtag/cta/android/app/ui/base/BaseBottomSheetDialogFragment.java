/*
 * Base bottom-sheet dialog fragment that opens the default Realm in onCreate and closes it after
 * super.onDestroy. It also holds the main ApiService and a CompositeSubscription for subclasses.
 * requestFailed shows request errors in an ErrorDialog built on the hosting activity.
 */
package hashtag.cta.android.app.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.custom.ErrorDialog;

import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public Realm realm;
    public ApiService apiService;
    /**
     * Holds only the latest error dialog; a visible earlier one is dismissed before being
     * replaced.
     */
    private ErrorDialog errorDialog;

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();
        realm.refresh();

        apiService = ServiceGenerator.getApiService();

        Timber.w("Current Bottom Sheet Fragment is => %s", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) realm.close();
    }

    public final void requestFailed(Throwable t) {
        FragmentActivity activity = getActivity();

        // When the fragment is detached there is no window for a dialog, so the error is dropped
        // silently.
        if (!isAdded() || activity == null) return;

        // Unknown-host, timeout and connect failures map to 254 and anything else to 255, as in
        // the activity helpers.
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

}
