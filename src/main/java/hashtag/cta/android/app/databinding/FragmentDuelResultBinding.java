/*
 * Holds typed references to the views of the fragment_duel_result layout, whose top element is a
 * CoordinatorLayout. The inflate overloads build the tree from that layout resource and pass its
 * root to bind; bind can also be called on a tree built elsewhere. bind resolves the children by
 * ID in a fixed order and throws at the first one it cannot find, naming that resource. Otherwise
 * it passes every reference to the private constructor. Three fields hold the app's XPView, so the
 * layout must declare those IDs with XPView or a subclass of it.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.XPView;

/**
 * Each field is final and set once in the private constructor, so a binding never switches to
 * another view tree.
 */
public final class FragmentDuelResultBinding implements ViewBinding {
  /**
   * Holds the same object as layoutRoot. It is kept private and returned through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final XPView extraPoint;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivCrownUser1;

  @NonNull
  public final ImageView ivCrownUser2;

  @NonNull
  public final ImageView ivGlove;

  @NonNull
  public final CircleImageView ivUser1;

  @NonNull
  public final CircleImageView ivUser2;

  @NonNull
  public final ConstraintLayout layoutDuel;

  @NonNull
  public final LinearLayout layoutFinish;

  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutUser1;

  @NonNull
  public final ConstraintLayout layoutUser2;

  @NonNull
  public final TextView lblNameUser1;

  @NonNull
  public final TextView lblNameUser2;

  @NonNull
  public final TextView lblScoreUser1;

  @NonNull
  public final TextView lblScoreUser2;

  @NonNull
  public final TextView lblStatusUser1;

  @NonNull
  public final TextView lblStatusUser2;

  @NonNull
  public final TextView lblWinner;

  /**
   * extraPoint, lblWonXpUser1 and lblWonXpUser2 are typed as XPView, so calling code can use that
   * class's methods on them without a cast.
   */
  @NonNull
  public final XPView lblWonXpUser1;

  @NonNull
  public final XPView lblWonXpUser2;

  @NonNull
  public final TextView tvRematch;

