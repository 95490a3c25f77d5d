/*
 * Shows a public challenge as a story-like run of video or image pages, with one progress bar per
 * page and a join button whose look and action depend on a server check. initView builds the pages
 * and bars from the challenge's videos, and setCurrentFragment swaps the page at currentIndex into
 * the container. showNext and showPrevious move that index and hand off to the host's
 * CategoryInterface past either end. On resume, checkCanPlayChallenge asks the API once whether
 * the user may play and sets up the join button from the reply code. The join button leads through
 * login, pin or payment dialogs before opening the quiz, pausing the shown page while a dialog is
 * open and resuming it on dismiss.
 */
package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentPublicChallengeBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.response.CheckCanPlayChallengeResponse;
import hashtag.cta.android.app.model.response.PayChallengeResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.custom.ChallengeDeviceLimitErrorDialog;
import hashtag.cta.android.app.ui.custom.ChallengeUserLimitErrorDialog;
import hashtag.cta.android.app.ui.home.category.detail.CategoryInterface;
import hashtag.cta.android.app.ui.home.extra_point.ExtraPointActivity;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublicChallengeFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the challenge and onCreate reads it back.
     */
    private static final String ARG_PUBLIC_CHALLENGE = "ARG_PUBLIC_CHALLENGE";
    public static final int ZERO = 0;

    /**
     * Challenge read from the arguments in onCreate; views and API calls use its id, videos, pin,
     * tax and dates.
     */
    private ModelChallenge challenge;
    /**
     * Host activity cast in onAttach; it gets next and previous requests once the page list is
     * exhausted.
     */
    private CategoryInterface categoryInterface;
    /**
     * Pages and their bars are built together in initView, so index i in one list matches index i
     * in the other.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<ProgressBar> progressBars;
    /**
     * Bar of the page now shown; it is reassigned only in setCurrentFragment and is null until the
     * first page is shown.
     */
    private ProgressBar currentProgressBar;
    private FragmentPublicChallengeBinding binding;
    /**
     * Index into both fragments and progressBars, starting at the first page.
     */
    private int currentIndex = 0;
    /**
     * Set once a can-play reply or error arrives, so later onResume calls skip the API. It stays
     * false while no user is logged in, so the check runs again after a later login.
     */
    private boolean checkedCanPlayChallenge;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. Whatever the login screen returns, the shown page is resumed; this
     * fragment's own onResume then retries the can-play check if the flag is still false.
     */
    private final ActivityResultLauncher<Intent> loginResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    var currentFragment = getCurrentFragment();
                    if (currentFragment != null) {
                        currentFragment.onResume();
                    }
                }
            });

    private final ActivityResultLauncher<Intent> extraPointResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result that carries data is acted on: it is passed on to the host
                // activity, which then finishes. Any other result leaves the screen as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        var activity = getActivity();
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK, data);
                            activity.finish();
                        }
                    }
                }
            });

    public PublicChallengeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result with data for request code 2329 is forwarded to the host activity in the
        // same way as by the extra-point launcher, and the host then finishes.
        if (requestCode == 2329 && resultCode == Activity.RESULT_OK && data != null) {
            var activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement CategoryInterface; otherwise this cast throws ClassCastException
        // at attach time.
        categoryInterface = (CategoryInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The challenge is supplied through newInstance; without arguments the field stays
            // null.
            challenge = getArguments().getParcelable(ARG_PUBLIC_CHALLENGE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPublicChallengeBinding.inflate(inflater, container, false);
        // Both steps need the inflated binding. initView builds the pages and bars and shows the
        // first page, then the logo and tax are filled in.
        initView();
        displayChallengeDetail();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the API subscriptions that checkCanPlayChallenge and payChallengeTax add to the
        // base class's subscriptions.
        clearSubscriptions();
    }

    /**
     * Sets the range of the shown page's bar; ignored until setCurrentFragment has picked a bar.
     */
    public void onProgressSetMax(int max) {
        if (currentProgressBar != null) {
            currentProgressBar.setMax(max);
        }
    }

    /**
     * Moves the shown page's bar; ignored until a bar has been picked.
     */
    public void onProgressUpdate(int progress) {
        if (currentProgressBar != null) {
            currentProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The last child in the manager's list is taken as the shown page and gets a direct
        // onResume call, which is a plain method call and not a lifecycle change.
        var fragments = getChildFragmentManager().getFragments();
        if (fragments.size() > ZERO) {
            fragments.get(fragments.size() - 1).onResume();
        }
        // Runs the can-play check; the flag keeps it to one completed query per fragment instance.
        checkCanPlayChallenge();
    }

    /**
     * Advances one page, first filling the leaving page's bar to its max. On the last page, e.g.
     * index 2 of 3 pages, 3 is not below 3, so the host's onCategoryNext runs instead and the
     * index stays.
     */
    public void showNext() {
        if (fragments != null && currentIndex + 1 < fragments.size()) {
            currentIndex = currentIndex + 1;
            if (currentProgressBar != null) {
                currentProgressBar.setProgress(currentProgressBar.getMax());
            }
            setCurrentFragment();
        }
        else {
            categoryInterface.onCategoryNext();
        }
    }

    public void showPrevious() {
        // On the first page index 0 minus 1 is below zero, so the host's onCategoryPrev runs.
        // Otherwise the leaving page's bar is emptied before stepping back.
        if (currentIndex - 1 < ZERO) {
            categoryInterface.onCategoryPrev();
        }
        else {
            currentIndex = currentIndex - 1;
            if (currentProgressBar != null) {
                currentProgressBar.setProgress(ZERO);
            }
            setCurrentFragment();
        }
    }

    /**
     * Asks the API whether the logged-in user can play this challenge, then shapes the join button
     * and its click action from the reply code.
     */
    private void checkCanPlayChallenge() {
        if (checkedCanPlayChallenge) {
            return;
        }

        var user = LoginService.getCurrentUser();
        if (user == null) {
            // With no user, the join button is hidden and the flag is left false.
            binding.layoutJoinChallenge.setVisibility(View.GONE);
            return;
        }

        // The device's ANDROID_ID from secure settings is sent to checkCanPlay along with the user
        // and challenge ids.
        var androidId = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The request runs on the io scheduler, and replies are observed on the main thread
        // because they update views.
        var subscription = apiService.checkCanPlay(user.getId(), challenge.getId(), androidId)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that arrive after the fragment is detached are dropped without
                        // setting the flag.
                        if (isAdded()) {
                            requestFailed(e);
                            checkedCanPlayChallenge = true;
                        }
                    }

                    @Override
                    public void onNext(CheckCanPlayChallengeResponse response) {
                        // The flag is set for every reply code, unknown ones included, before any
                        // views are touched.
                        checkedCanPlayChallenge = true;
                        // Code 0 means playable; isActive chooses between the live join button and
                        // the not-started state.
                        if (response.getCode() == 0) {
                            enableJoinButton(response.isActive());
                        }
                        else if (response.getCode() == 1) {
                            // Code 1 means already joined: the button looks disabled but opens the
                            // challenge detail screen and closes this one.
                            disableJoinButton();
                            binding.tvInfo.setText(R.string.challenge_joined_button);
                            binding.tvCreateChallenge.setText(R.string.public_challenge_view_more_button);
                            binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    var intent = new Intent(requireContext(), ChallengeDetailActivity.class);
                                    intent.putExtra("INTENT_CHALLENGE", challenge);
                                    startActivity(intent);
                                    requireActivity().finish();
                                }
                            });
                        }
                        else if (response.getCode() == 2) {
                            // Code 2 looks joinable, but a click only pauses the page and shows
                            // the device-limit dialog, resuming the page on dismiss.
                            enableJoinButton(true);
                            binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    var currentFragment = getCurrentFragment();
                                    if (currentFragment == null) {
                                        return;
                                    }
                                    currentFragment.onPause();
                                    var dialog = new ChallengeDeviceLimitErrorDialog(requireContext());
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            currentFragment.onResume();
                                        }
                                    });
                                    dialog.showDialog();
                                }
                            });
                        }
                        else if (response.getCode() == 3) {
                            // Code 3 acts like code 2 but shows the user-limit dialog.
                            enableJoinButton(true);
                            binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    var currentFragment = getCurrentFragment();
                                    if (currentFragment == null) {
                                        return;
                                    }
                                    currentFragment.onPause();
                                    var dialog = new ChallengeUserLimitErrorDialog(requireContext());
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            currentFragment.onResume();
                                        }
                                    });
                                    dialog.showDialog();
                                }
                            });
                        }
                        else {
                            // Any other code gives the disabled look, and a click only shows a
                            // generic error toast.
                            disableJoinButton();
                            binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(requireContext(), R.string.something_is_wrong, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Shows the button on the disabled background and hides the glove, extra-point and lock icons.
     * It sets no click listener, so each caller attaches its own.
     */
    private void disableJoinButton() {
        binding.layoutJoinChallenge.setVisibility(View.VISIBLE);
        binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.public_challenge_join_disabled_background));
        binding.ivGlove.setVisibility(View.GONE);
        binding.extraPoint.setVisibility(View.GONE);
        binding.ivLock.setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    private void displayChallengeDetail() {
        // The logo loads only when a url is present; DiskCacheStrategy.ALL keeps both the original
        // and the resized image on disk.
        if (challenge.getLogoUrl() != null) {
            Glide.with(requireContext())
                    .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivCategoryLogo);
        }
        // The extra-point view shows the challenge's tax.
        binding.extraPoint.setExtraPoint(challenge.getTax());
    }

    @SuppressLint("DefaultLocale")
    private void enableJoinButton(boolean isActive) {
        binding.layoutJoinChallenge.setVisibility(View.VISIBLE);
        if (!isActive) {
            binding.tvInfo.setText(R.string.public_challenge_challenge_will_start_soon);
            binding.ivGlove.setVisibility(View.GONE);
            binding.ivLock.setVisibility(View.GONE);
            binding.extraPoint.setVisibility(View.GONE);
            binding.tvCreateChallenge.setText(String.format("%s %s " + getString(R.string.challenge_time_hour),
                    DateUtils.getNearbyDateTitle(requireContext(), challenge.getStartDate()),
                    DateUtils.getFormattedDateString(challenge.getStartDate(), "HH:mm")));
            binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.public_challenge_join_disabled_background));
            binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(requireContext(), getString(R.string.challenge_not_started), Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            // When active, the lock icon shows for a non-empty pin and the extra-point badge
            // otherwise, never both.
            binding.ivGlove.setVisibility(View.VISIBLE);
            var pinCode = challenge.getPin();
            if (pinCode != null && !pinCode.isEmpty()) {
                binding.ivLock.setVisibility(View.VISIBLE);
                binding.extraPoint.setVisibility(View.GONE);
            }
            else {
                binding.ivLock.setVisibility(View.GONE);
                binding.extraPoint.setVisibility(View.VISIBLE);
            }
            binding.tvInfo.setText(getString(R.string.challenge_question_count, challenge.getQuestionCount()));
            binding.tvCreateChallenge.setText(R.string.challenge_join_button);
            binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.public_challenge_join_background));

            // Click handling for login, pin and payment is attached only in the active state.
            initJoinButtonClickListener();
        }
    }

    /**
     * Returns null when currentIndex is past the end of the page list.
     */
    @Nullable
    private Fragment getCurrentFragment() {
        return fragments != null && fragments.size() <= currentIndex ? null : fragments.get(currentIndex);
    }

    /**
     * One click listener covers every join path. It first pauses the shown page; the login, pin
     * and payment dialogs resume it on dismiss, and every path that reaches the quiz finishes the
     * host.
     */
    private void initJoinButtonClickListener() {
        binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                var currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.onPause();
                }

                var user = LoginService.getCurrentUser();
                // When not logged in, each of the three providers opens its login screen through
                // loginResultLauncher.
                if (user == null) {
                    var dialog = new LoginDialog(requireContext(), new LoginInterface() {
                        @Override
                        public void onFacebookLoginClicked() {
                            var intent = new Intent(requireContext(), FacebookLoginActivity.class);
                            loginResultLauncher.launch(intent);
                        }

                        @Override
                        public void onGoogleLoginClicked() {
                            var intent = new Intent(requireContext(), GoogleLoginActivity.class);
                            loginResultLauncher.launch(intent);
                        }

                        @Override
                        public void onLineLoginClicked() {
                            var intent = new Intent(requireContext(), LineLoginActivity.class);
                            loginResultLauncher.launch(intent);
                        }
                    });

                    dialog.setOnDismissDialogListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (currentFragment != null) {
                                currentFragment.onResume();
                            }
                        }
                    });

                    dialog.showDialog();
                }
                else {
                    // A pin takes precedence over tax: a pin-protected challenge opens the quiz
                    // after a correct pin without any payment step.
                    var pinCode = challenge.getPin();
                    if (pinCode != null && !pinCode.isEmpty()) {
                        var dialog = new PinCodeConfirmDialog(requireContext(), challenge);

                        dialog.setDialogClickListener(new PinCodeConfirmDialog.DialogClickListener() {
                            @Override
                            public void onClickProceed(String _pinCode) {
                                // The entered pin is compared ignoring case; a mismatch keeps the
                                // dialog open and shows a toast.
                                var correctPassword = pinCode.equalsIgnoreCase(_pinCode);
                                if (correctPassword) {
                                    dialog.dismissDialog();
                                    navigateToQuiz();
                                }
                                else {
                                    Toast.makeText(requireContext(), getString(R.string.challenge_pin_code_not_match), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (currentFragment != null) {
                                    currentFragment.onResume();
                                }
                            }
                        });

                        dialog.showDialog();
                    }
                    else if (challenge.getTax() == 0) {
                        // A free challenge with a tax of 0 goes straight to the quiz.
                        navigateToQuiz();
                    }
                    else {
                        var userExtraPoint = user.getExtraPoint();
                        // For example, 50 points against a tax of 30 gives true, and Proceed pays
                        // with points. 20 points gives false, and Proceed opens the extra-point
                        // screen, whose OK result closes the host via extraPointResultLauncher.
                        var canPayWithExtraPoint = userExtraPoint >= challenge.getTax();

                        var dialog = new PaymentConfirmDialog(requireContext(), challenge, canPayWithExtraPoint);
                        dialog.setDialogClickListener(new PaymentConfirmDialog.DialogClickListener() {
                            @Override
                            public void onClickProceed() {
                                if (canPayWithExtraPoint) {
                                    payChallengeTax();
                                }
                                else {
                                    var intent = new Intent(requireContext(), ExtraPointActivity.class);
                                    extraPointResultLauncher.launch(intent);
                                }
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (currentFragment != null) {
                                    currentFragment.onResume();
                                }
                            }
                        });

                        dialog.showDialog();
                    }
                }
            }
        });
    }

    /**
     * Wires the close button to finish the host, builds the pages and one bar for each page, then
     * shows the page at currentIndex.
     */
    private void initView() {
        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        fragments = new ArrayList<>();
        var videos = challenge.getVideos();
        // A missing or empty video list yields a single image page.
        if (videos == null || videos.size() <= ZERO) {
            fragments.add(PublicChallengeFragmentImage.newInstance(challenge));
        }
        else {
            // One page per entry, where a null or empty entry becomes an image page: three entries
            // whose second is empty give video, image and video pages.
            for (var video : videos) {
                if (video == null || video.isEmpty()) {
                    fragments.add(PublicChallengeFragmentImage.newInstance(challenge));
                } else {
                    fragments.add(PublicChallengeFragmentVideo.newInstance(video));
                }
            }
        }

        progressBars = new ArrayList<>();
        var margin = getResources().getDimensionPixelSize(R.dimen.marginXSmall);
        // One bar per page. Width 0 with weight 1 shares the row equally, e.g. four pages get a
        // quarter each, minus the right margin of marginXSmall.
        for (int i = 0; i < fragments.size(); ++i) {
            var progressBar = (ProgressBar) getLayoutInflater().inflate(R.layout.item_story_progress_bar, binding.layoutProgress, false);
            var layoutParam = new LinearLayout.LayoutParams(ZERO, getResources().getDimensionPixelSize(R.dimen.story_progress_bar_height), 1f);
            layoutParam.setMargins(layoutParam.leftMargin, layoutParam.topMargin, margin, layoutParam.bottomMargin);
            progressBar.setLayoutParams(layoutParam);

            binding.layoutProgress.addView(progressBar);
            progressBars.add(progressBar);
        }

        // Shows the first page and picks its bar as current.
        setCurrentFragment();
    }

    /**
     * Opens the quiz for this challenge and finishes the host; the isAdded check skips this when a
     * callback arrives after detach.
     */
    private void navigateToQuiz() {
        var activity = getActivity();
        if (isAdded() && activity != null) {
            var intent = new Intent(requireContext(), QuizActivity.class);
            intent.putExtra("INTENT_CHALLENGE", challenge);
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Like navigateToQuiz, but also passes a flag, title, message and icon so the quiz screen can
     * show a snack bar.
     */
    private void navigateToQuizWithSnackBar(String title, String message, int iconRes) {
        var activity = getActivity();
        if (isAdded() && activity != null) {
            var intent = new Intent(requireContext(), QuizActivity.class);
            intent.putExtra("INTENT_CHALLENGE", challenge);
            intent.putExtra("INTENT_SHOW_SNACK_BAR", true);
            intent.putExtra("INTENT_SNACK_BAR_TITLE", title);
            intent.putExtra("INTENT_SNACK_BAR_MESSAGE", message);
            intent.putExtra("INTENT_SNACK_BAR_ICON", iconRes);
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Stores the challenge as a parcelable argument, so it is restored along with the fragment's
     * arguments.
     */
    public static PublicChallengeFragment newInstance(ModelChallenge challenge) {
        var fragment = new PublicChallengeFragment();
        var args = new Bundle();
        args.putParcelable(ARG_PUBLIC_CHALLENGE, challenge);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pays the challenge tax in extra points, then opens the quiz. It returns quietly when no user
     * is logged in; otherwise the loading dialog stays up until a reply or error arrives.
     */
    private void payChallengeTax() {
        var user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        showLoadingDialog(false);
        var subscription = apiService.payChallengeTax(user.getId(), challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        requestFailed(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(PayChallengeResponse response) {
                        // A non-zero code is thrown from onNext; RxJava's subscribe wrapper hands
                        // that to onError, which closes the loading dialog and reports it through
                        // requestFailed.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        dismissLoadingDialog();
                        var extraPoint = response.getExtraPoint();
                        if (extraPoint != null) {
                            var extraPointValue = extraPoint.getExtraPoint();
                            // The sign comes from the value and the digits from its absolute
                            // value: -30 gives -30xp, 30 gives +30xp, and 0 gives -0xp.
                            var subText = String.format("%s%dxp", extraPointValue > ZERO ? "+" : "-", Math.abs(extraPointValue));
                            navigateToQuizWithSnackBar(extraPoint.getMessage(), subText, R.drawable.ic_extra_point_minus);
                        }
                        else {
                            // Without extra-point info in the reply, the quiz opens without a
                            // snack bar.
                            navigateToQuiz();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Shows the page at currentIndex and makes its bar current; replace swaps out the page shown
     * before. It is skipped when detached, since the child fragment manager needs an attached
     * fragment.
     */
    private void setCurrentFragment() {
        var activity = getActivity();
        if (isAdded() && activity != null) {
            currentProgressBar = progressBars.get(currentIndex);
            var transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragments.get(currentIndex));
            transaction.commit();
        }
    }
}
