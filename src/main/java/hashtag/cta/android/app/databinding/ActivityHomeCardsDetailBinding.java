/*
 * Binds the views of the activity_home_cards_detail layout to typed fields. Both inflate methods
 * inflate the layout and hand the root to bind, which looks up five child views by id and throws a
 * NullPointerException naming the first one missing. The LinearLayout root also fills the
 * layoutRoot field, so rootView and layoutRoot always refer to the same view.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class ActivityHomeCardsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView hashtagTitle;

  /**
   * Same object as rootView, set in bind without any lookup; changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCards;

  private ActivityHomeCardsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView hashtagTitle,
      @NonNull LinearLayout layoutRoot, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.hashtagTitle = hashtagTitle;
    this.layoutRoot = layoutRoot;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCardsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root rather than the parent; attaching
    // happens below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_cards_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCardsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labelled block so that after a break it still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.hashtagTitle;
      TextView hashtagTitle = ViewBindings.findChildViewById(rootView, id);
      if (hashtagTitle == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so it cannot be missing and id is left unchanged; a later
      // missing view still reports its own id.
      LinearLayout layoutRoot = (LinearLayout) rootView;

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

      // Reached only when backButton, hashtagTitle, nestedScroll, pbLoading and rvCards were all
      // found.
      return new ActivityHomeCardsDetailBinding((LinearLayout) rootView, backButton, hashtagTitle,
          layoutRoot, nestedScroll, pbLoading, rvCards);
    }
    // Converts the failing id to its resource name, for example the name of R.id.pbLoading when
    // that view is absent, so the error names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
