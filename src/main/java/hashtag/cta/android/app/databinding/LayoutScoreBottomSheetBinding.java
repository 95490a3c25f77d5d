/*
 * Binds the layout_score_bottom_sheet layout, which holds a container frame, a score container and
 * a top indicator view. inflate creates the tree and passes it to bind, which looks up each child
 * and throws, naming the first missing ID. The root LinearLayout is exposed both through getRoot
 * and as layoutScore.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class LayoutScoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutScoreContainer;

  @NonNull
  public final View topIndicator;

  private LayoutScoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout layoutScore,
      @NonNull LinearLayout layoutScoreContainer, @NonNull View topIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.layoutScore = layoutScore;
    this.layoutScoreContainer = layoutScoreContainer;
    this.topIndicator = topIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done afterwards so that bind sees
    // the sheet root. attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so on a break the exception names exactly the
    // missing view. For example, a missing topIndicator is reported even though container was
    // found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // layoutScore is the root cast to LinearLayout, not a searched child. A different root type
      // throws ClassCastException.
      LinearLayout layoutScore = (LinearLayout) rootView;

      id = R.id.layoutScoreContainer;
      LinearLayout layoutScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreContainer == null) {
        break missingId;
      }

      // The result is typed as a plain View, so any widget with this ID satisfies the lookup.
      id = R.id.topIndicator;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      return new LayoutScoreBottomSheetBinding((LinearLayout) rootView, container, layoutScore,
          layoutScoreContainer, topIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
