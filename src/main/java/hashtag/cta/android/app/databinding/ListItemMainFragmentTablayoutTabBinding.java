/*
 * Binds the list_item_main_fragment_tablayout_tab layout to typed fields, so callers can reach its
 * image, label and container without repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind, which resolves each required child and builds the immutable holder.
 * The root LinearLayout also serves as layoutItem.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class ListItemMainFragmentTablayoutTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblItem;

    private ListItemMainFragmentTablayoutTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem, @NonNull LinearLayout layoutItem, @NonNull TextView lblItem) {
        this.rootView = rootView;
        this.imgItem = imgItem;
        this.layoutItem = layoutItem;
        this.lblItem = lblItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMainFragmentTablayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMainFragmentTablayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for the root, while attaching is
        // done below. Parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.list_item_main_fragment_tablayout_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMainFragmentTablayoutTabBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the lookup that failed. For example, if imgItem exists but
        // lblItem does not, id equals the lblItem id and the exception names that resource.
        missingId: {
            id = R.id.imgItem;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            // layoutItem is cast from the root rather than looked up, so a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.lblItem;
            TextView lblItem = ViewBindings.findChildViewById(rootView, id);
            if (lblItem == null) {
                break missingId;
            }

            return new ListItemMainFragmentTablayoutTabBinding((LinearLayout) rootView, imgItem, layoutItem, lblItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
