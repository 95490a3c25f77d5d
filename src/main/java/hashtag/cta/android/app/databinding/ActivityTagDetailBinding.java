/*
 * Binds the tag detail screen: follow controls, a back label, count labels for created, played and
 * users, the tag label, and a tab layout next to a view pager, all under a ConstraintLayout root.
 * bind resolves each view by id in constructor-parameter order and throws a NullPointerException
 * naming the first one not found. As a result, every public field is set on any instance that
 * exists. layoutRoot is the root itself, so it needs no lookup and cannot be missing.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import hashtag.cta.android.app.R;

public final class ActivityTagDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ConstraintLayout layoutFollow;

  /**
   * Always the same object as rootView and getRoot, because bind fills it from a cast, not a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutUsers;

  @NonNull
  public final TextView lblBack;

  @NonNull
  public final TextView lblCreatedCount;

  @NonNull
  public final TextView lblFollow;

  @NonNull
  public final TextView lblPlayedCount;

  @NonNull
  public final TextView lblTag;

  @NonNull
  public final TextView lblUsersCount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order matches both the lookup order in bind and the argument order there. Adding a
   * view means updating the field, the constructor and bind together.
   */
  private ActivityTagDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollow,
      @NonNull ConstraintLayout layoutFollow,
      @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout layoutUsers,
      @NonNull TextView lblBack,
      @NonNull TextView lblCreatedCount,
      @NonNull TextView lblFollow,
      @NonNull TextView lblPlayedCount,
      @NonNull TextView lblTag,
      @NonNull TextView lblUsersCount,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.layoutFollow = layoutFollow;
    this.layoutRoot = layoutRoot;
    this.layoutUsers = layoutUsers;
    this.lblBack = lblBack;
    this.lblCreatedCount = lblCreatedCount;
    this.lblFollow = lblFollow;
    this.lblPlayedCount = lblPlayedCount;
    this.lblTag = lblTag;
    this.lblUsersCount = lblUsersCount;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs.
    // parent, if non-null, only sets layout params, and attaching follows below.
    View root = inflater.inflate(R.layout.activity_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after any break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.ivFollow;
      // findChildViewById searches below rootView and returns null when nothing matches, which
      // triggers the break.
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.layoutFollow;
      ConstraintLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      // The root is taken by cast between two lookups, and id is not reassigned. No null check is
      // needed because rootView is the required argument itself.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutUsers;
      LinearLayout layoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsers == null) {
        break missingId;
      }

      id = R.id.lblBack;
      TextView lblBack = ViewBindings.findChildViewById(rootView, id);
      if (lblBack == null) {
        break missingId;
      }

      id = R.id.lblCreatedCount;
      TextView lblCreatedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCreatedCount == null) {
        break missingId;
      }

      id = R.id.lblFollow;
      TextView lblFollow = ViewBindings.findChildViewById(rootView, id);
      if (lblFollow == null) {
        break missingId;
      }

      id = R.id.lblPlayedCount;
      TextView lblPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayedCount == null) {
        break missingId;
      }

      id = R.id.lblTag;
      TextView lblTag = ViewBindings.findChildViewById(rootView, id);
      if (lblTag == null) {
        break missingId;
      }

      id = R.id.lblUsersCount;
      TextView lblUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (lblUsersCount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout and ViewPager2 are both required. The binding exposes them side by side but does
      // not connect them.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityTagDetailBinding((ConstraintLayout) rootView, ivFollow, layoutFollow, layoutRoot, layoutUsers, lblBack, lblCreatedCount, lblFollow, lblPlayedCount, lblTag, lblUsersCount, tabLayout, viewPager);
    }
    // For example, if only lblPlayedCount is absent, the first six lookups pass and id stays
    // R.id.lblPlayedCount. The message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
