/*
 * Exposes the views of the activity_profile_update layout as typed fields. The inflate overloads
 * build the layout and pass its root to bind. bind looks up twenty-one children by id in a fixed
 * order, deleteAccount first and line3 last. It reuses the root itself as layoutSettings and
 * passes all twenty-two views to the private constructor. Any missing lookup makes bind throw with
 * the resource name of the first view it failed to find.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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

/**
 * Fields are final and set only in the constructor, so each binding stays tied to the views found
 * at bind time.
 */
public final class ActivityProfileUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored again in layoutSettings, so both refer to one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as ImageButton rather than ImageView, so the view with this id in the layout must be an
   * ImageButton or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivSocialAccount;

  /**
   * Filled from the root, not by lookup, so it is always the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutSocialAccount;

  @NonNull
  public final TextView lblChangeLocale;

  @NonNull
  public final TextView lblChangeName;

  @NonNull
  public final TextView lblCopyrights;

  @NonNull
  public final TextView lblLocaleOption;

  @NonNull
  public final TextView lblLogout;

  @NonNull
  public final TextView lblNameTitle;

  @NonNull
  public final TextView lblPrivacy;

  @NonNull
  public final TextView lblRules;

  @NonNull
  public final TextView lblSocial;

  @NonNull
  public final TextView lblSocialAccount;

  @NonNull
  public final TextView lblTerms;

  @NonNull
  public final TextView lblUploadPhoto;

  /**
   * line1, line2 and line3 are bound as plain Views, so no widget-specific methods are available
   * on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Private, so instances come only from bind once every required view is present.
   */
  private ActivityProfileUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAccount, @NonNull EditText etName, @NonNull CircleImageView ivAvatar,
      @NonNull ImageButton ivClose, @NonNull ImageView ivSocialAccount,
      @NonNull ConstraintLayout layoutSettings, @NonNull LinearLayout layoutSocialAccount,
      @NonNull TextView lblChangeLocale, @NonNull TextView lblChangeName,
      @NonNull TextView lblCopyrights, @NonNull TextView lblLocaleOption,
      @NonNull TextView lblLogout, @NonNull TextView lblNameTitle, @NonNull TextView lblPrivacy,
      @NonNull TextView lblRules, @NonNull TextView lblSocial, @NonNull TextView lblSocialAccount,
      @NonNull TextView lblTerms, @NonNull TextView lblUploadPhoto, @NonNull View line1,
      @NonNull View line2, @NonNull View line3) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivSocialAccount = ivSocialAccount;
    this.layoutSettings = layoutSettings;
    this.layoutSocialAccount = layoutSocialAccount;
    this.lblChangeLocale = lblChangeLocale;
    this.lblChangeName = lblChangeName;
    this.lblCopyrights = lblCopyrights;
    this.lblLocaleOption = lblLocaleOption;
    this.lblLogout = lblLogout;
    this.lblNameTitle = lblNameTitle;
    this.lblPrivacy = lblPrivacy;
    this.lblRules = lblRules;
    this.lblSocial = lblSocial;
    this.lblSocialAccount = lblSocialAccount;
    this.lblTerms = lblTerms;
    this.lblUploadPhoto = lblUploadPhoto;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater can use the parent for layout params while attaching
    // stays under the flag below.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups from deleteAccount to line3 in declaration order; when several are missing,
   * only the earliest in that order is named.
   */
  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // The generic lookup casts to the assigned type, so a view of another class under this id
      // throws ClassCastException rather than returning null.
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSocialAccount;
      ImageView ivSocialAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialAccount == null) {
        break missingId;
      }

      // Uses the root itself, with no lookup and no change to id, so this step cannot break out;
      // the cast throws if the root is not a ConstraintLayout.
      ConstraintLayout layoutSettings = (ConstraintLayout) rootView;

      id = R.id.layoutSocialAccount;
      LinearLayout layoutSocialAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialAccount == null) {
        break missingId;
      }

      id = R.id.lblChangeLocale;
      TextView lblChangeLocale = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeLocale == null) {
        break missingId;
      }

      id = R.id.lblChangeName;
      TextView lblChangeName = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeName == null) {
        break missingId;
      }

      id = R.id.lblCopyrights;
      TextView lblCopyrights = ViewBindings.findChildViewById(rootView, id);
      if (lblCopyrights == null) {
        break missingId;
      }

      id = R.id.lblLocaleOption;
      TextView lblLocaleOption = ViewBindings.findChildViewById(rootView, id);
      if (lblLocaleOption == null) {
        break missingId;
      }

      id = R.id.lblLogout;
      TextView lblLogout = ViewBindings.findChildViewById(rootView, id);
      if (lblLogout == null) {
        break missingId;
      }

      id = R.id.lblNameTitle;
      TextView lblNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblNameTitle == null) {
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

      id = R.id.lblSocial;
      TextView lblSocial = ViewBindings.findChildViewById(rootView, id);
      if (lblSocial == null) {
        break missingId;
      }

      id = R.id.lblSocialAccount;
      TextView lblSocialAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblSocialAccount == null) {
        break missingId;
      }

      id = R.id.lblTerms;
      TextView lblTerms = ViewBindings.findChildViewById(rootView, id);
      if (lblTerms == null) {
        break missingId;
      }

      id = R.id.lblUploadPhoto;
      TextView lblUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lblUploadPhoto == null) {
        break missingId;
      }

      id = R.id.line1;
      // A plain View lookup fails only if no view has this id; any widget class satisfies it.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and, through layoutSettings, the
      // settings field.
      return new ActivityProfileUpdateBinding((ConstraintLayout) rootView, deleteAccount, etName,
          ivAvatar, ivClose, ivSocialAccount, layoutSettings, layoutSocialAccount, lblChangeLocale,
          lblChangeName, lblCopyrights, lblLocaleOption, lblLogout, lblNameTitle, lblPrivacy,
          lblRules, lblSocial, lblSocialAccount, lblTerms, lblUploadPhoto, line1, line2, line3);
    }
    // For example, a missing lblTerms leaves id at R.id.lblTerms, and the message ends with
    // "id/lblTerms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
