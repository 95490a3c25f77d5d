/*
 * Shows the signed-in user's own challenge questions as a swipeable pager, with one progress bar
 * per page and a "n / total" label, and lets the user add, save, edit and delete questions.
 * onCreate builds the views and then fetches the questions from apiService; the result fills the
 * adapter and the progress bar strip together. The adapter, progressBars and the child views of
 * layoutProgress are kept as parallel lists with one entry per page, and every add or delete
 * changes all three at the same index. When the user goes back, the activity reports the number of
 * valid questions only if a question was deleted. A successful challenge creation closes the
 * activity.
 */
package hashtag.cta.android.app.ui.own_question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityOwnQuestionBinding;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.add_challenge.AddChallengeActivity;
import hashtag.cta.android.app.ui.custom.LoadingDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.KeyboardUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OwnQuestionActivity extends BaseActivity implements AddQuestionDialogInterface {

    /**
     * A response code equal to this value means the request succeeded; any other code is treated
     * as a failure.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Limits the number of pages. The same value is used as the pager's off-screen limit, so every
     * page stays alive.
     */
    private final int MAX_QUESTION_COUNT = 10;
    private ActivityOwnQuestionBinding binding;
    private QuestionViewPagerAdapter adapter;
    private ArrayList<ProgressBar> progressBars;
    /**
     * Index of the progress bar that is currently filled, or -1 when no bar is marked.
     */
    private int selectedProgressBars = -1;
    /**
     * Holds the number of valid questions that onBackPressed returns to the caller. It is set from
     * the fetched list and recomputed after each local delete.
     */
    private int ownQuestionCount = 0;
    /**
     * Set only by the local page delete. It decides whether onBackPressed sets a result.
     */
    private boolean questionCountChanged = false;
    private ModelUser currentUser;
    /**
     * handler and runnable keep only the latest delayed reselect after a delete, so that onDestroy
     * can cancel it.
     */
    private Handler handler;
    private Runnable runnable;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;

    // Registered up front: registering once the activity is started is not allowed.
    private final ActivityResultLauncher<Intent> createChallengeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A successful challenge creation closes this screen too. A cancelled one
                    // leaves the user on their questions.
                    if (result.getResultCode() == RESULT_OK) {
                        finish();
                    }
                }
            }
    );

    /**
     * Returns true as soon as any question is blank or not valid. Returns false when the
     * adapter is not yet created or has no questions.
     */
    private boolean checkContainsEmptyQuestion() {
        if (adapter != null) {
            for (ModelQuestion modelQuestion : adapter.getQuestions()) {
                // A page added by the Add button holds a null question until it is edited, so it
                // counts as empty here. Because of this, only one blank page can exist at a time.
                if (modelQuestion == null || !modelQuestion.isValidQuestion())
                    return true;
            }
        }
        return false;
    }

    private void checkCreateChallengeButton() {
        // Create Challenge is disabled only when there is exactly one page and that page is blank
        // or invalid. With two or more pages it stays enabled, even if one of them is blank.
        if (adapter.getItemCount() == 1 && checkContainsEmptyQuestion()) {
            binding.layoutCreateChallenge.setAlpha(0.74f);
            binding.layoutCreateChallenge.setBackgroundResource(R.drawable.own_question_create_challenge_disabled);
            binding.layoutSaveQuestion.setAlpha(0.24f);
            binding.layoutCreateChallenge.setOnClickListener(null);
        } else {
            binding.layoutCreateChallenge.setAlpha(1);
            binding.layoutCreateChallenge.setBackgroundResource(R.drawable.own_question_create_challenge);
            binding.layoutSaveQuestion.setAlpha(1);
            binding.layoutCreateChallenge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(self, AddChallengeActivity.class);
                    intent.putExtra("INTENT_CREATE_OWN_CHALLENGE", true);
                    createChallengeLauncher.launch(intent);
                }
            });
        }
        // The Add button is dimmed at the page limit but still clickable; its handler then shows
        // an error or a limit toast.
        if (adapter.getItemCount() == MAX_QUESTION_COUNT) {
            binding.layoutAddAnswer.setAlpha(0.74f);
            binding.ivAdd.setAlpha(0.24f);
        } else {
            binding.layoutAddAnswer.setAlpha(1);
            binding.ivAdd.setAlpha(1);
        }
    }

    private void deleteQuestion(ModelQuestion question, int position) {
        // Without a signed-in user the request is not sent and no dialog is shown.
        if (LoginService.getCurrentUser() == null) {
            Toast.makeText(self, R.string.something_is_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog(false);

        final Subscription subscription =
                apiService.deleteOwnQuestion(question.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<BaseResponse>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showError(e);
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // On success the page is removed locally through the index
                                // overload, which also realigns the progress bars and the selected
                                // page.
                                if (baseResponse.getCode() == DEFAULT_CODE) {
                                    dismissLoadingDialog();
                                    String message = getString(R.string.own_question_deleted_successfully);
                                    Toast.makeText(self, message, Toast.LENGTH_SHORT).show();
                                    deleteQuestion(position);
                                } else {
                                    // Under RxJava 1, an exception thrown from onNext is routed to
                                    // onError, so showError reports the server message.
                                    throw new RuntimeException(baseResponse.getMessage());
                                }
                            }
                        });

        subscriptions.add(subscription);
    }


    private void getOwnQuestions() {
        // The list is reset before the request so that page callbacks and the Add button find an
        // empty list while loading.
        progressBars = new ArrayList<>();
        final Subscription subscription =
                apiService.getMyQuestions()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ChallengeQuestionResponse>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showError(e);
                            }

                            @Override
                            public void onNext(ChallengeQuestionResponse response) {
                                if (response.getCode() == DEFAULT_CODE) {
                                    ArrayList<ModelQuestion> questions = response.getQuestions();
                                    // A null list leaves the screen untouched. An empty list goes
                                    // to setQuestions, which creates a blank page.
                                    if (questions != null) {
                                        setQuestions(questions);
                                        ownQuestionCount = questions.size();
                                    }
                                } else {
                                    String message =
                                            response.getMessage() != null ? response.getMessage() : getString(R.string.something_is_wrong);
                                    throw new RuntimeException(message);
                                }
                            }
                        });

        subscriptions.add(subscription);
    }

    private ProgressBar getProgressBar() {
        ProgressBar progressBar;
        int marginSmallPixel = getResources().getDimensionPixelSize(R.dimen.marginXSmall);
        // The bar is inflated against layoutProgress only to get matching layout params. It is not
        // attached, so the caller must add it.
        progressBar = (ProgressBar) getLayoutInflater().inflate(R.layout.item_story_progress_bar, binding.layoutProgress, false);
        // Zero width with weight 1 makes every bar take an equal share of the strip. For example,
        // four bars each get a quarter of the width, less their right margins.
        LinearLayout.LayoutParams paraX = new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.own_question_item_progress_bar_height), 1.0f);
        paraX.setMargins(paraX.leftMargin,
                paraX.topMargin,
                marginSmallPixel,
                paraX.bottomMargin);
        progressBar.setLayoutParams(paraX);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        return progressBar;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void initView() {
        currentUser = LoginService.getCurrentUser();
        // Without a user the activity closes before any listener is set or the fetch in onCreate
        // can use the adapter.
        if (currentUser == null) {
            Toast.makeText(self, R.string.something_is_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter's change callback does nothing; button state is refreshed from setIndexText
        // and onQuestionEdited instead.
        adapter = new QuestionViewPagerAdapter(this, new QuestionViewPagerAdapter.QuestionChangeInterface() {
            @Override
            public void onQuestionsChanged(ArrayList<ModelQuestion> list) {

            }
        });
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(MAX_QUESTION_COUNT);

        final float pagerWidth = getResources().getDimensionPixelOffset(R.dimen.marginMedium);
        final float pageSpacing = getResources().getDimensionPixelOffset(R.dimen.marginMedium);
        binding.viewPager.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Both dimensions come from marginMedium. If it were 16 px, itemOffset would be 16
                // + 16 * 2 = 48, so the page at position 1 is pulled 48 px back toward the center
                // and a neighbor peeks in.
                final float itemOffset = pagerWidth + pageSpacing * 2;
                final float translationValue = position * -itemOffset;
                if (binding.viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // In right-to-left layouts the pager scrolls the other way, so the sign is
                    // flipped to pull neighbors inward.
                    if (ViewCompat.getLayoutDirection(binding.viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.setTranslationX(-translationValue);
                    } else {
                        page.setTranslationX(translationValue);
                    }
                } else {
                    page.setTranslationY(translationValue);
                }
            }
        });
        // Turning clipping off lets the translated neighbor pages draw outside the pager's own
        // bounds.
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setClipChildren(false);
        binding.viewPager.setClipToPadding(false);

        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Clears the old bar first so that only one bar is filled at a time.
                if (selectedProgressBars != -1) {
                    progressBars.get(selectedProgressBars).setProgress(0);
                }
                // The bounds check covers selections made while the bar list is still shorter than
                // the adapter, for example before the fetch returns.
                if (position < progressBars.size()) {
                    progressBars.get(position).setProgress(100);
                    selectedProgressBars = position;
                }
                setIndexText();
            }
        };
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        binding.layoutAddAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.getItemCount() == MAX_QUESTION_COUNT) {
                    // At the limit with an invalid page, the last page shows its validation error
                    // instead of the limit toast.
                    if (checkContainsEmptyQuestion()) {
                        int index = adapter.getItemCount() - 1;
                        Fragment fragment = adapter.getItem(index);
                        if (fragment instanceof OwnQuestionItemFragment) {
                            ((OwnQuestionItemFragment) fragment).showErrorValidation();
                        }
                    } else {
                        String message = getString(R.string.own_question_reached_max_limit);
                        Toast.makeText(self, message, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // A new page is added only when every existing page is valid. The new bar starts
                // full because the pager is moved to the new page below.
                if (!checkContainsEmptyQuestion()) {
                    ProgressBar progressBar = getProgressBar();
                    progressBar.setProgress(100);
                    progressBars.add(progressBar);
                    if (selectedProgressBars != -1) {
                        progressBars.get(selectedProgressBars).setProgress(0);
                    }
                    selectedProgressBars = progressBars.size() - 1;
                    binding.layoutProgress.addView(progressBar);
                    // A null question is added, so the new page is blank and counts as empty for
                    // later checks.
                    adapter.addQuestion(null);
                    setIndexText();
                } else {
                    int index = adapter.getItemCount() - 1;
                    Fragment fragment = adapter.getItem(index);
                    if (fragment instanceof OwnQuestionItemFragment) {
                        ((OwnQuestionItemFragment) fragment).showErrorValidation();
                    }
                }
                // Posting lets the pager apply the adapter change before it moves. It then shows
                // the last page, whether that is the new one or the invalid one that is showing an
                // error.
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewPager.setCurrentItem(progressBars.size() - 1);
                    }
                });

            }
        });

        // The current page is saved through its question dialog, which uploads a picked photo
        // first; a page that is not valid shows its validation error instead.
        binding.layoutSaveQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwnQuestionItemFragment fragment = adapter.getItem(binding.viewPager.getCurrentItem());
                // Saving requires a valid question on the current page, or it shows the page's
                // validation error.
                if (fragment.question == null || !fragment.question.isValidQuestion()) {
                    fragment.showErrorValidation();
                    return;
                }
                // Position -1 is passed because the current page is saved directly rather than
                // opened for editing.
                AddQuestionDialog addQuestionDialog = AddQuestionDialog.newInstance(fragment.question, -1);
                addQuestionDialog.show(getSupportFragmentManager(), "addQuestion");
                // Executing the pending transaction attaches the dialog fragment right away, so
                // save() runs on a shown dialog.
                getSupportFragmentManager().executePendingTransactions();
                addQuestionDialog.save();
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is captured at click time and passed on to the server delete, which
                // removes this page when the request succeeds.
                int index = binding.viewPager.getCurrentItem();

                Fragment fragment = adapter.getItem(index);
                if (fragment instanceof OwnQuestionItemFragment) {
                    ModelQuestion question = ((OwnQuestionItemFragment) fragment).question;
                    // A stored question needs confirmation and a server call. A blank page is
                    // dropped locally only when it is not the last page.
                    if (question != null) {
                        QuestionDeleteConfirmDialog dialog = new QuestionDeleteConfirmDialog(self);
                        dialog.setDialogOnClickListener(new QuestionDeleteConfirmDialog.DialogClickListener() {
                            @Override
                            public void onClickProceed() {
                                deleteQuestion(question, index);
                            }

                            @Override
                            public void onCancelProceed() {

                            }
                        });
                        dialog.showDialog();
                    } else {
                        if (adapter.getItemCount() > 1) {
                            deleteQuestion(index);
                        }
                    }
                }
            }
        });
    }

    private void deleteQuestion(int index) {
        // Removes the same index from the adapter, the bar list and the bar views, keeping the
        // three lists aligned.
        adapter.deleteQuestion(index);
        progressBars.remove(index);
        binding.layoutProgress.removeViewAt(index);
        selectedProgressBars = -1;
        questionCountChanged = true;
        // The reported count is recomputed from the adapter's valid questions, not by subtracting
        // one.
        ownQuestionCount = adapter.getValidationQuestionCount();
        setIndexText();

        // Moves the selection off the end of the list. For example, deleting index 2 of three
        // pages leaves two bars (last index 1), so index becomes 1. Deleting the only page gives
        // -1.
        if (index > progressBars.size() - 1) index--;
        if (index >= 0) {
            final int finalIndex = index;
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    binding.viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.viewPager.setCurrentItem(finalIndex);
                            progressBars.get(finalIndex).setProgress(100);
                            selectedProgressBars = finalIndex;
                        }
                    });
                }
            };
            // The delayed post leaves the pager time to settle after the removal before it selects
            // the page and fills its bar.
            handler.postDelayed(runnable, 200);

        } else {
            // When the last page has been deleted, a click on Add creates a fresh blank page.
            binding.layoutAddAnswer.performClick();
        }
    }

    @SuppressLint("DefaultLocale")
    private void setIndexText() {
        // getCurrentItem is zero-based. For example, item 0 of 3 pages shows "1 / 3".
        final int position = 1 + binding.viewPager.getCurrentItem();
        binding.lblIndicator.setText(String.format("%d / %d", position, adapter.getItemCount()));
        // The label refresh is also where the Create Challenge and Add buttons are re-evaluated.
        checkCreateChallengeButton();
    }

    @SuppressLint("DefaultLocale")
    private void setQuestions(ArrayList<ModelQuestion> questions) {
        // A non-empty list replaces the pages and rebuilds one bar per question, with only the
        // first bar filled.
        if (!questions.isEmpty()) {
            adapter.setQuestions(questions);
            progressBars = new ArrayList<>();
            binding.layoutProgress.removeAllViews();
            for (int index = 0; index < questions.size(); index++) {
                ProgressBar progressBar = getProgressBar();
                progressBar.setMax(100);
                progressBar.setProgress(index == 0 ? 100 : 0);
                // Set inside the loop, so the first bar is marked selected even when there is only
                // one question.
                selectedProgressBars = 0;
                binding.layoutProgress.addView(progressBar);
                progressBars.add(progressBar);
            }
            binding.viewPager.setCurrentItem(0);
        } else {
            progressBars = new ArrayList<>();
            binding.layoutProgress.removeAllViews();
            // With no stored questions, the Add button is clicked to give the user one blank page
            // to fill in.
            binding.layoutAddAnswer.performClick();
        }
        setIndexText();
    }

    @Override
    public final void showLoadingDialog(boolean showAnimation) {
        // The showAnimation flag is ignored. The dialog is created once, with this screen's
        // background, and then reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(self, false, R.drawable.own_question_loading_dialog_background);
        }
        loadingDialog.showDialog();
    }

    @Override
    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOwnQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        getOwnQuestions();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any pending reselect from a delete, so it does not run against the pager after
        // destruction.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        clearSubscriptions();
        try {
            // initView can return before the callback is created, so failures here are only
            // logged.
            binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        } catch (Exception e) {
            Timber.e("Error: " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {

        // A result is set only after a local delete, and it carries the current count of valid
        // questions.
        if (questionCountChanged) {
            final Intent intent = new Intent();
            intent.putExtra("INTENT_OWN_QUESTIONS_QUESTION_COUNT", ownQuestionCount);
            setResult(RESULT_OK, intent);
        }

        super.onBackPressed();
    }

    /**
     * Moving between questions from the dialog has no effect on this screen.
     */
    @Override
    public void onPreviousClicked() {

    }

    @Override
    public void onNextClicked() {

    }

    @Override
    public void onDialogDismissed() {
        // Hides the keyboard the dialog may have left open.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onQuestionClicked(ModelQuestion question, int position) {
        // Opens the question editor for the given question and position.
        AddQuestionDialog addQuestionDialog = AddQuestionDialog.newInstance(question, position);
        addQuestionDialog.show(getSupportFragmentManager(), "addQuestion");
    }

    @Override
    public void onQuestionEdited(ModelQuestion question) {
        // The edit is applied to the page that is currently shown, not to a position passed in by
        // the dialog.
        int position = binding.viewPager.getCurrentItem();
        adapter.updateQuestion(position, question);
        // Filling a blank page may enable Create Challenge, so button state is refreshed after the
        // update.
        checkCreateChallengeButton();
    }

    @Override
    public void onQuestionsChanged(ArrayList<ModelQuestion> questions) {

    }
}
