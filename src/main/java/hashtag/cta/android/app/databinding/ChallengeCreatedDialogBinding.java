/*
 * Binds the views of a dialog layout to typed fields: an icon, three text labels and the root
 * container. A caller inflates the layout through inflate, or passes an existing view to bind.
 * bind verifies each required child and fails fast on the first one it cannot find. The root
 * doubles as layoutItem.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

/**
 * ViewBinding implementation for `challenge_created_dialog.xml`.
 */
public final class ChallengeCreatedDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers get the concrete type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the root itself, not a child view.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblBody;

  @NonNull
  public final TextView lblClose;

  @NonNull
  public final TextView lblTitle;

  private ChallengeCreatedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutItem, @NonNull TextView lblBody,
      @NonNull TextView lblClose, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.lblBody = lblBody;
    this.lblClose = lblClose;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeCreatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeCreatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it just below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.challenge_created_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeCreatedDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast without a null check; if the root is a different view type, a ClassCastException is
      // thrown instead of the missing-view error.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblBody;
      TextView lblBody = ViewBindings.findChildViewById(rootView, id);
      if (lblBody == null) {
        break missingId;
      }

      id = R.id.lblClose;
      TextView lblClose = ViewBindings.findChildViewById(rootView, id);
      if (lblClose == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ChallengeCreatedDialogBinding((ConstraintLayout) rootView, ivIcon, layoutItem,
          lblBody, lblClose, lblTitle);
    }
    // If lblBody and lblTitle were both absent, id would equal R.id.lblBody here, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
