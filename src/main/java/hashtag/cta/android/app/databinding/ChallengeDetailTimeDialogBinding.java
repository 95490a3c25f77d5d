/*
 * Maps a time detail dialog layout onto typed fields: an arrow image, a close button, two linear
 * containers, four labels and four text views, plus the root. inflate creates the view tree, and
 * bind looks up each required child in a fixed order before passing all of them to the private
 * constructor. Any failed lookup ends bind with an exception naming that id, so a returned binding
 * always has every field set. The root ConstraintLayout is stored both as rootView and as
 * layoutItem.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

/**
 * ViewBinding implementation for `challenge_detail_time_dialog.xml`.
 */
public final class ChallengeDetailTimeDialogBinding implements ViewBinding {
  /**
   * The top of the inflated tree, which getRoot returns as a ConstraintLayout, narrowing the View
   * type declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLeftTime;

  @NonNull
  public final TextView lblHour;

  @NonNull
  public final TextView lblLeftTime;

  @NonNull
  public final TextView lblMinute;

  @NonNull
  public final TextView lblSecond;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvQuestionCount;

  /**
   * The constructor is private, so callers must go through bind or inflate, which supply only
   * views that passed the null checks.
   */
  private ChallengeDetailTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageButton ivClose, @NonNull LinearLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout layoutLeftTime,
      @NonNull TextView lblHour, @NonNull TextView lblLeftTime, @NonNull TextView lblMinute,
      @NonNull TextView lblSecond, @NonNull TextView tvDescription,
      @NonNull TextView tvInfoDescription, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.layoutLeftTime = layoutLeftTime;
    this.lblHour = lblHour;
    this.lblLeftTime = lblLeftTime;
    this.lblMinute = lblMinute;
    this.lblSecond = lblSecond;
    this.tvDescription = tvDescription;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoTitle = tvInfoTitle;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root while still using parent for
    // layout params. The separate addView call below attaches it only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.challenge_detail_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailTimeDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so id always names the view that was just tried.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookup sequence, so a wrong root type still surfaces
      // as a ClassCastException, after the first three children are found.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutLeftTime;
      LinearLayout layoutLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftTime == null) {
        break missingId;
      }

      id = R.id.lblHour;
      TextView lblHour = ViewBindings.findChildViewById(rootView, id);
      if (lblHour == null) {
        break missingId;
      }

      id = R.id.lblLeftTime;
      TextView lblLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (lblLeftTime == null) {
        break missingId;
      }

      id = R.id.lblMinute;
      TextView lblMinute = ViewBindings.findChildViewById(rootView, id);
      if (lblMinute == null) {
        break missingId;
      }

      id = R.id.lblSecond;
      TextView lblSecond = ViewBindings.findChildViewById(rootView, id);
      if (lblSecond == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoDescription;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      // All thirteen children were found, so the binding can be built; rootView and layoutItem
      // receive the same object.
      return new ChallengeDetailTimeDialogBinding((ConstraintLayout) rootView, ivArrow, ivClose,
          layoutInfo, layoutItem, layoutLeftTime, lblHour, lblLeftTime, lblMinute, lblSecond,
          tvDescription, tvInfoDescription, tvInfoTitle, tvQuestionCount);
    }
    // For example, if lblMinute and tvDescription are both missing, the lookups through
    // lblLeftTime succeed and lblMinute then fails. The break leaves id equal to R.id.lblMinute,
    // so the message names lblMinute, and tvDescription is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
