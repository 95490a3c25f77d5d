/*
 * Binds the views of the fragment_public_challenge_video layout to typed fields. inflate builds
 * the view tree and passes its root to bind, which checks that the progress bar and the player
 * view exist beneath the root and then stores them together with the root. The root must be a
 * ConstraintLayout and also serves as layoutCategoryDetail, so that field and rootView hold the
 * same object.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import hashtag.cta.android.app.R;

public final class FragmentPublicChallengeVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutCategoryDetail;

    @NonNull
    public final ProgressBar videoStatus;

    @NonNull
    public final PlayerView videoView;

    private FragmentPublicChallengeVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutCategoryDetail, @NonNull ProgressBar videoStatus,
            @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.layoutCategoryDetail = layoutCategoryDetail;
        this.videoStatus = videoStatus;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublicChallengeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicChallengeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take the root's layout params
        // from parent and leaves attaching to the next step. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_public_challenge_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicChallengeVideoBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id" for the error message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any missing-child check.
            ConstraintLayout layoutCategoryDetail = (ConstraintLayout) rootView;

            id = R.id.videoStatus;
            ProgressBar videoStatus = ViewBindings.findChildViewById(rootView, id);
            if (videoStatus == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new FragmentPublicChallengeVideoBinding((ConstraintLayout) rootView, layoutCategoryDetail, videoStatus, videoView
            );
        }
        // getResourceName gives the qualified name. For example, if only the player view is
        // absent, the message ends in "<package>:id/videoView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
