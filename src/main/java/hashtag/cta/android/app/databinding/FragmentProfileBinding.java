/*
 * Holds typed references to the views of the fragment_profile layout so callers reach them as
 * fields instead of looking them up. The two static inflate overloads build the layout from
 * R.layout.fragment_profile and hand its root to bind. bind finds each child by ID, stops at the
 * first one that is absent and throws naming it, and otherwise passes every found view to the
 * private constructor. The root is a NestedScrollView and is stored twice: as rootView, returned
 * by getRoot, and as the public nestedScroll field. Once built, an instance only holds final
 * references and keeps no other state.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

/**
 * Instances come only from bind, because the constructor is private, so each binding is tied to
 * one inflated view tree and its fields never change afterward.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind makes it the same object as nestedScroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LottieAnimationView ivRockNRoll;

  @NonNull
  public final ImageView ivSpentHour;

  @NonNull
  public final LinearLayout layoutConnectFacebook;

  @NonNull
  public final LinearLayout layoutConnectLine;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCreateChallenge;

  @NonNull
  public final ConstraintLayout layoutCtaWithUser;

  @NonNull
  public final LinearLayout layoutJoinedChallenge;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutSocialLogin;

  @NonNull
  public final Space layoutSpace;

  @NonNull
  public final LinearLayout layoutVictory;

  @NonNull
  public final TextView lblChangeLocale;

  @NonNull
  public final TextView lblCopyrights;

  @NonNull
  public final TextView lblCtaWithUser;

  @NonNull
  public final TextView lblCtaWithUserCount;

  @NonNull
  public final TextView lblFacebookConnect;

  @NonNull
  public final TextView lblHowToUse;

  @NonNull
  public final TextView lblLineConnect;

  @NonNull
  public final TextView lblLocaleOption;

  @NonNull
  public final TextView lblPrivacy;

  @NonNull
  public final TextView lblRules;

  @NonNull
  public final TextView lblSettings;

  @NonNull
  public final TextView lblSpentDay;

  @NonNull
  public final TextView lblTerms;

  @NonNull
  public final TextView lblTotalCreatedCount;

  @NonNull
  public final TextView lblTotalJoinedCount;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final TextView lblVictory;

  @NonNull
  public final TextView lblVictoryDescription;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Same instance as rootView, because bind casts the root itself rather than searching for it by
   * ID.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LottieAnimationView ivRockNRoll,
      @NonNull ImageView ivSpentHour, @NonNull LinearLayout layoutConnectFacebook,
      @NonNull LinearLayout layoutConnectLine, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutCreateChallenge, @NonNull ConstraintLayout layoutCtaWithUser,
      @NonNull LinearLayout layoutJoinedChallenge, @NonNull ConstraintLayout layoutProfile,
      @NonNull LinearLayout layoutSocialLogin, @NonNull Space layoutSpace,
      @NonNull LinearLayout layoutVictory, @NonNull TextView lblChangeLocale,
      @NonNull TextView lblCopyrights, @NonNull TextView lblCtaWithUser,
      @NonNull TextView lblCtaWithUserCount, @NonNull TextView lblFacebookConnect,
      @NonNull TextView lblHowToUse, @NonNull TextView lblLineConnect,
      @NonNull TextView lblLocaleOption, @NonNull TextView lblPrivacy, @NonNull TextView lblRules,
      @NonNull TextView lblSettings, @NonNull TextView lblSpentDay, @NonNull TextView lblTerms,
      @NonNull TextView lblTotalCreatedCount, @NonNull TextView lblTotalJoinedCount,
      @NonNull TextView lblUsername, @NonNull TextView lblVictory,
      @NonNull TextView lblVictoryDescription, @NonNull View line1, @NonNull View line2,
      @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRockNRoll = ivRockNRoll;
    this.ivSpentHour = ivSpentHour;
    this.layoutConnectFacebook = layoutConnectFacebook;
    this.layoutConnectLine = layoutConnectLine;
    this.layoutContent = layoutContent;
    this.layoutCreateChallenge = layoutCreateChallenge;
    this.layoutCtaWithUser = layoutCtaWithUser;
    this.layoutJoinedChallenge = layoutJoinedChallenge;
    this.layoutProfile = layoutProfile;
    this.layoutSocialLogin = layoutSocialLogin;
    this.layoutSpace = layoutSpace;
    this.layoutVictory = layoutVictory;
    this.lblChangeLocale = lblChangeLocale;
    this.lblCopyrights = lblCopyrights;
    this.lblCtaWithUser = lblCtaWithUser;
    this.lblCtaWithUserCount = lblCtaWithUserCount;
    this.lblFacebookConnect = lblFacebookConnect;
    this.lblHowToUse = lblHowToUse;
    this.lblLineConnect = lblLineConnect;
    this.lblLocaleOption = lblLocaleOption;
    this.lblPrivacy = lblPrivacy;
    this.lblRules = lblRules;
    this.lblSettings = lblSettings;
    this.lblSpentDay = lblSpentDay;
    this.lblTerms = lblTerms;
    this.lblTotalCreatedCount = lblTotalCreatedCount;
    this.lblTotalJoinedCount = lblTotalJoinedCount;
    this.lblUsername = lblUsername;
    this.lblVictory = lblVictory;
    this.lblVictoryDescription = lblVictoryDescription;
    this.line1 = line1;
    this.line2 = line2;
    this.nestedScroll = nestedScroll;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater with attachToRoot false so that it returns the layout root rather than
   * parent, while still passing parent so the root's layout params are built for that parent type.
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand after inflating keeps root, not parent, as the view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and reports only the first missing one. For example, if both
   * lblPrivacy and lblTerms are absent, the message names lblPrivacy because it is checked
   * earlier. rootView must be the NestedScrollView root of this layout, or the cast near the end
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets every failed lookup break straight to the single throw after it;
    // getting to the end of the block means every view was found, and the method returns from
    // inside it.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is assigned to the declared type, so a view of another type with this ID would fail
      // here with ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRockNRoll;
      LottieAnimationView ivRockNRoll = ViewBindings.findChildViewById(rootView, id);
      if (ivRockNRoll == null) {
        break missingId;
      }

      id = R.id.ivSpentHour;
      ImageView ivSpentHour = ViewBindings.findChildViewById(rootView, id);
      if (ivSpentHour == null) {
        break missingId;
      }

      id = R.id.layoutConnectFacebook;
      LinearLayout layoutConnectFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectFacebook == null) {
        break missingId;
      }

      id = R.id.layoutConnectLine;
      LinearLayout layoutConnectLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectLine == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutCreateChallenge;
      LinearLayout layoutCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateChallenge == null) {
        break missingId;
      }

      id = R.id.layoutCtaWithUser;
      ConstraintLayout layoutCtaWithUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutCtaWithUser == null) {
        break missingId;
      }

      id = R.id.layoutJoinedChallenge;
      LinearLayout layoutJoinedChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinedChallenge == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutSocialLogin;
      LinearLayout layoutSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialLogin == null) {
        break missingId;
      }

      id = R.id.layoutSpace;
      Space layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.layoutVictory;
      LinearLayout layoutVictory = ViewBindings.findChildViewById(rootView, id);
      if (layoutVictory == null) {
        break missingId;
      }

      id = R.id.lblChangeLocale;
      TextView lblChangeLocale = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeLocale == null) {
        break missingId;
      }

      id = R.id.lblCopyrights;
      TextView lblCopyrights = ViewBindings.findChildViewById(rootView, id);
      if (lblCopyrights == null) {
        break missingId;
      }

      id = R.id.lblCtaWithUser;
      TextView lblCtaWithUser = ViewBindings.findChildViewById(rootView, id);
      if (lblCtaWithUser == null) {
        break missingId;
      }

      id = R.id.lblCtaWithUserCount;
      TextView lblCtaWithUserCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCtaWithUserCount == null) {
        break missingId;
      }

      id = R.id.lblFacebookConnect;
      TextView lblFacebookConnect = ViewBindings.findChildViewById(rootView, id);
      if (lblFacebookConnect == null) {
        break missingId;
      }

      id = R.id.lblHowToUse;
      TextView lblHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (lblHowToUse == null) {
        break missingId;
      }

      id = R.id.lblLineConnect;
      TextView lblLineConnect = ViewBindings.findChildViewById(rootView, id);
      if (lblLineConnect == null) {
        break missingId;
      }

      id = R.id.lblLocaleOption;
      TextView lblLocaleOption = ViewBindings.findChildViewById(rootView, id);
      if (lblLocaleOption == null) {
        break missingId;
      }

      id = R.id.lblPrivacy;
      TextView lblPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivacy == null) {
        break missingId;
      }

      id = R.id.lblRules;
      TextView lblRules = ViewBindings.findChildViewById(rootView, id);
      if (lblRules == null) {
        break missingId;
      }

      id = R.id.lblSettings;
      TextView lblSettings = ViewBindings.findChildViewById(rootView, id);
      if (lblSettings == null) {
        break missingId;
      }

      id = R.id.lblSpentDay;
      TextView lblSpentDay = ViewBindings.findChildViewById(rootView, id);
      if (lblSpentDay == null) {
        break missingId;
      }

      id = R.id.lblTerms;
      TextView lblTerms = ViewBindings.findChildViewById(rootView, id);
      if (lblTerms == null) {
        break missingId;
      }

      id = R.id.lblTotalCreatedCount;
      TextView lblTotalCreatedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalCreatedCount == null) {
        break missingId;
      }

      id = R.id.lblTotalJoinedCount;
      TextView lblTotalJoinedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalJoinedCount == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.lblVictory;
      TextView lblVictory = ViewBindings.findChildViewById(rootView, id);
      if (lblVictory == null) {
        break missingId;
      }

      id = R.id.lblVictoryDescription;
      TextView lblVictoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblVictoryDescription == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root is not searched for by ID, because the child lookup skips rootView itself; it is
      // cast directly and becomes nestedScroll.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      // rootView is passed twice, once as the private root and once as nestedScroll, so both
      // fields point at the same scroll view.
      return new FragmentProfileBinding((NestedScrollView) rootView, ivAvatar, ivRockNRoll,
          ivSpentHour, layoutConnectFacebook, layoutConnectLine, layoutContent,
          layoutCreateChallenge, layoutCtaWithUser, layoutJoinedChallenge, layoutProfile,
          layoutSocialLogin, layoutSpace, layoutVictory, lblChangeLocale, lblCopyrights,
          lblCtaWithUser, lblCtaWithUserCount, lblFacebookConnect, lblHowToUse, lblLineConnect,
          lblLocaleOption, lblPrivacy, lblRules, lblSettings, lblSpentDay, lblTerms,
          lblTotalCreatedCount, lblTotalJoinedCount, lblUsername, lblVictory,
          lblVictoryDescription, line1, line2, nestedScroll);
    }
    // id still holds the ID of the lookup that failed, so its resource name, of the form
    // package:id/lblTerms, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view when the binding is built, rather than later when a
    // field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
