/*
 * Binds the extra-point badge layout, a ConstraintLayout root whose single required child is a
 * TextView label. inflate hands the inflated root to bind, which aliases the root as
 * layoutExtraPoint and resolves only the label. With just one lookup, a direct check replaces the
 * labeled block used when several lookups run.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class LayoutXpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutExtraPoint;

  @NonNull
  public final TextView lblExtraPoint;

  private LayoutXpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutExtraPoint, @NonNull TextView lblExtraPoint) {
    this.rootView = rootView;
    this.layoutExtraPoint = layoutExtraPoint;
    this.lblExtraPoint = lblExtraPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent adds the root afterwards, with parent used only for
    // its layout params.
    View root = inflater.inflate(R.layout.layout_xp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpBinding bind(@NonNull View rootView) {
    // The badge container is the root itself, so both the layoutExtraPoint field and getRoot
    // return this same view.
    ConstraintLayout layoutExtraPoint = (ConstraintLayout) rootView;

    int id = R.id.lblExtraPoint;
    TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
    // With one lookup the error is raised inline, and the message carries the label's full
    // resource name.
    if (lblExtraPoint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutXpBinding((ConstraintLayout) rootView, layoutExtraPoint, lblExtraPoint);
  }
}
