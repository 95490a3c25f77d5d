/*
 * Wraps the select_photo_source_dialog layout so callers reach its title, four source labels,
 * three line views and two linear layouts as typed, non-null fields instead of repeated id
 * lookups. Callers either go through an inflate overload, which builds the tree and then calls
 * bind, or hand an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order and builds the holder only when every lookup succeeds, so no instance ever has
 * a null view. The root must be a ConstraintLayout, because it is cast to that type and also
 * stored as layoutItem.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class SelectPhotoSourceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutSelectSource;

  @NonNull
  public final TextView lblImageFromCamera;

  @NonNull
  public final TextView lblImageFromFacebook;

  @NonNull
  public final TextView lblImageFromGallery;

  @NonNull
  public final TextView lblImageFromUnsplash;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final View lineCamera;

  @NonNull
  public final View lineFacebook;

  @NonNull
  public final View lineUnsplash;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private SelectPhotoSourceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutClose, @NonNull ConstraintLayout layoutItem,
      @NonNull LinearLayout layoutSelectSource, @NonNull TextView lblImageFromCamera,
      @NonNull TextView lblImageFromFacebook, @NonNull TextView lblImageFromGallery,
      @NonNull TextView lblImageFromUnsplash, @NonNull TextView lblTitle, @NonNull View lineCamera,
      @NonNull View lineFacebook, @NonNull View lineUnsplash) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.layoutItem = layoutItem;
    this.layoutSelectSource = layoutSelectSource;
    this.lblImageFromCamera = lblImageFromCamera;
    this.lblImageFromFacebook = lblImageFromFacebook;
    this.lblImageFromGallery = lblImageFromGallery;
    this.lblImageFromUnsplash = lblImageFromUnsplash;
    this.lblTitle = lblTitle;
    this.lineCamera = lineCamera;
    this.lineFacebook = lineFacebook;
    this.lineUnsplash = lineUnsplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPhotoSourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPhotoSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always refused here and done by addView below, so bind always receives the layout's own root
    // rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.select_photo_source_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoSourceDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      // Not looked up: layoutItem is the root itself. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutSelectSource;
      LinearLayout layoutSelectSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSource == null) {
        break missingId;
      }

      id = R.id.lblImageFromCamera;
      TextView lblImageFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (lblImageFromCamera == null) {
        break missingId;
      }

      id = R.id.lblImageFromFacebook;
      TextView lblImageFromFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lblImageFromFacebook == null) {
        break missingId;
      }

      id = R.id.lblImageFromGallery;
      TextView lblImageFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (lblImageFromGallery == null) {
        break missingId;
      }

      id = R.id.lblImageFromUnsplash;
      TextView lblImageFromUnsplash = ViewBindings.findChildViewById(rootView, id);
      if (lblImageFromUnsplash == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lineCamera;
      View lineCamera = ViewBindings.findChildViewById(rootView, id);
      if (lineCamera == null) {
        break missingId;
      }

      id = R.id.lineFacebook;
      View lineFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lineFacebook == null) {
        break missingId;
      }

      id = R.id.lineUnsplash;
      View lineUnsplash = ViewBindings.findChildViewById(rootView, id);
      if (lineUnsplash == null) {
        break missingId;
      }

      return new SelectPhotoSourceDialogBinding((ConstraintLayout) rootView, layoutClose,
          layoutItem, layoutSelectSource, lblImageFromCamera, lblImageFromFacebook,
          lblImageFromGallery, lblImageFromUnsplash, lblTitle, lineCamera, lineFacebook,
          lineUnsplash);
    }
    // id still holds the last id tried, so the message names the first missing view in check
    // order. For example, if only lblTitle is absent, every earlier check passes and the message
    // ends with the package:id/lblTitle form of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
