/*
 * Binds the fragment_home_cards layout, whose root is a LinearLayout, to a progress bar and two
 * RecyclerViews held in final fields. Inflating hands the root to bind, which casts the root and
 * then resolves the three children by id. bind throws a NullPointerException naming the first
 * child it cannot find.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentHomeCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvCardsSkeleton;

  private FragmentHomeCardsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCards, @NonNull RecyclerView rvCardsSkeleton) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.pbLoading = pbLoading;
    this.rvCards = rvCards;
    this.rvCardsSkeleton = rvCardsSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes first and assigns no id; every break below follows an id assignment, so id
      // is always set when the throw reads it.
      LinearLayout layoutRoot = (LinearLayout) rootView;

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

      id = R.id.rvCardsSkeleton;
      RecyclerView rvCardsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rvCardsSkeleton == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as layoutRoot, so getRoot and layoutRoot
      // return the same view.
      return new FragmentHomeCardsBinding((LinearLayout) rootView, layoutRoot, pbLoading, rvCards,
          rvCardsSkeleton);
    }
    // Reached only after a break; for example, a missing rvCards leaves id as R.id.rvCards, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
