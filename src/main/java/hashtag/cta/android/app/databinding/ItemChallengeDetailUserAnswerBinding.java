/*
 * Binds the item_challenge_detail_user_answer layout, a ConstraintLayout holding an answers
 * container and a question label, to typed fields. Both inflate overloads hand the inflated root
 * to bind, which finds the two children by id or throws. layoutItem and getRoot are the same
 * ConstraintLayout.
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

import hashtag.cta.android.app.R;

public final class ItemChallengeDetailUserAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAnswers;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblQuestion;

  private ItemChallengeDetailUserAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAnswers, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView lblQuestion) {
    this.rootView = rootView;
    this.layoutAnswers = layoutAnswers;
    this.layoutItem = layoutItem;
    this.lblQuestion = lblQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeDetailUserAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeDetailUserAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent; addView attaches it when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_detail_user_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeDetailUserAnswerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutAnswers;
      // The cast throws ClassCastException if the view with this id is not a LinearLayout.
      LinearLayout layoutAnswers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswers == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblQuestion;
      TextView lblQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblQuestion == null) {
        break missingId;
      }

      return new ItemChallengeDetailUserAnswerBinding((ConstraintLayout) rootView, layoutAnswers,
          layoutItem, lblQuestion);
    }
    // id is R.id.layoutAnswers or R.id.lblQuestion, whichever lookup returned null first; its name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
