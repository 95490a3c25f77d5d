/*
 * Binds four required views of the activity_discover_tag layout to typed fields under its
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which finds each view by id
 * and throws on the first absent one, so an instance never holds a null field.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

/**
 * Class that allows access to the views in the layout
 */
public final class ActivityDiscoverTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TextView lblBack;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final RecyclerView rvTag;

    /**
     * Reached only from bind once every lookup has succeeded; it just stores the references.
     */
    private ActivityDiscoverTagBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
            @NonNull TextView lblBack, @NonNull NestedScrollView nestedScroll,
            @NonNull RecyclerView rvTag) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.lblBack = lblBack;
        this.nestedScroll = nestedScroll;
        this.rvTag = rvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiscoverTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscoverTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the parent only supplies layout params; attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_discover_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the closing cast throws ClassCastException.
     */
    @NonNull
    public static ActivityDiscoverTagBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one breaks out with its id for the error.
        int id;
        // Code after this block runs only after a break, with id naming the first missing view; if
        // etSearch and rvTag are both absent, etSearch is reported.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.lblBack;
            TextView lblBack = ViewBindings.findChildViewById(rootView, id);
            if (lblBack == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rvTag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            return new ActivityDiscoverTagBinding((ConstraintLayout) rootView, etSearch, lblBack,
                    nestedScroll, rvTag);
        }
        // getResourceName yields the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
