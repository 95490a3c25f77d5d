/*
 * Shows the outcome of the finished challenge passed in the intent and lets the user save or share
 * it as an image. onCreate requires the challenge. initView then builds the score list and share
 * row, displayChallenge fills the header and the user's row from local data, and
 * getChallengeScores fetches the ranking, whose reply drives displayScores. Clicks in the share
 * row go through ShareOptionListener, which asks for storage permission and passes each option to
 * its own handler. The save, Instagram and Facebook handlers all start from saveImage, which shows
 * the logo and hides the share row while the view is drawn to a file.
 */
package hashtag.cta.android.app.ui.challenge.result;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.widget.ShareDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityBusinessChallengeResultBinding;
import hashtag.cta.android.app.databinding.LayoutChallengeWinnersBinding;
import hashtag.cta.android.app.databinding.ScoreBottomSheetBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelShare;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.score.ScoreAdapter;
import hashtag.cta.android.app.ui.challenge.share.ShareAdapter;
import hashtag.cta.android.app.ui.challenge.share.ShareItemInterface;
import hashtag.cta.android.app.ui.challenge.share.ShareItemSpaceDecoration;
import hashtag.cta.android.app.ui.custom.FullScreenDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.user.UserService;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.ImageUtils;
import hashtag.cta.android.app.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Result of a finished business page or package challenge (INTENT_CHALLENGE): the podium of the
 * first three, the rest of the ranking, the user's own rank and score, and the save and share row
 * (ShareOptionListener and its permission handlers).
 */
public class BusinessChallengeResultActivity extends BaseActivity {

    /**
     * Both bindings come from the single inflate in onCreate; scoreBinding is the score sheet's
     * binding nested inside the screen's.
     */
    private ActivityBusinessChallengeResultBinding binding;
    private ScoreBottomSheetBinding scoreBinding;

    /**
     * Set once in onCreate; every later method reads it without a null check, which the early
     * finish there allows.
     */
    private ModelChallenge challenge;

    /**
     * Created in initView and filled in displayScores, so initView has to run before any score
     * reply arrives.
     */
    private ScoreAdapter scoreAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBusinessChallengeResultBinding.inflate(getLayoutInflater());
        scoreBinding = binding.layoutScore;

        setContentView(binding.getRoot());

        challenge = getIntent().getParcelableExtra("INTENT_CHALLENGE");
        // Without the challenge there is nothing to show; the return skips initView and the rest,
        // which all read challenge.
        if (challenge == null) {
            Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Order matters: initView creates scoreAdapter, which displayScores needs once the request
        // started last returns.
        initView();
        displayChallenge();
        getChallengeScores();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The score request from getChallengeScores is kept in subscriptions for this call to
        // clear when the screen goes away.
        clearSubscriptions();
    }

    // accessors used by the share listener (ShareOptionListener) and its handlers

    public static File saveResultImage(BusinessChallengeResultActivity activity) {
        // Static entry into the private saveImage for the permission handlers, which reach the
        // activity through their listener; returns null when nothing was saved.
        return activity.saveImage();
    }

    public static void showImageSaved(BusinessChallengeResultActivity activity) {
        // Called by the save handler only after a file came back.
        new FullScreenDialog(activity, activity.getString(R.string.saved_as_image), R.drawable.ic_save_image_green).showDialog();
    }

    // init

