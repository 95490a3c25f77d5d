/*
 * Full-screen activity for a challenge that had no players. It shows the creator, the reward, the
 * category or public logo, the duration and the challenge colour, all taken from a ModelChallenge
 * passed in the launching intent. onCreate reads that extra first and finishes at once if it is
 * missing. It then wires up the close controls and the swipe-down gesture before filling in the
 * views.
 */
package hashtag.cta.android.app.ui.challenge.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityChallengeResultEmptyBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.user.UserService;
import hashtag.cta.android.app.utils.BackgroundUtils;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

public class ChallengeResultEmptyActivity extends BaseActivity {
    private final Context mContext = this;

    private ModelChallenge challenge;
    private ActivityChallengeResultEmptyBinding binding;

    /**
     * Requires challenge and binding to be set, which onCreate ensures before calling this.
     */
    private void displayDetail() {
        ModelUser user = challenge.getUser();
        if (user != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(mContext)
                    .asBitmap()
                    .load(UserService.getUserAvatarUrl(user));
            requestBuilder
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);
            // The caption is shown only when a creator exists; without one it is hidden, while the
            // avatar keeps its layout image.
            binding.tvUsername.setText(getString(R.string.challenges_created_by, user.getUsername()));
            binding.tvUsername.setVisibility(View.VISIBLE);

            // For teachers a second Glide load into the same ImageView replaces the avatar request
            // with the cup image. The reward label then shows a fixed title with the challenge
            // title, instead of the reward title.
            if (user.isTeacher()) {
                Glide.with(mContext)
                        .load(R.drawable.ic_challenge_result_cup)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatar);
                binding.lblRewardTitle.setText(R.string.victory_list_create_umpa_reward);
                binding.lblReward.setText(challenge.getTitle());
            } else {
                binding.lblReward.setText(challenge.getRewardTitle());
            }
        } else {
            binding.tvUsername.setVisibility(View.GONE);
        }
        ModelCardServ category = challenge.getCategory();
        if (category != null) {
            // The flag is an int: 0 means a regular category, which gets its logo; any nonzero
            // value, for example 1, means a user-created category, shown by its title text
            // instead.
            boolean isCreatedUser = category.getIsCreatedUser() != 0;
            if (!isCreatedUser) {
                binding.ivCategoryLogo.setVisibility(View.VISIBLE);
                binding.ivCategoryTitle.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(Url.getFullImageUrl(category.getLogoUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivCategoryLogo);
            } else {
                binding.ivCategoryLogo.setVisibility(View.GONE);
                binding.ivCategoryTitle.setVisibility(View.VISIBLE);
                binding.ivCategoryTitle.setText(category.getTitle());
            }
        } else {
            // Without a category, only public challenges get a logo; other challenges leave the
            // logo view in its layout state.
            if (challenge.isPublicChallenge()) {
                Glide.with(mContext)
                        .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivCategoryLogo);
            }
        }
        String dateString = DateUtils.getChallengeDurationDateString(mContext, challenge.getStartDate(), challenge.getEndDate());
        // The duration string is passed through Html.fromHtml, so any markup DateUtils puts in it
        // is rendered rather than shown as text.
        binding.tvCreatedDate.setText(Html.fromHtml(dateString));

        String color = challenge.getColor();
        // Only hex-style values beginning with "#" are applied. Null or a name such as "red"
        // leaves both the screen and the card on their layout backgrounds.
        if (color != null && color.startsWith("#")) {
            binding.layoutChallengeResult.setBackgroundColor(Color.parseColor(color));
            binding.layoutCard.setBackgroundResource(BackgroundUtils.getChallengeCardBackground(mContext, color));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        // Only a downward swipe does anything: it closes the screen. The other three directions
        // are ignored.
        GestureDetector detector = new GestureDetector(mContext, new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeDown() {
                finish();
            }

            @Override
            public void onSwipeTop() {

            }
        }));
        // Returning true consumes every touch, so the detector receives the whole down-move-up
        // sequence it needs to recognise a swipe.
        binding.layoutChallengeResult.setOnTouchListener((view, motionEvent) -> {
            detector.onTouchEvent(motionEvent);
            return true;
        });
    }

    private void initView() {
        binding.layoutClose.setOnClickListener(v -> finish());
        binding.ivBottomClose.setOnClickListener(v -> finish());
        initGestureDetector();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChallengeResultEmptyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The key must match the one ChallengeResultDialog uses when it starts this activity.
        challenge = getIntent().getParcelableExtra("INTENT_CHALLENGE");
        if (challenge == null) {
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            // The return stops initView and displayDetail from running against a null challenge
            // after finish().
            return;
        }

        initView();
        displayDetail();
    }
}
