/*
 * Binds the business description fragment layout, exposing its business image, description text
 * and title under a ConstraintLayout root. Both inflate overloads funnel into bind, which looks up
 * the three views in order. bind either builds the binding or throws a NullPointerException naming
 * the first missing id.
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

public final class FragmentBusinessDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentBusinessDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBusiness,
      @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBusiness = ivBusiness;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout's own root. A non-null parent
    // still lends its layout params, and attaching happens next only on request.
    View root = inflater.inflate(R.layout.fragment_business_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDescriptionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.ivBusiness;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all three views were found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentBusinessDescriptionBinding((ConstraintLayout) rootView, ivBusiness, tvDescription, tvTitle);
    }
    // For example, if ivBusiness exists but tvDescription does not, id is R.id.tvDescription here
    // and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
