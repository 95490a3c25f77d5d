/*
 * Hosts a NewProfileFragment for the user passed in the INTENT_USER extra, with a back label that
 * finishes the activity. A missing user shows an error toast and closes at once; otherwise the
 * fragment is added to the container and, because it receives a user, shows that fixed profile
 * instead of tracking the login.
 */
package hashtag.cta.android.app.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityProfileBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.profile.tag.TagAdapter;
import hashtag.cta.android.app.ui.profile.tag_challenge.ProfileTagChallengeAdapter;

public class ProfileActivity extends BaseActivity {
    private ActivityProfileBinding binding;
    private ModelUser user;
    private ProfileTagChallengeAdapter profileTagChallengeAdapter;
    private TagAdapter tagAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = getIntent().getParcelableExtra("INTENT_USER");
        if (user == null) {
            Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            initView();
            // The profileFragment tag lets the fragment be found again by that tag.
            getSupportFragmentManager().beginTransaction().add(R.id.container, NewProfileFragment.newInstance(user), "profileFragment").commit();
        }
    }

    private void initView() {
        binding.lblBack.setOnClickListener(v -> finish());
    }
}
