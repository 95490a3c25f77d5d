/*
 * Binds the text-search layout, which holds a back button, a search field, a loading bar and two
 * result areas. The first result area is a card list inside a nested scroll view; the second is a
 * text list inside a linear layout. bind resolves all seven views by id in field order before it
 * constructs anything, so a caller holding an instance can use every field without null checks.
 * The first missing id aborts with a NullPointerException that names it.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hashtag.cta.android.app.R;

public final class ActivitySearchTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView containerCards;

  @NonNull
  public final LinearLayout containerListTexts;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView listCards;

  @NonNull
  public final RecyclerView listTexts;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivitySearchTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull NestedScrollView containerCards,
      @NonNull LinearLayout containerListTexts,
      @NonNull EditText etSearch,
      @NonNull RecyclerView listCards,
      @NonNull RecyclerView listTexts,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerCards = containerCards;
    this.containerListTexts = containerListTexts;
    this.etSearch = etSearch;
    this.listCards = listCards;
    this.listTexts = listTexts;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the root handed to bind is this layout's own
    // ConstraintLayout. parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTextBinding bind(@NonNull View rootView) {
    // Shared by every lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.backButton;
      // Lookups run in the same order as the constructor parameters, and the first null stops the
      // remaining lookups from running.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.containerCards;
      NestedScrollView containerCards = ViewBindings.findChildViewById(rootView, id);
      if (containerCards == null) {
        break missingId;
      }

      id = R.id.containerListTexts;
      LinearLayout containerListTexts = ViewBindings.findChildViewById(rootView, id);
      if (containerListTexts == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.listCards;
      RecyclerView listCards = ViewBindings.findChildViewById(rootView, id);
      if (listCards == null) {
        break missingId;
      }

      id = R.id.listTexts;
      RecyclerView listTexts = ViewBindings.findChildViewById(rootView, id);
      if (listTexts == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySearchTextBinding((ConstraintLayout) rootView, backButton, containerCards, containerListTexts, etSearch, listCards, listTexts, pbLoading);
    }
    // Example: if backButton, containerCards and containerListTexts are present but etSearch is
    // absent, id still holds R.id.etSearch and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
