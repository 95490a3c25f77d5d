/*
 * Binds the views of the fragment_duel_search layout to typed final fields, so callers reach each
 * view without looking it up again. Both inflate overloads lead into bind, which looks up each
 * required child by resource id in a fixed order. bind builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first missing id. The root
 * itself must be a ConstraintLayout, and it is exposed both through getRoot and as layoutRoot.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.XPView;

/**
 * Every public field is final and set once, so a binding describes exactly one inflated view tree;
 * inflating the layout again needs a new binding.
 */
public final class FragmentDuelSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final XPView extraPoint;

  @NonNull
  public final XPView extraPointUser1;

  @NonNull
  public final XPView extraPointUser2;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final TextView ivCategoryTitle;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CircleImageView ivUser1;

  @NonNull
  public final CircleImageView ivUser2;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutRobot;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutUser1;

  @NonNull
  public final ConstraintLayout layoutUser2;

  @NonNull
  public final TextView lblCantFindChallenge;

  @NonNull
  public final TextView lblRobotName;

  @NonNull
  public final TextView tvLooking;

  @NonNull
  public final TextView tvWinnerTake1;

  @NonNull
  public final TextView tvWinnerTake2;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private FragmentDuelSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull XPView extraPoint, @NonNull XPView extraPointUser1,
      @NonNull XPView extraPointUser2, @NonNull ImageView ivCategoryLogo,
      @NonNull TextView ivCategoryTitle, @NonNull ImageView ivRobot, @NonNull ImageView ivSearch,
      @NonNull CircleImageView ivUser1, @NonNull CircleImageView ivUser2, @NonNull ImageView ivVs,
      @NonNull LinearLayout layoutClose, @NonNull ConstraintLayout layoutRobot,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutUser1,
      @NonNull ConstraintLayout layoutUser2, @NonNull TextView lblCantFindChallenge,
      @NonNull TextView lblRobotName, @NonNull TextView tvLooking, @NonNull TextView tvWinnerTake1,
      @NonNull TextView tvWinnerTake2) {
    this.rootView = rootView;
    this.container = container;
    this.extraPoint = extraPoint;
    this.extraPointUser1 = extraPointUser1;
    this.extraPointUser2 = extraPointUser2;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivCategoryTitle = ivCategoryTitle;
    this.ivRobot = ivRobot;
    this.ivSearch = ivSearch;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivVs = ivVs;
    this.layoutClose = layoutClose;
    this.layoutRobot = layoutRobot;
    this.layoutRoot = layoutRoot;
    this.layoutUser1 = layoutUser1;
    this.layoutUser2 = layoutUser2;
    this.lblCantFindChallenge = lblCantFindChallenge;
    this.lblRobotName = lblRobotName;
    this.tvLooking = tvLooking;
    this.tvWinnerTake1 = tvWinnerTake1;
    this.tvWinnerTake2 = tvWinnerTake2;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers can use the root's layout
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root's layout attributes.
   */
  @NonNull
  public static FragmentDuelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching stays
    // false here and is done below, because inflating with attach true would return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_duel_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: it resolves views in the order written below and stops at the first one that is
   * absent.
   */
  @NonNull
  public static FragmentDuelSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, so control reaches the
    // throw with id still holding the id that failed.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: if container is found but this view is not, the break leaves id equal to
      // R.id.extraPoint, and the exception names that resource.
      id = R.id.extraPoint;
      XPView extraPoint = ViewBindings.findChildViewById(rootView, id);
      if (extraPoint == null) {
        break missingId;
      }

      id = R.id.extraPointUser1;
      XPView extraPointUser1 = ViewBindings.findChildViewById(rootView, id);
      if (extraPointUser1 == null) {
        break missingId;
      }

      id = R.id.extraPointUser2;
      XPView extraPointUser2 = ViewBindings.findChildViewById(rootView, id);
      if (extraPointUser2 == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivCategoryTitle;
      TextView ivCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryTitle == null) {
        break missingId;
      }

      id = R.id.ivRobot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.ivVs;
      ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutRobot;
      ConstraintLayout layoutRobot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobot == null) {
        break missingId;
      }

      // Taken directly from the root instead of searched by id; a root of another type throws
      // ClassCastException here, which is not reported through the missing-id message.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      id = R.id.lblCantFindChallenge;
      TextView lblCantFindChallenge = ViewBindings.findChildViewById(rootView, id);
      if (lblCantFindChallenge == null) {
        break missingId;
      }

      id = R.id.lblRobotName;
      TextView lblRobotName = ViewBindings.findChildViewById(rootView, id);
      if (lblRobotName == null) {
        break missingId;
      }

      id = R.id.tvLooking;
      TextView tvLooking = ViewBindings.findChildViewById(rootView, id);
      if (tvLooking == null) {
        break missingId;
      }

      // The layout id carries an underscore that the field name drops, so a renamed id must be
      // matched here and not in the field name.
      id = R.id.tvWinnerTake_1;
      TextView tvWinnerTake1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerTake1 == null) {
        break missingId;
      }

      id = R.id.tvWinnerTake_2;
      TextView tvWinnerTake2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerTake2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field and
      // also passed as layoutRoot, so both hold the same object.
      return new FragmentDuelSearchBinding((ConstraintLayout) rootView, container, extraPoint,
          extraPointUser1, extraPointUser2, ivCategoryLogo, ivCategoryTitle, ivRobot, ivSearch,
          ivUser1, ivUser2, ivVs, layoutClose, layoutRobot, layoutRoot, layoutUser1, layoutUser2,
          lblCantFindChallenge, lblRobotName, tvLooking, tvWinnerTake1, tvWinnerTake2);
    }
    // Converts the failing numeric id into its full resource name (package:type/entry), so the
    // message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
