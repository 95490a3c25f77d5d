/*
 * Wraps the views of the need-login dialog layout in one object, so callers reach the close
 * button, the info texts and the login rows as typed fields instead of repeated lookups. Either
 * inflate overload builds the layout and hands its root to bind. bind resolves each required child
 * by id and passes the results to the private constructor. bind can also be called alone on a view
 * inflated elsewhere. All references are final and set once at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class NeedLoginDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; a root of any other type ends in
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutSocialLogin;

  @NonNull
  public final TextView lblGoogleConnect;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final LinearLayout tvLoginFacebook;

  @NonNull
  public final LinearLayout tvLoginGoogle;

  @NonNull
  public final LinearLayout tvLoginLine;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once an object
   * exists.
   */
  private NeedLoginDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivClose,
      @NonNull LinearLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull LinearLayout layoutSocialLogin, @NonNull TextView lblGoogleConnect,
      @NonNull TextView tvInfoDescription, @NonNull TextView tvInfoTitle,
      @NonNull LinearLayout tvLoginFacebook, @NonNull LinearLayout tvLoginGoogle,
      @NonNull LinearLayout tvLoginLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.layoutSocialLogin = layoutSocialLogin;
    this.lblGoogleConnect = lblGoogleConnect;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLoginFacebook = tvLoginFacebook;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvLoginLine = tvLoginLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against, and the view
   * is left unattached.
   */
  @NonNull
  public static NeedLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for parent while
    // still returning the inflated root instead of parent; attaching then happens by hand below.
    View root = inflater.inflate(R.layout.need_login_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedLoginDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so if ivClose and layoutInfo are found but
      // layoutSocialLogin is not, id still holds R.id.layoutSocialLogin at the break and the later
      // lookups never run.
      id = R.id.ivClose;
      // findChildViewById searches below rootView and returns null when nothing matches, which is
      // the only missing-view signal here.
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the child search does not match the
      // root itself; no null check is needed.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutSocialLogin;
      LinearLayout layoutSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialLogin == null) {
        break missingId;
      }

      id = R.id.lblGoogleConnect;
      TextView lblGoogleConnect = ViewBindings.findChildViewById(rootView, id);
      if (lblGoogleConnect == null) {
        break missingId;
      }

      id = R.id.tvInfoDescription;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvLoginFacebook;
      LinearLayout tvLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tvLoginGoogle;
      LinearLayout tvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tvLoginLine;
      LinearLayout tvLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLine == null) {
        break missingId;
      }

      return new NeedLoginDialogBinding((ConstraintLayout) rootView, ivClose, layoutInfo,
          layoutItem, layoutSocialLogin, lblGoogleConnect, tvInfoDescription, tvInfoTitle,
          tvLoginFacebook, tvLoginGoogle, tvLoginLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, for example ending in id/tvInfoTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing outright avoids a half-built binding whose fields are all declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
