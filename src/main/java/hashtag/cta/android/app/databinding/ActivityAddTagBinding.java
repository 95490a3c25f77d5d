/*
 * Holds typed references to the eight views of the add-tag layout under a ConstraintLayout root.
 * inflate builds the view tree and passes it to bind. bind looks up each view by id below the root
 * and either constructs the binding or throws, naming the first id it could not find. All fields
 * are final and set once in the private constructor, so a binding always points at a single view
 * tree.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAddTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextView lblChooseTags;

  @NonNull
  public final TextView lblDone;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSelectedTags;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  private ActivityAddTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutWarning, @NonNull TextView lblChooseTags,
      @NonNull TextView lblDone, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvSelectedTags,
      @NonNull RecyclerView rvTag, @NonNull View topLine) {
    this.rootView = rootView;
    this.layoutWarning = layoutWarning;
    this.lblChooseTags = lblChooseTags;
    this.lblDone = lblDone;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvSelectedTags = rvSelectedTags;
    this.rvTag = rvTag;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens afterwards through addView, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so the reported id is the first missing one
      // in that order, not in layout order.
      id = R.id.layoutWarning;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.lblChooseTags;
      TextView lblChooseTags = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseTags == null) {
        break missingId;
      }

      id = R.id.lblDone;
      TextView lblDone = ViewBindings.findChildViewById(rootView, id);
      if (lblDone == null) {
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

      id = R.id.rvSelectedTags;
      RecyclerView rvSelectedTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTags == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityAddTagBinding((ConstraintLayout) rootView, layoutWarning, lblChooseTags,
          lblDone, nestedScroll, pbLoading, rvSelectedTags, rvTag, topLine);
    }
    // getResourceName gives the package:type/entry form of the id, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
