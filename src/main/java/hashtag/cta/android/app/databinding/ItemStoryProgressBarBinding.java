/*
 * Wraps item_story_progress_bar, a layout made of a single ProgressBar that serves as both the
 * root and pbProgress. bind performs only a null check and a cast, so no child lookup can fail.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hashtag.cta.android.app.R;

public final class ItemStoryProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar pbProgress;

  private ItemStoryProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_story_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryProgressBarBinding bind(@NonNull View rootView) {
    // Without this check, a null root would slip through the casts and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    ProgressBar pbProgress = (ProgressBar) rootView;

    return new ItemStoryProgressBarBinding((ProgressBar) rootView, pbProgress);
  }
}
