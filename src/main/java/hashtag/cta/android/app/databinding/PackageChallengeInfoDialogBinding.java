/*
 * Wraps the package-challenge info dialog layout: a close button, a card container and a
 * RecyclerView of challenges. The inflate overloads create the layout and pass the root to bind.
 * bind finds the three children by id in order and builds the object from them. Unlike layouts
 * that expose their root as a field, every public field here is a real child lookup.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class PackageChallengeInfoDialogBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final CardView layoutChallenges;

  @NonNull
  public final RecyclerView rvChallenges;

  private PackageChallengeInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull CardView layoutChallenges,
      @NonNull RecyclerView rvChallenges) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutChallenges = layoutChallenges;
    this.rvChallenges = rvChallenges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageChallengeInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageChallengeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters only; the inflater returns the root itself
    // because attach is false.
    View root = inflater.inflate(R.layout.package_challenge_info_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageChallengeInfoDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in field order, so with layoutChallenges missing the id left for the error is
    // R.id.layoutChallenges and rvChallenges is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutChallenges;
      // Typed as CardView; the library lookup casts to the declared type, so a view of another
      // class under this id fails with a ClassCastException.
      CardView layoutChallenges = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallenges == null) {
        break missingId;
      }

      id = R.id.rvChallenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      // The root is first cast here, after all three lookups succeed, so a non-ConstraintLayout
      // root passes every check and only then throws ClassCastException.
      return new PackageChallengeInfoDialogBinding((ConstraintLayout) rootView, ivClose,
          layoutChallenges, rvChallenges);
    }
    // Reached only by a break; the full resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
