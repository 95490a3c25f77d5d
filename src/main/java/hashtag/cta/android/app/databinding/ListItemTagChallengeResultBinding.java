/*
 * Holds typed references to the avatar and the index, name and score labels of one tag challenge
 * result row, so a caller reads them as fields instead of looking each one up. A caller either
 * inflates the row layout, which then passes the new view to bind, or hands an existing root view
 * to bind directly. bind checks every required child before it builds the object, so a returned
 * instance never has a null field.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ListItemTagChallengeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblScore;

  private ListItemTagChallengeResultBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout layoutItem,
      @NonNull TextView lblIndex, @NonNull TextView lblName, @NonNull TextView lblScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutItem = layoutItem;
    this.lblIndex = lblIndex;
    this.lblName = lblName;
    this.lblScore = lblScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the view is added by hand below; attachToParent true with a null parent therefore throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_tag_challenge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagChallengeResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so when a view is missing the break leaves that view's ID
      // for the error message; a row without lblName exits with id still holding R.id.lblName.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // layoutItem is the root itself, not a child, and the cast throws ClassCastException if the
      // row's root is not a LinearLayout.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblScore;
      TextView lblScore = ViewBindings.findChildViewById(rootView, id);
      if (lblScore == null) {
        break missingId;
      }

      return new ListItemTagChallengeResultBinding((LinearLayout) rootView, ivAvatar, layoutItem,
          lblIndex, lblName, lblScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
