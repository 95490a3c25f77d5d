/*
 * Holds the image and two text views of the walk-through layout. Either inflate method builds the
 * view tree and passes it to bind. bind finds ivHeader, lblBody and lblTitle below the root and
 * refuses to build a holder if any of them is absent.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hashtag.cta.android.app.R;

public final class FragmentWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView lblBody;

  @NonNull
  public final TextView lblTitle;

  private FragmentWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader,
      @NonNull TextView lblBody,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.lblBody = lblBody;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. When attachToParent is true the
    // root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was missing; lookups
      // stop at the first miss.
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.lblBody;
      TextView lblBody = ViewBindings.findChildViewById(rootView, id);
      if (lblBody == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout: the cast here throws otherwise, after all three
      // children were found.
      return new FragmentWalkThroughBinding((ConstraintLayout) rootView, ivHeader, lblBody, lblTitle);
    }
    // The message carries the full resource name, for example one ending in id/lblTitle when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