    private void initView() {
        binding.layoutClose.setOnClickListener(v -> finish());
        binding.ivClose.setOnClickListener(v -> finish());

        // The logo is only shown in the saved image.
        binding.ivCtaLogo.setVisibility(View.INVISIBLE);

        // The challenge has finished: nothing to finish and no caution to show.
        scoreBinding.lblFinish.setVisibility(View.GONE);
        scoreBinding.lblFinishDescription.setVisibility(View.GONE);
        scoreBinding.layoutCaution.setVisibility(View.GONE);

        // The list follows the podium, so it counts from 4.
        scoreBinding.rvScore.setLayoutManager(new LinearLayoutManager(self));
        // Leaves scrolling to the enclosing layout, so the list does not scroll by itself inside
        // it.
        scoreBinding.rvScore.setNestedScrollingEnabled(false);
        scoreAdapter = new ScoreAdapter(self, true);
        scoreBinding.rvScore.setAdapter(scoreAdapter);

        int itemSpace = getResources().getDimensionPixelSize(R.dimen.share_item_space);
        binding.rvShare.addItemDecoration(new ShareItemSpaceDecoration(itemSpace));
        // Each option's click goes to ShareOptionListener, which holds this activity for the
        // permission handlers it creates.
        binding.rvShare.setAdapter(new ShareAdapter(self, prepareShareOptions(), new ShareOptionListener(this)));
    }

    /**
     * The listener reads the options by the ordinal of their type: save, close, Instagram,
     * Facebook.
     */
    private List<ModelShare> prepareShareOptions() {
        // The listener switches on the ShareType ordinal, not on the position in this list, so
        // reordering the ShareType constants changes which action each icon runs.
        List<ModelShare> shareOptions = new ArrayList<>();
        shareOptions.add(new ModelShare(ModelShare.ShareType.SAVE_IMAGE, R.drawable.ic_save));
        shareOptions.add(new ModelShare(ModelShare.ShareType.ACTION_BUTTON, R.drawable.ic_close_rectangle));
        shareOptions.add(new ModelShare(ModelShare.ShareType.INSTAGRAM, R.drawable.ic_social_instagram));
        shareOptions.add(new ModelShare(ModelShare.ShareType.FACEBOOK, R.drawable.ic_social_facebook));
        return shareOptions;
    }

    /**
     * Draws the result with the logo and without the share row. Null when nothing was saved.
     */
    private File saveImage() {
        // Shown or hidden only for the capture; both views are put back right after, whether or
        // not a file came back.
        binding.ivCtaLogo.setVisibility(View.VISIBLE);
        binding.rvShare.setVisibility(View.INVISIBLE);

        // Draws layoutSaveImage, the part of the screen that becomes the picture, under the name
        // built by getShareImageName.
        File outputFile = ImageUtils.saveImageFromView(self, getShareImageName(), binding.layoutSaveImage);

        binding.ivCtaLogo.setVisibility(View.INVISIBLE);
        binding.rvShare.setVisibility(View.VISIBLE);
        return outputFile;
    }

    private String getShareImageName() {
        // Example: challenge id 42 gives "Business_Challenge_Result_42.jpg", so saving the same
        // challenge again uses the same name.
        return "Business_Challenge_Result_" + challenge.getId() + ".jpg";
    }

    // displayer

