/*
 * Shows one tag challenge's detail page: title, cover, hashtag chips, owner avatar, play count and
 * state, with start, close and share buttons, plus a more menu for the challenge's owner.
 * newInstance packs the challenge and a colour string into arguments, and onCreate unpacks them.
 * onCreateView inflates the binding, then runs initView to set up the layout and listeners and
 * tint the start button, then displayChallengeDetail to fill the views from the challenge. The
 * host activity is cast to CategoryInterface in onAttach and receives the start and delete events.
 * The share button builds a short dynamic link once and caches it in shareLink, with the send
 * intent in shareIntent.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentTagChallengeInfoBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.custom.DeleteConfirmDialog;
import hashtag.cta.android.app.ui.home.category.detail.CategoryInterface;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.TagChallengeFragment;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.profile.ProfileActivity;
import hashtag.cta.android.app.utils.MathUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagChallengeInfoFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back by onCreate; both sides must use these same
     * constants.
     */
    private static final String ARG_PARAM_TAG_CHALLENGE = "ARG_PARAM_TAG_CHALLENGE";
    private static final String ARG_PARAM_TAG_CHALLENGE_COLOR = "ARG_PARAM_TAG_CHALLENGE_COLOR";

    private FragmentTagChallengeInfoBinding binding;
    /**
     * The host activity, cast in onAttach; it receives onSubCategoryNext when start is tapped and
     * onTagChallengeDeleted after a successful delete.
     */
    private CategoryInterface categoryInterface;
    /**
     * Holds the generated short link. While it is non-null, the share button shares shareIntent
     * again without building a new link. It is reset to null only when link generation fails.
     */
    private String shareLink;
    /**
     * Send intent built together with shareLink in the share callback; the cached-share path
     * relies on both being set at the same time.
     */
    private Intent shareIntent;

    /**
     * Replaced by the edit result callback and read by every listener when tapped, so taps after
     * an update act on the new challenge.
     */
    public ModelChallenge challenge;
    /**
     * Colour string from the arguments, parsed with Color.parseColor in initView; it must be a
     * form parseColor accepts, such as "#RRGGBB", or initView throws when the start background is
     * one of the tinted drawable types.
     */
    private String color;
    public static final int defaultIndex = 0;

    /**
     * On RESULT_OK with a data intent, the challenge is replaced by its INTENT_CHALLENGE extra and
     * the page is redrawn; cancelled results or a missing intent leave the current challenge
     * shown.
     */
    private final ActivityResultLauncher<Intent> editChallengeResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    ModelChallenge updatedChallenge = data.getParcelableExtra("INTENT_CHALLENGE");
                    challenge = updatedChallenge;
                    displayChallengeDetail();
                }
            }
        }
    });


    /**
     * Fills every view from challenge, so it needs binding and challenge non-null and runs only
     * after onCreateView has inflated. It can run again (edit result, refreshChallengeDetail)
     * because each call replaces the adapter and sets each visibility again.
     */
    private void displayChallengeDetail() {
        // A fresh adapter on each call, so a redraw never keeps tags from an earlier challenge.
        TagChallengeTagAdapter tagsAdapter = new TagChallengeTagAdapter(requireContext());
        binding.rvTag.setAdapter(tagsAdapter);
        tagsAdapter.setTags(challenge.getTags());

        binding.lblChallengeTitle.setText(challenge.getTitle());
        Glide.with(requireContext())
                .load(Url.getFullImageUrl(challenge.getCoverUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivChallengeCover);

        // fillAfter holds the cover at the animation's final state instead of snapping back;
        // onResume and onPause later start their own animations from there.
        Animation startAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.tag_challenge_scale_up);
        startAnim.setFillAfter(true);
        binding.ivChallengeCover.startAnimation(startAnim);

        ModelUser challengeUser = challenge.getUser();

        // Without an owner, the avatar is neither loaded nor clickable, and layoutMore keeps
        // whatever visibility it already had.
        if(challengeUser != null) {
            // Avatar of the challenge owner
            GlideRequests.cached(DiskCacheStrategy.ALL, GlideRequests.loadAvatar(challengeUser, Glide.with(requireContext()))).into(binding.ivAvatar);

            // Reads challenge.getUser() at tap time rather than the captured challengeUser, so
            // after an edit result the opened profile matches the updated challenge.
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(requireContext(), ProfileActivity.class);
                    intent.putExtra("INTENT_USER", challenge.getUser());
                    startActivity(intent);
                }
            });

            ModelUser currentUser = LoginService.getCurrentUser();
            // The more button shows only when someone is logged in and their id equals the owner's
            // id; a null current user hides it.
            if(currentUser != null && challengeUser.getId() == currentUser.getId()) {
                binding.layoutMore.setVisibility(View.VISIBLE);
            } else {
                binding.layoutMore.setVisibility(View.GONE);
            }
        }

        // Both count labels get the same formatted total.
        binding.lblPlayedUsersCount.setText(MathUtils.getFormattedNumber(challenge.getTotalPlayedPlayerCount()));
        binding.lblPlayedUsersCount1.setText(MathUtils.getFormattedNumber(challenge.getTotalPlayedPlayerCount()));

        binding.layoutNew.setVisibility(challenge.isNewChallenge() ? View.VISIBLE : View.GONE);

        // A checked value of 0 shows container2 and hides container1; any other value, negatives
        // included, does the reverse.
        if(challenge.getChecked() == 0) {
            binding.container1.setVisibility(View.GONE);
            binding.container2.setVisibility(View.VISIBLE);
        } else {
            binding.container1.setVisibility(View.VISIBLE);
            binding.container2.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the tag list, tints the start button and attaches the click listeners. It runs
     * before displayChallengeDetail, and the listeners read challenge only when tapped, so they
     * see later updates.
     */
    private void initView() {
        // Rows that wrap, so tag chips flow left to right and continue on the next line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvTag.setLayoutManager(layoutManager);
        // Nested scrolling is off so the tag list moves with the page instead of scrolling on its
        // own.
        binding.rvTag.setNestedScrollingEnabled(false);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.marginSmall);
        binding.rvTag.addItemDecoration(new TagChallengeTagItemSpaceDecoration(spaceSize));

        // Only these three drawable types are tinted; any other background keeps its resource
        // colour.
        Drawable drawable = binding.layoutStart.getBackground();

        if (drawable instanceof ShapeDrawable) {
            Paint paint = ((ShapeDrawable) drawable).getPaint();
            paint.setColor(Color.parseColor(color));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(Color.parseColor(color));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(Color.parseColor(color));
        }


        binding.layoutStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryInterface.onSubCategoryNext();
            }
        });

        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        // The owner's more button (shown by displayChallengeDetail) opens the more dialog: the
        // parent's result page, or deleting the challenge's card, after which the host drops it.
        binding.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // challenge.getCategory() is handed to the menu and also supplies the id used for
                // deletion.
                new TagChallengeMoreDialog(requireContext(), challenge.getCategory(), new TagChallengeMoreDialog.ChallengeMoreClickInterface() {
                    @Override
                    public void onEditChallengeClicked() {
                        // Editing is the card sheet's (CategoryChallengeFragment): the edit screen
                        // returns a card, not the INTENT_CHALLENGE this page's launcher reads.
                    }

                    @Override
                    public void onDeleteChallengeClicked() {
                        DeleteConfirmDialog dialog = new DeleteConfirmDialog(requireContext(),
                                getString(R.string.tag_challenge_delete_confirm_title),
                                getString(R.string.tag_challenge_delete_confirm_body, challenge.getTitle()));
                        dialog.setDialogOnClickListener(new DeleteConfirmDialog.DialogClickListener() {
                            @Override
                            public void onClickProceed() {
                                // Deletes by the category's id, not challenge.getId(); the call
                                // runs on the io scheduler and its result is delivered on the main
                                // thread.
                                subscriptions.add(apiService.deletePublicOwnChallenge(challenge.getCategory().getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<BaseResponse>() {
                                            @Override
                                            public void onCompleted() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                requestFailed(e);
                                            }

                                            @Override
                                            public void onNext(BaseResponse response) {
                                                // A non-zero code counts as failure; under RxJava
                                                // 1's subscribe, throwing here sends the exception
                                                // to onError, so requestFailed handles both
                                                // transport and server errors.
                                                if (response.getCode() != 0) {
                                                    throw new RuntimeException(response.getMessage());
                                                }
                                                categoryInterface.onTagChallengeDeleted();
                                            }
                                        }));
                            }

                            @Override
                            public void onCancelProceed() {
                            }
                        });
                        dialog.showDialog();
                    }

                    @Override
                    public void onResultChallengeClicked() {
                        // Only a TagChallengeFragment parent can show results; under any other
                        // parent this choice does nothing.
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment instanceof TagChallengeFragment) {
                            ((TagChallengeFragment) parentFragment).getResult();
                        }
                    }
                }).showDialog();
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Captured once per tap so the async callback sees the same owner that built the
                // title.
                final ModelUser challengeUser = challenge.getUser();

                // Once a link has been stored, later taps share it again.
                if(shareLink != null) {
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.challenge_invite_dialog_share_title)));
                    return;
                }

                String iosAppStoreBundleId = getResources().getString(R.string.ios_app_store_bundle_id);
                String iosAppStoreId = getResources().getString(R.string.ios_app_store_id);
                String iosAppMinimumVersion = getResources().getString(R.string.ios_app_store_minimum_version);
                // Fixed title used when the challenge has no owner; otherwise the owner's username
                // is formatted into the title string.
                String title = "UMPA";
                if(challengeUser != null) {
                    title = getResources().getString(R.string.challenge_detail_screen_whos_challenge, challengeUser.getUsername());
                }
                String description = getResources().getString(R.string.challenge_detail_share_link_social_description);
                // Both the complete and failure listeners dismiss this loading dialog.
                showLoadingDialog(true);
                // Builds a short dynamic link whose deep link carries challenge.getId() as its id
                // query parameter, with Android and iOS app parameters and a social preview title,
                // description and image.
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(Uri.parse("https://www.quiz.example/share?id=" + challenge.getId()))
                        .setDomainUriPrefix("https://share.quiz.example/")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("hashtag.cta.android.app").setMinimumVersion(32).build())
                        .setIosParameters(new DynamicLink.IosParameters.Builder(iosAppStoreBundleId).setAppStoreId(iosAppStoreId).setMinimumVersion(iosAppMinimumVersion).build())
                        .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(title).setDescription(description).setImageUrl(Uri.parse("https://quiz.example/img/share.png")).build())
                        .buildShortDynamicLink()
                        .addOnCompleteListener(requireActivity(), new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                dismissLoadingDialog();
                                if(task.isSuccessful()) {
                                    Uri shortLink = task.getResult().getShortLink();
                                    // A successful task with no short link leaves shareLink null
                                    // and opens no chooser, so the next tap tries again.
                                    if(shortLink != null) {
                                        // Storing the link here is what sends later taps down the
                                        // cached path at the top of onClick.
                                        shareLink = shortLink.toString();
                                        shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        String shareText = shareLink;
                                        // Own-question challenges with a known owner share a
                                        // formatted message holding the owner's name and the link;
                                        // all others share the bare link.
                                        if(challengeUser != null && challenge.isOwnQuestionChallenge()) {
                                            shareText = getString(R.string.challenge_invite_dialog_share_public_own_question_challenge, challengeUser.getUsername(), shareLink);
                                        }
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                        shareIntent.setType("text/plain");
                                        startActivity(Intent.createChooser(shareIntent, getString(R.string.challenge_invite_dialog_share_title)));
                                    }
                                } else {
                                    shareLink = null;
                                    Toast.makeText(requireContext(), getString(R.string.challenge_detail_cannot_generate_share_link), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                shareLink = null;
                                dismissLoadingDialog();
                                Toast.makeText(requireContext(), getString(R.string.challenge_detail_cannot_generate_share_link), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    /**
     * The path that sets the arguments onCreate reads; a fragment created any other way keeps
     * challenge and color null, and onCreateView then fails.
     */
    public static TagChallengeInfoFragment newInstance(ModelChallenge challenge, String color) {
        TagChallengeInfoFragment fragment = new TagChallengeInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_TAG_CHALLENGE, challenge);
        args.putString(ARG_PARAM_TAG_CHALLENGE_COLOR, color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement CategoryInterface; any other context throws
        // ClassCastException here.
        categoryInterface = (CategoryInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge = getArguments().getParcelable(ARG_PARAM_TAG_CHALLENGE);
            color = getArguments().getString(ARG_PARAM_TAG_CHALLENGE_COLOR);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTagChallengeInfoBinding.inflate(inflater, container, false);
        // initView must come first because it installs the flexbox layout manager that the adapter
        // set in displayChallengeDetail is laid out with.
        initView();
        displayChallengeDetail();
        return binding.getRoot();
    }

    /**
     * Static accessors that expose one fragment's private state to callers holding the instance.
     */
    public static CategoryInterface getCategoryInterface(TagChallengeInfoFragment mTagChallengeInfoFragment) {
        return mTagChallengeInfoFragment.categoryInterface;
    }

    public static String getShareLink(TagChallengeInfoFragment mTagChallengeInfoFragment) {
        return mTagChallengeInfoFragment.shareLink;
    }

    /**
     * Setting null makes the next share tap build a new link; a non-null value makes it share
     * shareIntent, which must already be set.
     */
    public static void setShareLink(TagChallengeInfoFragment mTagChallengeInfoFragment, String string) {
        mTagChallengeInfoFragment.shareLink = string;
    }

    /**
     * Redraws from the current challenge; valid only while the view exists, because
     * displayChallengeDetail writes through binding.
     */
    public static void refreshChallengeDetail(TagChallengeInfoFragment mTagChallengeInfoFragment) {
        mTagChallengeInfoFragment.displayChallengeDetail();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Skipped until onCreateView has set binding.
        if(binding != null) {
            // Plays tag_challenge_scale_down from the state left by displayChallengeDetail or
            // onPause; fillAfter holds its end state while resumed.
            Animation startAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.tag_challenge_scale_down);
            startAnim.setFillAfter(true);
            binding.ivChallengeCover.startAnimation(startAnim);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(binding != null) {
            // Plays tag_challenge_scale_up, the same animation displayChallengeDetail starts with,
            // so each resume begins from the same state.
            Animation startAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.tag_challenge_scale_up);
            startAnim.setFillAfter(true);
            binding.ivChallengeCover.startAnimation(startAnim);
        }
    }
}
