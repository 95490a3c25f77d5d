/*
 * Gives typed access to the views of the item_package_challenge layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands it to bind. bind resolves seven children by
 * id in order and throws on the first one it cannot find. All fields are final and assigned once,
 * so a binding is fixed to the views it was built from.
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

public final class ItemPackageChallengeBinding implements ViewBinding {
  /**
   * The same object as layoutItem; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circle;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Filled by casting the root, not by an id lookup, so it is the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, after every lookup has succeeded.
   */
  private ItemPackageChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull View circle,
      @NonNull LinearLayout layoutDate, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView lblDate, @NonNull View line, @NonNull TextView tvMonth,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circle = circle;
    this.layoutDate = layoutDate;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.line = line;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching, so the root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view itself is returned for bind. When attaching is
    // wanted, the parent still provides layout params and is joined below.
    View root = inflater.inflate(R.layout.item_package_challenge, parent, false);
    // parent must not be null when attachToParent is true; addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageChallengeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If layoutDate is the first absent view, later lookups such as tvTitle never run, so only
    // layoutDate is reported.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      // Reached only after the circle and layoutDate lookups pass; a root of another type throws
      // ClassCastException here.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPackageChallengeBinding((ConstraintLayout) rootView, circle, layoutDate,
          layoutItem, lblDate, line, tvMonth, tvTime, tvTitle);
    }
    // Resolves the id that caused the break to its resource name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
