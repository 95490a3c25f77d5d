/*
 * Binds the views of the activity_app_name_changed layout to typed fields. inflate builds the
 * layout's view tree and hands its root to bind. bind looks up each required child by id and
 * passes the results to the private constructor. The object holds only final references, so once
 * binding has succeeded, callers read views through its fields and the root through getRoot.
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

public final class ActivityAppNameChangedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUmpa;

  @NonNull
  public final ImageView ivUmpaExplanation;

  @NonNull
  public final TextView lblEmoji;

  @NonNull
  public final TextView lblInfo1;

  @NonNull
  public final TextView lblInfo2;

  @NonNull
  public final TextView lblInfo3;

  @NonNull
  public final TextView lblInfo4;

  @NonNull
  public final TextView lblTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityAppNameChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivUmpa, @NonNull ImageView ivUmpaExplanation,
      @NonNull TextView lblEmoji, @NonNull TextView lblInfo1, @NonNull TextView lblInfo2,
      @NonNull TextView lblInfo3, @NonNull TextView lblInfo4, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUmpa = ivUmpa;
    this.ivUmpaExplanation = ivUmpaExplanation;
    this.lblEmoji = lblEmoji;
    this.lblInfo1 = lblInfo1;
    this.lblInfo2 = lblInfo2;
    this.lblInfo3 = lblInfo3;
    this.lblInfo4 = lblInfo4;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppNameChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppNameChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is wanted. A given parent only
    // supplies layout params here, and the explicit addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_name_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppNameChangedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first missing view, in the order listed, leaves this block by break, and id still holds
    // that view's id for the error below. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUmpa;
      ImageView ivUmpa = ViewBindings.findChildViewById(rootView, id);
      if (ivUmpa == null) {
        break missingId;
      }

      id = R.id.ivUmpaExplanation;
      ImageView ivUmpaExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivUmpaExplanation == null) {
        break missingId;
      }

      id = R.id.lblEmoji;
      TextView lblEmoji = ViewBindings.findChildViewById(rootView, id);
      if (lblEmoji == null) {
        break missingId;
      }

      id = R.id.lblInfo1;
      TextView lblInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo1 == null) {
        break missingId;
      }

      id = R.id.lblInfo2;
      TextView lblInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo2 == null) {
        break missingId;
      }

      id = R.id.lblInfo3;
      TextView lblInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo3 == null) {
        break missingId;
      }

      id = R.id.lblInfo4;
      TextView lblInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo4 == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityAppNameChangedBinding((ConstraintLayout) rootView, ivClose, ivUmpa,
          ivUmpaExplanation, lblEmoji, lblInfo1, lblInfo2, lblInfo3, lblInfo4, lblTitle);
    }
    // Example: if lblInfo3 is absent, id is R.id.lblInfo3 and getResourceName yields its full
    // package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
