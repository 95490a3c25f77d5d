/*
 * Binds the views of the activity_extra_point layout to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up fourteen child views by id, in the order the fields are declared, and builds the object only
 * when every one is found. The first missing id stops the lookups and is reported by its resource
 * name in a NullPointerException. An instance holds no other state than the views of one inflated
 * tree.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class ActivityExtraPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LottieAnimationView ivExtraPoint;

  @NonNull
  public final ConstraintLayout layoutDonation;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutOr;

  @NonNull
  public final TextView lblDonationBody;

  @NonNull
  public final TextView lblDonationTitle;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView lblOr;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvDonation;

  @NonNull
  public final RecyclerView rvExtraPointBuyOption;

  @NonNull
  public final RecyclerView rvExtraPointEarningOption;

  @NonNull
  public final TextView tvExtraPointInfo;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null before calling it.
   */
  private ActivityExtraPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull LottieAnimationView ivExtraPoint,
      @NonNull ConstraintLayout layoutDonation, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutOr, @NonNull TextView lblDonationBody,
      @NonNull TextView lblDonationTitle, @NonNull TextView lblExtraPoint,
      @NonNull TextView lblOr, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvDonation, @NonNull RecyclerView rvExtraPointBuyOption,
      @NonNull RecyclerView rvExtraPointEarningOption, @NonNull TextView tvExtraPointInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivExtraPoint = ivExtraPoint;
    this.layoutDonation = layoutDonation;
    this.layoutInfo = layoutInfo;
    this.layoutOr = layoutOr;
    this.lblDonationBody = lblDonationBody;
    this.lblDonationTitle = lblDonationTitle;
    this.lblExtraPoint = lblExtraPoint;
    this.lblOr = lblOr;
    this.nestedScroll = nestedScroll;
    this.rvDonation = rvDonation;
    this.rvExtraPointBuyOption = rvExtraPointBuyOption;
    this.rvExtraPointEarningOption = rvExtraPointEarningOption;
    this.tvExtraPointInfo = tvExtraPointInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must place getRoot() in a view hierarchy itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityExtraPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the layout's own root rather than the
    // parent; the parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_extra_point, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityExtraPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup and breaks out of this labelled block on null,
    // which skips the return and reaches the error path with id still naming the failed lookup;
    // for example, if rvDonation is absent, the lookups through nestedScroll succeed, id equals
    // R.id.rvDonation and the message names that resource.
    missingId: {
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExtraPoint;
      LottieAnimationView ivExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraPoint == null) {
        break missingId;
      }

      id = R.id.layoutDonation;
      ConstraintLayout layoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonation == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutOr;
      LinearLayout layoutOr = ViewBindings.findChildViewById(rootView, id);
      if (layoutOr == null) {
        break missingId;
      }

      id = R.id.lblDonationBody;
      TextView lblDonationBody = ViewBindings.findChildViewById(rootView, id);
      if (lblDonationBody == null) {
        break missingId;
      }

      id = R.id.lblDonationTitle;
      TextView lblDonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDonationTitle == null) {
        break missingId;
      }

      id = R.id.lblExtraPoint;
      TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraPoint == null) {
        break missingId;
      }

      id = R.id.lblOr;
      TextView lblOr = ViewBindings.findChildViewById(rootView, id);
      if (lblOr == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvDonation;
      RecyclerView rvDonation = ViewBindings.findChildViewById(rootView, id);
      if (rvDonation == null) {
        break missingId;
      }

      id = R.id.rvExtraPointBuyOption;
      RecyclerView rvExtraPointBuyOption = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraPointBuyOption == null) {
        break missingId;
      }

      id = R.id.rvExtraPointEarningOption;
      RecyclerView rvExtraPointEarningOption = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraPointEarningOption == null) {
        break missingId;
      }

      id = R.id.tvExtraPointInfo;
      TextView tvExtraPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPointInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root is cast to
      // ConstraintLayout to match the rootView field.
      return new ActivityExtraPointBinding((ConstraintLayout) rootView, ivClose, ivExtraPoint,
          layoutDonation, layoutInfo, layoutOr, lblDonationBody, lblDonationTitle, lblExtraPoint,
          lblOr, nestedScroll, rvDonation, rvExtraPointBuyOption, rvExtraPointEarningOption,
          tvExtraPointInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
