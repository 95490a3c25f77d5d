/*
 * Shows a form for creating a challenge with a reward text, a background colour and a duration,
 * then posts it to the server. onCreate reads the mode and category from the Intent and calls
 * initView, which wires every listener, sets up the two reward-template lists and fills them from
 * the category or from getRewards. Template taps write into the reward field and set the
 * itemSelecting flag, so the field's text watcher keeps the selection; typed text instead clears
 * it after a 500 ms debounce on the shared timer. The add button runs isValid and then
 * createChallenge, which opens ChallengeDetailActivity once the success animation ends.
 */
package hashtag.cta.android.app.ui.challenge.add_challenge;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityChallengeAddBinding;
import hashtag.cta.android.app.model.ModelAddChallengeDuration;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.reward.ModelRewardTemplateWrapper;
import hashtag.cta.android.app.model.response.CreateChallengeResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.detail.modal.ChallengeCategoryDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.KeyboardUtils;
import hashtag.cta.android.app.utils.anim.MyBounceInterpolator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for adding a challenge, either for a given category or as the user's own challenge.
 */
public class AddChallengeActivity extends BaseActivity {
    private ActivityChallengeAddBinding binding;

    /**
     * Category passed in the Intent; it is null in own-challenge mode, and initView and
     * createChallenge branch on it or on isOwnChallenge.
     */
    private ModelCardServ category;
    private ModelUser currentUser;

