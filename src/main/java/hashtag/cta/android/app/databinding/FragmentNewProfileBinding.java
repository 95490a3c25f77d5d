/*
 * Gives typed, final references to the views of the fragment_new_profile layout, whose root must
 * be a ConstraintLayout. The two inflate overloads build the view tree and hand its root to bind,
 * while bind alone serves a tree that is already inflated. bind looks up thirty-three child views
 * by id, one after another. It either passes all of them to the private constructor or throws as
 * soon as one lookup comes back null. The references are final, so a binding holds only the views
 * found at the moment bind ran.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

/**
 * Instances can only come from bind, because the constructor is private, so holding one means
 * every listed view was found.
 */
public final class FragmentNewProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way out, which lets callers
   * use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivRockNRoll;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout layoutConnectFacebook;

  @NonNull
  public final LinearLayout layoutConnectGoogle;

  @NonNull
  public final LinearLayout layoutConnectLine;

  @NonNull
  public final LinearLayout layoutCreated;

  @NonNull
  public final ConstraintLayout layoutLogged;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutNotLogged;

  @NonNull
  public final LinearLayout layoutPlayed;

  @NonNull
  public final FrameLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutSocialLogin;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final TextView lblAddChallenge;

  @NonNull
  public final TextView lblCopyrights;

  @NonNull
  public final TextView lblCreated;

  @NonNull
  public final TextView lblCreatedCount;

  /**
   * Declared as an ImageView, unlike lblGoogleConnect below, so the TextView text setters are not
   * available on it.
   */
  @NonNull
  public final ImageView lblFacebookConnect;

  @NonNull
  public final TextView lblFullName;

  @NonNull
  public final TextView lblGoogleConnect;

  /**
   * Also an ImageView, like lblFacebookConnect, despite sitting among TextView fields.
   */
  @NonNull
  public final ImageView lblLineConnect;

  @NonNull
  public final TextView lblLogin;

  @NonNull
  public final TextView lblLoginDescription;

  @NonNull
  public final TextView lblPlayed;

  @NonNull
  public final TextView lblPlayedCount;

  @NonNull
  public final TextView lblPrivacy;

  @NonNull
  public final TextView lblTerms;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Only the view reference is bound here; no adapter is set on it in this class, so the caller
   * must supply one.
   */
  @NonNull
  public final RecyclerView rvChallenges;

  private FragmentNewProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivRockNRoll,
      @NonNull ImageView ivSettings, @NonNull LinearLayout layoutConnectFacebook,
      @NonNull LinearLayout layoutConnectGoogle, @NonNull LinearLayout layoutConnectLine,
      @NonNull LinearLayout layoutCreated, @NonNull ConstraintLayout layoutLogged,
      @NonNull LinearLayout layoutNoData, @NonNull ConstraintLayout layoutNotLogged,
      @NonNull LinearLayout layoutPlayed, @NonNull FrameLayout layoutSettings,
      @NonNull LinearLayout layoutSocialLogin, @NonNull ConstraintLayout layoutUserInfo,
      @NonNull LinearLayout layoutUsername, @NonNull TextView lblAddChallenge,
      @NonNull TextView lblCopyrights, @NonNull TextView lblCreated,
      @NonNull TextView lblCreatedCount, @NonNull ImageView lblFacebookConnect,
      @NonNull TextView lblFullName, @NonNull TextView lblGoogleConnect,
      @NonNull ImageView lblLineConnect, @NonNull TextView lblLogin,
      @NonNull TextView lblLoginDescription, @NonNull TextView lblPlayed,
      @NonNull TextView lblPlayedCount, @NonNull TextView lblPrivacy, @NonNull TextView lblTerms,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvChallenges) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivAvatar = ivAvatar;
    this.ivRockNRoll = ivRockNRoll;
    this.ivSettings = ivSettings;
    this.layoutConnectFacebook = layoutConnectFacebook;
    this.layoutConnectGoogle = layoutConnectGoogle;
    this.layoutConnectLine = layoutConnectLine;
    this.layoutCreated = layoutCreated;
    this.layoutLogged = layoutLogged;
    this.layoutNoData = layoutNoData;
    this.layoutNotLogged = layoutNotLogged;
    this.layoutPlayed = layoutPlayed;
    this.layoutSettings = layoutSettings;
    this.layoutSocialLogin = layoutSocialLogin;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUsername = layoutUsername;
    this.lblAddChallenge = lblAddChallenge;
    this.lblCopyrights = lblCopyrights;
    this.lblCreated = lblCreated;
    this.lblCreatedCount = lblCreatedCount;
    this.lblFacebookConnect = lblFacebookConnect;
    this.lblFullName = lblFullName;
    this.lblGoogleConnect = lblGoogleConnect;
    this.lblLineConnect = lblLineConnect;
    this.lblLogin = lblLogin;
    this.lblLoginDescription = lblLoginDescription;
    this.lblPlayed = lblPlayed;
    this.lblPlayedCount = lblPlayedCount;
    this.lblPrivacy = lblPrivacy;
    this.lblTerms = lblTerms;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvChallenges = rvChallenges;
  }

  /**
   * Returns the same view bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with a null parent
   * LayoutInflater cannot build layout params for the root, so the root's layout attributes from
   * XML are dropped until it is added to a container.
   */
  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes inflate return the layout's own root instead of parent, which is
    // what bind needs; passing parent still lets its layout params be generated for that root.
    View root = inflater.inflate(R.layout.fragment_new_profile, parent, false);
    // Attaching by hand afterwards gives the same end state as inflating with attach set to true,
    // while keeping root pointing at the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout: the cast at the end throws
   * ClassCastException otherwise, though only after every child lookup has succeeded.
   */
  @NonNull
  public static FragmentNewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup jumps past the return to the code after this labeled block, with id
    // still holding the id that failed; for example, if layoutNoData is absent, the nine views
    // already found are discarded and the message names layoutNoData.
    missingId: {
      // id is overwritten before each lookup so that, at any break, it names the view that was
      // being searched for.
      id = R.id.bottomSpace;
      // findChildViewById returns null when rootView has no matching child, and that null is what
      // triggers the break; the result type is inferred from the variable, so a view of another
      // class under this id causes a ClassCastException at this assignment instead.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRockNRoll;
      ImageView ivRockNRoll = ViewBindings.findChildViewById(rootView, id);
      if (ivRockNRoll == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layoutConnectFacebook;
      LinearLayout layoutConnectFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectFacebook == null) {
        break missingId;
      }

      id = R.id.layoutConnectGoogle;
      LinearLayout layoutConnectGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectGoogle == null) {
        break missingId;
      }

      id = R.id.layoutConnectLine;
      LinearLayout layoutConnectLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectLine == null) {
        break missingId;
      }

      id = R.id.layoutCreated;
      LinearLayout layoutCreated = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreated == null) {
        break missingId;
      }

      id = R.id.layoutLogged;
      ConstraintLayout layoutLogged = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogged == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutNotLogged;
      ConstraintLayout layoutNotLogged = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLogged == null) {
        break missingId;
      }

      id = R.id.layoutPlayed;
      LinearLayout layoutPlayed = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayed == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      FrameLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutSocialLogin;
      LinearLayout layoutSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialLogin == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.lblAddChallenge;
      TextView lblAddChallenge = ViewBindings.findChildViewById(rootView, id);
      if (lblAddChallenge == null) {
        break missingId;
      }

      id = R.id.lblCopyrights;
      TextView lblCopyrights = ViewBindings.findChildViewById(rootView, id);
      if (lblCopyrights == null) {
        break missingId;
      }

      id = R.id.lblCreated;
      TextView lblCreated = ViewBindings.findChildViewById(rootView, id);
      if (lblCreated == null) {
        break missingId;
      }

      id = R.id.lblCreatedCount;
      TextView lblCreatedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCreatedCount == null) {
        break missingId;
      }

      id = R.id.lblFacebookConnect;
      // Looked up as an ImageView, so the layout must declare this id on an ImageView or a
      // subclass of it.
      ImageView lblFacebookConnect = ViewBindings.findChildViewById(rootView, id);
      if (lblFacebookConnect == null) {
        break missingId;
      }

      id = R.id.lblFullName;
      TextView lblFullName = ViewBindings.findChildViewById(rootView, id);
      if (lblFullName == null) {
        break missingId;
      }

      id = R.id.lblGoogleConnect;
      TextView lblGoogleConnect = ViewBindings.findChildViewById(rootView, id);
      if (lblGoogleConnect == null) {
        break missingId;
      }

      id = R.id.lblLineConnect;
      ImageView lblLineConnect = ViewBindings.findChildViewById(rootView, id);
      if (lblLineConnect == null) {
        break missingId;
      }

      id = R.id.lblLogin;
      TextView lblLogin = ViewBindings.findChildViewById(rootView, id);
      if (lblLogin == null) {
        break missingId;
      }

      id = R.id.lblLoginDescription;
      TextView lblLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblLoginDescription == null) {
        break missingId;
      }

      id = R.id.lblPlayed;
      TextView lblPlayed = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayed == null) {
        break missingId;
      }

      id = R.id.lblPlayedCount;
      TextView lblPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayedCount == null) {
        break missingId;
      }

      id = R.id.lblPrivacy;
      TextView lblPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivacy == null) {
        break missingId;
      }

      id = R.id.lblTerms;
      TextView lblTerms = ViewBindings.findChildViewById(rootView, id);
      if (lblTerms == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Last lookup; the order of lookups only decides which missing id is reported when several
      // are absent, since the first absent one ends the search.
      id = R.id.rvChallenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned views; the argument order must match
      // the constructor's parameter order exactly, because many neighbouring parameters share a
      // type and a swap would still compile.
      return new FragmentNewProfileBinding((ConstraintLayout) rootView, bottomSpace, ivAvatar,
          ivRockNRoll, ivSettings, layoutConnectFacebook, layoutConnectGoogle, layoutConnectLine,
          layoutCreated, layoutLogged, layoutNoData, layoutNotLogged, layoutPlayed, layoutSettings,
          layoutSocialLogin, layoutUserInfo, layoutUsername, lblAddChallenge, lblCopyrights,
          lblCreated, lblCreatedCount, lblFacebookConnect, lblFullName, lblGoogleConnect,
          lblLineConnect, lblLogin, lblLoginDescription, lblPlayed, lblPlayedCount, lblPrivacy,
          lblTerms, nestedScroll, pbLoading, rvChallenges);
    }
    // Only reached via a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate get no compile-time sign
    // that a layout missing one of these ids fails at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
