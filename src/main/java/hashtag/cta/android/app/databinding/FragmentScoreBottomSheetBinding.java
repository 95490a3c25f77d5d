/*
 * Binds the score bottom sheet layout, whose root is a LinearLayout, to typed fields. They cover a
 * back control, a user answer list with a loading ProgressBar and a RecyclerView of users, a user
 * answer detail area with its answer label, a TabLayout and a WrapContentHeightViewPager. inflate
 * builds the tree from fragment_score_bottom_sheet and passes the root to bind. bind looks up all
 * eight children in field order and throws on the first missing one, so a returned instance has
 * every field set.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.WrapContentHeightViewPager;

/**
 * Only the success path of bind constructs this class, so no field is null on an instance a caller
 * receives.
 */
public final class FragmentScoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutUserAnswerDetail;

  @NonNull
  public final LinearLayout layoutUserAnswerList;

  @NonNull
  public final TextView lblUserAnswerDetailAnswer;

  @NonNull
  public final ProgressBar pbUserAnswerLoading;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Four parameters share the LinearLayout type, so the call in bind must keep this order; a swap
   * would compile and silently mix up layoutBack, layoutUserAnswerDetail and layoutUserAnswerList.
   */
  private FragmentScoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutUserAnswerDetail,
      @NonNull LinearLayout layoutUserAnswerList, @NonNull TextView lblUserAnswerDetailAnswer,
      @NonNull ProgressBar pbUserAnswerLoading, @NonNull RecyclerView rvUsers,
      @NonNull TabLayout tabLayout, @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutUserAnswerDetail = layoutUserAnswerDetail;
    this.layoutUserAnswerList = layoutUserAnswerList;
    this.lblUserAnswerDetailAnswer = lblUserAnswerDetailAnswer;
    this.pbUserAnswerLoading = pbUserAnswerLoading;
    this.rvUsers = rvUsers;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the root is added afterwards
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_score_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBottomSheetBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The block exits at the first null, so only one id is ever reported: if layoutBack and
    // viewPager are both missing, the message names layoutBack alone.
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutUserAnswerDetail;
      LinearLayout layoutUserAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAnswerDetail == null) {
        break missingId;
      }

      id = R.id.layoutUserAnswerList;
      LinearLayout layoutUserAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAnswerList == null) {
        break missingId;
      }

      id = R.id.lblUserAnswerDetailAnswer;
      TextView lblUserAnswerDetailAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lblUserAnswerDetailAnswer == null) {
        break missingId;
      }

      id = R.id.pbUserAnswerLoading;
      ProgressBar pbUserAnswerLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbUserAnswerLoading == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is cast on assignment, so if the layout gives this id a class other than
      // WrapContentHeightViewPager, a ClassCastException is thrown instead of the missing-view
      // exception.
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new FragmentScoreBottomSheetBinding((LinearLayout) rootView, layoutBack,
          layoutUserAnswerDetail, layoutUserAnswerList, lblUserAnswerDetailAnswer,
          pbUserAnswerLoading, rvUsers, tabLayout, viewPager);
    }
    // id still holds the failing lookup's value when control arrives by break; getResourceName
    // turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
