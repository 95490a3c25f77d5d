/*
 * Binds the new-pin-code layout, a NestedScrollView root holding a code input, labels, an
 * animation, a trend-tag list and spacing, to typed fields. Both inflate overloads produce the
 * tree and pass it to bind. bind resolves each child in a fixed order, takes one field from the
 * root itself, and builds the binding only when nothing is missing, so every field is non-null and
 * never reassigned.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentNewPinCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivArrowStatus;

  @NonNull
  public final LottieAnimationView ivPinCode;

  @NonNull
  public final ConstraintLayout layoutCodeInput;

  @NonNull
  public final TextView lblSearch;

  @NonNull
  public final TextView lblTrendTags;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching below it.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvTrendTags;

  @NonNull
  public final TextView tvChallengeCode;

  private FragmentNewPinCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Space bottomSpace, @NonNull EditText etCode, @NonNull ImageView ivArrowStatus,
      @NonNull LottieAnimationView ivPinCode, @NonNull ConstraintLayout layoutCodeInput,
      @NonNull TextView lblSearch, @NonNull TextView lblTrendTags,
      @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvTrendTags, @NonNull TextView tvChallengeCode) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.etCode = etCode;
    this.ivArrowStatus = ivArrowStatus;
    this.ivPinCode = ivPinCode;
    this.layoutCodeInput = layoutCodeInput;
    this.lblSearch = lblSearch;
    this.lblTrendTags = lblTrendTags;
    this.nestedScroll = nestedScroll;
    this.rvTrendTags = rvTrendTags;
    this.tvChallengeCode = tvChallengeCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters until the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater. With attachToParent true, parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_new_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPinCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    // id is reassigned before each lookup, and every null result breaks out at once. After the
    // block, id names exactly the first view that could not be found.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.etCode;
      // The lookup's result type comes from this variable, so a view of another class under this
      // ID throws ClassCastException instead of the missing-view error.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivArrowStatus;
      ImageView ivArrowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStatus == null) {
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

      id = R.id.lblSearch;
      TextView lblSearch = ViewBindings.findChildViewById(rootView, id);
      if (lblSearch == null) {
        break missingId;
      }

      id = R.id.lblTrendTags;
      TextView lblTrendTags = ViewBindings.findChildViewById(rootView, id);
      if (lblTrendTags == null) {
        break missingId;
      }

      // The child search never matches the root, so the root supplies nestedScroll by a cast. A
      // root that is not a NestedScrollView throws ClassCastException here, before rvTrendTags and
      // tvChallengeCode are checked.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.rvTrendTags;
      RecyclerView rvTrendTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendTags == null) {
        break missingId;
      }

      id = R.id.tvChallengeCode;
      TextView tvChallengeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeCode == null) {
        break missingId;
      }

      // The first argument and nestedScroll are the same NestedScrollView, so getRoot() ==
      // nestedScroll for every binding built here.
      return new FragmentNewPinCodeBinding((NestedScrollView) rootView, bottomSpace, etCode,
          ivArrowStatus, ivPinCode, layoutCodeInput, lblSearch, lblTrendTags, nestedScroll,
          rvTrendTags, tvChallengeCode);
    }
    // For example, if every view up to rvTrendTags is found but tvChallengeCode is absent, id is
    // R.id.tvChallengeCode and the message ends in <package>:id/tvChallengeCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
