/*
 * Shows a finished quiz play. onCreateView reads the challenge, the total points and one answer
 * code per question from the navigation arguments. It then builds the share row, attaches the
 * score sheet as a child fragment, fills the result views and fetches the play's extra points. The
 * share row's listener works through the package-private accessors and shareResultImage.
 * QuizActivity calls the public methods for back presses and score sheet events, and answer
 * details sit over the sheet on the child back stack. Requests go into the inherited
 * subscriptions; onDestroy clears them and cancels the delayed scroll and the result dialog.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentQuizResultBinding;
import hashtag.cta.android.app.databinding.LayoutScoreBottomSheetBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelExtraPoint;
import hashtag.cta.android.app.model.ModelShare;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelUserAnswerAnswer;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.response.ExtraPointResponse;
import hashtag.cta.android.app.model.response.FinishChallengeResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.ScoreBottomSheetFragment;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.UserAnswerDetailFragment;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultDialog;
import hashtag.cta.android.app.ui.challenge.share.ShareAdapter;
import hashtag.cta.android.app.ui.challenge.share.ShareItemSpaceDecoration;
import hashtag.cta.android.app.ui.home.nearby.ConfirmDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.user.UserService;
import hashtag.cta.android.app.utils.ImageUtils;
import hashtag.cta.android.app.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Last screen of the quiz graph: the total score and the answer of each question (QuizFragment's
 * navigation arguments), the extra points the play earned, the user's rank and the score sheet, and
 * the save and share row (QuizResultShareListener). QuizActivity forwards the score sheet's
 * callbacks here.
 */
public class QuizResultFragment extends BaseFragment {

    // Answer codes of QuizFragment: 0 unanswered, 1 wrong, 2 correct
    private static final int ANSWER_CORRECT = 2;

    /**
     * Bound in onCreateView and kept for the fragment's life; the share listener reaches it
     * through getBinding.
     */
    private FragmentQuizResultBinding binding;
    /**
     * The score sheet layout included in the result layout; initBottomSheet takes the sheet's
     * behavior from it.
     */
    private LayoutScoreBottomSheetBinding scoreBinding;

    /**
     * Set in initBottomSheet. The back and tab handlers check it for null in case they run before
     * the view exists.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Navigation arguments, assigned in onCreateView before any of the init steps that read them.
     */
    private ModelChallenge challenge;
    private float totalPoints;
    /**
     * One answer code per question, in play order (see ANSWER_CORRECT).
     */
    private int[] userAnswers;

    /**
     * Set once navigateToChallengeResult starts, so a second finish response cannot open the
     * result screen again.
     */
    private boolean changingScreen = false;
    /**
     * Non-null once shown. onChallengeAlreadyFinished uses it to show the dialog only once, and
     * onDestroy dismisses it.
     */
    private ChallengeResultDialog resultDialog;

    /**
     * Kept together with the runnable so onDestroy can cancel a scroll that is still pending.
     */
    private Handler delayHandler;
    private Runnable delayRunnable;

    public QuizResultFragment() {
        // Required empty public constructor
    }

    // accessors used by QuizResultShareListener

    FragmentQuizResultBinding getBinding() {
        return binding;
    }

    LayoutScoreBottomSheetBinding getScoreBinding() {
        return scoreBinding;
    }

    /**
     * The same name serves saving and sharing, so shareResultImage finds the saved file. Challenge
     * id 42 gives "Quiz_Result_42.jpg".
     */
    String getShareImageName() {
        return "Quiz_Result_" + challenge.getId() + ".jpg";
    }

