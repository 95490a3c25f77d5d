/*
 * Binds the nearby-challenge-request layout, a ConstraintLayout root with an avatar, a category
 * logo, an info row and two text views, to typed fields. inflate builds the tree and hands it to
 * bind. bind looks up the five children in order and only then constructs the binding, so every
 * stored field is non-null.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class FragmentNearbyChallengeRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStartChallenge;

  private FragmentNearbyChallengeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCategoryLogo,
      @NonNull LinearLayout layoutInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvStartChallenge) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.layoutInfo = layoutInfo;
    this.tvInfo = tvInfo;
    this.tvStartChallenge = tvStartChallenge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyChallengeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyChallengeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only lends layout parameters, and when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_nearby_challenge_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyChallengeRequestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    // No field here refers to the root itself. The root is cast only in the return statement, so a
    // root that is not a ConstraintLayout passes all five lookups and then throws
    // ClassCastException.
    missingId: {
      id = R.id.ivAvatar;
      // The variable's declared type drives the generic lookup, so a view of another class under
      // this ID throws ClassCastException rather than the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvStartChallenge;
      TextView tvStartChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChallenge == null) {
        break missingId;
      }

      return new FragmentNearbyChallengeRequestBinding((ConstraintLayout) rootView, ivAvatar,
          ivCategoryLogo, layoutInfo, tvInfo, tvStartChallenge);
    }
    // For example, if tvInfo is missing, ivAvatar, ivCategoryLogo and layoutInfo were already
    // found but are dropped, and the message ends in <package>:id/tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
