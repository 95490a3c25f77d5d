/*
 * Shows the result of a finished challenge the user played, and hosts its score sheet. onCreate
 * reads the challenge, hides the logo, builds the share row and the swipe and sheet handling, puts
 * a ScoreBottomSheetFragment into the container, fills in the host, reward, header and dates, and
 * may show an extra-point bar. It then posts ChallengeResultActionRunner with 0, and the card
 * animation posts it again with 1 later; the static startResultAnimation and closeUserViewBanner
 * let that runner reach the private methods. The sheet fragment calls back through
 * ChallengeDetailInterface to report the rank, a finished challenge, a selected tab or an answer
 * to open. Answer details are added on top of the sheet and are popped by back presses or by
 * collapsing the sheet.
 */
package hashtag.cta.android.app.ui.challenge.result;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityChallengeResultBinding;
import hashtag.cta.android.app.databinding.LayoutScoreBottomSheetBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelReward;
import hashtag.cta.android.app.model.ModelShare;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelUserAnswerAnswer;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.ChallengeDetailInterface;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.ScoreBottomSheetFragment;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.UserAnswerDetailFragment;
import hashtag.cta.android.app.ui.challenge.share.ShareAdapter;
import hashtag.cta.android.app.ui.challenge.share.ShareItemInterface;
import hashtag.cta.android.app.ui.challenge.share.ShareItemSpaceDecoration;
import hashtag.cta.android.app.ui.custom.ExtraPointSnackBar;
import hashtag.cta.android.app.ui.custom.FullScreenDialog;
import hashtag.cta.android.app.ui.user.UserService;
import hashtag.cta.android.app.utils.BackgroundUtils;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.ImageUtils;
import hashtag.cta.android.app.utils.TextUtils;
import hashtag.cta.android.app.utils.anim.MyBounceInterpolator;
import hashtag.cta.android.app.utils.swipe.BottomSheetSwipeGestureDetector;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of a finished challenge that was played: the host, the reward, the user's rank, the score
 * sheet and a row of save and share options. The challenge comes in the INTENT_CHALLENGE extra; an
 * extra-point snack bar is shown when the caller asks for one (INTENT_SHOW_SNACK_BAR).
 */
public class ChallengeResultActivity extends BaseActivity implements ChallengeDetailInterface {

    /**
     * Root binding; its layoutSaveImage view is what the share options render into a file.
     */
    private ActivityChallengeResultBinding binding;
    /**
     * Sub-binding of the included score layout; its layoutScore view is the bottom sheet driven by
     * bottomSheetBehavior.
     */
    private LayoutScoreBottomSheetBinding scoreBinding;

    /**
     * Set once from the intent; onChallengeAlreadyFinished changes its status, and every new sheet
     * or answer fragment is built from it.
     */
    private ModelChallenge challenge;

