/*
 * Binds the views of the activity_on_board_slider layout to typed fields. Both inflate methods
 * inflate the layout, attach the root to a parent when asked and then call bind. bind looks up
 * four child views by id, in the order the fields are declared, and builds the object only when
 * all four are found; otherwise it throws a NullPointerException naming the first missing view.
 * The instance keeps no state beyond these references.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import hashtag.cta.android.app.R;

public final class ActivityOnBoardSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblNext;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityOnBoardSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblNext, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.lblNext = lblNext;
    this.pageIndicatorView = pageIndicatorView;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of parent, so bind receives
    // the right view; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_on_board_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before looking it up, then breaks to the error path on null; for
    // example, if progressBar is missing, lblNext and pageIndicatorView succeed and the message
    // names R.id.progressBar.
    missingId: {
      id = R.id.lblNext;
      TextView lblNext = ViewBindings.findChildViewById(rootView, id);
      if (lblNext == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when lblNext, pageIndicatorView, progressBar and viewPager were all found.
      return new ActivityOnBoardSliderBinding((ConstraintLayout) rootView, lblNext,
          pageIndicatorView, progressBar, viewPager);
    }
    // getResourceName gives the readable name of the failing id for the exception message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
