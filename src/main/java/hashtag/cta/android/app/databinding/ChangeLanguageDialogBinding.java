/*
 * Holds direct references to the views of the change_language_dialog layout: the header image, the
 * two flag images with their containers, and four labels. inflate creates the layout and passes
 * the root to bind. bind can also be used directly on a view already inflated from this layout. It
 * looks up nine children by ID in a fixed order, reuses the root as layoutItem, and returns a
 * binding only when every lookup succeeds. Callers can therefore rely on every public field being
 * non-null.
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

import hashtag.cta.android.app.R;

public final class ChangeLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivJapan;

  @NonNull
  public final ImageView ivMongolia;

  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * The Japan and Mongolia containers are looked up and stored separately from their images and
   * labels. Code that reacts to a language choice reaches each whole row through these fields.
   */
  @NonNull
  public final LinearLayout layoutJapan;

  @NonNull
  public final LinearLayout layoutMongolia;

  @NonNull
  public final TextView lblChoose;

  @NonNull
  public final TextView lblChooseYourCountry;

  @NonNull
  public final TextView lblHelloInJapan;

  @NonNull
  public final TextView lblHelloInMongolia;

  private ChangeLanguageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull ImageView ivJapan, @NonNull ImageView ivMongolia,
      @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout layoutJapan,
      @NonNull LinearLayout layoutMongolia, @NonNull TextView lblChoose,
      @NonNull TextView lblChooseYourCountry, @NonNull TextView lblHelloInJapan,
      @NonNull TextView lblHelloInMongolia) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivJapan = ivJapan;
    this.ivMongolia = ivMongolia;
    // Refers to the same object as rootView, because bind passes the root for both parameters.
    this.layoutItem = layoutItem;
    this.layoutJapan = layoutJapan;
    this.layoutMongolia = layoutMongolia;
    this.lblChoose = lblChoose;
    this.lblChooseYourCountry = lblChooseYourCountry;
    this.lblHelloInJapan = lblHelloInJapan;
    this.lblHelloInMongolia = lblHelloInMongolia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only shapes the layout parameters, and
    // addView below attaches the root when asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.change_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivHeader;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing has
      // the ID. The typed assignment also fails with ClassCastException if a view with this ID is
      // not an ImageView.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivJapan;
      ImageView ivJapan = ViewBindings.findChildViewById(rootView, id);
      if (ivJapan == null) {
        break missingId;
      }

      id = R.id.ivMongolia;
      ImageView ivMongolia = ViewBindings.findChildViewById(rootView, id);
      if (ivMongolia == null) {
        break missingId;
      }

      // The root itself serves as this container. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutJapan;
      LinearLayout layoutJapan = ViewBindings.findChildViewById(rootView, id);
      if (layoutJapan == null) {
        break missingId;
      }

      id = R.id.layoutMongolia;
      LinearLayout layoutMongolia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMongolia == null) {
        break missingId;
      }

      // Checks run in the same order as the fields. If lblChoose and a later label are both
      // missing, only lblChoose is reported, because the first failed lookup ends the block.
      id = R.id.lblChoose;
      TextView lblChoose = ViewBindings.findChildViewById(rootView, id);
      if (lblChoose == null) {
        break missingId;
      }

      id = R.id.lblChooseYourCountry;
      TextView lblChooseYourCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseYourCountry == null) {
        break missingId;
      }

      id = R.id.lblHelloInJapan;
      TextView lblHelloInJapan = ViewBindings.findChildViewById(rootView, id);
      if (lblHelloInJapan == null) {
        break missingId;
      }

      id = R.id.lblHelloInMongolia;
      TextView lblHelloInMongolia = ViewBindings.findChildViewById(rootView, id);
      if (lblHelloInMongolia == null) {
        break missingId;
      }

      return new ChangeLanguageDialogBinding((ConstraintLayout) rootView, ivHeader, ivJapan,
          ivMongolia, layoutItem, layoutJapan, layoutMongolia, lblChoose, lblChooseYourCountry,
          lblHelloInJapan, lblHelloInMongolia);
    }
    // Reached only through a break. id still holds the last ID tried, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