    /**
     * Stays null when onCreate returns early on a missing extra, which is why the back and tab
     * callbacks check it before use.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    // Posts the result animation and the closing of the host banner (ChallengeResultActionRunner)
    private final Handler actionHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Without a challenge the screen toasts and finishes before any view is set up, so no
        // delayed action is ever posted and bottomSheetBehavior stays null.
        super.onCreate(savedInstanceState);

        binding = ActivityChallengeResultBinding.inflate(getLayoutInflater());
        scoreBinding = binding.layoutScore;

        setContentView(binding.getRoot());

        final Intent intent = getIntent();
        challenge = intent.getParcelableExtra("INTENT_CHALLENGE");
        if (challenge == null) {
            Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // initView runs first because initGestureDetector inside it creates bottomSheetBehavior,
        // which later sheet callbacks rely on.
        initView();
        initBottomSheet();
        displayResult();
        showExtraPointSnackBar(intent);

        // The card bounces in once the screen has been laid out.
        actionHandler.postDelayed(new ChallengeResultActionRunner(this, 0), 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Neither the animation nor the banner may run on a destroyed screen.
        actionHandler.removeCallbacksAndMessages(null);
        // Callbacks were removed first, so a posted runner cannot touch views after this point.
        clearSubscriptions();
    }

    @Override
    public void onBackPressed() {
        // As on the challenge detail: pop an answer detail first, then collapse the score sheet.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only showAnswerDetail adds back-stack entries; the sheet fragment is put in with replace
        // and no back stack, so it never counts here.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (bottomSheetBehavior != null &&
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Nothing left to pop or collapse, so back behaves as usual and leaves the screen.
            super.onBackPressed();
        }
    }

    // actions posted by ChallengeResultActionRunner

    public static void startResultAnimation(ChallengeResultActivity activity) {
        // Static so that a runner holding only the activity can reach the private animation
        // method.
        activity.playResultAnimation();
    }

    public static void closeUserViewBanner(ChallengeResultActivity activity) {
        activity.closeHostBanner();
    }

    private void playResultAnimation() {
        // The loaded animation's interpolator is replaced by MyBounceInterpolator before it
        // starts.
        Animation animation = AnimationUtils.loadAnimation(self, R.anim.bounce_with_fade_in);
        animation.setInterpolator(new MyBounceInterpolator(0.2, 10));
        // The card is made visible just before the animation starts, so it appears together with
        // it.
        binding.layoutCard.setVisibility(View.VISIBLE);
        binding.layoutCard.startAnimation(animation);

        // The host's name stays beside the avatar for a while after the card has come in.
        actionHandler.postDelayed(new ChallengeResultActionRunner(this, 1), 3000);
    }

    private void closeHostBanner() {
        // GONE also frees the banner's space in the layout, not just hides it.
        binding.layoutHostName.setVisibility(View.GONE);
    }

    // interface functions

    @Override
    public void onScoreListFetched(int rank, int totalPlayer) {
        // Only a player has a rank; English shows it as an ordinal ("3rd"), other languages as the
        // plain number, as in the result dialog.
        if (rank > 0) {
            // The locale comes from preferences and falls back to "en" when none is stored; the
            // comparison ignores case.
            String lang = Prefs.getString("CURRENT_LOCALE", "en");
            binding.tvRank.setText(lang.equalsIgnoreCase("en") ? TextUtils.getOrdinal(rank) : String.valueOf(rank));
            binding.tvRank.setVisibility(View.VISIBLE);
        } else {
            // A rank of 0 or below, such as for a user who did not play, hides the rank view.
            binding.tvRank.setVisibility(View.GONE);
        }

        // Every attached ScoreBottomSheetFragment gets the player count as its tab title; with
        // none attached, only the rank changes.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScoreBottomSheetFragment) {
                ((ScoreBottomSheetFragment) fragment).setScoreTabTitle(totalPlayer);
            }
        }
    }

    @Override
    public void onChallengeAlreadyFinished() {
        // The server finished the challenge after the caller's copy was taken (the creator finished
        // it, or its end came): the score list stops there, so the sheet is built again with the
        // finished challenge to list the final scores.
        challenge.setStatus(ModelChallenge.STATUS_FINISHED);
        // newInstance takes the challenge when it is built, so the sheet is replaced to pick up
        // the finished status set just above.
        initBottomSheet();
    }

    @Override
    public void finishChallengeButtonClicked() {
        // The challenge on this screen has finished already; the score list hides the button.
    }

    @Override
    public void onBottomSheetTabSelected() {
        // Expands only from the collapsed state; an expanded or dragging sheet is left as it is.
        if (bottomSheetBehavior != null &&
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void showAnswerDetail(ModelUserAnswerAnswer answer) {
        // The detail is added over the sheet in the same container rather than replacing it, so
        // the sheet keeps its state; the four animations are enter, exit, pop-enter and pop-exit,
        // and the back-stack entry lets back or a sheet collapse remove it.
        getSupportFragmentManager().beginTransaction() //
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right) //
                .add(R.id.container, UserAnswerDetailFragment.newInstance(challenge, answer)) //
                .addToBackStack(null) //
                .commit();
    }

    // init

    private void initView() {
        // Both the close area and the close icon leave the screen.
        binding.layoutClose.setOnClickListener(v -> finish());
        binding.ivClose.setOnClickListener(v -> finish());

        // The logo is only shown in the saved image.
        binding.ivCtaLogo.setVisibility(View.INVISIBLE);

        // The share row comes first; the gesture setup also creates the sheet behavior.
        initShareView();
        initGestureDetector();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        // BottomSheetBehavior.from throws when the view's layout params carry no
        // BottomSheetBehavior, so the layout must declare one.
        bottomSheetBehavior = BottomSheetBehavior.from(scoreBinding.layoutScore);
        // Of the four swipe directions, only a downward swipe does anything.
        GestureDetector gestureDetector = new GestureDetector(self, new BottomSheetSwipeGestureDetector(bottomSheetBehavior, new SwipeGestureDetector.SwipeListener() {
            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeTop() {

            }

            @Override
            public void onSwipeDown() {
                // A downward swipe on the root closes the screen.
                finish();
            }
        }));

        // Keeps the sheet and the answer detail in step.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A collapsed sheet does not keep an answer detail open.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // Pops only the top entry, which can only be an answer detail.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Returning true consumes every touch on the root, so each one reaches the gesture
        // detector and none passes through to the views beneath it.
        binding.layoutRoot.setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        });
    }

    private void initBottomSheet() {
        // replace drops any fragment already in the container and adds no back-stack entry, so
        // back cannot undo it; the commit runs asynchronously.
        getSupportFragmentManager().beginTransaction() //
                .replace(R.id.container, ScoreBottomSheetFragment.newInstance(challenge)) //
                .commit();
    }

    private void initShareView() {
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.share_item_space);
        binding.rvShare.addItemDecoration(new ShareItemSpaceDecoration(itemSpace));
        // Dispatch is by the enum constant, so the order of prepareShareOptions only affects the
        // layout, not which branch runs.
        ShareAdapter adapter = new ShareAdapter(self, prepareShareOptions(), new ShareItemInterface() {
            @Override
            public void shareItemClicked(ModelShare option) {
                switch (option.getType()) {
                    case SAVE_IMAGE:
                        // Each sharing option first asks for storage write permission with no
                        // rationale text; only onGranted is overridden, so a denial does nothing
                        // here.
                        Permissions.check(self, Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                // A null file means nothing was written, and then no confirmation
                                // is shown.
                                File outputFile = saveResultImage();
                                if (outputFile != null) {
                                    new FullScreenDialog(self, getString(R.string.saved_as_image), R.drawable.ic_save_image_green).showDialog();
                                }
                            }
                        });
                        break;
                    case INSTAGRAM:
                        Permissions.check(self, Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                File outputFile = saveResultImage();
                                if (outputFile != null) {
                                    // The file is turned into a content URI for the receiving app.
                                    Uri uri = ImageUtils.getUriFromFile(self, outputFile);
                                    Intent instagramIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                                    // setFlags replaces all intent flags with the read grant, so
                                    // Instagram can open the image.
                                    instagramIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    instagramIntent.setDataAndType(uri, "image/*");
                                    try {
                                        // When no app handles the story action, the exception is
                                        // caught and the user sees nothing.
                                        startActivity(instagramIntent);
                                    } catch (ActivityNotFoundException e) {
                                        // no app can handle the story intent
                                    }
                                }
                            }
                        });
                        break;
                    case FACEBOOK:
                        Permissions.check(self, Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                File outputFile = saveResultImage();
                                if (outputFile != null) {
                                    Uri uri = ImageUtils.getUriFromFile(self, outputFile);
                                    // The saved image becomes the story's background asset.
                                    SharePhoto photo = new SharePhoto.Builder().setImageUrl(uri).build();
                                    ShareStoryContent content = new ShareStoryContent.Builder().setBackgroundAsset(photo).build();
                                    // The dialog is built on the activity itself; the anonymous
                                    // class needs the qualified this.
                                    new ShareDialog(ChallengeResultActivity.this).show(content);
                                }
                            }
                        });
                        break;
                    case ACTION_BUTTON:
                        // This option closes the screen instead of sharing.
                        finish();
                        break;
                    // Types not in the share list fall through without any action.
                    default:
                        break;
                }
            }
        });
        binding.rvShare.setAdapter(adapter);
    }

    /**
     * Same order as the victory detail's share row.
     */
    private List<ModelShare> prepareShareOptions() {
        // This is the display order: save, close, Instagram, Facebook.
        List<ModelShare> shareOptions = new ArrayList<>();
        shareOptions.add(new ModelShare(ModelShare.ShareType.SAVE_IMAGE, R.drawable.ic_save));
        shareOptions.add(new ModelShare(ModelShare.ShareType.ACTION_BUTTON, R.drawable.ic_close_rectangle));
        shareOptions.add(new ModelShare(ModelShare.ShareType.INSTAGRAM, R.drawable.ic_social_instagram));
        shareOptions.add(new ModelShare(ModelShare.ShareType.FACEBOOK, R.drawable.ic_social_facebook));
        return shareOptions;
    }

