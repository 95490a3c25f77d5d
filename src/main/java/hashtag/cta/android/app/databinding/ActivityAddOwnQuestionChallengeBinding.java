/*
 * Binds the views of the add-own-question layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds the ViewPager2 by id and builds the binding, or throws if that
 * view is absent. The root LinearLayout serves as both the binding's root and its layoutMotion
 * field.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;

public final class ActivityAddOwnQuestionChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMotion;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAddOwnQuestionChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMotion, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutMotion = layoutMotion;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOwnQuestionChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOwnQuestionChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind runs before the view joins the parent, while
    // passing the parent still lets the root take layout params from it. If attachToParent is true
    // and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_add_own_question_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOwnQuestionChallengeBinding bind(@NonNull View rootView) {
    // The root view itself serves as layoutMotion.
    LinearLayout layoutMotion = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAddOwnQuestionChallengeBinding((LinearLayout) rootView, layoutMotion,
          viewPager);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
