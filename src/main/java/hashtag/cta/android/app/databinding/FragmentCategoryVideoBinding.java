/*
 * Gives typed access to the views of the category video layout. Either inflate method loads the
 * layout and passes its root to bind. bind looks up each required child by id and throws on the
 * first one that is missing, so a built holder never holds a null view. layoutCategoryDetail is
 * not looked up: it is the root itself, the same object getRoot returns.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import hashtag.cta.android.app.R;

public final class FragmentCategoryVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCategoryDetail;

  @NonNull
  public final TextView tvCreateChallenge;

  @NonNull
  public final ImageView videoStatus;

  @NonNull
  public final PlayerView videoView;

  private FragmentCategoryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCategoryDetail,
      @NonNull TextView tvCreateChallenge,
      @NonNull ImageView videoStatus,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.layoutCategoryDetail = layoutCategoryDetail;
    this.tvCreateChallenge = tvCreateChallenge;
    this.videoStatus = videoStatus;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, then adds the root by hand, so bind
    // always gets the layout's own root and never the parent. Passing attachToParent as true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      ConstraintLayout layoutCategoryDetail = (ConstraintLayout) rootView;

      // id is updated before every lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.tvCreateChallenge;
      TextView tvCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChallenge == null) {
        break missingId;
      }

      id = R.id.videoStatus;
      ImageView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentCategoryVideoBinding((ConstraintLayout) rootView, layoutCategoryDetail, tvCreateChallenge, videoStatus, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