    /**
     * Adapter for the row under the reward field; it holds up to five templates plus a "..." item
     * that opens the bottom sheet.
     */
    private RewardTemplateAdapter adapter;
    /**
     * Adapter for the bottom sheet, holding the templates past the first five.
     */
    private DetailRewardTemplateAdapter detailAdapter;
    /**
     * Counters that only grow and are read modulo their list size, so they wrap around the
     * durations and colours.
     */
    private int selectedTimeIndex = 0;
    private int selectedColorIndex = 0;
    /**
     * Set just before a template click calls setText, so afterTextChanged skips its
     * clear-selection timer for that one change.
     */
    private boolean itemSelecting = false;
    private BottomSheetBehavior bottomSheetBehavior;
    private CountDownTimer walkThroughTimer;
    /**
     * True when the Intent asks for an own challenge; in that mode category and currentUser may be
     * null.
     */
    private boolean isOwnChallenge = false;
    /**
     * Debounce timer for typed reward text; it is replaced on each edit and cancelled in
     * onDestroy.
     */
    private Timer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChallengeAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isOwnChallenge = getIntent().getBooleanExtra("INTENT_CREATE_OWN_CHALLENGE", false);
        category = getIntent().getParcelableExtra("INTENT_CATEGORY");
        currentUser = LoginService.getCurrentUser();
        if (!isOwnChallenge && (category == null || currentUser == null)) {
            Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        initView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
        if (walkThroughTimer != null) {
            walkThroughTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Category mode: the avatar goes in ivAvatar and the category is shown as a logo or as a
        // title.
        if (category != null) {
            RequestBuilder avatarRequest = GlideRequests.loadAvatar(currentUser, Glide.with((Context) self));
            ((RequestBuilder) ((RequestBuilder) GlideRequests.cachedWithPlaceholder(new RequestOptions(), DiskCacheStrategy.ALL, avatarRequest, R.drawable.ic_default_avatar))
                    .error(R.drawable.ic_default_avatar)).into(binding.ivAvatar);
            // A value of 0 shows the category's logo image; any other value shows its title as
            // text.
            if (category.getIsCreatedUser() == 0) {
                binding.ivCategoryLogo.setVisibility(View.VISIBLE);
                binding.ivCategoryTitle.setVisibility(View.GONE);
                GlideRequests.cached(DiskCacheStrategy.ALL, Glide.with((Context) self).load(Url.getFullImageUrl(category.getLogoUrl()))).into(binding.ivCategoryLogo);
            } else {
                binding.ivCategoryLogo.setVisibility(View.GONE);
                binding.ivCategoryTitle.setVisibility(View.VISIBLE);
                binding.ivCategoryTitle.setText(category.getTitle());
            }

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posting to the logo view defers the measurement until layout is done, so
                    // getLocationOnScreen returns the logo's real vertical position for placing
                    // the category dialog.
                    binding.ivCategoryLogo.post(() -> {
                        int[] location = new int[2];
                        binding.ivCategoryLogo.getLocationOnScreen(location);
                        final int y = location[1];
                        runOnUiThread(() -> new ChallengeCategoryDialog(self, category, y).showDialog());
                    });
                }
            });
            binding.ivOwnChallengeAvatar.setVisibility(View.GONE);
            binding.ivOwnChallengeQuestion.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.VISIBLE);
            binding.ivAvatarRectangle.setVisibility(View.VISIBLE);
        } else {
            RequestBuilder avatarRequest = GlideRequests.loadAvatar(currentUser, Glide.with((Context) self));
            ((RequestBuilder) ((RequestBuilder) GlideRequests.cachedWithPlaceholder(new RequestOptions(), DiskCacheStrategy.ALL, avatarRequest, R.drawable.ic_default_avatar))
                    .error(R.drawable.ic_default_avatar)).into(binding.ivOwnChallengeAvatar);
            binding.ivOwnChallengeAvatar.setVisibility(View.VISIBLE);
            binding.ivOwnChallengeQuestion.setVisibility(View.VISIBLE);

            // lblReward is reattached below the own-challenge avatar with marginXLarge spacing,
            // because the category views it would sit under are gone.
            ConstraintSet constrainSet = new ConstraintSet();
            constrainSet.clone(binding.layoutRoot);
            constrainSet.connect(R.id.lblReward, ConstraintSet.TOP, R.id.ivOwnChallengeAvatar, ConstraintSet.BOTTOM, getResources().getDimensionPixelSize(R.dimen.marginXLarge));
            constrainSet.applyTo(binding.layoutRoot);

            binding.ivCategoryLogo.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
            binding.ivAvatarRectangle.setVisibility(View.GONE);
        }

        // Reward
        binding.etReward.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.etReward.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.etReward.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every change, including setText from template clicks and the clear button,
            // which is why the itemSelecting check is needed.
            @Override
            public void afterTextChanged(Editable s) {
                // user is typing: reset already started timer (if existing)
                if (timer != null)
                    timer.cancel();

                // The hint and clear icon are updated before the itemSelecting check, so they also
                // follow text set from a template.
                if (TextUtils.isEmpty(s)) {
                    binding.etReward.setHint(R.string.add_challenge_screen_reward_hint);
                    binding.ivClear.setImageResource(R.drawable.ic_reward_clear_empty);
                } else {
                    binding.etReward.setHint("");
                    binding.ivClear.setImageResource(R.drawable.ic_reward_clear);
                }

                // Text came from a template click: the flag is reset and no timer is scheduled, so
                // the template just chosen stays selected.
                if (itemSelecting) {
                    itemSelecting = false;
                    return;
                }

                // Any other edit schedules a clear of both adapters' selection 500 ms later; each
                // further edit cancels the earlier timer, so only a pause in typing clears it.
                if (adapter != null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // typed text no longer matches a template: clear the selection
                            runOnUiThread(() -> {
                                adapter.clearSelected();
                                detailAdapter.clearSelected();
                            });
                        }
                    }, 500);
                }
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field goes through afterTextChanged like any other edit, so the
                // hint comes back and the selection is cleared after the delay.
                binding.etReward.setText("");
            }
        });

        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Giving the sheet a click listener makes it clickable, so taps on its empty space are
        // taken by the sheet rather than passed to views beneath it.
        binding.layoutRewardTemplateDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Background
        final String[] colors = getResources().getStringArray(R.array.challenge_colors);
        // Each tap moves to the next colour: the background gets colors[index % length] and the
        // swatch shows the colour after it. With 3 colours, the 4th tap makes the index 4, so the
        // background is colors[1] and the swatch colors[2].
        binding.layoutChangeBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedColorIndex++;
                String color = colors[selectedColorIndex % colors.length];
                binding.layoutAddChallenge.setBackgroundColor(Color.parseColor(color));

                color = colors[(selectedColorIndex + 1) % colors.length];
                Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(Color.parseColor(color));
                binding.ivChangeBackground.setImageBitmap(bitmap);
            }
        });

        // Initial state matches index 0; reading colors[1] here means the array needs at least two
        // entries.
        binding.layoutAddChallenge.setBackgroundColor(Color.parseColor(colors[0]));

        String color = colors[1];
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.parseColor(color));
        binding.ivChangeBackground.setImageBitmap(bitmap);

        // Duration
        final ArrayList<ModelAddChallengeDuration> durations = new ArrayList<>();
        durations.add(new ModelAddChallengeDuration(0.5f));
        durations.add(new ModelAddChallengeDuration(1));
        durations.add(new ModelAddChallengeDuration(3));
        durations.add(new ModelAddChallengeDuration(6));
        // Each tap steps through the four durations and wraps, for example index 5 gives 5 % 4 =
        // 1, the one-hour entry, and plays a bounce animation as feedback.
        binding.tvDuration.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                selectedTimeIndex++;
                binding.tvDuration.setText(durations.get(selectedTimeIndex % durations.size()).getTitle(self));

                Animation myAnim = AnimationUtils.loadAnimation(self, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);
                myAnim.setInterpolator(interpolator);
                binding.tvDuration.startAnimation(myAnim);
            }
        });
        binding.tvDuration.setText(durations.get(selectedTimeIndex % durations.size()).getTitle(self));

        // Add
        binding.ivAddChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate
                if (!isValid()) {
                    return;
                }

                // The colour and duration sent are the entries the wrapped indices point at right
                // now.
                String color = colors[selectedColorIndex % colors.length];
                // Hours are turned into seconds: 0.5 h gives 0.5 × 60 × 60 = 1800, and 6 h gives
                // 21600.
                long duration = (int) (durations.get(selectedTimeIndex % durations.size()).getDurationInHour() * 60f * 60f);
                createChallenge(color, duration);
            }
        });

        // A tap on the card closes an open reward sheet; otherwise it focuses the reward field and
        // shows the keyboard.
        binding.layoutAddChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior != null) {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        return;
                    }
                }

                binding.etReward.requestFocus();
                KeyboardUtils.showKeyboard(self, binding.etReward);
            }
        });

        // The adapters must exist before setRewardTemplates fills them, so this comes first.
        initRewardTemplates();

        // Category mode uses the category's gifts as templates; own-challenge mode loads them from
        // the server.
        if (category != null) {
            setRewardTemplates(category.getGifts());
        } else {
            getRewards();
        }
    }

    /**
     * Hides the add button behind a progress bar so the request can't be sent twice, then calls
     * the own-challenge or category endpoint with the trimmed reward, the colour string and the
     * duration in seconds.
     */
    private void createChallenge(String color, long duration) {
        String reward = binding.etReward.getText().toString().trim();
        binding.ivAddChallenge.setVisibility(View.INVISIBLE);
        binding.pbLoading.setVisibility(View.VISIBLE);

        Observable<CreateChallengeResponse> observable;
        if (isOwnChallenge) {
            observable = apiService.createOwnChallenge(color, duration, reward);
        } else {
            // Only reached in category mode, where onCreate has checked that currentUser and
            // category are present.
            observable = apiService.createChallenge(currentUser.getId(), category.getId(), color, duration, reward);
        }

        // The request runs on the io scheduler and results come back on the main thread, so the
        // callbacks can update views directly.
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CreateChallengeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a nonzero response code thrown from onNext,
                        // restores the add button so the user can retry.
                        showError(e);
                        binding.ivAddChallenge.setVisibility(View.VISIBLE);
                        binding.pbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CreateChallengeResponse response) {
                        // RxJava passes an exception thrown here to onError, so a nonzero code
                        // shows the server message and brings back the add button.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }
                        binding.pbLoading.setVisibility(View.GONE);
                        binding.successAnimation.setVisibility(View.VISIBLE);
                        binding.successAnimation.playAnimation();
                        // Navigation waits for the success animation to end; the user then sees
                        // the new challenge's detail screen and this screen returns RESULT_OK to
                        // its caller.
                        binding.successAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                ModelChallenge challenge = response.getChallenge();

                                // Tells other screens to refresh before the detail screen opens;
                                // INTENT_CHALLENGE_CREATED tells ChallengeDetailActivity that the
                                // challenge is new.
                                sendRefreshBroadcast();
                                Intent intent = new Intent(self, ChallengeDetailActivity.class);
                                intent.putExtra("INTENT_CHALLENGE", challenge);
                                intent.putExtra("INTENT_CHALLENGE_CREATED", true);
                                startActivity(intent);

                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sets up the centred wrapping template row, the left-aligned wrapping list in the bottom
     * sheet, both click handlers and the sheet's state callback.
     */
    private void initRewardTemplates() {
        FlexboxLayoutManager rewardTemplateLayoutManager = new FlexboxLayoutManager(self);
        rewardTemplateLayoutManager.setFlexDirection(FlexDirection.ROW);
        rewardTemplateLayoutManager.setJustifyContent(JustifyContent.CENTER);
        rewardTemplateLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvRewardTemplate.setLayoutManager(rewardTemplateLayoutManager);

        final int rewardItemSpace = getResources().getDimensionPixelSize(R.dimen.reward_template_item_space);
        binding.rvRewardTemplate.addItemDecoration(new RewardItemTemplateSpaceDecoration(rewardItemSpace));

        adapter = new RewardTemplateAdapter(self, new RewardItemTemplateInterface() {
            @Override
            public void onRewardItemClicked(int position, ModelRewardTemplate rewardTemplate) {
                // The id -1 item is the "..." entry added by setRewardTemplates; it opens the
                // sheet instead of choosing a reward.
                if (rewardTemplate.getId() == -1) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // The flag is set before setText so the watcher keeps this selection; tapping
                    // an already selected template empties the field instead.
                    itemSelecting = true;
                    if (rewardTemplate.isSelected()) {
                        binding.etReward.setText("");
                    } else {
                        binding.etReward.setText(rewardTemplate.getTitle());
                        // The cursor goes to the end of the inserted title so the user can keep
                        // typing after it.
                        binding.etReward.setSelection(binding.etReward.getText().length());
                    }

                    // Only one template is active across both lists, so picking in the row clears
                    // the sheet's selection.
                    adapter.setSelected(position);
                    detailAdapter.clearSelected();
                }
            }
        });
        binding.rvRewardTemplate.setAdapter(adapter);

        FlexboxLayoutManager rewardTemplateDetailLayoutManager = new FlexboxLayoutManager(self);
        rewardTemplateDetailLayoutManager.setFlexDirection(FlexDirection.ROW);
        rewardTemplateDetailLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rewardTemplateDetailLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvRewardTemplateDetail.setLayoutManager(rewardTemplateDetailLayoutManager);
        binding.rvRewardTemplateDetail.addItemDecoration(new RewardItemTemplateSpaceDecoration(rewardItemSpace));

        detailAdapter = new DetailRewardTemplateAdapter(self, new RewardItemTemplateInterface() {
            @Override
            public void onRewardItemClicked(int position, ModelRewardTemplate rewardTemplate) {
                // Same flow as the row, except the sheet is collapsed first and the row's
                // selection is cleared.
                itemSelecting = true;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                if (rewardTemplate.isSelected()) {
                    binding.etReward.setText("");
                } else {
                    binding.etReward.setText(rewardTemplate.getTitle());
                    binding.etReward.setSelection(binding.etReward.getText().length());
                }

                detailAdapter.setSelected(position);
                adapter.clearSelected();
            }
        });
        binding.rvRewardTemplateDetail.setAdapter(detailAdapter);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutRewardTemplateDetail);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // While the sheet is open the reward field is disabled and can't take focus, so
                // taps meant for the sheet don't open the keyboard.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.etReward.setEnabled(false);
                    binding.etReward.setFocusable(false);
                    binding.etReward.setFocusableInTouchMode(false);
                } else {
                    binding.etReward.setEnabled(true);
                    binding.etReward.setFocusable(true);
                    binding.etReward.setFocusableInTouchMode(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Used only in own-challenge mode; shows a progress bar while the templates load and hides it
     * on success or error.
     */
    private void getRewards() {
        binding.pbRewardLoading.setVisibility(View.VISIBLE);

        Subscription subscription = apiService.getRewards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelRewardTemplateWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.pbRewardLoading.setVisibility(View.GONE);
                        showError(e);
                    }

                    @Override
                    public void onNext(ModelRewardTemplateWrapper response) {
                        binding.pbRewardLoading.setVisibility(View.GONE);

                        // A nonzero code is thrown so it reaches onError as an error; the progress
                        // bar is already hidden by then.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }
                        setRewardTemplates(response.getRewards());
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Splits templates between the row and the sheet. With 8 templates the row gets the first 5
     * plus a "..." item with id -1 and the sheet gets the other 3; with 5 or fewer the row gets
     * them all, with no "...", and the sheet stays empty.
     */
    private void setRewardTemplates(ArrayList<ModelRewardTemplate> rewards) {
        // Works on a copy, so the caller's list is not changed.
        ArrayList<ModelRewardTemplate> tempRewards = new ArrayList<>(rewards);
        ArrayList<ModelRewardTemplate> otherRewards = new ArrayList<>();
        ArrayList<ModelRewardTemplate> shownRewards;
        if (tempRewards.size() > 5) {
            shownRewards = new ArrayList<>(tempRewards.subList(0, 5));
            shownRewards.add(new ModelRewardTemplate(-1, "...", false));
            otherRewards = new ArrayList<>(tempRewards.subList(5, tempRewards.size()));
        } else {
            shownRewards = new ArrayList<>(tempRewards);
        }
        adapter.setRewards(shownRewards);
        detailAdapter.setRewards(otherRewards);
    }

    /**
     * Rejects an empty or whitespace-only reward with a toast; createChallenge trims the same way,
     * so what passes here is what gets sent.
     */
    private boolean isValid() {
        String reward = binding.etReward.getText().toString().trim();
        if (reward.isEmpty()) {
            Toast.makeText(self, getString(R.string.add_challenge_screen_reward_validation), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
