/*
 * Exposes the tag_quiz_question_preview_dialog layout as typed fields: an image, two frame
 * layouts, two labels and a progress bar, plus the ConstraintLayout root, which is also stored as
 * layoutItem. Callers inflate the layout, or pass an existing root to bind. bind checks the six
 * ids in a fixed order and constructs the holder only when all are found; otherwise it throws,
 * naming the first id that was missing.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class TagQuizQuestionPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final FrameLayout layoutQuestion;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblQuestion;

  @NonNull
  public final ProgressBar pbLeftSecond;

  /**
   * Private, so a holder exists only after bind has verified every view.
   */
  private TagQuizQuestionPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuestion, @NonNull ConstraintLayout layoutItem,
      @NonNull FrameLayout layoutProgress, @NonNull FrameLayout layoutQuestion,
      @NonNull TextView lblIndex, @NonNull TextView lblQuestion,
      @NonNull ProgressBar pbLeftSecond) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.layoutItem = layoutItem;
    this.layoutProgress = layoutProgress;
    this.layoutQuestion = layoutQuestion;
    this.lblIndex = lblIndex;
    this.lblQuestion = lblQuestion;
    this.pbLeftSecond = pbLeftSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagQuizQuestionPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagQuizQuestionPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, which is what bind needs.
    // Passing parent still lets it build layout params.
    View root = inflater.inflate(R.layout.tag_quiz_question_preview_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagQuizQuestionPreviewDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException before later lookups run.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      FrameLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        break missingId;
      }

      id = R.id.lblQuestion;
      TextView lblQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lblQuestion == null) {
        break missingId;
      }

      id = R.id.pbLeftSecond;
      // The declared type is applied on assignment, so a pbLeftSecond that is not a ProgressBar
      // would throw ClassCastException here.
      ProgressBar pbLeftSecond = ViewBindings.findChildViewById(rootView, id);
      if (pbLeftSecond == null) {
        break missingId;
      }

      return new TagQuizQuestionPreviewDialogBinding((ConstraintLayout) rootView, ivQuestion,
          layoutItem, layoutProgress, layoutQuestion, lblIndex, lblQuestion, pbLeftSecond);
    }
    // id holds the id that failed, so if, say, lblIndex is absent, the message names lblIndex in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
