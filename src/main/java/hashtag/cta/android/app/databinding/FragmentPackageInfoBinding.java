/*
 * Binds the package info layout, made of a reward area, rank and score labels and two line views,
 * to ten public fields plus a ConstraintLayout root. inflate creates the tree without attaching
 * it, optionally adds it to the parent, and then delegates to bind, so both entry points run the
 * same lookups. bind resolves the ten ids one after another and builds the object only when all of
 * them are found. The first missing view stops the search and is reported by its resource name.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentPackageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ConstraintLayout layoutReward;

  @NonNull
  public final TextView lblReward;

  @NonNull
  public final TextView tvPackageReward;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYourRank;

  @NonNull
  public final TextView tvYourScore;

  @NonNull
  public final View verticalLine;

  private FragmentPackageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull ImageView ivReward,
      @NonNull ConstraintLayout layoutReward, @NonNull TextView lblReward,
      @NonNull TextView tvPackageReward, @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull TextView tvYourRank, @NonNull TextView tvYourScore, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivReward = ivReward;
    this.layoutReward = layoutReward;
    this.lblReward = lblReward;
    this.tvPackageReward = tvPackageReward;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvYourRank = tvYourRank;
    this.tvYourScore = tvYourScore;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a parent and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself; when parent is given it still
    // supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and the first null result jumps past the return. For example, if
    // both tvRank and tvScore are absent, the break at tvRank fires first, so only tvRank is named
    // in the exception.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      ConstraintLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.lblReward;
      TextView lblReward = ViewBindings.findChildViewById(rootView, id);
      if (lblReward == null) {
        break missingId;
      }

      id = R.id.tvPackageReward;
      TextView tvPackageReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageReward == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvYourRank;
      TextView tvYourRank = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRank == null) {
        break missingId;
      }

      id = R.id.tvYourScore;
      TextView tvYourScore = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScore == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned non-null views, which matches the
      // @NonNull fields. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentPackageInfoBinding((ConstraintLayout) rootView, centerLine, ivReward,
          layoutReward, lblReward, tvPackageReward, tvRank, tvScore, tvYourRank, tvYourScore,
          verticalLine);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
