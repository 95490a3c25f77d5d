/*
 * Holds direct references to the views of the code_expired_dialog layout: two divider views, a
 * round avatar, a challenge detail container, an info container, and texts for header, info,
 * action, category, challenge time and host name. inflate creates the layout and hands the root to
 * bind. bind looks up eleven children by ID in a fixed order and reuses the root as layoutItem. It
 * returns a binding only when all are present and throws NullPointerException naming the first
 * missing one otherwise.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class CodeExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with this ID satisfies the lookup. centerLine and
   * topLine are the only fields without a specific widget type.
   */
  @NonNull
  public final View centerLine;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library. The view with this ID must
   * be that class, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutChallengeDetail;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Same object as rootView: bind passes the root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvChallengeTime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvInfo;

  private CodeExpiredDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout layoutChallengeDetail,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull View topLine, @NonNull TextView tvAction, @NonNull TextView tvCategory,
      @NonNull TextView tvChallengeTime, @NonNull TextView tvHeader, @NonNull TextView tvHostName,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivAvatar = ivAvatar;
    this.layoutChallengeDetail = layoutChallengeDetail;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.topLine = topLine;
    this.tvAction = tvAction;
    this.tvCategory = tvCategory;
    this.tvChallengeTime = tvChallengeTime;
    this.tvHeader = tvHeader;
    this.tvHostName = tvHostName;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.code_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeExpiredDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.centerLine;
      // Before each lookup, id is set to the ID being looked up. After a break it identifies the
      // failed view, and no later lookups run.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup result is cast to the declared type when assigned, so a wrong widget
      // class here fails with ClassCastException rather than the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutChallengeDetail;
      LinearLayout layoutChallengeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeDetail == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The root is cast instead of looked up. This throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvChallengeTime;
      TextView tvChallengeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTime == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      // Last of the eleven checks. For example, if only tvInfo is missing, all ten earlier lookups
      // succeed and the error names tvInfo.
      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new CodeExpiredDialogBinding((ConstraintLayout) rootView, centerLine, ivAvatar,
          layoutChallengeDetail, layoutInfo, layoutItem, topLine, tvAction, tvCategory,
          tvChallengeTime, tvHeader, tvHostName, tvInfo);
    }
    // getResourceName converts the failing numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
