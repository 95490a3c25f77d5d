/*
 * Holds direct references to the views of the code_error_dialog layout: an info container plus
 * header, info and action texts. inflate creates the layout and passes the root to bind. bind
 * finds four children by ID and reuses the root itself as layoutItem. It either returns a complete
 * binding or throws NullPointerException that names the first missing view.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class CodeErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Same object as rootView, because bind stores the cast root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfo;

  private CodeErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvAction, @NonNull TextView tvHeader, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvAction = tvAction;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the root is added afterwards with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.code_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeErrorDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.layoutInfo;
      // Before each lookup, id is set to the ID being looked up, so after a break it names the
      // view that was missing. For example, with layoutInfo and tvAction present but tvHeader
      // absent, the error names tvHeader and tvInfo is never checked.
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // No lookup here. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new CodeErrorDialogBinding((ConstraintLayout) rootView, layoutInfo, layoutItem,
          tvAction, tvHeader, tvInfo);
    }
    // getResourceName converts the failed numeric ID into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