  /**
   * Stores the references that bind has already checked; it does no lookups or checks of its own.
   */
  private FragmentDuelResultBinding(@NonNull CoordinatorLayout rootView, @NonNull Space centerSpace,
      @NonNull XPView extraPoint, @NonNull ImageView ivCategoryLogo, @NonNull ImageView ivCrownUser1,
      @NonNull ImageView ivCrownUser2, @NonNull ImageView ivGlove, @NonNull CircleImageView ivUser1,
      @NonNull CircleImageView ivUser2, @NonNull ConstraintLayout layoutDuel,
      @NonNull LinearLayout layoutFinish, @NonNull CoordinatorLayout layoutRoot,
      @NonNull ConstraintLayout layoutUser1, @NonNull ConstraintLayout layoutUser2,
      @NonNull TextView lblNameUser1, @NonNull TextView lblNameUser2, @NonNull TextView lblScoreUser1,
      @NonNull TextView lblScoreUser2, @NonNull TextView lblStatusUser1,
      @NonNull TextView lblStatusUser2, @NonNull TextView lblWinner, @NonNull XPView lblWonXpUser1,
      @NonNull XPView lblWonXpUser2, @NonNull TextView tvRematch) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.extraPoint = extraPoint;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivCrownUser1 = ivCrownUser1;
    this.ivCrownUser2 = ivCrownUser2;
    this.ivGlove = ivGlove;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.layoutDuel = layoutDuel;
    this.layoutFinish = layoutFinish;
    this.layoutRoot = layoutRoot;
    this.layoutUser1 = layoutUser1;
    this.layoutUser2 = layoutUser2;
    this.lblNameUser1 = lblNameUser1;
    this.lblNameUser2 = lblNameUser2;
    this.lblScoreUser1 = lblScoreUser1;
    this.lblScoreUser2 = lblScoreUser2;
    this.lblStatusUser1 = lblStatusUser1;
    this.lblStatusUser2 = lblStatusUser2;
    this.lblWinner = lblWinner;
    this.lblWonXpUser1 = lblWonXpUser1;
    this.lblWonXpUser2 = lblWonXpUser2;
    this.tvRematch = tvRematch;
  }

  /**
   * Returns the CoordinatorLayout that bind was given, the same object held in layoutRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes produce no LayoutParams, because there is no
   * container to supply their type.
   */
  @NonNull
  public static FragmentDuelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type, while attachToRoot stays false so that inflate
    // returns the layout root instead of the parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_duel_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the ID being tried is saved in id, and the first null result leaves the
   * block, so id names the absent view. Example: if every view up to layoutFinish is present but
   * layoutUser1 is absent, the break follows the layoutUser1 lookup and that name is reported. A
   * view whose class differs from its field's type fails at its assignment with a
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentDuelResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The labeled block serves as a forward jump. It ends in a return, so the code after it runs
    // only after a break.
    missingId: {
      id = R.id.centerSpace;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.extraPoint;
      XPView extraPoint = ViewBindings.findChildViewById(rootView, id);
      if (extraPoint == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivCrownUser1;
      ImageView ivCrownUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownUser1 == null) {
        break missingId;
      }

      id = R.id.ivCrownUser2;
      ImageView ivCrownUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownUser2 == null) {
        break missingId;
      }

      id = R.id.ivGlove;
      ImageView ivGlove = ViewBindings.findChildViewById(rootView, id);
      if (ivGlove == null) {
        break missingId;
      }

      id = R.id.ivUser1;
      CircleImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.ivUser2;
      CircleImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.layoutDuel;
      ConstraintLayout layoutDuel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuel == null) {
        break missingId;
      }

      id = R.id.layoutFinish;
      LinearLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      // The root itself is layoutRoot, so no lookup is made. The cast throws ClassCastException if
      // the layout's top element is not a CoordinatorLayout.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.layoutUser1;
      ConstraintLayout layoutUser1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser1 == null) {
        break missingId;
      }

      id = R.id.layoutUser2;
      ConstraintLayout layoutUser2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser2 == null) {
        break missingId;
      }

      id = R.id.lblNameUser1;
      TextView lblNameUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lblNameUser1 == null) {
        break missingId;
      }

      id = R.id.lblNameUser2;
      TextView lblNameUser2 = ViewBindings.findChildViewById(rootView, id);
      if (lblNameUser2 == null) {
        break missingId;
      }

      id = R.id.lblScoreUser1;
      TextView lblScoreUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lblScoreUser1 == null) {
        break missingId;
      }

      id = R.id.lblScoreUser2;
      TextView lblScoreUser2 = ViewBindings.findChildViewById(rootView, id);
      if (lblScoreUser2 == null) {
        break missingId;
      }

      id = R.id.lblStatusUser1;
      TextView lblStatusUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lblStatusUser1 == null) {
        break missingId;
      }

      id = R.id.lblStatusUser2;
      TextView lblStatusUser2 = ViewBindings.findChildViewById(rootView, id);
      if (lblStatusUser2 == null) {
        break missingId;
      }

      id = R.id.lblWinner;
      TextView lblWinner = ViewBindings.findChildViewById(rootView, id);
      if (lblWinner == null) {
        break missingId;
      }

      id = R.id.lblWonXpUser1;
      XPView lblWonXpUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lblWonXpUser1 == null) {
        break missingId;
      }

      id = R.id.lblWonXpUser2;
      XPView lblWonXpUser2 = ViewBindings.findChildViewById(rootView, id);
      if (lblWonXpUser2 == null) {
        break missingId;
      }

      id = R.id.tvRematch;
      TextView tvRematch = ViewBindings.findChildViewById(rootView, id);
      if (tvRematch == null) {
        break missingId;
      }

      // rootView is cast again for the private field, leaving rootView and layoutRoot as the same
      // object.
      return new FragmentDuelResultBinding((CoordinatorLayout) rootView, centerSpace, extraPoint,
          ivCategoryLogo, ivCrownUser1, ivCrownUser2, ivGlove, ivUser1, ivUser2, layoutDuel,
          layoutFinish, layoutRoot, layoutUser1, layoutUser2, lblNameUser1, lblNameUser2,
          lblScoreUser1, lblScoreUser2, lblStatusUser1, lblStatusUser2, lblWinner, lblWonXpUser1,
          lblWonXpUser2, tvRematch);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, for
    // example a name ending in id/tvRematch when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an empty field.
    // Only the first absent view is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
