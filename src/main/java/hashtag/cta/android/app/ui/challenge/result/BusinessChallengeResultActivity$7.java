package hashtag.cta.android.app.ui.challenge.result;

import com.nabinbhandari.android.permissions.Permissions;

import hashtag.cta.android.app.model.ModelShare;
import hashtag.cta.android.app.ui.challenge.share.ShareItemInterface;

/**
 * Share-item listener bound to the result activity.
 */
class BusinessChallengeResultActivity$7 implements ShareItemInterface {
    public final BusinessChallengeResultActivity activity;

    public BusinessChallengeResultActivity$7(BusinessChallengeResultActivity businessChallengeResultActivity) {
        this.activity = businessChallengeResultActivity;
    }

    @Override
    public void shareItemClicked(ModelShare modelShare) {
        // Dispatches on the ordinal of the share type
        switch (modelShare.getType().ordinal()) {
            // Case labels are enum ordinals, so reordering or inserting share type constants
            // silently remaps these branches.
            case 0:
                // Storage write permission is checked first, with no rationale text, and the
                // callback handles the result.
                Permissions.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE", null, new BusinessChallengeResultActivity$7$1(this));
                return;
            case 1:
                // This type closes the screen without any permission check.
                this.activity.finish();
                return;
            case 2:
                Permissions.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE", null, new BusinessChallengeResultActivity$7$2(this));
                return;
            case 3:
                Permissions.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE", null, new BusinessChallengeResultActivity$7$3(this));
                return;
            // Any other ordinal is ignored.
            default:
        }
    }
}
