/*
 * Binds the score list layout, rooted in a LinearLayout, to typed fields. They include the user's
 * avatar, username and created date, a category logo, a caution area, finish labels, a
 * NestedScrollView and the score RecyclerView. inflate builds the tree from fragment_score_list
 * and hands it to bind. bind looks up ten children by id in a fixed order and either returns a
 * fully populated instance or throws a NullPointerException naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class FragmentScoreListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout for this field, so
   * binding a view of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final LinearLayout layoutCaution;

  @NonNull
  public final TextView lblFinish;

  @NonNull
  public final TextView lblFinishDescription;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final TextView tvBoss;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Several parameters share the TextView type (lblFinish, lblFinishDescription, tvBoss,
   * tvCreatedDate, tvUsername), so bind must pass them in this exact order; a swap would compile
   * but bind the wrong labels.
   */
  private FragmentScoreListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCategoryLogo,
      @NonNull LinearLayout layoutCaution, @NonNull TextView lblFinish,
      @NonNull TextView lblFinishDescription, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvScore, @NonNull TextView tvBoss, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.layoutCaution = layoutCaution;
    this.lblFinish = lblFinish;
    this.lblFinishDescription = lblFinishDescription;
    this.nestedScroll = nestedScroll;
    this.rvScore = rvScore;
    this.tvBoss = tvBoss;
    this.tvCreatedDate = tvCreatedDate;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // it is added below only when attachToParent is true, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_score_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If ivAvatar is present but layoutCaution and tvUsername are both missing, the block exits at
    // layoutCaution, the first null in this order, and only that id is reported.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById returns null when no view under rootView carries the id, which sends
      // control to the error path with id already set.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.layoutCaution;
      LinearLayout layoutCaution = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaution == null) {
        break missingId;
      }

      id = R.id.lblFinish;
      TextView lblFinish = ViewBindings.findChildViewById(rootView, id);
      if (lblFinish == null) {
        break missingId;
      }

      id = R.id.lblFinishDescription;
      TextView lblFinishDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishDescription == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.tvBoss;
      TextView tvBoss = ViewBindings.findChildViewById(rootView, id);
      if (tvBoss == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded, so the constructor never receives a
      // null view.
      return new FragmentScoreListBinding((LinearLayout) rootView, ivAvatar, ivCategoryLogo,
          layoutCaution, lblFinish, lblFinishDescription, nestedScroll, rvScore, tvBoss,
          tvCreatedDate, tvUsername);
    }
    // id holds the first missing view's resource id here; getResourceName converts it to a
    // package:type/name string so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
