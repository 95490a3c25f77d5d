/*
 * Binds the list_item_tag_challenge card layout to typed final fields for its images, nested
 * containers and text labels. Inflation creates the view tree and passes it to bind, which
 * resolves ten children by id in a fixed order and throws on the first missing one, so a returned
 * holder holds no null view. layoutItem here is a ConstraintLayout found beneath the CardView
 * root, not the root itself. The field set matches the profile tag card binding, except that it
 * has no draft container.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ListItemTagChallengeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivChallenge;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutItem;

    /**
     * This is a second CardView nested under the CardView root, so getRoot and layoutNew are
     * different views.
     */
    @NonNull
    public final CardView layoutNew;

    @NonNull
    public final LinearLayout layoutUser;

    @NonNull
    public final TextView lblPlayedCount;

    @NonNull
    public final TextView lblTitle;

    @NonNull
    public final TextView lblUsername;

    private ListItemTagChallengeBinding(@NonNull CardView rootView, @NonNull ImageView checked, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivChallenge, @NonNull FrameLayout layoutBottom, @NonNull ConstraintLayout layoutItem, @NonNull CardView layoutNew, @NonNull LinearLayout layoutUser, @NonNull TextView lblPlayedCount, @NonNull TextView lblTitle, @NonNull TextView lblUsername) {
        this.rootView = rootView;
        this.checked = checked;
        this.ivAvatar = ivAvatar;
        this.ivChallenge = ivChallenge;
        this.layoutBottom = layoutBottom;
        this.layoutItem = layoutItem;
        this.layoutNew = layoutNew;
        this.layoutUser = layoutUser;
        this.lblPlayedCount = lblPlayedCount;
        this.lblTitle = lblTitle;
        this.lblUsername = lblUsername;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTagChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTagChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, while attaching is left to the addView below, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_tag_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTagChallengeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that a break carries the failing one out. For
        // example, with every view present except lblTitle, nine lookups pass and the exception
        // names the lblTitle id, leaving lblUsername unchecked.
        missingId: {
            id = R.id.checked;
            ImageView checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            // The generic lookup is typed by this variable, so a view under this id that is not a
            // CircleImageView throws ClassCastException instead of reaching the missing-view path.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivChallenge;
            ImageView ivChallenge = ViewBindings.findChildViewById(rootView, id);
            if (ivChallenge == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            // layoutItem is searched for, not taken from the root, so the layout must contain a
            // separate ConstraintLayout under this id.
            ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.layoutNew;
            CardView layoutNew = ViewBindings.findChildViewById(rootView, id);
            if (layoutNew == null) {
                break missingId;
            }

            id = R.id.layoutUser;
            LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }

            id = R.id.lblPlayedCount;
            TextView lblPlayedCount = ViewBindings.findChildViewById(rootView, id);
            if (lblPlayedCount == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.lblUsername;
            TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
            if (lblUsername == null) {
                break missingId;
            }

            // This runs only after all ten lookups succeed; a root that is not a CardView fails
            // this cast with ClassCastException.
            return new ListItemTagChallengeBinding((CardView) rootView, checked, ivAvatar, ivChallenge, layoutBottom, layoutItem, layoutNew, layoutUser, lblPlayedCount, lblTitle, lblUsername);
        }
        // getResourceName converts the numeric id back to its qualified resource name for the
        // message, and it throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
