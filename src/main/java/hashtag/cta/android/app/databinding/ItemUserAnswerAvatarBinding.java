/*
 * Binds item_user_answer_avatar, a layout consisting of a single CircleImageView reached through
 * getRoot, with no child fields. Both inflate overloads end in bind, which rejects a null root and
 * casts any other.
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

public final class ItemUserAnswerAvatarBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  private ItemUserAnswerAvatarBinding(@NonNull CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAnswerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAnswerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_user_answer_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAnswerAvatarBinding bind(@NonNull View rootView) {
    // A null root would otherwise survive the cast and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemUserAnswerAvatarBinding((CircleImageView) rootView);
  }
}
