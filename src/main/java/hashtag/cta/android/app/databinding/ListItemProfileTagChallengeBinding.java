/*
 * Binds the list_item_profile_tag_challenge card layout to typed final fields for its images,
 * nested containers and labels. Inflation produces the view tree and hands it to bind, which looks
 * up eleven children in a fixed order and fails on the first one missing, so a constructed holder
 * has every field non-null. Unlike the row bindings that reuse their root as layoutItem, here
 * layoutItem is a separate ConstraintLayout found by id beneath the CardView root.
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

public final class ListItemProfileTagChallengeBinding implements ViewBinding {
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
    public final LinearLayout layoutDraft;

    @NonNull
    public final ConstraintLayout layoutItem;

    /**
     * This is a nested CardView inside the CardView root; it is a distinct child, not the root.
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

    private ListItemProfileTagChallengeBinding(@NonNull CardView rootView, @NonNull ImageView checked, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivChallenge, @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutDraft, @NonNull ConstraintLayout layoutItem, @NonNull CardView layoutNew, @NonNull LinearLayout layoutUser, @NonNull TextView lblPlayedCount, @NonNull TextView lblTitle, @NonNull TextView lblUsername) {
        this.rootView = rootView;
        this.checked = checked;
        this.ivAvatar = ivAvatar;
        this.ivChallenge = ivChallenge;
        this.layoutBottom = layoutBottom;
        this.layoutDraft = layoutDraft;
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
    public static ListItemProfileTagChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileTagChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params here. When attachToParent is true, the addView call
        // requires parent to be non-null, and the root is bound after it has been attached.
        View root = inflater.inflate(R.layout.list_item_profile_tag_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileTagChallengeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and the first null breaks out of this block with id
        // naming that view. For example, a layout that has checked, ivAvatar and ivChallenge but
        // lacks layoutBottom produces an exception naming the layoutBottom id, and the later views
        // are never searched.
        missingId: {
            id = R.id.checked;
            ImageView checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            // findChildViewById is generic, so its result is typed by the variable. A view with
            // this id that is of another class fails with ClassCastException rather than taking
            // the missing-view path.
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

            id = R.id.layoutDraft;
            LinearLayout layoutDraft = ViewBindings.findChildViewById(rootView, id);
            if (layoutDraft == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            // layoutItem is found beneath the root rather than being the root itself, so the
            // layout must contain its own ConstraintLayout with this id.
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

            // This line is reached only when all eleven lookups succeed; the root cast throws
            // ClassCastException if rootView is not a CardView.
            return new ListItemProfileTagChallengeBinding((CardView) rootView, checked, ivAvatar, ivChallenge, layoutBottom, layoutDraft, layoutItem, layoutNew, layoutUser, lblPlayedCount, lblTitle, lblUsername);
        }
        // getResourceName turns the integer id back into its qualified package:type/entry name for
        // the message. It throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
