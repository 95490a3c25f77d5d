/*
 * Inflates the duel_not_enough_xp_dialog layout, or binds a given root, and keeps the root and
 * nine subviews as non-null typed fields. Both inflate overloads end in bind, which looks up eight
 * children by id in a fixed sequence. When every lookup succeeds, bind passes the views to the
 * private constructor. On the first failed lookup it throws NullPointerException naming that id.
 * layoutItem is the root cast to ConstraintLayout, so the same object is reachable through
 * getRoot() and through layoutItem.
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

public final class DuelNotEnoughXpDialogBinding implements ViewBinding {
  /**
   * The same view that bind also assigns to layoutItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutExtraPoint;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvInfo;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private DuelNotEnoughXpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryLogo, @NonNull ImageButton ivClose,
      @NonNull LinearLayout layoutAction, @NonNull ConstraintLayout layoutExtraPoint,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView lblExtraPoint, @NonNull TextView tvAction, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.layoutAction = layoutAction;
    this.layoutExtraPoint = layoutExtraPoint;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.lblExtraPoint = lblExtraPoint;
    this.tvAction = tvAction;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuelNotEnoughXpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment. The caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuelNotEnoughXpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout root that bind expects; when
    // attachToParent is true the view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.duel_not_enough_xp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuelNotEnoughXpDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run from ivCategoryLogo through tvInfo, and id is set before each one, so a break
    // leaves id naming the first view not found, for example layoutAction if both it and tvAction
    // are absent.
    missingId: {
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

      id = R.id.layoutAction;
      // Found by id and typed by the assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException instead of breaking out.
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutExtraPoint;
      ConstraintLayout layoutExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraPoint == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // layoutItem is the root itself; a root that is not a ConstraintLayout fails here with
      // ClassCastException, before lblExtraPoint and the later views are looked up.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblExtraPoint;
      TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraPoint == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DuelNotEnoughXpDialogBinding((ConstraintLayout) rootView, ivCategoryLogo, ivClose,
          layoutAction, layoutExtraPoint, layoutInfo, layoutItem, lblExtraPoint, tvAction, tvInfo);
    }
    // Converts the int id into its package:type/entry resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
