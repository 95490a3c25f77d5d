/*
 * Binds the five required views of the activity_default_stories layout to typed fields, next to
 * its ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds each view
 * by id and throws on the first one missing, so a built instance always has every field set.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
public final class ActivityDefaultStoriesBinding implements ViewBinding {
    /**
     * Same object getRoot returns; taken from the view passed to bind, not looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ivClose;
    @NonNull
    public final ImageView ivInstruction;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final RecyclerView rvStories;
    @NonNull
    public final TextView tvInstruction;

    /**
     * Only bind calls this, after all five lookups succeed; it stores the references and checks
     * nothing.
     */
    private ActivityDefaultStoriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ivClose, @NonNull ImageView ivInstruction,
            @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvStories,
            @NonNull TextView tvInstruction) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivInstruction = ivInstruction;
        this.nestedScroll = nestedScroll;
        this.rvStories = rvStories;
        this.tvInstruction = tvInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDefaultStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are dropped during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDefaultStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the parent only shapes layout params; addView below does the
        // attach, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_default_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast needs rootView to be a ConstraintLayout, or it throws ClassCastException.
     */
    @NonNull
    public static ActivityDefaultStoriesBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one breaks out with its id for the error.
        int id;
        // Control falls past this block only through a break; id then holds the first missing
        // view's id, so with ivInstruction and rvStories both absent, only ivInstruction is
        // reported.
        missingId: {
            id = R.id.ivClose;
            ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivInstruction;
            ImageView ivInstruction = ViewBindings.findChildViewById(rootView, id);
            if (ivInstruction == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rvStories;
            RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
            if (rvStories == null) {
                break missingId;
            }

            id = R.id.tvInstruction;
            TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvInstruction == null) {
                break missingId;
            }

            return new ActivityDefaultStoriesBinding((ConstraintLayout) rootView, ivClose,
                    ivInstruction, nestedScroll, rvStories, tvInstruction);
        }
        // The message carries the id's package:type/entry resource name instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
