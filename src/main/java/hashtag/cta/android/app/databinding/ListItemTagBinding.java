/*
 * Binds the list_item_tag layout, a LinearLayout row holding an ImageView and five TextViews, to
 * typed fields. The inflate overloads build the row and delegate to bind, which searches for six
 * children in a fixed order and throws on the first absent one, so a returned holder never carries
 * a null view. The root is reused as layoutItem instead of being looked up.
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

public final class ListItemTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblFollow;

    @NonNull
    public final TextView lblHashtag;

    @NonNull
    public final TextView lblStatus;

    @NonNull
    public final TextView lblTag;

    @NonNull
    public final TextView lblUserCount;

    private ListItemTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull LinearLayout layoutItem, @NonNull TextView lblFollow, @NonNull TextView lblHashtag, @NonNull TextView lblStatus, @NonNull TextView lblTag, @NonNull TextView lblUserCount) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.layoutItem = layoutItem;
        this.lblFollow = lblFollow;
        this.lblHashtag = lblHashtag;
        this.lblStatus = lblStatus;
        this.lblTag = lblTag;
        this.lblUserCount = lblUserCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent for layout params but does not attach the root; that is
        // left to addView, which needs parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTagBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out keeps id at the failed lookup. If ivStatus and lblFollow exist but
        // lblHashtag is absent, the exception carries the lblHashtag resource name, and lblStatus
        // onward are never searched.
        missingId: {
            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // The root itself becomes layoutItem. The cast runs only after ivStatus is found, so a
            // root that is not a LinearLayout and also lacks ivStatus still reports the missing
            // view first.
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.lblFollow;
            TextView lblFollow = ViewBindings.findChildViewById(rootView, id);
            if (lblFollow == null) {
                break missingId;
            }

            id = R.id.lblHashtag;
            TextView lblHashtag = ViewBindings.findChildViewById(rootView, id);
            if (lblHashtag == null) {
                break missingId;
            }

            id = R.id.lblStatus;
            TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
            if (lblStatus == null) {
                break missingId;
            }

            id = R.id.lblTag;
            TextView lblTag = ViewBindings.findChildViewById(rootView, id);
            if (lblTag == null) {
                break missingId;
            }

            id = R.id.lblUserCount;
            TextView lblUserCount = ViewBindings.findChildViewById(rootView, id);
            if (lblUserCount == null) {
                break missingId;
            }

            // rootView and layoutItem both receive the same LinearLayout instance.
            return new ListItemTagBinding((LinearLayout) rootView, ivStatus, layoutItem, lblFollow, lblHashtag, lblStatus, lblTag, lblUserCount);
        }
        // The lookup order above decides which single id is reported when several views are
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
