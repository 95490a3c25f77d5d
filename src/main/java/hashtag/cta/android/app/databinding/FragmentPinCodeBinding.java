/*
 * Binds the pin code screen layout, whose root is a FrameLayout, to fourteen public view fields.
 * These cover the code entry field, its status images, an animation view, a scroll container and
 * the recent challenge list with its labels. inflate creates the tree from the layout resource,
 * optionally adds it to a parent and passes the root to bind. bind looks up thirteen children by
 * id in sequence and throws a NullPointerException at the first one that is absent. The remaining
 * field, rootPinCode, is the root view itself rather than a looked-up child, so it and getRoot
 * return the same object.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import hashtag.cta.android.app.R;

public final class FragmentPinCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivArrowStatus;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LottieAnimationView ivPinCode;

  @NonNull
  public final ConstraintLayout layoutCodeInput;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Holds the same FrameLayout as rootView, so changes made through either reference affect a
   * single view.
   */
  @NonNull
  public final FrameLayout rootPinCode;

  @NonNull
  public final RecyclerView rvRecentChallenges;

  @NonNull
  public final TextView tvChallengeCode;

  @NonNull
  public final TextView tvChallengeDetail;

  @NonNull
  public final TextView tvHowToCreate;

  @NonNull
  public final TextView tvRecentChallenges;

  @NonNull
  public final TextView tvWhatIsChallenge;

  private FragmentPinCodeBinding(@NonNull FrameLayout rootView, @NonNull Space bottomSpace,
      @NonNull EditText etCode, @NonNull ImageView ivArrowStatus, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView ivPinCode, @NonNull ConstraintLayout layoutCodeInput,
      @NonNull NestedScrollView nestedScroll, @NonNull FrameLayout rootPinCode,
      @NonNull RecyclerView rvRecentChallenges, @NonNull TextView tvChallengeCode,
      @NonNull TextView tvChallengeDetail, @NonNull TextView tvHowToCreate,
      @NonNull TextView tvRecentChallenges, @NonNull TextView tvWhatIsChallenge) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.etCode = etCode;
    this.ivArrowStatus = ivArrowStatus;
    this.ivLock = ivLock;
    this.ivPinCode = ivPinCode;
    this.layoutCodeInput = layoutCodeInput;
    this.nestedScroll = nestedScroll;
    this.rootPinCode = rootPinCode;
    this.rvRecentChallenges = rvRecentChallenges;
    this.tvChallengeCode = tvChallengeCode;
    this.tvChallengeDetail = tvChallengeDetail;
    this.tvHowToCreate = tvHowToCreate;
    this.tvRecentChallenges = tvRecentChallenges;
    this.tvWhatIsChallenge = tvWhatIsChallenge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the root is attached
    // at most once, by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Views are looked up in field order. For example, if etCode is absent, the search stops right
    // after bottomSpace is found, and the later lookups never run.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivArrowStatus;
      ImageView ivArrowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStatus == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPinCode;
      LottieAnimationView ivPinCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPinCode == null) {
        break missingId;
      }

      id = R.id.layoutCodeInput;
      ConstraintLayout layoutCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeInput == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // rootPinCode is taken from the root itself with no lookup, so it can never be missing and
      // id is left unchanged at this step. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout rootPinCode = (FrameLayout) rootView;

      id = R.id.rvRecentChallenges;
      RecyclerView rvRecentChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentChallenges == null) {
        break missingId;
      }

      id = R.id.tvChallengeCode;
      TextView tvChallengeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeCode == null) {
        break missingId;
      }

      id = R.id.tvChallengeDetail;
      TextView tvChallengeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeDetail == null) {
        break missingId;
      }

      id = R.id.tvHowToCreate;
      TextView tvHowToCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToCreate == null) {
        break missingId;
      }

      id = R.id.tvRecentChallenges;
      TextView tvRecentChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentChallenges == null) {
        break missingId;
      }

      id = R.id.tvWhatIsChallenge;
      TextView tvWhatIsChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsChallenge == null) {
        break missingId;
      }

      // The object is built only after all thirteen lookups succeed. The argument order must match
      // the constructor's parameter order, because several neighbouring parameters share the
      // TextView or ImageView type and a swap would still compile while binding the wrong views.
      return new FragmentPinCodeBinding((FrameLayout) rootView, bottomSpace, etCode, ivArrowStatus,
          ivLock, ivPinCode, layoutCodeInput, nestedScroll, rootPinCode, rvRecentChallenges,
          tvChallengeCode, tvChallengeDetail, tvHowToCreate, tvRecentChallenges, tvWhatIsChallenge);
    }
    // id still holds the id of the lookup that returned null, so the message names exactly the
    // first missing view. In the etCode example, that is etCode's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
