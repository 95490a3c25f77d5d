/*
 * Binds the image-only main fragment tab item, whose layout is one ImageView, so lblItem holds
 * that ImageView and is the same object as the root. inflate builds the view and passes it to
 * bind, which checks for null and casts.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hashtag.cta.android.app.R;

public final class MainFragmentTabItemOnlyImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView lblItem;

  private MainFragmentTabItemOnlyImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView lblItem) {
    this.rootView = rootView;
    this.lblItem = lblItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentTabItemOnlyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTabItemOnlyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater, so the parent supplies layout
    // parameters, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.main_fragment_tab_item_only_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTabItemOnlyImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Despite its name, lblItem is typed ImageView, matching the root; a root of any other type
    // makes this cast throw ClassCastException.
    ImageView lblItem = (ImageView) rootView;

    return new MainFragmentTabItemOnlyImgBinding((ImageView) rootView, lblItem);
  }
}
