/*
 * Holds typed references to the status icon, answer label, total user count label and users
 * container of the item_user_answer_layout layout. Both inflate overloads build the tree and hand
 * its root to bind. bind resolves each required child in a fixed order and throws with the
 * resource name of the first one it cannot find. The root LinearLayout also backs layoutAnswer, so
 * that field and getRoot return the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class ItemUserAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final FrameLayout layoutUsers;

  @NonNull
  public final TextView lblAnswer;

  @NonNull
  public final TextView lblTotalUserCount;

  private ItemUserAnswerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutAnswer, @NonNull FrameLayout layoutUsers,
      @NonNull TextView lblAnswer, @NonNull TextView lblTotalUserCount) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutAnswer = layoutAnswer;
    this.layoutUsers = layoutUsers;
    this.lblAnswer = lblAnswer;
    this.lblTotalUserCount = lblTotalUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params against parent but never attaches the view. Attaching by
    // hand afterwards keeps the returned root as the item itself. A null parent combined with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_user_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAnswerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and jumps to the throw below. id still holds the
    // last ID looked up, so the message names the missing view. For example, if layoutUsers is
    // absent, the message names layoutUsers even when lblAnswer is also absent.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // layoutAnswer is the root cast directly rather than a child lookup. A root of another type
      // throws ClassCastException here.
      LinearLayout layoutAnswer = (LinearLayout) rootView;

      id = R.id.layoutUsers;
      FrameLayout layoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsers == null) {
        break missingId;
      }

      id = R.id.lblAnswer;
      TextView lblAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswer == null) {
        break missingId;
      }

      id = R.id.lblTotalUserCount;
      TextView lblTotalUserCount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalUserCount == null) {
        break missingId;
      }

      return new ItemUserAnswerLayoutBinding((LinearLayout) rootView, ivStatus, layoutAnswer,
          layoutUsers, lblAnswer, lblTotalUserCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
