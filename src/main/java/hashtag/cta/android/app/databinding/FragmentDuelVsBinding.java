/*
 * Binds the views of the fragment_duel_vs layout to typed final fields whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the children one id at a time. bind builds the binding only after all of them are
 * found, and otherwise throws a NullPointerException naming the first missing id. layoutRoot is
 * the root view itself rather than a looked-up child.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.diagonallayout.DiagonalLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.XPView;

/**
 * Fields are final and assigned once, so each binding stays tied to the single view tree passed to
 * bind.
 */
public final class FragmentDuelVsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind also stores the same object in layoutRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XPView extraPointUser1;

  @NonNull
  public final XPView extraPointUser2;

  @NonNull
  public final CircleImageView ivUser1;

  @NonNull
  public final CircleImageView ivUser2;

  @NonNull
  public final ImageView ivVS;

  @NonNull
  public final LinearLayout layoutClose;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final DiagonalLayout layoutUser1;

  @NonNull
  public final DiagonalLayout layoutUser2;

  @NonNull
  public final TextView lblNameUser1;

  @NonNull
  public final TextView lblNameUser2;

  /**
   * Only bind calls this, after checking every view is non-null, so the NonNull annotations hold
   * for each field.
   */
  private FragmentDuelVsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XPView extraPointUser1, @NonNull XPView extraPointUser2,
      @NonNull CircleImageView ivUser1, @NonNull CircleImageView ivUser2, @NonNull ImageView ivVS,
      @NonNull LinearLayout layoutClose, @NonNull CoordinatorLayout layoutRoot,
      @NonNull DiagonalLayout layoutUser1, @NonNull DiagonalLayout layoutUser2,
      @NonNull TextView lblNameUser1, @NonNull TextView lblNameUser2) {
    this.rootView = rootView;
    this.extraPointUser1 = extraPointUser1;
    this.extraPointUser2 = extraPointUser2;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivVS = ivVS;
    this.layoutClose = layoutClose;
    this.layoutRoot = layoutRoot;
    this.layoutUser1 = layoutUser1;
    this.layoutUser2 = layoutUser2;
    this.lblNameUser1 = lblNameUser1;
    this.lblNameUser2 = lblNameUser2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuelVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuelVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_duel_vs, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order written and gives up at the first absent one, reporting that one by
   * name.
   */
  @NonNull
  public static FragmentDuelVsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break from any check skips the return and lands on the throw, with id holding the last id
    // assigned, which is the one that failed.
    missingId: {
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

      // Example: if both user images are found but this lookup returns null, id is R.id.ivVS when
      // the break runs, so the message names ivVS.
      id = R.id.ivVS;
      ImageView ivVS = ViewBindings.findChildViewById(rootView, id);
      if (ivVS == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view exception.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.layoutUser1;
      DiagonalLayout layoutUser1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser1 == null) {
        break missingId;
      }

      id = R.id.layoutUser2;
      DiagonalLayout layoutUser2 = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups found a view; the root is cast again for the private
      // field, making rootView and layoutRoot the same object.
      return new FragmentDuelVsBinding((CoordinatorLayout) rootView, extraPointUser1,
          extraPointUser2, ivUser1, ivUser2, ivVS, layoutClose, layoutRoot, layoutUser1, layoutUser2,
          lblNameUser1, lblNameUser2);
    }
    // Turns the numeric id into its resource name so the failure points at the view in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
