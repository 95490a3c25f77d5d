package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stands in for nabinbhandari Permissions (com.nabinbhandari.android.permissions): calls
 * onGranted when the permission is held, or else asks for it through a fragment without a view
 * added to the caller's activity, and calls onGranted once the user grants it.
 */
public class Permissions {

    private static final String TAG = "com.nabinbhandari.android.permissions.request";

    /**
     * The rationale is ignored in this stub, while the library shows it to the user before asking
     * again.
     */
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
            return;
        }
        // A context with no FragmentActivity behind it gets no request and no callback in this
        // stub, while the library asks from an activity of its own.
        FragmentActivity activity = activityOf(context);
        if (activity == null) {
            return;
        }
        RequestFragment request = new RequestFragment();
        Bundle args = new Bundle();
        args.putString("permission", permission);
        request.setArguments(args);
        request.handler = handler;
        activity.getSupportFragmentManager().beginTransaction().add(request, TAG).commitAllowingStateLoss();
    }

    private static FragmentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class RequestFragment extends Fragment {
        PermissionHandler handler;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null) {
                // Recreated after the process was gone: nobody waits for the answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(new String[]{requireArguments().getString("permission")}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A refusal calls nothing in this stub, while the library tells the handler through
            // its denial callback.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handler.onGranted();
            }
        }
    }
}
