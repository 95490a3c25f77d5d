/*
 * Wraps the list_item_profile_tag layout, a lone TextView that serves as both the root and
 * lblItem. bind does no child lookups, so binding succeeds for any TextView root and fails only on
 * null or on another view type.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hashtag.cta.android.app.R;

public final class ListItemProfileTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView lblItem;

    private ListItemProfileTagBinding(@NonNull TextView rootView, @NonNull TextView lblItem) {
        this.rootView = rootView;
        this.lblItem = lblItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProfileTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here for layout params only; the explicit addView needs it to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_profile_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments end up as this one view.
        TextView lblItem = (TextView) rootView;
        return new ListItemProfileTagBinding((TextView) rootView, lblItem);
    }
}
