/*
 * Binds the seven child views of the tag-search layout, including an EditText for tag input, to
 * typed fields under a ConstraintLayout root. A caller either inflates the layout through an
 * inflate method, which then calls bind, or passes an existing view straight to bind. bind
 * resolves each view by id and throws on the first one it cannot find, so a returned binding never
 * holds a null field.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddTagSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView lblDone;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final View topLine;

  private ActivityAddTagSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTag,
      @NonNull LinearLayout layoutHeader, @NonNull TextView lblDone,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvTag, @NonNull View topLine) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.layoutHeader = layoutHeader;
    this.lblDone = lblDone;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvTag = rvTag;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form without a parent, which also means the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_tag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so when several views are missing
      // the message names the first one in that order.
      id = R.id.etTag;
      EditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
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

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.topLine;
      // topLine only has to exist as some View; its class is not constrained.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityAddTagSearchBinding((ConstraintLayout) rootView, etTag, layoutHeader,
          lblDone, nestedScroll, pbLoading, rvTag, topLine);
    }
    // Reached only through break, with id still holding the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