    /**
     * Draws the result card with the logo and without the share row and the score sheet. Null when
     * nothing was saved.
     */
    private File saveResultImage() {
        // INVISIBLE, not GONE, keeps the share row and the sheet taking up space, so the captured
        // view keeps its size; all three are restored after the capture.
        binding.ivCtaLogo.setVisibility(View.VISIBLE);
        binding.rvShare.setVisibility(View.INVISIBLE);
        scoreBinding.layoutScore.setVisibility(View.INVISIBLE);

        // The file name comes from the challenge id, so saving the same challenge again gives the
        // same name; for example, id 42 gives "Challenge_Result_42.jpg".
        File outputFile = ImageUtils.saveImageFromView(self, getShareImageName(), binding.layoutSaveImage);

        binding.ivCtaLogo.setVisibility(View.INVISIBLE);
        binding.rvShare.setVisibility(View.VISIBLE);
        scoreBinding.layoutScore.setVisibility(View.VISIBLE);
        return outputFile;
    }

    private String getShareImageName() {
        // The "Challenge_Result_" prefix and ".jpg" suffix frame the id in every saved file name.
        return "Challenge_Result_" + challenge.getId() + ".jpg";
    }

    private void showExtraPointSnackBar(Intent intent) {
        // Callers that do not set the flag get no bar, as it defaults to false.
        if (!intent.getBooleanExtra("INTENT_SHOW_SNACK_BAR", false)) {
            return;
        }

        String snackBarTitle = intent.getStringExtra("INTENT_SNACK_BAR_TITLE");
        String snackBarMessage = intent.getStringExtra("INTENT_SNACK_BAR_MESSAGE");
        // A missing icon reads as 0, which fails the check below.
        int snackBarIcon = intent.getIntExtra("INTENT_SNACK_BAR_ICON", 0);

        // As on the quiz screen, the bar needs a title, a message and an icon.
        if (snackBarTitle != null && snackBarMessage != null && snackBarIcon > 0) {
            // The bar is attached to the result's root layout.
            ExtraPointSnackBar.show(self, binding.layoutChallengeResult, snackBarTitle, snackBarMessage, snackBarIcon);
        }
    }

