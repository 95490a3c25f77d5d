/*
 * Lets the user build the list of selected tags for an own question and return it to the calling
 * screen. Preselected tags arrive in the intent, get an Add entry appended, and fill the chip row.
 * Meanwhile the server's tag list is fetched and entries with matching ids are flagged as
 * selected. Taps in either list, and tags returned from AddTagSearchActivity, keep both adapters
 * in step, set tagsChanged and re-run validDoneButton. Done finishes only when at least
 * SPECIAL_TAG_COUNT special tags are selected, and it sets a result only if something changed.
 */
package hashtag.cta.android.app.ui.own_question.add_tag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityAddTagBinding;
import hashtag.cta.android.app.model.ModelChallengeTagWrapper;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.own_question.AddOwnQuestionChallengeActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddTagActivity extends BaseActivity {
    private ActivityAddTagBinding binding;
    private TagAdapter tagAdapter;
    private ArrayList<ModelTag> selectedTags;
    private SelectedTagAdapter selectedTagAdapter;
    /**
     * Set by every selection change; while still false, Done finishes without calling setResult,
     * so the caller receives the default cancelled result.
     */
    private boolean tagsChanged = false;
    /**
     * Held so onDestroy can cancel a pending warning hide that would otherwise touch views of a
     * destroyed activity.
     */
    private CountDownTimer countDownTimer;
    /**
     * Minimum number of special tags that must be selected before Done is accepted.
     */
    private final int SPECIAL_TAG_COUNT = 1;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tags already chosen on the calling screen; a missing extra falls back to an empty list,
        // so the Add entry can still be appended in initView.
        selectedTags = getIntent().getParcelableArrayListExtra("INTENT_SELECTED_TAGS");
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }

        // initView must run first because it creates tagAdapter, which the response handler in
        // getChallengeTags writes into.
        initView();
        getChallengeTags();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Fetches all challenge tags on an IO thread and handles them on the main thread. Each one
     * whose id matches an already selected tag is marked, and the list is then handed to
     * tagAdapter.
     */
    private void getChallengeTags() {
        binding.pbLoading.setVisibility(View.VISIBLE);

        Subscription subscription = apiService.getChallengeTags()
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModelChallengeTagWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.pbLoading.setVisibility(View.GONE);
                        showError(e);
                    }

                    @Override
                    public void onNext(ModelChallengeTagWrapper response) {
                        binding.pbLoading.setVisibility(View.GONE);

                        // A non-zero code is treated as a failure by throwing with the server's
                        // message instead of showing the tags.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        ArrayList<ModelTag> tags = response.getTags();

                        // The nested scan costs tags × selected comparisons, stopping for each tag
                        // at its first match; for example, 50 server tags and 3 selected entries
                        // take at most 150 id checks.
                        for (ModelTag tag : tags) {
                            for (ModelTag selectedTag : selectedTags) {
                                if (tag.getId() == selectedTag.getId()) {
                                    tag.setSelected(true);
                                    break;
                                }
                            }
                        }

                        tagAdapter.setTags(tags);
                    }
                });

        // Added to subscriptions so clearSubscriptions in onDestroy covers this request as well.
        subscriptions.add(subscription);
    }

    private void initView() {
        binding.lblDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done is ignored while too few special tags are selected; the call also refreshes
                // the label colour.
                if (!validDoneButton()) {
                    return;
                }

                if (tagsChanged) {
                    Intent intent = new Intent(self, AddOwnQuestionChallengeActivity.class);
                    // Uses the same extra key as the incoming list, so the caller reads the result
                    // the same way it passed its input.
                    intent.putParcelableArrayListExtra("INTENT_SELECTED_TAGS", selectedTagAdapter.getTags());
                    setResult(RESULT_OK, intent);
                }

                finish();
            }
        });

        // Selected tags flow left to right and wrap onto new rows, chip style.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(self);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        binding.rvSelectedTags.setLayoutManager(flexboxLayoutManager);
        binding.rvSelectedTags.setNestedScrollingEnabled(false);
        selectedTagAdapter = new SelectedTagAdapter(self, new SelectedTagAdapter.TagItemInterface() {
            @Override
            public void onAddButtonClicked() {
                // Too few entries in the chip row show the temporary warning instead of opening
                // the search screen.
                if (selectedTagAdapter.getItemCount() < 2) {
                    showWarning();
                } else {
                    Intent intent = new Intent(self, AddTagSearchActivity.class);
                    addTagResultLauncher.launch(intent);
                }
            }

            @Override
            public void onTagItemClicked(ModelTag modelTag) {
                // Removing a chip also unflags it in the full list, so both views agree.
                tagAdapter.removeTagSelected(modelTag);
                validDoneButton();
                tagsChanged = true;
            }
        });
        binding.rvSelectedTags.setAdapter(selectedTagAdapter);

        // A pseudo-tag flagged as the add button is appended after the real tags, so the chip
        // adapter can draw it as the Add entry; it lives in the same list as those tags.
        ModelTag modelTag = new ModelTag(0, "Add");
        modelTag.setAddButton(true);
        selectedTags.add(modelTag);

        selectedTagAdapter.setTags(selectedTags);

        binding.rvTag.setLayoutManager(new LinearLayoutManager(self));
        binding.rvTag.setNestedScrollingEnabled(false);
        tagAdapter = new TagAdapter(self, new TagAdapter.TagItemInterface() {
            @Override
            public void onTagItemClicked(int position) {
                ModelTag tag = tagAdapter.getItem(position);
                // The tag's selected flag, as the adapter left it on click, decides whether the
                // tag joins or leaves the chip row.
                if (tag.isSelected()) {
                    selectedTagAdapter.addTag(tag);
                } else {
                    selectedTagAdapter.removeTag(tag);
                }

                validDoneButton();
                tagsChanged = true;
            }
        });
        binding.rvTag.setAdapter(tagAdapter);

        // Sets the initial Done colour from the preselected tags.
        validDoneButton();
    }

    /**
     * Shows the warning banner with an in-animation, keeps it up for 2 s, then plays the
     * out-animation and hides it. A call while the banner is visible returns at once, so repeated
     * taps don't restart the cycle.
     */
    private void showWarning() {
        if (binding.layoutWarning.getVisibility() == View.VISIBLE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(self, R.anim.warning_anim_show);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ticks are ignored; only onFinish, after 2000 ms, does any work.
                countDownTimer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        final Animation animationDisappear = AnimationUtils.loadAnimation(self, R.anim.warning_anim_hide);

                        animationDisappear.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.layoutWarning.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        binding.layoutWarning.startAnimation(animationDisappear);
                    }
                }.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.layoutWarning.setVisibility(View.VISIBLE);
        binding.layoutWarning.startAnimation(animation);
    }

    /**
     * Registered as a field so the launcher exists before the activity starts, as
     * registerForActivityResult requires. A RESULT_OK carrying data adds the tag picked in
     * AddTagSearchActivity to the chip row.
     */
    private final ActivityResultLauncher<Intent> addTagResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();

                if (data == null) {
                    return;
                }

                ModelTag selectedTag = data.getParcelableExtra("INTENT_ADDED_TAG");
                selectedTagAdapter.addTag(selectedTag);
                validDoneButton();
                tagsChanged = true;
            }
        }
    });

    /**
     * Counts special tags in the chip row, stopping once SPECIAL_TAG_COUNT is reached, and colours
     * Done black when there are enough or grey otherwise. Example: chips [plain, special, Add]
     * stop at the second with a count of 1 and return true; [plain, Add] end with 0 and return
     * false.
     */
    private boolean validDoneButton() {
        int counterSpecialTag = 0;
        for (ModelTag tag : selectedTagAdapter.getTags()) {
            if (tag.isSpecial()) {
                counterSpecialTag++;
            }

            if (counterSpecialTag >= SPECIAL_TAG_COUNT) {
                break;
            }
        }

        if (counterSpecialTag < SPECIAL_TAG_COUNT) {
            binding.lblDone.setTextColor(ContextCompat.getColor(self, R.color.black34));
            return false;
        }

        binding.lblDone.setTextColor(Color.BLACK);
        return true;
    }
}
