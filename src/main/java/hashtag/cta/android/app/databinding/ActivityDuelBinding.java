/*
 * Binds the activity_duel layout, whose only bound view is its CoordinatorLayout root. inflate
 * builds the tree and passes it to bind, which needs no id lookups and so cannot fail on a missing
 * view. getRoot and layoutRoot give the same object.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import hashtag.cta.android.app.R;

/**
 * Class that allows access to the views in the layout
 */
public final class ActivityDuelBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout layoutRoot;

    private ActivityDuelBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout layoutRoot) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDuelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_duel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDuelBinding bind(@NonNull View rootView) {
        // With no lookups, this explicit check is the only guard; a null root fails here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutRoot is the root itself, so a root that is not a CoordinatorLayout throws
        // ClassCastException here.
        CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

        return new ActivityDuelBinding((CoordinatorLayout) rootView, layoutRoot);
    }
}
