/*
 * Binds the views of the activity_challenge_result_empty layout to typed fields, so callers reach
 * them without their own id lookups. Callers get an instance from inflate, which builds the view
 * tree and passes it to bind, or from bind on a tree they already have. bind finds each required
 * view by id and throws on the first one it cannot find. A built instance only holds the
 * references, and getRoot returns the top ConstraintLayout, which is also exposed as
 * layoutChallengeResult.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

/**
 * Class that allows access to the views in the layout
 */
public final class ActivityChallengeResultEmptyBinding implements ViewBinding {
    /**
     * The top of the bound tree; getRoot returns it, and it is the same object as
     * layoutChallengeResult, since bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is set once by the constructor from bind's lookups and is never null
     * in an instance, because bind throws before constructing if any lookup fails.
     */
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageButton ivBottomClose;
    @NonNull
    public final ImageView ivCategoryLogo;
    @NonNull
    public final TextView ivCategoryTitle;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final LinearLayout layoutCard;
    @NonNull
    public final ConstraintLayout layoutChallengeResult;
    @NonNull
    public final LinearLayout layoutClose;
    @NonNull
    public final TextView lblReward;
    @NonNull
    public final TextView lblRewardTitle;
    @NonNull
    public final TextView tvCreatedDate;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvUsername;

    /**
     * Private, so instances come only from bind, which checks every argument first; the
     * constructor itself only stores the references and does no lookups or checks.
     */
    private ActivityChallengeResultEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
            @NonNull LinearLayout container, @NonNull CircleImageView ivAvatar,
            @NonNull ImageButton ivBottomClose, @NonNull ImageView ivCategoryLogo,
            @NonNull TextView ivCategoryTitle, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
            @NonNull LinearLayout layoutCard, @NonNull ConstraintLayout layoutChallengeResult,
            @NonNull LinearLayout layoutClose, @NonNull TextView lblReward, @NonNull TextView lblRewardTitle,
            @NonNull TextView tvCreatedDate, @NonNull TextView tvDescription, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.container = container;
        this.ivAvatar = ivAvatar;
        this.ivBottomClose = ivBottomClose;
        this.ivCategoryLogo = ivCategoryLogo;
        this.ivCategoryTitle = ivCategoryTitle;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.layoutCard = layoutCard;
        this.layoutChallengeResult = layoutChallengeResult;
        this.layoutClose = layoutClose;
        this.lblReward = lblReward;
        this.lblRewardTitle = lblRewardTitle;
        this.tvCreatedDate = tvCreatedDate;
        this.tvDescription = tvDescription;
        this.tvUsername = tvUsername;
    }

    /**
     * Returns the stored root with no lookup, so repeated calls give the same view that inflate or
     * bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChallengeResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_* attributes are dropped; use the three-argument form when those matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChallengeResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params, and attach is always false here;
        // attaching, when asked, is done by addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_challenge_result_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated tree goes through the same checks as a tree passed to bind directly.
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a ConstraintLayout, since both the root field
     * and layoutChallengeResult are cast from it.
     */
    @NonNull
    public static ActivityChallengeResultEmptyBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one breaks out with its id for the error.
        int id;
        // When every lookup succeeds the method returns from inside the block, so control reaches
        // the code after it only through a break, with id holding the absent view's id. Lookups
        // stop at the first miss: if both ivAvatar and tvUsername are absent, only ivAvatar is
        // reported.
        missingId: {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBottomClose;
            ImageButton ivBottomClose = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomClose == null) {
                break missingId;
            }

            id = R.id.ivCategoryLogo;
            ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryLogo == null) {
                break missingId;
            }

            id = R.id.ivCategoryTitle;
            TextView ivCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryTitle == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.layoutCard;
            LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            // No lookup here: this view is the root itself, so it is taken by cast and cannot be
            // missing.
            ConstraintLayout layoutChallengeResult = (ConstraintLayout) rootView;

            id = R.id.layoutClose;
            LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.lblReward;
            TextView lblReward = ViewBindings.findChildViewById(rootView, id);
            if (lblReward == null) {
                break missingId;
            }

            id = R.id.lblRewardTitle;
            TextView lblRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblRewardTitle == null) {
                break missingId;
            }

            id = R.id.tvCreatedDate;
            TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            return new ActivityChallengeResultEmptyBinding((ConstraintLayout) rootView, bottomSpace,
                    container, ivAvatar, ivBottomClose, ivCategoryLogo, ivCategoryTitle, ivClose,
                    ivHeader, layoutCard, layoutChallengeResult, layoutClose, lblReward,
                    lblRewardTitle, tvCreatedDate, tvDescription, tvUsername);
        }
        // getResourceName turns the id into its package:type/entry name, so the message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