    /**
     * Offers the saved result image (the save option's file) to the apps that take an image.
     */
    void shareResultImage() {
        // Looks for the image under getShareImageName in the app's external pictures directory.
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), getShareImageName());
        Uri uri = ImageUtils.getUriFromFile(requireContext(), file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.quiz_result_share_title)));
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuizResultBinding.inflate(inflater, container, false);
        scoreBinding = binding.layoutScore;

        // Must come before the init steps below, because every one of them reads challenge,
        // totalPoints or userAnswers.
        QuizResultFragmentArgs args = QuizResultFragmentArgs.fromBundle(requireArguments());
        challenge = args.getChallenge();
        totalPoints = args.getTotalPoints();
        userAnswers = args.getUserAnswers();

        // Order matters. initBottomSheet needs scoreBinding, and displayResult hides the
        // extra-point row that getPlayExtraPoint's reply shows again, so the fetch starts last.
        initView();
        initBottomSheet();
        displayResult();
        getPlayExtraPoint();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearSubscriptions();

        // Cancels the share-row scroll if the fragment is destroyed before the 300 ms delay ends.
        if (delayHandler != null && delayRunnable != null) {
            delayHandler.removeCallbacks(delayRunnable);
        }

        // Dismisses the result dialog so it does not outlive the fragment.
        if (resultDialog != null) {
            resultDialog.dismissDialog();
        }
    }

    // called by QuizActivity

    /**
     * Back first pops an answer detail, then collapses the score sheet. Otherwise the quiz is over
     * and back leaves it rather than going back to its last question.
     */
    public boolean checkCanBackPress() {
        // showAnswerDetail adds answer details to this child back stack, so a non-empty stack
        // means one is showing.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // Every branch returns false, after the fragment has already handled the press itself.
            return false;
        }

        if (bottomSheetBehavior != null &&
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return false;
        }

        // Finishing the activity ends the quiz, instead of stepping back through the navigation
        // graph to a question.
        requireActivity().finish();
        return false;
    }

    /**
     * The creator finishes the challenge from the score sheet, after a confirmation.
     */
    public void finishChallengeButtonClicked() {
        String message = getString(R.string.challenge_detail_are_you_sure_to_finish_challenge);

        ConfirmDialog dialog = new ConfirmDialog(requireContext(), R.drawable.ic_star, 19, message);
        dialog.setDialogOnClickListener(new ConfirmDialog.DialogClickListener() {
            @Override
            public void onClickProceed() {
                // Only the proceed button starts the request; cancel does nothing.
                finishChallenge();
            }

            @Override
            public void onCancelProceed() {

            }
        });

        dialog.showDialog();
    }

    /**
     * Any tab selection on a collapsed sheet expands it; an expanded sheet stays as it is.
     */
    public void onBottomSheetTabSelected() {
        if (bottomSheetBehavior != null &&
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The challenge ended while the result was shown: the result dialog gives the user's rank and
     * opens the challenge's result.
     */
    public void onChallengeAlreadyFinished() {
        // Further finished events are ignored while a dialog exists, so only one dialog is ever
        // shown.
        if (resultDialog != null) {
            return;
        }

        sendRefreshBroadcast();

        resultDialog = new ChallengeResultDialog(requireContext(), challenge);
        resultDialog.showDialog();
    }

    /**
     * Puts the rank into the result header and passes the player count to the score sheet for its
     * tab title. A rank of 0 or below leaves the rank text unchanged.
     */
    public void onScoreListFetched(int rank, int totalPlayer) {
        // English shows the rank as an ordinal ("3rd"), other languages as the plain number.
        if (rank > 0) {
            // Falls back to "en" when no locale is stored, so the ordinal form is used by default.
            String lang = Prefs.getString("CURRENT_LOCALE", "en");
            binding.tvRank.setText(lang.equalsIgnoreCase("en") ? TextUtils.getOrdinal(rank) : String.valueOf(rank));
        }

        // Finds the score sheet among the child fragments, which can also include answer details.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ScoreBottomSheetFragment) {
                ((ScoreBottomSheetFragment) fragment).setScoreTabTitle(totalPlayer);
            }
        }
    }

    public void showAnswerDetail(ModelUserAnswerAnswer answer) {
        // Adds the detail over the sheet instead of replacing it, and puts it on the back stack so
        // that back, or collapsing the sheet, pops it.
        getChildFragmentManager().beginTransaction() //
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right) //
                .add(R.id.container, UserAnswerDetailFragment.newInstance(challenge, answer)) //
                .addToBackStack(null) //
                .commit();
    }

    // init

    private void initView() {
        // The close area and the close icon both leave the quiz the same way back does.
        binding.layoutClose.setOnClickListener(v -> requireActivity().finish());
        binding.ivClose.setOnClickListener(v -> requireActivity().finish());

        // The logo is only shown in the saved image.
        binding.ivCtaLogo.setVisibility(View.INVISIBLE);

        // Uses the quiz's background colour only when QuizActivity is the host; any other host
        // keeps the layout's own colour.
        Activity activity = getActivity();
        if (activity instanceof QuizActivity) {
            binding.layoutRoot.setBackgroundColor(((QuizActivity) activity).getBackgroundColor());
        }

        int itemSpace = getResources().getDimensionPixelSize(R.dimen.share_item_space);
        binding.rvShare.addItemDecoration(new ShareItemSpaceDecoration(itemSpace));
        // The listener receives this fragment and reads views and the file name through the
        // package-private accessors.
        binding.rvShare.setAdapter(new ShareAdapter(requireContext(), prepareShareOptions(), new QuizResultShareListener(this)));

        // As on the victory detail, the row settles on the Instagram option once laid out.
        delayHandler = new Handler(Looper.getMainLooper());
        // Position 2 is the Instagram entry in prepareShareOptions' list, so reordering that list
        // moves this target.
        delayRunnable = () -> binding.rvShare.smoothScrollToPosition(2);
        // Posted on the main looper with a 300 ms delay; onDestroy cancels it if it is still
        // pending.
        delayHandler.postDelayed(delayRunnable, 300);
    }

    /**
     * QuizResultShareListener reads the options by the ordinal of their type: save, close,
     * Instagram, Facebook.
     */
    private List<ModelShare> prepareShareOptions() {
        // The list order is the on-screen order, and it fixes the index 2 used for the first
        // scroll.
        List<ModelShare> shareOptions = new ArrayList<>();
        shareOptions.add(new ModelShare(ModelShare.ShareType.SAVE_IMAGE, R.drawable.ic_save));
        shareOptions.add(new ModelShare(ModelShare.ShareType.ACTION_BUTTON, R.drawable.ic_close_rectangle));
        shareOptions.add(new ModelShare(ModelShare.ShareType.INSTAGRAM, R.drawable.ic_social_instagram));
        shareOptions.add(new ModelShare(ModelShare.ShareType.FACEBOOK, R.drawable.ic_social_facebook));
        return shareOptions;
    }

    private void initBottomSheet() {
        // layoutScore's layout params must carry a BottomSheetBehavior, or from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(scoreBinding.layoutScore);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NotNull View bottomSheet, int newState) {
                // A collapsed sheet does not keep an answer detail open.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Pops only the top entry on each collapse.
                    FragmentManager fragmentManager = getChildFragmentManager();
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    }
                }
            }

            @Override
            public void onSlide(@NotNull View bottomSheet, float slideOffset) {

            }
        });

        // The sheet lives in this fragment's view, so it is a child of this fragment.
        getChildFragmentManager().beginTransaction() //
                .replace(R.id.container, ScoreBottomSheetFragment.newInstance(challenge)) //
                .commit();
    }

    // displayer

    @SuppressLint("DefaultLocale")
    private void displayResult() {
        // Uses two decimals in the default locale, so 12.5 shows as "12.50", or "12,50" where the
        // comma is the decimal mark.
        binding.tvTotalScore.setText(String.format("%.2f", totalPoints));

        // One mark a question, in the order played; an unanswered question shows a faded wrong
        // mark.
        binding.layoutAnswerStatus.removeAllViews();
        int markSize = getResources().getDimensionPixelSize(R.dimen.marginXLarge);
        // Code 2 shows the correct icon. Codes 1 and 0 both show the wrong icon, and 0 is drawn at
        // 30% opacity. For example, [2, 1, 0] gives a correct mark, a wrong mark and a faded wrong
        // mark.
        for (int answer : userAnswers) {
            ImageView mark = new ImageView(requireContext());
            mark.setImageResource(answer == ANSWER_CORRECT ? R.drawable.ic_tag_challenge_quiz_correct : R.drawable.ic_tag_challenge_quiz_wrong);
            mark.setAlpha(answer == 0 ? 0.3f : 1f);
            binding.layoutAnswerStatus.addView(mark, new ViewGroup.LayoutParams(markSize, markSize));
        }

        // With no owner, the avatar view keeps its layout image, and the owner-name title below is
        // skipped too.
        final ModelUser user = challenge.getUser();
        if (user != null) {
            Glide.with(requireContext())
                    .load(UserService.getUserAvatarUrl(user))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);
        }

        // As on the challenge detail: own-question challenges show their title instead of a
        // reward and a logo; public ones their logo, else their title; the others their
        // category's logo, or its title for a user-made category, or the owner's name.
        if (challenge.isOwnQuestionChallenge()) {
            binding.layoutRewards.setVisibility(View.INVISIBLE);
            binding.ivCategoryLogo.setVisibility(View.INVISIBLE);
            binding.lblChallengeTitle.setText(challenge.getTitle());
            binding.lblChallengeTitle.setVisibility(View.VISIBLE);
        } else {
            binding.layoutRewards.setVisibility(View.VISIBLE);
            binding.lblReward.setText(challenge.getRewardTitle());

            // Read once for the category branches. When it is null and there is no owner, neither
            // the logo nor the title is set here.
            ModelCardServ category = challenge.getCategory();
            if (challenge.isPublicChallenge()) {
                if (challenge.getLogoUrl() != null && !challenge.getLogoUrl().isEmpty()) {
                    // An empty logo URL counts as missing, the same as null.
                    loadLogo(challenge.getLogoUrl());
                } else {
                    showTitle(challenge.getTitle());
                }
            } else if (category != null) {
                // 0 marks a category the app provides, which is shown by its logo; any other value
                // shows the category title.
                if (category.getIsCreatedUser() == 0) {
                    loadLogo(category.getLogoUrl());
                } else {
                    showTitle(category.getTitle());
                }
            } else if (user != null) {
                showTitle(getString(R.string.challenge_detail_screen_whos_challenge, user.getUsername()));
            }
        }

        // Shown once the play's extra points are known.
        binding.tvYourExtraPoint.setVisibility(View.GONE);
        binding.lblExtraPoint.setVisibility(View.GONE);
    }

    /**
     * Shows the logo instead of the title, with the stored URL passed through Url.getFullImageUrl.
     */
    private void loadLogo(String logoUrl) {
        Glide.with(requireContext())
                .load(Url.getFullImageUrl(logoUrl))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivCategoryLogo);
        binding.ivCategoryLogo.setVisibility(View.VISIBLE);
        binding.lblChallengeTitle.setVisibility(View.GONE);
    }

    private void showTitle(String title) {
        // INVISIBLE keeps the logo's space in the layout while the title shows, whereas loadLogo
        // removes the title with GONE.
        binding.ivCategoryLogo.setVisibility(View.INVISIBLE);
        binding.lblChallengeTitle.setText(title);
        binding.lblChallengeTitle.setVisibility(View.VISIBLE);
    }

    @SuppressLint("DefaultLocale")
    private void displayExtraPoint(ModelExtraPoint extraPoint) {
        // For example 25 gives "+25xp" and -10 gives "-10xp", as in the snack bar.
        int point = extraPoint.getExtraPoint();
        binding.lblExtraPoint.setText(String.format("%s%dxp", point >= 0 ? "+" : "-", Math.abs(point)));
        // The row that displayResult hides appears only here.
        binding.tvYourExtraPoint.setVisibility(View.VISIBLE);
        binding.lblExtraPoint.setVisibility(View.VISIBLE);
    }

    // api call

    private void getPlayExtraPoint() {
        // With no logged-in user no request is made, so the extra-point row stays hidden.
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        // subscribeOn applies wherever it is written in the chain, so the request runs on the io
        // scheduler and the reply is delivered on the main thread.
        Subscription subscription = apiService.getPlayExtraPoint(challenge.getId(), user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ExtraPointResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The result stays without the extra-point row.
                        Timber.e("Play extra point: %s", e.getMessage());
                    }

                    @Override
                    public void onNext(ExtraPointResponse response) {
                        // A non-zero code is thrown from onNext so that RxJava routes it to
                        // onError, which only logs it.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        // A reply without extra points leaves the row hidden.
                        if (response.getExtraPoint() != null) {
                            displayExtraPoint(response.getExtraPoint());
                        }
                    }
                });

        // Kept with the fragment's other subscriptions, which onDestroy clears.
        subscriptions.add(subscription);
    }

    private void finishChallenge() {
        // Without a logged-in user nothing happens, not even the loading dialog.
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        // No score refresh runs while the challenge is closing.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ScoreBottomSheetFragment) {
                ((ScoreBottomSheetFragment) fragment).stopScoreRefresh();
            }
        }

        showLoadingDialog(false);

        Subscription subscription = apiService.finishChallenge(user.getId(), challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FinishChallengeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is dismissed on both paths, before the error handling
                        // or the navigation.
                        dismissLoadingDialog();
                        requestFailed(e);
                    }

                    @Override
                    public void onNext(FinishChallengeResponse response) {
                        dismissLoadingDialog();

                        // Thrown so that a refused finish ends in onError and requestFailed, the
                        // same way a network error does.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        // The extra points may be null; in that case the result opens without the
                        // snack bar.
                        navigateToChallengeResult(response.getExtraPoint());
                    }
                });

        subscriptions.add(subscription);
    }

    // screen change

    /**
     * Opens the finished challenge's result, with the creator's extra points in its snack bar as
     * the challenge detail does, and closes the quiz.
     */
    @SuppressLint("DefaultLocale")
    private void navigateToChallengeResult(ModelExtraPoint extraPoint) {
        if (changingScreen) {
            return;
        }

        changingScreen = true;

        // Both broadcasts go out before the screen changes.
        Intent broadcast = new Intent();
        broadcast.setAction("CHALLENGE_FINISHED_BROADCAST_MESSAGE");
        requireContext().sendBroadcast(broadcast);
        sendRefreshBroadcast();

        // Marks the challenge finished locally, so the result screen receives it in its finished
        // state.
        challenge.setStatus(ModelChallenge.STATUS_FINISHED);

        Intent intent = new Intent(requireContext(), ChallengeResultActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge);
        if (extraPoint != null) {
            int point = extraPoint.getExtraPoint();
            intent.putExtra("INTENT_SHOW_SNACK_BAR", true);
            intent.putExtra("INTENT_SNACK_BAR_TITLE", extraPoint.getMessage());
            // Uses the same form as displayExtraPoint. 0 counts as positive, so it gives "+0xp"
            // with the plus icon.
            intent.putExtra("INTENT_SNACK_BAR_MESSAGE", String.format("%s%dxp", point >= 0 ? "+" : "-", Math.abs(point)));
            intent.putExtra("INTENT_SNACK_BAR_ICON", point >= 0 ? R.drawable.ic_extra_point_plus : R.drawable.ic_extra_point_minus);
        }

        startActivity(intent);
        // Finishing the quiz activity means back from the result screen does not return to the
        // quiz.
        requireActivity().finish();
    }
}
