/*
 * Lets a signed-in user type a code of 4 to 6 characters, checks it with the API and opens the
 * challenge or business page it resolves to. checkCode is reached from the arrow button, the
 * keyboard Done action and taps on recent items. When no user is stored it shows the login dialog;
 * otherwise it sends one request at a time, gated by requestSent. Business pages that open are
 * stored in Realm as recent codes that last one hour. initRecentCodesData reloads that list and
 * drops expired rows on creation, after each save and on each refresh broadcast.
 */
package hashtag.cta.android.app.ui.pin;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentPinCodeBinding;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.realm.ModelRecentCodeRealm;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.model.response.ModelRecentCode;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.business_page.BusinessPackagePageActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPageActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.custom.CodeErrorDialog;
import hashtag.cta.android.app.ui.custom.CodeExpiredDialog;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.pin.recent_challenges.RecentChallengeAdapter;
import hashtag.cta.android.app.ui.pin.recent_challenges.RecentChallengeItemSpaceDecoration;
import hashtag.cta.android.app.ui.pin.recent_challenges.RecentItemInterface;
import hashtag.cta.android.app.utils.KeyboardUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinCodeFragment extends BaseFragment {

    /**
     * Value of CheckCodeResponse.getCode that marks a code as found. Any other value ends in the
     * error dialog through the throw at the end of onNext.
     */
    public static final int SUCCESS_CODE = 0;

    private FragmentPinCodeBinding binding;
    private RecentChallengeAdapter recentChallengeAdapter;
    private BroadcastReceiver refreshReceiver;

    /**
     * Set once the header animation has played, either when it finishes or when onResume starts
     * it. This makes onResume auto-play it only on the first resume of this instance.
     */
    private boolean lottiePlayed = false;
    /**
     * True while a check request is in flight. It blocks a second request from a double tap or a
     * recent-item tap until onNext or onError clears it.
     */
    private boolean requestSent = false;

    private void checkCode(String code) {
        // Ignored while a request is pending, so a code submitted twice in quick succession sends
        // only one call.
        if (requestSent) return;
        ModelUser modelUser = LoginService.getCurrentUser();
        // With no stored user the code is not sent. The login dialog is shown instead, and the
        // user has to submit the code again after signing in.
        if (modelUser == null) {
            showLoginDialog();
            return;
        }

        showLoadingDialog(false);
        requestSent = true;

        // The call runs on the io scheduler and its callbacks are delivered on the main thread, so
        // they can touch the binding and start activities.
        Subscription subscription = apiService
                .checkCode(code, modelUser.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CheckCodeResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // Cleared on failure too; otherwise no further code could be checked.
                        requestSent = false;

                        FragmentActivity activity = getActivity();
                        // The response can arrive after the fragment was detached, so the dialog
                        // is only shown while it is still attached to an activity.
                        if (isAdded() && activity != null) {
                            new CodeErrorDialog(activity, code).showDialog();
                        }
                    }

                    @Override
                    public void onNext(CheckCodeResponse response) {
                        dismissLoadingDialog();
                        requestSent = false;

                        // Only a success code with a known type and its payload present leads to a
                        // screen. Every other combination falls through to the throw below.
                        if (response.getCode() == SUCCESS_CODE) {
                            // The type is compared ignoring case, so "Challenge" and "challenge"
                            // both match, and the challenge payload must also be non-null.
                            if (response.getType().equalsIgnoreCase("challenge") && response.getChallenge() != null) {
                                ModelChallenge challenge = response.getChallenge();
                                // A finished challenge shows the expired dialog instead of opening
                                // its details. The input is cleared in both cases.
                                if (challenge.isFinished()) {
                                    new CodeExpiredDialog(requireContext(), challenge).showDialog();
                                }
                                else {
                                    Intent intent = new Intent(requireContext(), ChallengeDetailActivity.class);
                                    intent.putExtra("INTENT_CHALLENGE", response.getChallenge());
                                    startActivity(intent);
                                    sendRefreshBroadcast();
                                }

                                binding.etCode.setText("");
                                binding.etCode.clearFocus();
                                return;
                            }
                            else if (response.getType().equalsIgnoreCase("page") && response.getBusinessPageData() != null) {
                                ModelBusinessPage modelBusinessPage = response.getBusinessPageData();
                                // The typed code is set on the page model, so the opened page
                                // receives it along with the server data.
                                modelBusinessPage.setCode(code);

                                // Pages with a business package open the package screen ahead of
                                // the challenge-list screen. A page with neither falls through to
                                // the error path.
                                if (modelBusinessPage.getBusinessPackage() != null) {
                                    Intent intent = new Intent(requireContext(), BusinessPackagePageActivity.class);
                                    intent.putExtra("INTENT_BUSINESS_PAGE", modelBusinessPage);
                                    startActivity(intent);
                                    // Only business pages are saved as recent codes; challenge
                                    // codes are not.
                                    saveToRecentCode(code, modelBusinessPage.getTitle(), modelBusinessPage.getBusiness().getImgUrl());
                                    binding.etCode.setText("");
                                    binding.etCode.clearFocus();
                                    return;
                                }
                                else if (modelBusinessPage.getChallenges() != null) {
                                    Intent intent = new Intent(requireContext(), BusinessPageActivity.class);
                                    intent.putExtra("INTENT_BUSINESS_PAGE", modelBusinessPage);
                                    startActivity(intent);
                                    saveToRecentCode(code, modelBusinessPage.getTitle(), modelBusinessPage.getBusiness().getImgUrl());
                                    binding.etCode.setText("");
                                    binding.etCode.clearFocus();
                                    return;
                                }
                            }
                        }

                        // RxJava's subscribe wraps this subscriber, so an exception thrown from
                        // onNext is passed to onError. onError then shows the error dialog for
                        // this code.
                        throw new RuntimeException(response.getMessage());
                    }
                });

        // Added to the fragment's subscription set, which onDestroy clears through
        // clearSubscriptions.
        subscriptions.add(subscription);
    }

    /**
     * Tapping a recent item rechecks its stored code, so it passes through the same login and
     * pending-request guards as typed input.
     */
    private void initRecentChallenges() {
        recentChallengeAdapter = new RecentChallengeAdapter(requireContext(), new RecentItemInterface() {
            @Override
            public void onRecentItemClicked(ModelRecentCode item) {
                checkCode(item.getCode());
            }
        });

        int spaceDecoration = getResources().getDimensionPixelSize(R.dimen.recent_challenge_item_space);
        binding.rvRecentChallenges.addItemDecoration(new RecentChallengeItemSpaceDecoration(spaceDecoration));
        binding.rvRecentChallenges.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvRecentChallenges.setNestedScrollingEnabled(false);
        binding.rvRecentChallenges.setAdapter(recentChallengeAdapter);
        // Runs after setAdapter because the data load writes into recentChallengeAdapter.
        initRecentCodesData();
    }

    /**
     * Splits the stored codes by expiry against the current time. Unexpired codes feed the adapter
     * with the latest expiry first, and expired ones are deleted. A code whose expireAt equals the
     * current millisecond counts as expired, because the check is strictly greater.
     */
    private void initRecentCodesData() {
        RealmResults<ModelRecentCodeRealm> results = realm.where(ModelRecentCodeRealm.class)
                .findAll().sort("expireAt", Sort.DESCENDING);
        ArrayList<ModelRecentCode> recentCodes = new ArrayList<>();
        ArrayList<ModelRecentCodeRealm> oldCodes = new ArrayList<>();
        if (results != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            for (ModelRecentCodeRealm item: results) {
                if (item.getExpireAt() > currentTime) {
                    recentCodes.add(new ModelRecentCode(item));
                }
                else {
                    oldCodes.add(item);
                }
            }
        }

        // The heading is hidden when no code is still valid, for example when every code was saved
        // more than an hour ago.
        if (recentCodes.size() > 0) {
            binding.tvRecentChallenges.setVisibility(View.VISIBLE);
        }
        else {
            binding.tvRecentChallenges.setVisibility(View.GONE);
        }
        recentChallengeAdapter.setRecentCodes(recentCodes);

        // Reuses an open transaction instead of starting a nested one. The commit below runs in
        // both cases, so it also commits any work a caller had begun.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        for (ModelRecentCodeRealm item: oldCodes) {
            item.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * Reloads the recent list whenever the refresh broadcast arrives. A receiver from an earlier
     * view is unregistered first; the last one is unregistered in onDestroy.
     */
    private void initRefreshReceiver() {
        if (refreshReceiver != null) {
            requireActivity().unregisterReceiver(refreshReceiver);
        }
        IntentFilter intentFilter = new IntentFilter();
        // The reload only happens for intents carrying exactly this action string.
        intentFilter.addAction("REFRESH_HOME_PAGE_BROADCAST_MESSAGE");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initRecentCodesData();
            }
        };
        requireActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    private void initView() {
        binding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The focused background is only applied when the field is empty at the moment it
                // gains focus.
                if (b && binding.etCode.getText().length() == 0) {
                    binding.layoutCodeInput.setBackgroundResource(R.drawable.pin_fragment_input_code_focused_background);
                }
            }
        });

        //    Apply filters
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        //    Register listeners
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The arrow turns green at 4 characters, the same minimum the arrow click
                // requires. The length filter caps input at 6, so codes of 4 to 6 characters are
                // accepted.
                if (editable.length() >= 4) {
                    binding.ivArrowStatus.setImageResource(R.drawable.ic_arrow_done_green);
                }
                else {
                    binding.ivArrowStatus.setImageResource(R.drawable.ic_arrow_done_gradient);
                }
            }
        });

        binding.ivPinCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap replays the animation at any time. When it ends, the listener below also
                // sets lottiePlayed.
                binding.ivPinCode.playAnimation();
            }
        });

        binding.ivPinCode.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                lottiePlayed = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        binding.ivArrowStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the length check. Padded input such as " ab " counts
                // as 2 characters and sends nothing.
                String code = binding.etCode.getText().toString().trim();
                if (code.length() >= 4) {
                    checkCode(code);
                }
            }
        });

        binding.etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyId, KeyEvent keyEvent) {
                if (keyId == EditorInfo.IME_ACTION_DONE) {
                    // Done is routed through the arrow click, so both paths share the same trim
                    // and length check.
                    binding.ivArrowStatus.performClick();
                    return true;
                }
                return false;
            }
        });

        binding.tvHowToCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only acts when the host is MainActivity, switching it to item 1. In any other
                // host the tap does nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setCurrentItem(1);
                }
            }
        });
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static PinCodeFragment newInstance() {
        Bundle args = new Bundle();

        PinCodeFragment fragment = new PinCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores a code with an expiry one hour from now. For example, a code saved at 10:00 is listed
     * until 11:00 and is deleted by the first reload at or after that time. copyToRealmOrUpdate
     * replaces a stored row with the same primary key rather than adding another, and the list is
     * then reloaded.
     */
    private void saveToRecentCode(String code, String title, String imgUrl) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 1);
        ModelRecentCodeRealm recentCodeRealm = new ModelRecentCodeRealm(
                code,
                title,
                imgUrl,
                calendar.getTimeInMillis()
        );
        realm.copyToRealmOrUpdate(recentCodeRealm);
        realm.commitTransaction();

        initRecentCodesData();
    }

    private void showLoginDialog() {
        // Each button starts its provider's login activity. The pending code is not resubmitted
        // after login.
        new LoginDialog(requireContext(), new LoginInterface() {
            @Override
            public void onGoogleLoginClicked() {
                startActivity(new Intent(requireContext(), GoogleLoginActivity.class));
            }

            @Override
            public void onFacebookLoginClicked() {
                startActivity(new Intent(requireContext(), FacebookLoginActivity.class));
            }

            @Override
            public void onLineLoginClicked() {
                startActivity(new Intent(requireContext(), LineLoginActivity.class));
            }
        }).showDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requires the fragment to be attached, since getActivity is dereferenced. The host
        // window's status bar is painted black each time this view is created.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        binding = FragmentPinCodeBinding.inflate(inflater, container, false);

        // Order matters: initRecentChallenges creates the adapter that initRecentCodesData fills.
        // The receiver, which also calls initRecentCodesData, is registered last.
        initView();
        initRecentChallenges();
        initRefreshReceiver();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering a receiver that is not registered throws IllegalArgumentException. It is
        // caught so that onDestroy still goes on to clear subscriptions.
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
        // Hides the soft keyboard when the screen is paused, so it does not stay over whatever
        // comes next.
        KeyboardUtils.hideKeyboard(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-plays only on the first resume; later resumes leave the animation as it is.
        if (!lottiePlayed) {
            binding.ivPinCode.playAnimation();
            lottiePlayed = true;
        }
    }
}