    // displayer

    private void displayResult() {
        // The challenge's creator is the host shown on the card.
        final ModelUser user = challenge.getUser();
        if (user != null) {
            binding.tvHostName.setText(user.getUsername());
            // Teachers get the signed wording and others the created wording.
            binding.tvHost.setText(user.isTeacher() ? R.string.challenge_result_signed : R.string.challenge_result_created);
            Glide.with(self)
                    .load(UserService.getUserAvatarUrl(user))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);

            // A teacher's challenge has no reward: its title is shown instead, as on the empty
            // result screen.
            if (user.isTeacher()) {
                // For a teacher, the reward label changes and the challenge title stands in for
                // the reward.
                binding.lblRewardTitle.setText(R.string.victory_list_create_umpa_reward);
                binding.lblReward.setText(challenge.getTitle());
            } else {
                binding.lblReward.setText(challenge.getRewardTitle());
            }
            binding.layoutHost.setVisibility(View.VISIBLE);
        } else {
            // Without a host the reward title is still shown, but the host block is removed from
            // the layout.
            binding.lblReward.setText(challenge.getRewardTitle());
            binding.layoutHost.setVisibility(View.GONE);
        }

        ModelReward reward = challenge.getFirstReward();
        // The reward image loads only when a first reward exists and has an image URL; otherwise
        // ivReward keeps whatever the layout gives it.
        if (reward != null && reward.getImgUrl() != null) {
            Glide.with(self)
                    .load(Url.getFullImageUrl(reward.getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivReward);
        }

        // Public challenges show their own logo, the others their category's.
        ModelCardServ category = challenge.getCategory();
        // A non-public challenge with no category leaves the header image unset.
        if (challenge.isPublicChallenge()) {
            Glide.with(self)
                    .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivHeader);
        } else if (category != null) {
            Glide.with(self)
                    .load(Url.getFullImageUrl(category.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivHeader);
        }

        // The duration string is built as HTML and rendered through Html.fromHtml.
        String dateString = DateUtils.getChallengeDurationDateString(self, challenge.getStartDate(), challenge.getEndDate());
        binding.tvDescription.setText(Html.fromHtml(dateString));

        // The rank is shown once the score list has been fetched (onScoreListFetched).
        binding.tvRank.setVisibility(View.GONE);

        String color = challenge.getColor();
        // Only colors starting with "#" are applied: for example, "#FF8800" colours the root
        // background and picks a card background through BackgroundUtils; any other value leaves
        // the layout defaults.
        if (color != null && color.startsWith("#")) {
            binding.layoutChallengeResult.setBackgroundColor(Color.parseColor(color));
            binding.layoutCard.setBackgroundResource(BackgroundUtils.getChallengeCardBackground(self, color));
        }
    }
}
