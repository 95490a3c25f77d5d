/*
 * Holds direct references to the views of the challenge_user_limit_dialog layout, so callers reach
 * the status image, info area, header, info and action texts without looking them up again. Both
 * inflate overloads create the layout and then pass the new root to bind. bind can also be called
 * on its own for a view already inflated from this layout. It looks up each required child by ID
 * and builds the binding only if all are found; otherwise it throws, so callers never get a
 * partial binding.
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

public final class ChallengeUserLimitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Same object as rootView: bind stores the root itself here instead of looking up a child, so
   * changes to this layout also affect getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfo;

  private ChallengeUserLimitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvAction, @NonNull TextView tvHeader,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvAction = tvAction;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeUserLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeUserLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller wants attaching, so parent
    // only supplies layout parameters. Attaching happens on the next lines through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.challenge_user_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeUserLimitDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivStatus;
      // Before each lookup, id is set to the ID being looked up. After a break it therefore names
      // the view that failed. For example, if ivStatus is found but layoutInfo is not, the message
      // names layoutInfo.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // No lookup for this field: the root plays this role. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout, before any later child is checked.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ChallengeUserLimitDialogBinding((ConstraintLayout) rootView, ivStatus, layoutInfo,
          layoutItem, tvAction, tvHeader, tvInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
