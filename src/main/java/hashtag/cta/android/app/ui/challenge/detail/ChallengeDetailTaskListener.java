/*
 * Forwards a Tasks API completion or failure to the matching static handler on
 * ChallengeDetailActivity, passing along the activity given at construction, so one instance can
 * be registered as both completion and failure listener on the same task.
 */
package hashtag.cta.android.app.ui.challenge.detail;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class ChallengeDetailTaskListener implements OnCompleteListener, OnFailureListener {

    public final ChallengeDetailActivity activity;

    public ChallengeDetailTaskListener(ChallengeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        ChallengeDetailActivity.handleShareLinkResult(activity, task);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ChallengeDetailActivity.handleShareLinkFailure(activity, e);
    }
}
