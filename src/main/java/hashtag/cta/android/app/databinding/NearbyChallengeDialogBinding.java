/*
 * Binds the nearby challenge dialog, giving typed access to its close button, its request count
 * label, a ViewPager and the page indicator that goes with it. inflate creates the dialog view
 * from its layout and passes it to bind. bind looks up each required child in a fixed order and
 * stops at the first missing one, throwing an exception that carries that view's resource name.
 * The root itself serves as layoutItem, so only four views are looked up.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import hashtag.cta.android.app.R;

public final class NearbyChallengeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView tvRequestCount;

  @NonNull
  public final ViewPager viewPager;

  private NearbyChallengeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull ConstraintLayout layoutItem,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull TextView tvRequestCount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutItem = layoutItem;
    this.pageIndicatorView = pageIndicatorView;
    this.tvRequestCount = tvRequestCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyChallengeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyChallengeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout parameters from the parent; attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nearby_challenge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyChallengeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is saved before its lookup, so a break reports the view that failed; if both
      // tvRequestCount and viewPager are absent, the message names tvRequestCount because it is
      // checked first.
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // layoutItem needs no lookup because it is the root; the cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.pageIndicatorView;
      // findChildViewById returns the library's PageIndicatorView type through its generic return,
      // so a view with this ID but another class fails with ClassCastException rather than a null.
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.tvRequestCount;
      TextView tvRequestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new NearbyChallengeDialogBinding((ConstraintLayout) rootView, ivClose, layoutItem,
          pageIndicatorView, tvRequestCount, viewPager);
    }
    // Only reachable through a break, so id holds the ID of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
