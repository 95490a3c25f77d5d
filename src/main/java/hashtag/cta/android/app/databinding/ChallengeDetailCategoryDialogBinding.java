/*
 * Gives typed access to the views of a category detail dialog layout: a logo, a close button, an
 * info container and five text views. The inflate overloads delegate to bind, which looks up each
 * child under the root in a fixed order. bind returns a fully populated binding only when all
 * eight lookups succeed. Otherwise it throws, naming the first absent id. The root view is stored
 * twice, as rootView and as layoutItem.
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

public final class ChallengeDetailCategoryDialogBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryLogo;

  /**
   * An ImageButton, unlike the ImageView used for the logo; bind's lookup is typed to match.
   */
  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * This is the root view itself, which bind takes directly rather than searching for it by id.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryDescription;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionCountInfo;

  /**
   * The constructor is private, so instances only come from bind, where every argument has already
   * been checked for null.
   */
  private ChallengeDetailCategoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryLogo, @NonNull ImageButton ivClose,
      @NonNull LinearLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvCategory, @NonNull TextView tvCategoryDescription,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvQuestionCountInfo) {
    this.rootView = rootView;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvCategory = tvCategory;
    this.tvCategoryDescription = tvCategoryDescription;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionCountInfo = tvQuestionCountInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent, so no container-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself; a true attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.challenge_detail_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailCategoryDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookups run in this order, and the first null jumps to the error with id still set.
      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException at this step.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryDescription;
      TextView tvCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDescription == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionCountInfo;
      TextView tvQuestionCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCountInfo == null) {
        break missingId;
      }

      return new ChallengeDetailCategoryDialogBinding((ConstraintLayout) rootView, ivCategoryLogo,
          ivClose, layoutInfo, layoutItem, tvCategory, tvCategoryDescription, tvCategoryTitle,
          tvQuestionCount, tvQuestionCountInfo);
    }
    // For example, if only tvQuestionCount is absent, the six earlier lookups succeed and the
    // message names tvQuestionCount; tvQuestionCountInfo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
