/*
 * Gives typed, final references to the seventeen child views of the fragment_own_question_item
 * layout, whose root must be a LinearLayout. The inflate overloads build the tree without
 * attaching, optionally add it to a parent, and pass the root to bind. bind checks each child id
 * in turn and throws on the first one not found; otherwise it calls the private constructor.
 * Lookup order, failure handling and the attach rules match the profile binding above.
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

/**
 * Construction only goes through bind, so an instance implies all seventeen children were present.
 */
public final class FragmentOwnQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivStatus3;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final LinearLayout layoutCorrectAnswer;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutSelectImage;

  @NonNull
  public final LinearLayout layoutWrongAnswer1;

  @NonNull
  public final LinearLayout layoutWrongAnswer2;

  @NonNull
  public final TextView lblCorrectAnswer;

  @NonNull
  public final TextView lblQuestion;

  @NonNull
  public final TextView lblSelectGif;

  @NonNull
  public final TextView lblWrongAnswer1;

  @NonNull
  public final TextView lblWrongAnswer2;

  /**
   * Private and assignment-only; bind has already rejected every null, so each field holds a view
   * from the bound tree.
   */
  private FragmentOwnQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivQuestion, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatus2, @NonNull ImageView ivStatus3,
      @NonNull LinearLayout layoutAddImage, @NonNull LinearLayout layoutCorrectAnswer,
      @NonNull FrameLayout layoutImage, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutSelectImage, @NonNull LinearLayout layoutWrongAnswer1,
      @NonNull LinearLayout layoutWrongAnswer2, @NonNull TextView lblCorrectAnswer,
      @NonNull TextView lblQuestion, @NonNull TextView lblSelectGif,
      @NonNull TextView lblWrongAnswer1, @NonNull TextView lblWrongAnswer2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivQuestion = ivQuestion;
    this.ivStatus = ivStatus;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.layoutAddImage = layoutAddImage;
    this.layoutCorrectAnswer = layoutCorrectAnswer;
    this.layoutImage = layoutImage;
    this.layoutItem = layoutItem;
    this.layoutSelectImage = layoutSelectImage;
    this.layoutWrongAnswer1 = layoutWrongAnswer1;
    this.layoutWrongAnswer2 = layoutWrongAnswer2;
    this.lblCorrectAnswer = lblCorrectAnswer;
    this.lblQuestion = lblQuestion;
    this.lblSelectGif = lblSelectGif;
    this.lblWrongAnswer1 = lblWrongAnswer1;
    this.lblWrongAnswer2 = lblWrongAnswer2;
  }

  /**
   * Returns the view given to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout params are ignored until the caller attaches the view
   * somewhere.
   */
  @NonNull
  public static FragmentOwnQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView, after the
   * layout has been inflated.
   */
  @NonNull
  public static FragmentOwnQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_own_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout in the return happens only after all lookups, so a wrong root type
   * surfaces as ClassCastException, while a missing child surfaces as NullPointerException.
   */
  @NonNull
  public static FragmentOwnQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any null check lands after this block with id set to the failed id; for
    // example, a missing ivStatus2 stops the search after three views, leaving the rest unchecked.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.ivStatus2;
      ImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.ivStatus3;
      ImageView ivStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus3 == null) {
        break missingId;
      }

      id = R.id.layoutAddImage;
      LinearLayout layoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layoutCorrectAnswer;
      LinearLayout layoutCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutSelectImage;
      LinearLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectImage == null) {
        break missingId;
      }

      id = R.id.layoutWrongAnswer1;
      LinearLayout layoutWrongAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrongAnswer1 == null) {
        break missingId;
      }

      id = R.id.layoutWrongAnswer2;
      LinearLayout layoutWrongAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrongAnswer2 == null) {
        break missingId;
      }

      id = R.id.lblCorrectAnswer;
      TextView lblCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lblCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.lblQuestion;
      TextView lblQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lblQuestion == null) {
        break missingId;
      }

      id = R.id.lblSelectGif;
      TextView lblSelectGif = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectGif == null) {
        break missingId;
      }

      id = R.id.lblWrongAnswer1;
      TextView lblWrongAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (lblWrongAnswer1 == null) {
        break missingId;
      }

      id = R.id.lblWrongAnswer2;
      TextView lblWrongAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (lblWrongAnswer2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the five ImageViews and the runs of
      // LinearLayouts and TextViews let argument swaps compile silently, so the order must track
      // the constructor.
      return new FragmentOwnQuestionItemBinding((LinearLayout) rootView, ivDelete, ivQuestion,
          ivStatus, ivStatus2, ivStatus3, layoutAddImage, layoutCorrectAnswer, layoutImage,
          layoutItem, layoutSelectImage, layoutWrongAnswer1, layoutWrongAnswer2, lblCorrectAnswer,
          lblQuestion, lblSelectGif, lblWrongAnswer1, lblWrongAnswer2);
    }
    // getResourceName yields the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
