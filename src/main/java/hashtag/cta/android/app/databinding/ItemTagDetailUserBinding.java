/*
 * Binds item_tag_detail_user, whose whole layout is one CircleImageView; the binding exposes it
 * only through getRoot and has no other fields. inflate builds the view, and bind wraps it after a
 * null check and a cast.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ItemTagDetailUserBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  private ItemTagDetailUserBinding(@NonNull CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params. Attaching happens only below, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_tag_detail_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagDetailUserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CircleImageView.
    return new ItemTagDetailUserBinding((CircleImageView) rootView);
  }
}
