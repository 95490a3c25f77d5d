/*
 * Inflates the search layout and collects its back button, search field, category grid and loading
 * bar into public final fields. bind looks up each one by id under the root in a fixed order and
 * stops at the first miss. It turns that miss into a NullPointerException naming the missing
 * resource, so only a full set reaches the private constructor.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hashtag.cta.android.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView gridCategory;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull EditText etSearch,
      @NonNull RecyclerView gridCategory,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.etSearch = etSearch;
    this.gridCategory = gridCategory;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout's own root
    // rather than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // which is the case each check below handles.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gridCategory;
      RecyclerView gridCategory = ViewBindings.findChildViewById(rootView, id);
      if (gridCategory == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, backButton, etSearch, gridCategory, pbLoading);
    }
    // getResourceName gives the full package:type/entry name. For example, a layout that has
    // backButton but lacks etSearch reports etSearch, the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
