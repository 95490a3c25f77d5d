/*
 * Gives typed access to the views of fragment_default_story_image. The inflate methods create the
 * tree, add it to a parent when asked, and hand it to bind. bind resolves each required id below
 * the root in a fixed order and throws on the first one that is absent. The root ConstraintLayout
 * is stored twice, as the private root and as layoutDefaultStory.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentDefaultStoryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final LinearLayout layoutClose;

  /**
   * Same object as the root that getRoot returns. bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutDefaultStory;

  @NonNull
  public final LinearLayout layoutViewMore;

  @NonNull
  public final ProgressBar pbProgress;

  private FragmentDefaultStoryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivStory, @NonNull LinearLayout layoutClose,
      @NonNull ConstraintLayout layoutDefaultStory, @NonNull LinearLayout layoutViewMore,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStory = ivStory;
    this.layoutClose = layoutClose;
    this.layoutDefaultStory = layoutDefaultStory;
    this.layoutViewMore = layoutViewMore;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultStoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultStoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind see the layout's own root. A requested attachment is
    // then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default_story_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultStoryImageBinding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // A failed lookup breaks out with id still holding that view's id, and the code after the
    // block turns it into the exception message. Lookups run in this order, so only the first
    // missing view is named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStory;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      // This step cannot break. A root of another class fails here with a ClassCastException
      // rather than the missing-id error.
      ConstraintLayout layoutDefaultStory = (ConstraintLayout) rootView;

      id = R.id.layoutViewMore;
      LinearLayout layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      return new FragmentDefaultStoryImageBinding((ConstraintLayout) rootView, ivClose, ivStory,
          layoutClose, layoutDefaultStory, layoutViewMore, pbProgress);
    }
    // getResourceName gives a package:id/entry string; if pbProgress were the first view not
    // found, the message would end in id/pbProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
