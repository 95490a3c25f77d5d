/*
 * Shows a user's profile: name, avatar, created and played counts, and a three-column grid of that
 * user's public challenges loaded one page at a time. Built through newInstance with a user, it
 * shows that fixed profile. Built with no user, it follows the logged-in account, switching
 * between the logged and not-logged layouts and registering broadcast receivers that reload on
 * refresh messages. displayUserInfo fills the header and starts two requests, getProfile for the
 * counts and getPublicChallenges for page one; scrolling to the very bottom calls loadNextPage
 * while hasNextPage is set and loading is clear. Each request runs on the io scheduler, delivers
 * on the main thread, and is added to the inherited subscriptions collection.
 */
package hashtag.cta.android.app.ui.profile;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentNewProfileBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.ModelUserProfileResponse;
import hashtag.cta.android.app.model.ModelUserProfileStatistic;
import hashtag.cta.android.app.model.category.ModelCardDataWrapper;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.category.HomeCardAdapter;
import hashtag.cta.android.app.ui.home.category.detail.CategoryChallengeFragment;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.own_question.AddOwnQuestionChallengeActivity;
import hashtag.cta.android.app.ui.profile.challenges.ChallengesActivity;
import hashtag.cta.android.app.ui.profile.profile_update.ProfileUpdateActivity;
import hashtag.cta.android.app.ui.profile.tag_challenge.ProfileTagChallengeAdapter;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewProfileFragment extends BaseFragment {
    private static final String ARG_PARAM_DISPLAY_USER = "ARG_PARAM_DISPLAY_USER";
    /**
     * User whose profile is shown, taken from the arguments or replaced by the logged-in user in
     * checkLoginUser; every request reads its id, so it must be non-null before displayUserInfo
     * runs.
     */
    private ModelUser displayUser;
    private FragmentNewProfileBinding binding;
    private ProfileTagChallengeAdapter profileTagChallengeAdapter;
    /**
     * The three receivers stay null unless the fragment was created with no user, and onDestroy
     * unregisters only the non-null ones.
     */
    private BroadcastReceiver refreshReceiver;
    private BroadcastReceiver refreshUserInfoReceiver;
    private BroadcastReceiver refreshHomeChallengesReceiver;
    private HomeCardAdapter cardAdapter;
    /**
     * Paging state shared by the scroll listener and both challenge requests: hasNextPage comes
     * from the last page's size, loading blocks overlapping requests, and currentPage is the last
     * page asked for.
     */
    private boolean hasNextPage = false;
    private boolean loading = false;
    private int currentPage = 0;

    public NewProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The user goes into the arguments bundle so onCreate can read it back when the system
     * recreates the fragment.
     */
    public static NewProfileFragment newInstance(ModelUser user) {
        NewProfileFragment fragment = new NewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_DISPLAY_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            displayUser = getArguments().getParcelable(ARG_PARAM_DISPLAY_USER);
        }

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // setStatusBarColor only takes effect when the window draws its own system bar
        // backgrounds, which is why the flag is set before the colour.
        Window window = getActivity().getWindow();
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        // initView reads binding, so the inflate must come first.
        binding = FragmentNewProfileBinding.inflate(inflater, container, false);
        initView();
        // A user passed in means a fixed profile with no login check and no receivers; without
        // one, the page tracks whoever is logged in.
        if (displayUser != null) {
            displayUserInfo();
        } else {
            // The null check stops a second onCreateView on the same instance from registering the
            // receivers twice.
            if (refreshReceiver == null) {
                initRefreshReceiver();
            }
            checkLoginUser();
        }
        return binding.getRoot();
    }

    /**
     * Registers three receivers on the activity: the home-page and user refreshes re-run
     * checkLoginUser, which re-reads the account and reloads everything, while a challenge refresh
     * reloads only page one of the grid.
     */
    private void initRefreshReceiver() {
        /**
         * Register refresh Receiver
         */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_HOME_PAGE_BROADCAST_MESSAGE");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkLoginUser();
            }
        };
        requireActivity().registerReceiver(refreshReceiver, intentFilter);

        IntentFilter intentFilterUserInfo = new IntentFilter();
        intentFilterUserInfo.addAction("REFRESH_USER_BROADCAST_MESSAGE");
        refreshUserInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkLoginUser();
            }
        };
        requireActivity().registerReceiver(refreshUserInfoReceiver, intentFilterUserInfo);

        IntentFilter intentFilterChallenge = new IntentFilter();
        intentFilterChallenge.addAction("REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE");
        refreshHomeChallengesReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getPublicChallenges();
            }
        };
        requireActivity().registerReceiver(refreshHomeChallengesReceiver, intentFilterChallenge);
    }

    /**
     * With a logged-in user, that user becomes displayUser and its profile loads; with none, only
     * the not-logged layout shows, no request is made, and displayUser keeps its previous value.
     */
    private void checkLoginUser() {
        ModelUser user = LoginService.getCurrentUser();
        if (user != null) {
            displayUser = user;
            binding.layoutNotLogged.setVisibility(View.GONE);
            binding.layoutLogged.setVisibility(View.VISIBLE);
            displayUserInfo();
        } else {
            binding.layoutLogged.setVisibility(View.GONE);
            binding.layoutNotLogged.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the name and avatar straight away, then starts the counts request and the page-one
     * challenge request, which finish independently.
     */
    private void displayUserInfo() {
        binding.lblFullName.setText(displayUser.getUsername());
        RequestManager glide = Glide.with(requireContext());
        GlideRequests.loadAvatar(displayUser, glide)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivAvatar);

        // Settings are shown only when the profile is the logged-in user's own; with nobody logged
        // in, the visibility is left as the layout set it.
        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser != null) {
            if (displayUser.getId() == currentUser.getId()) {
                binding.layoutSettings.setVisibility(View.VISIBLE);
            } else {
                binding.layoutSettings.setVisibility(View.GONE);
            }
        }

        // get user stats
        getProfile();

        // get user public challenges
        getPublicChallenges();
    }

    private void initView() {
        binding.layoutSettings.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProfileUpdateActivity.class)));
        binding.lblAddChallenge.setOnClickListener(v -> startActivity(new Intent(requireContext(), AddOwnQuestionChallengeActivity.class)));
        binding.layoutCreated.setOnClickListener(v -> startActivity(new Intent(requireContext(), ChallengesActivity.class).putExtra("INTENT_CHALLENGE_TYPE", ChallengesActivity.CREATED_CHALLENGE)));
        binding.layoutPlayed.setOnClickListener(v -> startActivity(new Intent(requireContext(), ChallengesActivity.class).putExtra("INTENT_CHALLENGE_TYPE", ChallengesActivity.JOINED_CHALLENGE)));
        binding.rvChallenges.setNestedScrollingEnabled(false);
        // The three columns here must match the span count given to the decoration below, or its
        // last-column check falls on the wrong items.
        binding.rvChallenges.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        int space = getResources().getDimensionPixelSize(R.dimen.marginXSmall);
        binding.rvChallenges.addItemDecoration(new TagChallengeItemSpaceDecoration(space, 3));
        // The click handler reads the cardAdapter field rather than this local because it runs
        // later, after the field is set; the user it passes is whatever the last page-one response
        // stored.
        HomeCardAdapter homeCardAdapter = new HomeCardAdapter(requireContext(), new HomeCardAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int position, ModelCardServ card) {
                ModelUserCard user = cardAdapter.getUser();
                CategoryChallengeFragment categoryChallengeFragment = new CategoryChallengeFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("MODEL_CATEGORY", card);
                bundle.putParcelable("MODEL_USER", user);
                categoryChallengeFragment.setArguments(bundle);
                categoryChallengeFragment.show(getChildFragmentManager(), "CategoryChallenge");
            }
        });
        cardAdapter = homeCardAdapter;
        binding.rvChallenges.setAdapter(homeCardAdapter);
        binding.layoutConnectFacebook.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), FacebookLoginActivity.class));
        });
        binding.layoutConnectGoogle.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), GoogleLoginActivity.class));
        });
        binding.layoutConnectLine.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), LineLoginActivity.class));
        });
        // diff is the gap between the bottom of the scroll content and the bottom of the visible
        // area; for example, content bottom 2400, view height 1800 and scrollY 600 give 0, meaning
        // the end was reached. Only an exact 0 starts a load, and the loading flag blocks repeats
        // while a page is in flight.
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int diff = (binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1).getBottom() - (binding.nestedScroll.getHeight() + binding.nestedScroll.getScrollY()));
                if (diff == 0 && hasNextPage && !loading) {
                    loadNextPage();
                }
            }
        });

        // Each legal link opens the Japanese page when the stored CURRENT_LOCALE is ja in any
        // letter case, and the English page otherwise, including when no locale was stored, since
        // the default is en.
        binding.lblPrivacy.setOnClickListener(v -> {
            boolean japanese = Prefs.getString("CURRENT_LOCALE", "en").equalsIgnoreCase("ja");
            if (japanese) {
                openLink("https://www.company.example/privacypolicy_jp.html");
            } else {
                openLink("https://www.company.example/privacypolicy.html");
            }
        });
        binding.lblTerms.setOnClickListener(v -> {
            boolean japanese = Prefs.getString("CURRENT_LOCALE", "en").equalsIgnoreCase("ja");
            if (japanese) {
                openLink("https://www.company.example/termscondition_jp.html");
            } else {
                openLink("https://www.company.example/termscondition.html");
            }
        });
        binding.lblCopyrights.setOnClickListener(v -> {
            boolean japanese = Prefs.getString("CURRENT_LOCALE", "en").equalsIgnoreCase("ja");
            if (japanese) {
                openLink("https://www.company.example/copyright_jp.html");
            } else {
                openLink("https://www.company.example/copyright.html");
            }
        });
    }

    /**
     * Tries a Custom Tab first; any exception there falls back to a plain ACTION_VIEW intent, and
     * if no activity can handle that either, only a toast is shown.
     */
    private void openLink(String url) {
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .build();
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url));
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                Toast.makeText(requireContext(), getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showLoading() {
        binding.pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering a receiver the activity does not hold throws IllegalArgumentException,
        // which is caught and only printed so destruction carries on.
        try {
            if (refreshReceiver != null) {
                requireActivity().unregisterReceiver(refreshReceiver);
            }
            if (refreshUserInfoReceiver != null) {
                requireActivity().unregisterReceiver(refreshUserInfoReceiver);
            }
            if (refreshHomeChallengesReceiver != null) {
                requireActivity().unregisterReceiver(refreshHomeChallengesReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the created and played counts for displayUser behind the progress bar, which is hidden
     * on both success and error.
     */
    public void getProfile() {
        showLoading();
        Subscription subscription = apiService.getProfileInfo(displayUser.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelUserProfileResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        requestFailed(e);
                    }

                    @Override
                    public void onNext(ModelUserProfileResponse profileResponse) {
                        hideLoading();
                        // This endpoint signals success with code 0, unlike the 200 checked by the
                        // challenge requests.
                        if (profileResponse.getCode() == 0) {
                            ModelUserProfileStatistic statistic = profileResponse.getData().getStatistic();

                            if (statistic != null) {
                                int createdCount = statistic.getTotalCreatedCount();
                                int playedCount = statistic.getTotalPlayedCount();
                                // A zero count leaves the label as the layout set it, so only
                                // positive counts are formatted.
                                if (createdCount > 0)
                                    binding.lblCreatedCount.setText(MathUtils.getFormattedNumber(createdCount));
                                if (playedCount > 0)
                                    binding.lblPlayedCount.setText(MathUtils.getFormattedNumber(playedCount));
                            }
                        } else {
                            // RxJava hands an exception thrown in onNext on to onError, so a
                            // failure code ends in requestFailed carrying the server message.
                            throw new RuntimeException(profileResponse.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Reloads from page one and replaces the grid's cards, so it doubles as the refresh; loading
     * stays true until a response or an error arrives.
     */
    public void getPublicChallenges() {
        loading = true;
        currentPage = 1;
        Subscription subscription = apiServiceNewServ.getUserPublicChallenge(displayUser.getId(), currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardDataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        requestFailed(e);
                    }

                    @Override
                    public void onNext(ModelCardDataWrapper cardWrapper) {
                        loading = false;
                        if (cardWrapper.getCode() == 200) {
                            ArrayList<ModelCardServ> cards = cardWrapper.getDatas().getCards();
                            ModelUserCard user = cardWrapper.getDatas().getUser();
                            // A full page of 20 means more may follow: 20 cards sets hasNextPage,
                            // while 7 clears it and stops further bottom-scroll loads.
                            hasNextPage = cards.size() >= 20;

                            cardAdapter.setCards(cards);
                            cardAdapter.setUser(user);
                            // An empty first page shows the no-data layout instead of a blank
                            // grid.
                            if (cards.size() > 0) {
                                binding.layoutNoData.setVisibility(View.GONE);
                            } else {
                                binding.layoutNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            throw new RuntimeException(cardWrapper.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches the page after currentPage and appends it to the grid. currentPage is advanced
     * before the request, so onError steps it back and the next bottom scroll retries the same
     * page.
     */
    public void loadNextPage() {
        loading = true;
        currentPage++;
        Subscription subscription = apiServiceNewServ.getUserPublicChallenge(displayUser.getId(), currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCardDataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        currentPage--;
                        loading = false;
                        requestFailed(e);
                    }

                    @Override
                    public void onNext(ModelCardDataWrapper cardWrapper) {
                        loading = false;
                        if (cardWrapper.getCode() == 200) {
                            ArrayList<ModelCardServ> cards = cardWrapper.getDatas().getCards();
                            hasNextPage = cards.size() >= 20;
                            cardAdapter.addCards(cards);
                        } else {
                            throw new RuntimeException(cardWrapper.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void scrollToTop() {
        // binding is still null before onCreateView runs, so an early call does nothing.
        if (binding == null) return;
        binding.nestedScroll.smoothScrollTo(0, 0);
    }
}
