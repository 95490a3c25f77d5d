/*
 * Binds the list_item_own_question_index layout to typed fields for a status image, a label and
 * the enclosing container. Either inflate overload inflates the layout and delegates to bind,
 * which checks that each required child exists before building the immutable holder. bind also
 * accepts a view inflated elsewhere. The root LinearLayout is exposed twice, through getRoot and
 * as layoutItem.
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

public final class ListItemOwnQuestionIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblItem;

    private ListItemOwnQuestionIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull LinearLayout layoutItem, @NonNull TextView lblItem) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.layoutItem = layoutItem;
        this.lblItem = lblItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOwnQuestionIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOwnQuestionIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but attaching is done by the addView
        // below. That call throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_own_question_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOwnQuestionIndexBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view. A layout lacking ivStatus
        // therefore reports the ivStatus id, and lblItem is never checked.
        missingId: {
            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.lblItem;
            TextView lblItem = ViewBindings.findChildViewById(rootView, id);
            if (lblItem == null) {
                break missingId;
            }

            return new ListItemOwnQuestionIndexBinding((LinearLayout) rootView, ivStatus, layoutItem, lblItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
