/*
 * Binds the activity_victory_list layout to typed fields: the inflate overloads create the tree
 * and pass its root to bind. bind requires seven child views, looked up by id in order, and the
 * root, cast to ConstraintLayout. The first missing child stops binding with a
 * NullPointerException that names its id.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityVictoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivVictory;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Refers to the root itself, not to a child looked up by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutVictoryList;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvVictory;

  @NonNull
  public final TextView tvVictory;

  private ActivityVictoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull ImageView ivVictory,
      @NonNull LinearLayout layoutNoData, @NonNull ConstraintLayout layoutVictoryList,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvVictory, @NonNull TextView tvVictory) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVictory = ivVictory;
    this.layoutNoData = layoutNoData;
    this.layoutVictoryList = layoutVictoryList;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvVictory = rvVictory;
    this.tvVictory = tvVictory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVictoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVictoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with attach set to true would return
    // parent, and bind would then search the wrong tree; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_victory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVictoryListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVictory;
      ImageView ivVictory = ViewBindings.findChildViewById(rootView, id);
      if (ivVictory == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. A root of another class throws
      // ClassCastException here, before nestedScroll and the later views are checked.
      ConstraintLayout layoutVictoryList = (ConstraintLayout) rootView;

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

      id = R.id.rvVictory;
      RecyclerView rvVictory = ViewBindings.findChildViewById(rootView, id);
      if (rvVictory == null) {
        break missingId;
      }

      id = R.id.tvVictory;
      TextView tvVictory = ViewBindings.findChildViewById(rootView, id);
      if (tvVictory == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned views; the root fills both rootView and
      // layoutVictoryList.
      return new ActivityVictoryListBinding((ConstraintLayout) rootView, ivClose, ivVictory,
          layoutNoData, layoutVictoryList, nestedScroll, pbLoading, rvVictory, tvVictory);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // first view missing in the order ivClose through tvVictory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
