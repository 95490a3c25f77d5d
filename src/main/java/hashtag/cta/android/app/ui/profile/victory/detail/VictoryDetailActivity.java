/*
 * Shows a finished challenge's result from a ModelChallenge passed in the launching intent, and
 * lets the user save or share a snapshot of that screen. onCreate reads the challenge, then
 * initView wires the click handlers, the share row and the swipe gesture before displayDetail
 * fills the views. The layout differs by whether the challenge host is a teacher. Each image share
 * option captures layoutVictoryDetail to a file named after the challenge id, then saves it, hands
 * it to the Instagram story intent or builds a Facebook story. Static accessors expose private
 * fields and methods to the anonymous listeners.
 */
package hashtag.cta.android.app.ui.profile.victory.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.widget.ShareDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityVictoryDetailBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelShare;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.detail.modal.ChallengeCategoryDialog;
import hashtag.cta.android.app.ui.challenge.detail.modal.ChallengeUserDialog;
import hashtag.cta.android.app.ui.challenge.share.ShareAdapter;
import hashtag.cta.android.app.ui.challenge.share.ShareItemInterface;
import hashtag.cta.android.app.ui.challenge.share.ShareItemSpaceDecoration;
import hashtag.cta.android.app.ui.custom.FullScreenDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.ImageUtils;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VictoryDetailActivity extends BaseActivity {
    /**
     * Points at the activity itself, so every Glide load and dialog here is bound to this
     * activity's lifecycle.
     */
    private final Context mContext = this;
    /**
     * Set once in onCreate from the intent extra; the other methods assume it is non-null, which
     * onCreate ensures by finishing early otherwise.
     */
    private ModelChallenge challenge;
    private ActivityVictoryDetailBinding binding;
    /**
     * First taken from the challenge in onCreate and reassigned in displayDetail; the category
     * logo click handler reads it and does nothing while it is null.
     */
    private ModelCardServ category;

    /**
     * Binds the challenge into the views; the host and current user branches pick which image
     * views are shown and filled.
     */
    private void displayDetail() {
        ModelUser host = this.challenge.getUser();
        if (host != null) {
            // The host and winner sections are only filled when the challenge has a user;
            // otherwise they keep their layout defaults.
            binding.tvHostName.setText(host.getUsername());

            ModelUser user = LoginService.getCurrentUser();
            if (user != null) {
                String imgUrl = user.getImgUrl();
                if (imgUrl != null) {

                    // The logged-in user's picture is the winner image, placed in the
                    // teacher-style view or the regular one to match the layout chosen below; the
                    // default avatar covers both loading and failure.
                    Glide.with(mContext)
                            .load(Url.getFullImageUrl(imgUrl))
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                            .into(host.isTeacher() ? binding.ivCreateUmpaWinner : binding.ivWinner);
                }

                String userName = user.getUsername();
                binding.tvWinnerName.setText(userName);
            }

            if (host.isTeacher()) {
                binding.layoutCreateUmpaImage.setVisibility(View.VISIBLE);
                binding.layoutImage.setVisibility(View.GONE);
                binding.tvHost.setText(getString(R.string.challenge_result_signed));
                // INVISIBLE rather than GONE keeps the label's space, so the reward text does not
                // shift position.
                binding.lblReward.setVisibility(View.INVISIBLE);
                binding.tvRewardName.setText(mContext.getString(R.string.victory_list_create_umpa_winner, this.challenge.getTitle()));
            } else {
                binding.layoutImage.setVisibility(View.VISIBLE);
                binding.layoutCreateUmpaImage.setVisibility(View.GONE);
                binding.tvRewardName.setText(this.challenge.getRewardTitle());

                Glide.with(mContext)
                        .load(Url.getFullImageUrl(host.getImageIconUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivHost);
            }

            // The host's icon goes into ivAvatar in both branches; for non-teacher hosts it was
            // also loaded into ivHost above.
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(host.getImageIconUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);
        }

        // The start shows the full date and time but the end only its time, so the label reads as
        // one day with a time range.
        String startDateStr = DateUtils.getFormattedDateString(this.challenge.getStartDate(), "yyyy/MM/dd HH:mm");
        String endDateStr = DateUtils.getFormattedDateString(this.challenge.getEndDate(), "HH:mm");
        binding.lblDate.setText(String.format("%s - %s", startDateStr, endDateStr));

        // Logo source: a public challenge uses its own logo; otherwise the category's logo; with
        // no category and a teacher host the logo is hidden, and with a non-teacher host it is
        // left as the layout has it.
        if (this.challenge.isPublicChallenge()) {
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivCategoryLogo);
        } else {
            if (this.challenge.getCategory() != null) {
                // Refreshes the field the logo click handler reads, so tapping the logo opens the
                // category shown.
                this.category = this.challenge.getCategory();
                Glide.with(mContext)
                        .load(Url.getFullImageUrl(category.getLogoUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivCategoryLogo);
            } else if (host != null) {
                if (host.isTeacher()) {
                    binding.ivCategoryLogo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Names the snapshot from the challenge id, e.g. id 42 gives "Umpa_Victory_42.jpg", so
     * repeated saves of one challenge reuse the same name.
     */
    private String getShareImageName() {
        return "Umpa_Victory_" + this.challenge.getId() + ".jpg";
    }

    /**
     * Only a downward swipe does anything, closing the screen; the other three directions are
     * deliberately empty.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        GestureDetector gestureDetector = new GestureDetector(mContext, new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
            @Override
            public void onSwipeDown() {
                finish();
            }

            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeTop() {

            }
        }));

        binding.layoutVictoryDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener returns true for every event, so all touches on the detail layout
                // are consumed here to keep the gesture detector fed with the full sequence.
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
    }

    /**
     * Builds the horizontal share row; its item order comes from prepareShareOptions and the
     * initial scroll is posted afterwards.
     */
    private void initShareView() {
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.share_item_space);
        binding.rvShare.addItemDecoration(new ShareItemSpaceDecoration(itemSpace));
        ShareAdapter adapter = new ShareAdapter(mContext, prepareShareOptions(), new ShareItemInterface() {
            @Override
            public void shareItemClicked(ModelShare option) {
                // Each image option first asks for external storage write permission; the work
                // runs only in onGranted, so a denied request does nothing.
                switch (option.getType()) {
                    case SAVE_IMAGE: {
                        Permissions.check(getContext(VictoryDetailActivity.this), Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                // The logo is shown and the share row hidden just before the
                                // capture so the saved picture carries the branding but not the
                                // buttons; both are restored immediately after.
                                getBinding(VictoryDetailActivity.this).ivCtaLogo.setVisibility(View.VISIBLE);
                                getBinding(VictoryDetailActivity.this).rvShare.setVisibility(View.INVISIBLE);
                                File outputFile = ImageUtils.saveImageFromView(getContext(VictoryDetailActivity.this), getShareImage(VictoryDetailActivity.this), getBinding(VictoryDetailActivity.this).layoutVictoryDetail);
                                getBinding(VictoryDetailActivity.this).rvShare.setVisibility(View.VISIBLE);
                                getBinding(VictoryDetailActivity.this).ivCtaLogo.setVisibility(View.INVISIBLE);

                                // A null file means the capture failed, and no confirmation is
                                // shown.
                                if (outputFile != null) {
                                    showImageSaved(VictoryDetailActivity.this);
                                }
                            }
                        });
                        break;
                    }
                    case INSTAGRAM: {
                        Permissions.check(getContext(VictoryDetailActivity.this), Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                // Same capture sequence as saving, after which the file is passed
                                // to Instagram's story intent.
                                getBinding(VictoryDetailActivity.this).ivCtaLogo.setVisibility(View.VISIBLE);
                                getBinding(VictoryDetailActivity.this).rvShare.setVisibility(View.INVISIBLE);
                                File outputFile = ImageUtils.saveImageFromView(getContext(VictoryDetailActivity.this), getShareImage(VictoryDetailActivity.this), getBinding(VictoryDetailActivity.this).layoutVictoryDetail);
                                getBinding(VictoryDetailActivity.this).ivCtaLogo.setVisibility(View.INVISIBLE);
                                getBinding(VictoryDetailActivity.this).rvShare.setVisibility(View.VISIBLE);

                                // The file is turned into a content Uri, and the read grant flag
                                // lets the receiving app open it.
                                if (outputFile != null) {
                                    Uri uri = ImageUtils.getUriFromFile(getContext(VictoryDetailActivity.this), outputFile);
                                    // Instantiate the Intent.
                                    Intent instagramIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                                    // Add the required flags.
                                    instagramIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // Set the data type.
                                    instagramIntent.setDataAndType(uri, "image/*");

                                    // If no app handles the story action, the exception is
                                    // swallowed and the tap has no visible effect.
                                    try {
                                        startActivity(instagramIntent);
                                    } catch (ActivityNotFoundException e) {
                                        // The Activity doesn't exist; nothing to do.
                                    }
                                }
                            }
                        });
                        break;
                    }
                    case FACEBOOK: {
                        Permissions.check(getContext(VictoryDetailActivity.this), Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                // Same capture sequence as the other options, after which the
                                // image is posted as a Facebook story.
                                getBinding(VictoryDetailActivity.this).ivCtaLogo.setVisibility(View.VISIBLE);
                                getBinding(VictoryDetailActivity.this).rvShare.setVisibility(View.INVISIBLE);
                                File outputFile = ImageUtils.saveImageFromView(getContext(VictoryDetailActivity.this), getShareImage(VictoryDetailActivity.this), getBinding(VictoryDetailActivity.this).layoutVictoryDetail);
                                getBinding(VictoryDetailActivity.this).ivCtaLogo.setVisibility(View.INVISIBLE);
                                getBinding(VictoryDetailActivity.this).rvShare.setVisibility(View.VISIBLE);

                                if (outputFile != null) {
                                    Uri uri = ImageUtils.getUriFromFile(getContext(VictoryDetailActivity.this), outputFile);

                                    SharePhoto photo = new SharePhoto.Builder()
                                            .setImageUrl(uri)
                                            .build();

                                    // The snapshot becomes the story's background asset, and
                                    // ShareDialog hands the content to Facebook's sharing flow.
                                    ShareStoryContent content = new ShareStoryContent.Builder()
                                            .setBackgroundAsset(photo)
                                            .build();

                                    ShareDialog shareDialog = new ShareDialog(VictoryDetailActivity.this);
                                    shareDialog.show(content);
                                }
                            }
                        });
                        break;
                    }
                    // This entry is the close button shown with the close icon, so it just ends
                    // the activity.
                    case ACTION_BUTTON: {
                        finish();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        binding.rvShare.setAdapter(adapter);

        // The scroll is delayed 300 ms on the main looper, presumably so the list has laid out its
        // items before scrolling.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                () -> scrollShareList(this),
                300
        );
    }

    /**
     * Wires the click targets, then builds the share row and swipe handling; displayDetail runs
     * after this in onCreate.
     */
    private void initView() {
        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModelUser host = getChallenge(VictoryDetailActivity.this).getUser();
                if (host != null) {
                    // The user dialog opens only for non-teacher hosts; tapping a teacher host's
                    // avatar, or an avatar with no host, does nothing.
                    if (!host.isTeacher()) {
                        new ChallengeUserDialog(getContext(VictoryDetailActivity.this), getChallenge(VictoryDetailActivity.this)).showDialog();
                    }
                }
            }
        });
        binding.ivCategoryLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check avoids opening an empty category dialog when the challenge has no
                // category.
                ModelCardServ category = getCategory(VictoryDetailActivity.this);
                if (category == null) {
                    return;
                }
                new ChallengeCategoryDialog(getContext(VictoryDetailActivity.this), getCategory(VictoryDetailActivity.this), 0).showDialog();
            }
        });

        initShareView();
        initGestureDetector();
    }

    /**
     * Scrolls to position 2, the third item in prepareShareOptions' order (the Instagram option),
     * not to the first item.
     */
    private void scrollShareListToTop() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBinding(VictoryDetailActivity.this).rvShare.smoothScrollToPosition(2);
            }
        });
    }

    /**
     * Static bridge so the posted lambda in initShareView can reach the private scroll method.
     */
    public static void scrollShareList(VictoryDetailActivity activity) {
        activity.scrollShareListToTop();
    }

    /**
     * Static accessors like this one give the anonymous listeners direct access to the activity's
     * private fields.
     */
    public static ModelChallenge getChallenge(VictoryDetailActivity activity) {
        return activity.challenge;
    }

    public static Context getContext(VictoryDetailActivity activity) {
        return activity.mContext;
    }

    /**
     * The order here is the on-screen order and sets which item index 2 reaches in
     * scrollShareListToTop; reordering shifts that target.
     */
    private List<ModelShare> prepareShareOptions() {
        List<ModelShare> shareOptions = new ArrayList<>();
        shareOptions.add(new ModelShare(ModelShare.ShareType.SAVE_IMAGE, R.drawable.ic_save));
        shareOptions.add(new ModelShare(ModelShare.ShareType.ACTION_BUTTON, R.drawable.ic_close_rectangle));
        shareOptions.add(new ModelShare(ModelShare.ShareType.INSTAGRAM, R.drawable.ic_social_instagram));
        shareOptions.add(new ModelShare(ModelShare.ShareType.FACEBOOK, R.drawable.ic_social_facebook));
        return shareOptions;
    }

    public static ModelCardServ getCategory(VictoryDetailActivity activity) {
        return activity.category;
    }

    public static ActivityVictoryDetailBinding getBinding(VictoryDetailActivity activity) {
        return activity.binding;
    }

    public static String getShareImage(VictoryDetailActivity activity) {
        return activity.getShareImageName();
    }

    /**
     * Confirms a successful save with a full-screen dialog using the saved-image icon.
     */
    private void showImageSavedDialog() {
        new FullScreenDialog(mContext, getString(R.string.saved_as_image), R.drawable.ic_save_image_green).showDialog();
    }

    public static void showImageSaved(VictoryDetailActivity activity) {
        activity.showImageSavedDialog();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVictoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The challenge must arrive as a parcelable extra under this key; without it the user sees
        // an error toast and the screen closes before any view binding.
        this.challenge = getIntent().getParcelableExtra("INTENT_CHALLENGE");
        if (this.challenge == null) {
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
        } else {
            // initView is called before displayDetail so the listeners exist once data appears;
            // both rely on challenge being set first.
            this.category = this.challenge.getCategory();
            initView();
            displayDetail();
        }
    }
}
