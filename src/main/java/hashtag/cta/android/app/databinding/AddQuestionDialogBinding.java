/*
 * Binds the add_question_dialog layout to typed fields for its question text, three answer inputs
 * with their images, and the image-selection controls. inflate creates the tree and passes its
 * root to bind. bind finds nineteen child views by id in a fixed order, and the first missing one
 * ends binding with a NullPointerException that names its id. Only once all are found does the
 * private constructor run, with the root cast to ConstraintLayout. Unlike the other bindings, no
 * field here aliases the root: layoutRoot is a separate child found by id.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import hashtag.cta.android.app.R;

public final class AddQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCorrectAnswer;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final EditText etWrongAnswer1;

  @NonNull
  public final EditText etWrongAnswer2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWrongAnswer1;

  @NonNull
  public final ImageView ivWrongAnswer2;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final ConstraintLayout layoutCorrectAnswer;

  @NonNull
  public final FrameLayout layoutImage;

  /**
   * A child view found by id inside the root, not the root itself, so it differs from rootView and
   * from what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSelectImage;

  @NonNull
  public final ConstraintLayout layoutWrongAnswer1;

  @NonNull
  public final ConstraintLayout layoutWrongAnswer2;

  @NonNull
  public final TextView lblSelectGif;

  @NonNull
  public final CardView questionCard;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private AddQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCorrectAnswer, @NonNull EditText etQuestion,
      @NonNull EditText etWrongAnswer1, @NonNull EditText etWrongAnswer2,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPreview, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivStatus, @NonNull ImageView ivWrongAnswer1,
      @NonNull ImageView ivWrongAnswer2, @NonNull LinearLayout layoutAddImage,
      @NonNull ConstraintLayout layoutCorrectAnswer, @NonNull FrameLayout layoutImage,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout layoutSelectImage,
      @NonNull ConstraintLayout layoutWrongAnswer1, @NonNull ConstraintLayout layoutWrongAnswer2,
      @NonNull TextView lblSelectGif, @NonNull CardView questionCard) {
    this.rootView = rootView;
    this.etCorrectAnswer = etCorrectAnswer;
    this.etQuestion = etQuestion;
    this.etWrongAnswer1 = etWrongAnswer1;
    this.etWrongAnswer2 = etWrongAnswer2;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.ivQuestion = ivQuestion;
    this.ivStatus = ivStatus;
    this.ivWrongAnswer1 = ivWrongAnswer1;
    this.ivWrongAnswer2 = ivWrongAnswer2;
    this.layoutAddImage = layoutAddImage;
    this.layoutCorrectAnswer = layoutCorrectAnswer;
    this.layoutImage = layoutImage;
    this.layoutRoot = layoutRoot;
    this.layoutSelectImage = layoutSelectImage;
    this.layoutWrongAnswer1 = layoutWrongAnswer1;
    this.layoutWrongAnswer2 = layoutWrongAnswer2;
    this.lblSelectGif = lblSelectGif;
    this.questionCard = questionCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the layout root, not parent, comes back for bind.
    // Attaching, if requested, happens on the next step.
    View root = inflater.inflate(R.layout.add_question_dialog, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every required id among its descendants. A view found under an id but of
   * another class, for example a plain TextView under etQuestion, throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static AddQuestionDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in field order, so if several views are missing, only the earliest one in
      // this sequence is reported.
      id = R.id.etCorrectAnswer;
      EditText etCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.etWrongAnswer1;
      EditText etWrongAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (etWrongAnswer1 == null) {
        break missingId;
      }

      id = R.id.etWrongAnswer2;
      EditText etWrongAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (etWrongAnswer2 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivWrongAnswer1;
      ImageView ivWrongAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongAnswer1 == null) {
        break missingId;
      }

      id = R.id.ivWrongAnswer2;
      ImageView ivWrongAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongAnswer2 == null) {
        break missingId;
      }

      id = R.id.layoutAddImage;
      LinearLayout layoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layoutCorrectAnswer;
      ConstraintLayout layoutCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // Looked up like any other child. Because findChildViewById searches below rootView, this
      // view must be a descendant of the root, not the root itself.
      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutSelectImage;
      LinearLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectImage == null) {
        break missingId;
      }

      id = R.id.layoutWrongAnswer1;
      ConstraintLayout layoutWrongAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrongAnswer1 == null) {
        break missingId;
      }

      id = R.id.layoutWrongAnswer2;
      ConstraintLayout layoutWrongAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrongAnswer2 == null) {
        break missingId;
      }

      id = R.id.lblSelectGif;
      TextView lblSelectGif = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectGif == null) {
        break missingId;
      }

      id = R.id.questionCard;
      // The last check: once it passes, every one of the nineteen required views has been found.
      CardView questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a missing view is
      // reported before a wrong root class would be.
      return new AddQuestionDialogBinding((ConstraintLayout) rootView, etCorrectAnswer, etQuestion,
          etWrongAnswer1, etWrongAnswer2, ivDelete, ivPreview, ivQuestion, ivStatus, ivWrongAnswer1,
          ivWrongAnswer2, layoutAddImage, layoutCorrectAnswer, layoutImage, layoutRoot,
          layoutSelectImage, layoutWrongAnswer1, layoutWrongAnswer2, lblSelectGif, questionCard);
    }
    // Resolves the id left by the failed lookup into its full resource name, such as
    // package:id/etWrongAnswer2 when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
