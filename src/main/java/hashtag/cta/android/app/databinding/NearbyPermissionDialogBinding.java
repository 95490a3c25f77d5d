/*
 * Binds the nearby permission dialog, exposing its close button, permission image, info section
 * and action, info and rank labels as typed fields. inflate builds the dialog view from its layout
 * and passes it to bind. bind finds each child in order and throws, naming the first missing view,
 * so a returned binding always has all its fields set. Two fields are ConstraintLayouts:
 * layoutInfo is a child found by ID, while layoutItem is the root.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class NearbyPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivPermissions;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRank;

  private NearbyPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull ImageView ivPermissions,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvAction, @NonNull TextView tvInfo, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPermissions = ivPermissions;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvAction = tvAction;
    this.tvInfo = tvInfo;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent set layout parameters without attaching; the manual addView
    // below throws if attaching is requested with a null parent.
    View root = inflater.inflate(R.layout.nearby_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyPermissionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the ID of the view that failed; a
      // dialog lacking ivPermissions fails there, naming ivPermissions, and the later views are
      // not searched.
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPermissions;
      ImageView ivPermissions = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissions == null) {
        break missingId;
      }

      // This is a nested ConstraintLayout looked up by ID, distinct from layoutItem, which is
      // taken from the root below.
      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it needs no
      // lookup because layoutItem is the root.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field of the new binding is non-null.
      return new NearbyPermissionDialogBinding((ConstraintLayout) rootView, ivClose, ivPermissions,
          layoutInfo, layoutItem, tvAction, tvInfo, tvRank);
    }
    // getResourceName maps the id to its package:type/entry name, so the exception names the
    // missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
