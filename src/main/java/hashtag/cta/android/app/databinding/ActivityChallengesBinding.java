/*
 * Binds the views of the activity_challenges layout to typed fields. inflate builds the tree from
 * that layout and hands it to bind, and bind looks up nine required views by id, throwing on the
 * first one it cannot find. Once built, the instance only holds references, and getRoot returns
 * the top ConstraintLayout.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
public final class ActivityChallengesBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike the other fields it has no id lookup and comes straight from the
     * view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set only by the constructor and non-null in any instance, since bind throws before
     * constructing if a lookup fails.
     */
    @NonNull
    public final ImageButton ivClose;
    @NonNull
    public final ImageView ivFire;
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvChallenges;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalChallengeCount;

    private ActivityChallengesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivClose,
            @NonNull ImageView ivFire, @NonNull LinearLayout layoutNoData,
            @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvChallenges, @NonNull TextView tvNoData, @NonNull TextView tvTitle,
            @NonNull TextView tvTotalChallengeCount) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFire = ivFire;
        this.layoutNoData = layoutNoData;
        this.nestedScroll = nestedScroll;
        this.pbLoading = pbLoading;
        this.rvChallenges = rvChallenges;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
        this.tvTotalChallengeCount = tvTotalChallengeCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes have no parent to apply to and are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; attachToParent
        // true then calls addView on parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_challenges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
     * all nine lookups succeed.
     */
    @NonNull
    public static ActivityChallengesBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one breaks out with its id for the error.
        int id;
        // Reaching the code after this block means a break happened, and id then holds the first
        // absent view's id in lookup order; for example, with ivFire and tvTitle both absent, the
        // message names ivFire.
        missingId: {
            id = R.id.ivClose;
            ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivFire;
            ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
            if (ivFire == null) {
                break missingId;
            }

            id = R.id.layoutNoData;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rvChallenges;
            RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
            if (rvChallenges == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalChallengeCount;
            TextView tvTotalChallengeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalChallengeCount == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the root is passed as the ConstraintLayout
            // cast of the view bind received.
            return new ActivityChallengesBinding((ConstraintLayout) rootView, ivClose, ivFire,
                    layoutNoData, nestedScroll, pbLoading, rvChallenges, tvNoData, tvTitle,
                    tvTotalChallengeCount);
        }
        // getResourceName gives the package:type/entry form of the id, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
