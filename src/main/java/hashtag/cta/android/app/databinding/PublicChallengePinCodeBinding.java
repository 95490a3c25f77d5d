/*
 * Binds the views of the public_challenge_pin_code layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and end in bind, and bind also
 * takes a root that was inflated elsewhere. bind looks up each required child by id in a fixed
 * order. The first child not found stops the lookup and raises a NullPointerException naming that
 * id's resource. The root must be a ConstraintLayout, because bind casts it for both rootView and
 * layoutItem.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class PublicChallengePinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Not a separate child: bind fills this with the same object as rootView, so changes to
   * layoutItem change the root.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final EditText pinCodeInput;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvInfo;

  private PublicChallengePinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageButton ivClose, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull EditText pinCodeInput,
      @NonNull TextView tvAction, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.pinCodeInput = pinCodeInput;
    this.tvAction = tvAction;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicChallengePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicChallengePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot stays false, so the inflater can build the root's
    // layout params from the parent without adding it; adding happens below only when asked.
    View root = inflater.inflate(R.layout.public_challenge_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicChallengePinCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // No lookup happens here: the root plays layoutItem, so id is not updated. A root of the
      // wrong type fails with ClassCastException, not the missing-view error.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.pinCodeInput;
      EditText pinCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeInput == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all seven child lookups have succeeded.
      return new PublicChallengePinCodeBinding((ConstraintLayout) rootView, ivAvatar, ivCategoryLogo,
          ivClose, layoutInfo, layoutItem, pinCodeInput, tvAction, tvInfo);
    }
    // Runs only after a break. id still holds the first child that was not found; for example,
    // with the first four present, it is R.id.pinCodeInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