    private void displayChallenge() {
        binding.tvChallengeTitle.setText(challenge.getTitle());

        // The cover is preferred; a challenge without one shows its logo in the header as well.
        Glide.with(self)
                .load(Url.getFullImageUrl(challenge.getCoverUrl() != null ? challenge.getCoverUrl() : challenge.getLogoUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivHeader);

        // The sheet's header names the business that hosts the challenge.
        ModelUser host = challenge.getUser();
        if (host != null) {
            // Without a host, the sheet's name and avatar keep whatever the layout shows.
            scoreBinding.tvUsername.setText(host.getUsername());
            Glide.with(self)
                    .load(UserService.getUserAvatarUrl(host))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .error(R.drawable.ic_default_avatar)
                    .into(scoreBinding.ivAvatar);
        }
        Glide.with(self)
                .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(scoreBinding.ivCategoryLogo);
        // The duration string is parsed as HTML, so any markup in it shows as styling.
        scoreBinding.tvCreatedDate.setText(Html.fromHtml(DateUtils.getChallengeDurationDateString(self, challenge.getStartDate(), challenge.getEndDate())));

        // The user's own row; its rank and score come with the score list.
        ModelUser user = LoginService.getCurrentUser();
        // With no logged-in user the row keeps the layout's name and avatar; getChallengeScores
        // sends no request then either.
        if (user != null) {
            binding.tvMyName.setText(user.getUsername());
            Glide.with(self)
                    .load(UserService.getUserAvatarUrl(user))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);
        }
        // Hidden until displayScores learns the user's rank, and it stays hidden if no reply
        // arrives.
        binding.layoutRank.setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    private void displayScores(GetScoreResponse response) {
        scoreBinding.tvTotalPlayerCount.setText(String.valueOf(response.getTotalPlayerCount()));

        // Only a player has a rank and a score of their own.
        int rank = response.getRank();
        // A rank of 0 or below means the user has no place in the ranking, so the row is hidden
        // again.
        if (rank > 0) {
            String lang = Prefs.getString("CURRENT_LOCALE", "en");
            // Only the "en" setting, which is also the default when none is stored, uses
            // TextUtils.getOrdinal; any other locale shows the plain number.
            binding.tvMyRank.setText(lang.equalsIgnoreCase("en") ? TextUtils.getOrdinal(rank) : String.valueOf(rank));
            // Formats with the default locale, hence the suppressed lint: 12.5 becomes "12.50",
            // written with the device's decimal separator.
            binding.tvMyScore.setText(String.format("%.2f", response.getScore()));
            binding.layoutRank.setVisibility(View.VISIBLE);
        } else {
            binding.layoutRank.setVisibility(View.GONE);
        }

        // The list comes in rank order: the first three stand on the podium, the others follow.
        ArrayList<ModelScore> scores = response.getScores();
        LayoutChallengeWinnersBinding winners = binding.layoutWinners;
        // An empty list hides the whole podium; otherwise displayWinner hides each single slot the
        // list is too short for.
        if (scores.isEmpty()) {
            winners.getRoot().setVisibility(View.GONE);
        } else {
            winners.getRoot().setVisibility(View.VISIBLE);
            displayWinner(scores, 0, winners.layoutFirstPlace, winners.tvFirstPlace, winners.ivFirstPlace);
            displayWinner(scores, 1, winners.layoutSecondPlace, winners.tvSecondPlace, winners.ivSecondPlace);
            displayWinner(scores, 2, winners.layoutThirdPlace, winners.tvThirdPlace, winners.ivThirdPlace);
        }
        // Example: seven scores put indexes 0 to 2 on the podium and give the adapter the four
        // from index 3, while three or fewer give it an empty list. The copy keeps the adapter off
        // a view backed by the reply's list.
        scoreAdapter.setScores(scores.size() > 3 ? new ArrayList<>(scores.subList(3, scores.size())) : new ArrayList<>());
    }

    private void displayWinner(ArrayList<ModelScore> scores, int index, View layoutPlace, TextView tvPlace, ImageView ivPlace) {
        // Example: with two scores, index 2 hides the third-place slot while the other two show.
        if (index >= scores.size()) {
            layoutPlace.setVisibility(View.GONE);
            return;
        }

        ModelScore score = scores.get(index);
        layoutPlace.setVisibility(View.VISIBLE);
        tvPlace.setText(score.getUsername());
        // A failed load shows the default avatar; unlike the user's own row, there is no
        // placeholder while loading.
        Glide.with(self)
                .load(Url.getFullImageUrl(score.getImgUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .error(R.drawable.ic_default_avatar)
                .into(ivPlace);
    }

    // api call

    private void getChallengeScores() {
        ModelUser user = LoginService.getCurrentUser();
        // No user, no request: the loading dialog never shows, and the rank row and podium stay as
        // the layout has them.
        if (user == null) {
            return;
        }

        showLoadingDialog(false);

        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the views are updated.
        Subscription subscription = apiService.getChallengeScores(user.getId(), challenge.getId()) //
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()) //
                .subscribe(new Subscriber<GetScoreResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onNext(GetScoreResponse response) {
                        // Dismissed before the code check, so the dialog is gone on both the
                        // success path and the thrown one.
                        dismissLoadingDialog();

                        // A failed code reaches onError and is shown like a network failure.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        displayScores(response);
                    }
                });

        subscriptions.add(subscription);
    }

    static class ShareOptionListener implements ShareItemInterface {
        /**
         * Public and final so the permission handlers can reach the activity through this
         * listener.
         */
        public final BusinessChallengeResultActivity activity;

        public ShareOptionListener(BusinessChallengeResultActivity businessChallengeResultActivity) {
            this.activity = businessChallengeResultActivity;
        }

        @Override
        public void shareItemClicked(ModelShare modelShare) {
            // Dispatches on the ordinal of the share type
            switch (modelShare.getType().ordinal()) {
                // The case numbers are ShareType ordinals; the three storage cases do nothing here
                // beyond asking for the permission.
                case 0:
                    // The handler gets this listener so its onGranted can reach the activity; the
                    // save and share work happens there, only after the permission is granted.
                    Permissions.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE", null, new SaveImagePermissionHandler(this));
                    return;
                case 1:
                    // Closing needs no permission and simply ends the screen.
                    this.activity.finish();
                    return;
                case 2:
                    Permissions.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE", null, new InstagramStoryPermissionHandler(this));
                    return;
                case 3:
                    Permissions.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE", null, new FacebookStoryPermissionHandler(this));
                    return;
                // Any other ordinal does nothing.
                default:
            }
        }
    }

    /**
     * Storage permission handler of the save option: saves the result as an image and tells the user.
     */
    static class SaveImagePermissionHandler extends PermissionHandler {
        public final ShareOptionListener listener;

        public SaveImagePermissionHandler(ShareOptionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGranted() {
            BusinessChallengeResultActivity activity = this.listener.activity;

            File outputFile = BusinessChallengeResultActivity.saveResultImage(activity);
            // Nothing was written when the result has no size yet, and no confirmation is shown.
            if (outputFile != null) {
                BusinessChallengeResultActivity.showImageSaved(activity);
            }
        }
    }

    /**
     * Storage permission handler of the Instagram option: saves the result as an image and hands it
     * to Instagram's story screen.
     */
    static class InstagramStoryPermissionHandler extends PermissionHandler {
        public final ShareOptionListener listener;

        public InstagramStoryPermissionHandler(ShareOptionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGranted() {
            BusinessChallengeResultActivity activity = this.listener.activity;

            File outputFile = BusinessChallengeResultActivity.saveResultImage(activity);
            // Without a file there is nothing to share, so no intent is sent.
            if (outputFile == null) {
                return;
            }

            Uri uri = ImageUtils.getUriFromFile(activity, outputFile);
            // The story action is sent with the image as its data, for whichever app on the device
            // accepts that action.
            Intent instagramIntent = new Intent("com.instagram.share.ADD_TO_STORY");
            // Lets the receiving app read the image.
            instagramIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Set together, because setData and setType on an Intent each clear the value the
            // other one set.
            instagramIntent.setDataAndType(uri, "image/*");
            try {
                // If no app takes the intent, the exception is caught and the user is shown
                // nothing.
                activity.startActivity(instagramIntent);
            } catch (ActivityNotFoundException e) {
                // no app can handle the story intent
            }
        }
    }

    /**
     * Storage permission handler of the Facebook option: saves the result as an image and shares it
     * as the background of a Facebook story.
     */
    static class FacebookStoryPermissionHandler extends PermissionHandler {
        public final ShareOptionListener listener;

        public FacebookStoryPermissionHandler(ShareOptionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGranted() {
            BusinessChallengeResultActivity activity = this.listener.activity;

            File outputFile = BusinessChallengeResultActivity.saveResultImage(activity);
            if (outputFile == null) {
                return;
            }

            Uri uri = ImageUtils.getUriFromFile(activity, outputFile);
            // The saved file's URI becomes the story background, and the Facebook SDK's
            // ShareDialog shows the share screen for it.
            SharePhoto photo = new SharePhoto.Builder().setImageUrl(uri).build();
            ShareStoryContent content = new ShareStoryContent.Builder().setBackgroundAsset(photo).build();
            new ShareDialog(activity).show(content);
        }
    }
}
