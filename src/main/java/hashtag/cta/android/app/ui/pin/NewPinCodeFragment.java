/*
 * Lets a user type a 4 to 6 character pin code, checks it with the server and opens a challenge or
 * business page, with a wrapping list of trending tags below. onCreateView inflates the binding,
 * wires the listeners in initView and only then loads the tags, so the adapter exists before any
 * tag response arrives. The arrow and the keyboard's Done key both submit through checkCode.
 * checkCode needs a logged-in user and lets only one check run at a time through requestSent. Rx
 * subscriptions go into the inherited subscriptions collection and are cleared in onDestroy.
 */
package hashtag.cta.android.app.ui.pin;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentNewPinCodeBinding;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.business_page.BusinessPackagePageActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPageActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.custom.CodeErrorDialog;
import hashtag.cta.android.app.ui.custom.CodeExpiredDialog;
import hashtag.cta.android.app.ui.home.nearby.CodeInfoDialog;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.pin.discover.DiscoverTagActivity;
import hashtag.cta.android.app.ui.profile.tag.detail.TagDetailActivity;
import hashtag.cta.android.app.utils.KeyboardUtils;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPinCodeFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    private FragmentNewPinCodeBinding binding;
    private BroadcastReceiver refreshReceiver;
    private TrendTagAdapter tagAdapter;
    /**
     * Set in onResume after the first automatic play and again when any play ends, so the
     * animation starts by itself at most once for each fragment instance; tapping the image still
     * replays it.
     */
    private boolean lottiePlayed = false;
    /**
     * True while a code check is in flight. Both onNext and onError reset it, so a double tap, or
     * Done followed by an arrow tap, cannot send a second request.
     */
    private boolean requestSent = false;

    public static NewPinCodeFragment newInstance() {
        // The bundle stays empty; nothing in this fragment reads arguments.
        Bundle args = new Bundle();

        NewPinCodeFragment fragment = new NewPinCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later method reaches its views through this field, so initView and the tag request
        // must run after this assignment.
        binding = FragmentNewPinCodeBinding.inflate(inflater, container, false);

        initView();

        // Runs after initView because the response handler calls tagAdapter.setTags, and
        // initTrendTags creates that adapter.
        getTrendTags();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets destruction still reach clearSubscriptions.
        try {
            if (refreshReceiver != null) {
                requireActivity().unregisterReceiver(refreshReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        clearSubscriptions();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Called on every pause, so the soft keyboard does not stay open over the next screen, for
        // example after a code opens a detail activity.
        KeyboardUtils.hideKeyboard(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!lottiePlayed) {
            binding.ivPinCode.playAnimation();
            lottiePlayed = true;
        }

        // The walkthrough appears only while this stored flag is false. The flag is written right
        // after showGuide is called, so the guide appears once per preference store even if the
        // user leaves it early.
        final boolean showCasePinCodeCompleted = Prefs.getBoolean("SHOW_CASE_PIN_CODE_COMPLETED", false);
        if (!showCasePinCodeCompleted) {
            final int codeInputRadius = getResources().getDimensionPixelSize(R.dimen.pin_code_input_radius);
            showGuide(getString(R.string.walk_through_pin_code_title_1), getString(R.string.walk_through_pin_code_body_1), codeInputRadius, binding.layoutCodeInput);

            Prefs.putBoolean("SHOW_CASE_PIN_CODE_COMPLETED", true);
        }
    }

    private void initView() {
        binding.etCode.setOnFocusChangeListener((v, hasFocus) -> {
            // The focused background is applied only when the field is empty. Nothing in this
            // class restores the old background when focus is lost.
            if (hasFocus && binding.etCode.getText().length() == 0) {
                binding.layoutCodeInput.setBackgroundResource(R.drawable.pin_fragment_input_code_focused_background);
            }
        });

        // Caps input at 6 characters. The submit checks below need at least 4, so only codes of 4
        // to 6 characters can be sent.
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. For example, typing "AB1" leaves the gradient arrow, and
                // a fourth character makes it green, matching the length test that gates
                // submission.
                if (s.length() >= 4) {
                    binding.ivArrowStatus.setImageResource(R.drawable.ic_arrow_done_green);
                } else {
                    binding.ivArrowStatus.setImageResource(R.drawable.ic_arrow_done_gradient);
                }
            }
        });

        binding.ivPinCode.setOnClickListener(v -> binding.ivPinCode.playAnimation());

        binding.tvChallengeCode.setOnClickListener(v -> new CodeInfoDialog(requireContext()).showDialog());

        binding.ivPinCode.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Keeps the flag correct when the first play starts from a tap rather than from
                // onResume.
                lottiePlayed = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        binding.ivArrowStatus.setOnClickListener(v -> {
            // The length test uses the trimmed text. Leading or trailing spaces therefore do not
            // count toward the 4 character minimum, and they are not sent to the server.
            String code = binding.etCode.getText().toString().trim();
            if (code.length() >= 4) {
                checkCode(code);
            }
        });

        binding.etCode.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Done goes through performClick, so the keyboard path shares the arrow's length check
            // and request flow instead of calling checkCode directly.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.ivArrowStatus.performClick();
                handled = true;
            }

            return handled;
        });

        initTrendTags();
    }

    private void initTrendTags() {
        // Row direction with wrapping lays the tags out left to right and moves them to a new line
        // when the width runs out, instead of using one scrolling row.
        final FlexboxLayoutManager flexbox = new FlexboxLayoutManager(requireContext());

        flexbox.setFlexDirection(FlexDirection.ROW);
        flexbox.setJustifyContent(JustifyContent.FLEX_START);
        flexbox.setFlexWrap(FlexWrap.WRAP);

        binding.rvTrendTags.setLayoutManager(flexbox);
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        binding.rvTrendTags.setNestedScrollingEnabled(false);
        binding.rvTrendTags.addItemDecoration(new TrendTagItemSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.marginMedium)));

        tagAdapter = new TrendTagAdapter(requireContext(), new TrendTagItemInterface() {
            @Override
            public void onItemClicked(int pos, ModelTag tag) {
                Intent intent = new Intent(requireContext(), TagDetailActivity.class);
                intent.putExtra("INTENT_TAG", tag);
                startActivity(intent);
            }
        });

        binding.rvTrendTags.setAdapter(tagAdapter);

        binding.lblSearch.setOnClickListener(v -> startActivity(new Intent(requireContext(), DiscoverTagActivity.class)));
    }

    private void getTrendTags() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because setTags changes adapter data. Failures go to the inherited requestFailed.
        subscriptions.add(apiService.getChallengeTags()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> tagAdapter.setTags(response.getTags()), this::requestFailed));
    }

    private void checkCode(String code) {
        // Drops repeat submissions while an earlier check has not yet reached onNext or onError.
        if (requestSent) return;

        final ModelUser user = LoginService.getCurrentUser();
        // Without a logged-in user no request is sent and the loading state is not touched. Only
        // the login choices are offered.
        if (user == null) {
            showLoginDialog();
            return;
        }

        // The loading dialog and the flag are set before subscribing, so a failure that arrives at
        // once still finds both in place to undo.
        showLoadingDialog(false);
        requestSent = true;

        final Subscription subscription = apiService.checkCode(code, user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CheckCodeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        requestSent = false;

                        // The response can arrive after the fragment has been detached. The dialog
                        // is shown only while the fragment is added and has an activity.
                        final FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            new CodeErrorDialog(activity, code).showDialog();
                        }
                    }

                    @Override
                    public void onNext(CheckCodeResponse response) {
                        dismissLoadingDialog();
                        requestSent = false;

                        // Only code 0 is a success. Any other code, an unknown type, or a type
                        // whose payload is null reaches the throw at the end.
                        if (response.getCode() == 0) {
                            if (response.getType().equalsIgnoreCase("challenge") && response.getChallenge() != null) {

                                final ModelChallenge challenge = response.getChallenge();
                                // An ended challenge shows the expired dialog instead of opening
                                // details. The input is cleared in both cases.
                                if (challenge.isFinished()) {
                                    new CodeExpiredDialog(requireContext(), challenge).showDialog();
                                } else {
                                    Intent intent = new Intent(requireContext(), ChallengeDetailActivity.class);
                                    intent.putExtra("INTENT_CHALLENGE", response.getChallenge());
                                    startActivity(intent);

                                    sendRefreshBroadcast();
                                }

                                // The input is cleared and loses focus only on a handled result.
                                // After an error the typed code stays so it can be corrected.
                                binding.etCode.setText("");
                                binding.etCode.clearFocus();
                                return;
                            } else if (response.getType().equalsIgnoreCase("page") && response.getBusinessPageData() != null) {
                                final ModelBusinessPage businessPage = response.getBusinessPageData();
                                // The entered code is stored on the page object before it is
                                // passed in the intent, so the opened activity receives it with
                                // the page data.
                                businessPage.setCode(code);

                                // A package takes priority. A page with both a package and
                                // challenges opens BusinessPackagePageActivity.
                                if (businessPage.getBusinessPackage() != null) {
                                    Intent intent = new Intent(requireContext(), BusinessPackagePageActivity.class);
                                    intent.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                                    startActivity(intent);

                                    binding.etCode.setText("");
                                    binding.etCode.clearFocus();
                                    return;
                                } else if (businessPage.getChallenges() != null) {
                                    Intent intent = new Intent(requireContext(), BusinessPageActivity.class);
                                    intent.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                                    startActivity(intent);

                                    binding.etCode.setText("");
                                    binding.etCode.clearFocus();
                                    return;
                                }
                            }
                        }

                        // Unhandled responses are routed to onError, which shows the error dialog
                        throw new RuntimeException(response.getMessage());
                    }
                });

        // Added to the shared collection so clearSubscriptions in onDestroy unsubscribes a request
        // still in flight.
        subscriptions.add(subscription);
    }

    private void showLoginDialog() {
        // Each option only starts the matching login activity. This fragment does not retry the
        // code check after login, so the user has to submit again.
        final LoginDialog loginDialog = new LoginDialog(requireContext(), new LoginInterface() {
            @Override
            public void onFacebookLoginClicked() {
                startActivity(new Intent(requireContext(), FacebookLoginActivity.class));
            }

            @Override
            public void onGoogleLoginClicked() {
                startActivity(new Intent(requireContext(), GoogleLoginActivity.class));
            }

            @Override
            public void onLineLoginClicked() {
                startActivity(new Intent(requireContext(), LineLoginActivity.class));
            }
        });

        loginDialog.showDialog();
    }
}
