/*
 * Binds the search-list layout: a category title, a back label, a nested scroll view, a loading
 * bar and a card list, all found under a ConstraintLayout root. inflate always ends in bind. bind
 * either returns an instance with every field set or throws, so no field of an existing instance
 * is null.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hashtag.cta.android.app.R;

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView lblBack;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCards;

  private ActivitySearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle,
      @NonNull TextView lblBack,
      @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.lblBack = lblBack;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind then
    // casts. Attaching is handled below.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so the value left here after a break is the id that
    // was not found.
    int id;
    // Every null check breaks out of this labelled block to the shared error path below, so the
    // throw is written once rather than five times.
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.lblBack;
      TextView lblBack = ViewBindings.findChildViewById(rootView, id);
      if (lblBack == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivitySearchListBinding((ConstraintLayout) rootView, categoryTitle, lblBack, nestedScroll, pbLoading, rvCards);
    }
    // For example, if nestedScroll is absent, the first two lookups pass and id is left at
    // R.id.nestedScroll. Its full resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
