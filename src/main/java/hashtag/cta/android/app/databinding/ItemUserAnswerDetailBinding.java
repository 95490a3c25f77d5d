/*
 * Gives typed access to the avatar, index label and name label of the item_user_answer_detail
 * layout. Both inflate overloads build the view tree and pass its root to bind, which looks up
 * each required child once and throws, naming the first one it cannot find. The root LinearLayout
 * is also exposed as layoutItem, so getRoot and that field return the same view.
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

public final class ItemUserAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblName;

  private ItemUserAnswerDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUser,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblIndex, @NonNull TextView lblName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.layoutItem = layoutItem;
    this.lblIndex = lblIndex;
    this.lblName = lblName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is forced off. Attaching
    // happens by hand below, so bind always receives the item root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_user_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAnswerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when the block is left early it still holds the ID that
    // failed. For example, with ivUser present but lblIndex absent, the exception names lblIndex.
    missingId: {
      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // The root itself serves as layoutItem, so no lookup is made. A root that is not a
      // LinearLayout fails here with a ClassCastException.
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

      return new ItemUserAnswerDetailBinding((LinearLayout) rootView, ivUser, layoutItem, lblIndex,
          lblName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
