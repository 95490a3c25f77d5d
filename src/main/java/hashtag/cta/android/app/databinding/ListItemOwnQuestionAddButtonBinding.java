/*
 * Wraps the list_item_own_question_add_button layout, whose root is a single TextView exposed both
 * as the root and as lblItem. Inflation passes the new view to bind, which does no child lookups,
 * so binding can fail only on a null root or one that is not a TextView.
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

public final class ListItemOwnQuestionAddButtonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView lblItem;

    private ListItemOwnQuestionAddButtonBinding(@NonNull TextView rootView, @NonNull TextView lblItem) {
        this.rootView = rootView;
        this.lblItem = lblItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOwnQuestionAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOwnQuestionAddButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through the explicit addView rather than the inflater, so parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_own_question_add_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOwnQuestionAddButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // lblItem and rootView are the same object, and this cast throws ClassCastException if the
        // root is not a TextView.
        TextView lblItem = (TextView) rootView;
        return new ListItemOwnQuestionAddButtonBinding((TextView) rootView, lblItem);
    }
}
