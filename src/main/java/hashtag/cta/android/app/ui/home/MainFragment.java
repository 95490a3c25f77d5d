/*
 * Drives the home screen: a header with the signed-in user's avatar, name, victory count and
 * extra-point total, a horizontal strip of stories, and a tabbed pager of card and challenge
 * pages. checkLoginUser either shows the user and makes sure an OAuth token is saved, or wipes the
 * login state. Both paths end in getData, which resets the strip and starts the stat, my-challenge
 * and default-story requests. The two story requests run in parallel and share the stories list
 * and two fetching flags, so displayStories builds the strip only once both have settled.
 * Broadcast receivers on the host activity, the swipe refresh and activity results rerun parts of
 * this flow, and story taps open a screen chosen by the item's type.
 */
package hashtag.cta.android.app.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentMainBinding;
import hashtag.cta.android.app.model.ModelAddOwnQuestion;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelDefaultStory;
import hashtag.cta.android.app.model.ModelDefaultStoryWrapper;
import hashtag.cta.android.app.model.ModelHomeBusinessPage;
import hashtag.cta.android.app.model.ModelHomeMyChallengeWrapper;
import hashtag.cta.android.app.model.ModelOAuth;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.realm.ModelDefaultStoryRealm;
import hashtag.cta.android.app.model.realm.ModelRecentCodeRealm;
import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.model.response.ProfileStatResponse;
import hashtag.cta.android.app.model.response.ProfileStatWrapperResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.business_page.BusinessPackagePageActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPageActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultEmptyActivity;
import hashtag.cta.android.app.ui.custom.CodeErrorDialog;
import hashtag.cta.android.app.ui.custom.CodeExpiredDialog;
import hashtag.cta.android.app.ui.custom.ExtraPointSnackBar;
import hashtag.cta.android.app.ui.home.category.HomeCardsFragment;
import hashtag.cta.android.app.ui.home.challenges.HomeChallengesFragment;
import hashtag.cta.android.app.ui.home.extra_point.ExtraPointActivity;
import hashtag.cta.android.app.ui.home.story.list.StoryAdapter;
import hashtag.cta.android.app.ui.home.story.list.StoryInterface;
import hashtag.cta.android.app.ui.home.story.list.StoryItemSpaceDecoration;
import hashtag.cta.android.app.ui.home.story.pager.StorySliderPagerActivity;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineHelperService;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.login.OAuthService;
import hashtag.cta.android.app.ui.own_question.OwnQuestionActivity;
import hashtag.cta.android.app.ui.profile.victory.list.VictoryListActivity;
import hashtag.cta.android.app.ui.search.page.SearchActivity;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Uses the inherited apiService, realm, subscriptions and requestFailed. The binding created in
 * onCreateView is read by most methods, so those methods need the view to have been created.
 */
public class MainFragment extends BaseFragment {

  public final static int ZERO = 0;
  /**
   * Set in onCreateView and never cleared, so onDestroy can still read it to cancel the radar
   * animation.
   */
  private FragmentMainBinding binding;

  private MainFragmentTablLayoutTabAdapter tablLayoutTabAdapter;

  private HomeViewPagerAdapter homeViewPagerAdapter;

  /**
   * True while the my-challenges request is in flight. Together with fetchingDefaultStories it
   * keeps displayStories from building the strip until both requests have settled.
   */
  private boolean fetchingStories = false;

  /**
   * True while the default-story request is in flight; it is cleared on both success and error.
   */
  private boolean fetchingDefaultStories = false;

  /**
   * Wall-clock millis of the last swipe refresh that went through. Zero means none yet, which lets
   * the first swipe pass the three-second throttle.
   */
  private long lastRefreshedTime = 0;

  private boolean somethingClicked = false;

  /**
   * Tracks whether the scroll-up button has been faded in, so repeated upward scroll events start
   * only one fade-in.
   */
  private boolean isImageViewVisible = false;

  /**
   * Registered at construction, because the Activity Result API needs launchers registered before
   * the fragment starts.
   */
  private ActivityResultLauncher<Intent> ownQuestionResultLauncher = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                  // -1 is the fallback when the returned intent lacks the count; in that case the
                  // adapter is left as it is.
                  int questionCount = data.getIntExtra("INTENT_OWN_QUESTIONS_QUESTION_COUNT", -1);
                  if (questionCount != -1) {
                    storyAdapter.setOwnQuestionCount(questionCount, true);
                  }
                }
              }
            }
          }
  );

  /**
   * Opened from the extra-point header. On return it shows the purchase message and reloads the
   * header.
   */
  private ActivityResultLauncher<Intent> extraPointResultLauncher = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                  String successMessageTitle = data.getStringExtra("PURCHASE_EXTRA_POINT_TITLE");
                  String successMessageBody = data.getStringExtra("PURCHASE_EXTRA_POINT_BODY");
                  if (successMessageTitle != null && successMessageBody != null) {
                    // Waits 300 ms on the main looper before showing the snack bar and refreshing.
                    // The callback calls requireContext, so it relies on the fragment still being
                    // attached when it runs.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                      ExtraPointSnackBar.show(
                              requireContext(),
                              binding.layoutRoot,
                              successMessageTitle,
                              successMessageBody,
                              R.drawable.ic_extra_point_plus
                      );
                      // refreshData scrolls to the top and reruns the login check, which reloads
                      // the stats so the new extra-point total appears.
                      refreshData();
                    }, 300);
                  }
                }
              }
            }
          }
  );

  /**
   * Fades the scroll-up button in or out over 300 ms. Fade-in is skipped while isImageViewVisible
   * is already true. Fade-out sets the view GONE and clears the flag only when its animation ends.
   */
  private void animateImageView(boolean visible) {
    if (visible) {
      if (!isImageViewVisible) {
        // The view has to be VISIBLE before the alpha animation starts, or the fade-in would play
        // on a hidden view.
        binding.scrollUp.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.scrollUp, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.start();
        isImageViewVisible = true;
      }
    } else {
      ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.scrollUp, "alpha", 1f, 0f);
      fadeOut.setDuration(300);
      fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
      fadeOut.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          binding.scrollUp.setVisibility(View.GONE);
          isImageViewVisible = false;
        }
      });
      fadeOut.start();
    }
  }

  /**
   * Held outside the shared subscriptions so getDefaultStories can cancel an earlier request
   * before starting a new one. clearSubscriptions unsubscribes it.
   */
  private Subscription getDefaultStoriesSubscription;

  /**
   * Held separately for the same reason as the default-story subscription, by getMyChallenges.
   */
  private Subscription getMyChallengesSubscription;

  /**
   * Raw list shared by both story requests and read on story taps. It mixes ModelAddOwnQuestion,
   * ModelHomeBusinessPage, ModelChallenge and ModelDefaultStory items, and getData replaces it
   * with a new empty list before each load.
   */
  private ArrayList stories;

  private StoryAdapter storyAdapter;

  // num of 'my questions'
  private int ownQuestionCount = 0;

  /**
   * Signs out of the LINE and Facebook SDKs, each in its own try so that a failure in one still
   * lets the other and the local cleanup run. It then deletes stored users and recent codes in one
   * Realm transaction and removes the saved OAuth token, so checkLoginUser fetches a new token
   * after the next login.
   */
  private void proceedLogout() {
    try {
      LineHelperService.getLineApiClient(requireContext()).logout();
    } catch (Exception e) {
      Timber.e("EXCEPTION: %s", e.getMessage());
    }

    try {
      LoginManager.getInstance().logOut();
    } catch (Exception e) {
      Timber.e("EXCEPTION: %s", e.getMessage());
    }

    // Joins an already open transaction instead of opening a nested one, which Realm rejects. The
    // commit below closes it either way.
    if (!realm.isInTransaction()) {
      realm.beginTransaction();
    }
    realm.delete(ModelUserRealm.class);
    realm.delete(ModelRecentCodeRealm.class);
    realm.commitTransaction();

    Prefs.remove("OAUTH_ACCESS_TOKEN");
  }

  /**
   * Rebuilds the custom view of every tab in binding.tabLayout. The tab at tabPosition gets the
   * selected background and white text; the others get the default background and black text. Tab
   * 0 has no text and switches between a white and a black cards icon, while tabs 1 to 5 get a
   * fixed label and icon.
   */
  private void setupTabItem(int tabPosition) {
    int tabCount = binding.tabLayout.getTabCount();
    TabLayout.Tab homeTab;
    TextView customView;

    for (int i = 0; i < tabCount; i++) {
      homeTab = binding.tabLayout.getTabAt(i);
      if (null == homeTab) {
        continue;
      }

      // A fresh view is inflated for each tab on every call, without a parent, so the tab can host
      // it.
      customView = (TextView) LayoutInflater.from(requireContext()).inflate(R.layout.main_fragment_tab_item, null);
      switch (i) {
        case 1:
          customView.setText(getString(R.string.home_challenges_new));
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_challenges_new, 0, 0, 0);
          break;
        case 2:
          customView.setText(getString(R.string.home_challenges_trend));
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_challenges_trend, 0, 0, 0);
          break;
        case 3:
          customView.setText(getString(R.string.home_challenges_entertainment));
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_challenges_entertainment, 0, 0, 0);
          break;
        case 4:
          customView.setText(getString(R.string.home_challenges_entertainment));
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_challenges_main, 0, 0, 0);
          break;
        case 5:
          customView.setText(getString(R.string.home_challenges_played));
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_challenges_played, 0, 0, 0);
          break;
        case 0:
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cards_black, 0, 0, 0);
          break;
      }

      if (i == tabPosition) {
        if (i == 0) {
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cards_white, 0, 0, 0);
        }
        customView.setBackgroundResource(R.drawable.main_fragment_tab_selected);
        customView.setTextColor(Color.WHITE);
      } else {
        if (i == 0) {
          customView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cards_black, 0, 0, 0);
        }
        customView.setBackgroundResource(R.drawable.main_fragment_tab_default);
        customView.setTextColor(Color.BLACK);
      }

      // Clearing first detaches the previous custom view before the new one is attached.
      homeTab.setCustomView(null);
      homeTab.setCustomView(customView);
    }
  }

  /**
   * Used after an extra-point purchase and on the home refresh broadcast.
   */
  private void refreshData() {
    scrollToFullTop();
    checkLoginUser();
  }

  /**
   * Decides how the header is shown and how data is loaded. When logged in, it shows the stored
   * user, or else the Facebook profile. It then loads data directly if a saved OAuth token has not
   * expired, or requests a new token first. When logged out, it resets the header, runs
   * proceedLogout and still loads data, so the strip gets default stories.
   */
  @SuppressLint("SetTextI18n")
  private void checkLoginUser() {
    ModelUser user = LoginService.getCurrentUser();
    if (LoginService.isLogged()) {
      if (null != user) {
        displayUserInfo(user);
      } else {
        // Falls back to the Facebook profile when logged in but no user is stored. With neither,
        // the header keeps its previous values.
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
          displayUserInfo(profile);
        }
      }

      String accessToken = Prefs.getString("OAUTH_ACCESS_TOKEN", "");
      long expiresIn = Prefs.getLong("OAUTH_ACCESS_TOKEN_EXPIRES_IN", 0);
      // The saved expiry is an absolute epoch-millis time. For example, a token saved at time T
      // with expiresIn 3600000 is reused until T + 3600000; after that a new token is requested.
      if (!accessToken.isEmpty() && Calendar.getInstance().getTimeInMillis() <= expiresIn) {
        getData();
      } else {
        AccessToken token = AccessToken.getCurrentAccessToken();
        getOAuthToken(token);
      }
    } else {
      // 프로필 초기화
      binding.lblTotalExtraPoint.setText("0");
      binding.lblRewardCount.setText("0");
      binding.ivAvatar.setImageResource(R.drawable.ic_default_avatar);
      binding.lblUsername.setText(R.string.login_dialog_title);

      proceedLogout();
      // With no current user, getHomeTotalStat and getMyChallenges return early, so only default
      // stories are loaded.
      getData();
    }
  }

  /**
   * Exchanges the Facebook access token for an app OAuth token through OAuthService. On success it
   * saves the token and its absolute expiry, then calls getData. The subscription joins the shared
   * subscriptions so clearSubscriptions can cancel it.
   */
  private void getOAuthToken(AccessToken token) {
    try {
      Subscription subscription = OAuthService.getOAuthToken(token, new OAuthService.OAuthInterface() {
        @Override
        public void onLoginComplete(LoginResponse loginResponse) {
          ModelOAuth oAuth = loginResponse.getoAuth();
          // Stores the current time plus expiresIn, which matches the comparison in
          // checkLoginUser.
          Prefs.putLong("OAUTH_ACCESS_TOKEN_EXPIRES_IN", Calendar.getInstance().getTimeInMillis() + oAuth.getExpiresIn());
          Prefs.putString("OAUTH_ACCESS_TOKEN", oAuth.getAccessToken());
          getData();
        }

        @Override
        public void onError(String message) {
          Fragment fragment = MainFragment.this;
          FragmentActivity activity = fragment.getActivity();
          // The callback can arrive after the fragment is detached, when there is no activity to
          // show a toast on.
          if (!fragment.isAdded() || activity == null) {
            return;
          }
          // A null server message falls back to the generic error text.
          Toast.makeText(activity, (message == null ? getString(R.string.something_is_wrong) : message), Toast.LENGTH_LONG).show();
        }
      });
      subscriptions.add(subscription);

    } catch (Exception exception) {
      exception.printStackTrace();
      Toast.makeText(requireContext(), getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Clears the strip, starts the stat request, resets the shared stories list and starts the two
   * story requests. The list has to be replaced before those requests start, because their
   * callbacks add to whatever stories points to.
   */
  private void getData() {
    storyAdapter.clear();
    storyAdapter.setLoading(false);

    getHomeTotalStat();

    stories = new ArrayList<>();

    // Get my challenges.
    getMyChallenges();

    getDefaultStories();
  }

  /**
   * Fetches default stories changed since the saved update date and upserts them into Realm.
   * displayStories then reads them back, filtered by locale. Any earlier request is unsubscribed
   * first, so only one is in flight.
   */
  private void getDefaultStories() {
    // The saved date limits what the server returns; until a fetch completes, the built-in default
    // date is sent.
    String lastUpdatedTime = Prefs.getString("DEFAULT_STORY_UPDATED_DATE", "2020-01-01");
    if (null != getDefaultStoriesSubscription) {
      getDefaultStoriesSubscription.unsubscribe();
    }

    fetchingDefaultStories = true;
    getDefaultStoriesSubscription = apiService.getDefaultStories(lastUpdatedTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<ModelDefaultStoryWrapper>() {
              @Override
              public void onCompleted() {
                // Runs only after a successful stream. It saves the first updatedAt in descending
                // order among all stored stories, so the next call asks only for newer changes.
                // The values are strings, so Realm's string sort decides which one is first.
                ModelDefaultStoryRealm defaultStoryRealm = realm.where(ModelDefaultStoryRealm.class).sort("updatedAt", Sort.DESCENDING).findFirst();
                if (null != defaultStoryRealm) {
                  Prefs.putString("DEFAULT_STORY_UPDATED_DATE", defaultStoryRealm.getUpdatedAt());
                }
              }

              @Override
              public void onError(Throwable e) {
                // Clears the flag even on failure, so displayStories can still show stories
                // already stored in Realm.
                fetchingDefaultStories = false;
                displayStories();
              }

              @Override
              public void onNext(ModelDefaultStoryWrapper modelDefaultStoryWrapper) {
                // Cleared before the code check. A nonzero code throws, and RxJava 1 routes an
                // exception from onNext to onError, which also calls displayStories.
                fetchingDefaultStories = false;

                int code = modelDefaultStoryWrapper.getCode();
                if (code == 0) {
                  ArrayList<ModelDefaultStory> defaultStories = modelDefaultStoryWrapper.getStories();
                  if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                  }

                  for (ModelDefaultStory story : defaultStories) {
                    ModelDefaultStoryRealm defaultStoryRealm = new ModelDefaultStoryRealm(story);
                    // copyToRealmOrUpdate overwrites a stored story with the same primary key, so
                    // repeated fetches do not add duplicates.
                    realm.copyToRealmOrUpdate(defaultStoryRealm);
                  }

                  realm.commitTransaction();
                  displayStories();
                } else {
                  // Delivered to onError above; nothing has been written to Realm at this point.
                  throw new RuntimeException(modelDefaultStoryWrapper.getMessage());
                }
              }
            });
  }

  /**
   * Loads the user's total victories and extra points into the header and into the stored current
   * user. It returns without a request when no user is stored. Nonzero codes are ignored and leave
   * the labels unchanged.
   */
  private void getHomeTotalStat() {
    ModelUser user = LoginService.getCurrentUser();
    if (null == user) {
      return;
    }

    Subscription subscription = apiService.getHomeTotalStat(user.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<ProfileStatWrapperResponse>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                requestFailed(e);
              }

              @Override
              public void onNext(ProfileStatWrapperResponse profileStatWrapperResponse) {
                if (profileStatWrapperResponse.getCode() == 0) {
                  ProfileStatResponse stat = profileStatWrapperResponse.getProfileStat();

                  binding.lblRewardCount.setText(String.valueOf(stat.getTotalVictory()));
                  binding.lblTotalExtraPoint.setText(String.valueOf(stat.getTotalExtraPoint()));

                  // Keeps the stored user's extra-point total in step with the header.
                  LoginService.updateCurrentUser(stat.getTotalExtraPoint());
                }
              }
            });

    subscriptions.add(subscription);
  }

  /**
   * Loads the user's own challenges and business pages and puts them at the front of stories,
   * leaving out own-question challenges. It does nothing when no user is stored, and then leaves
   * fetchingStories untouched.
   */
  private void getMyChallenges() {
    ModelUser user = LoginService.getCurrentUser();
    if (null == user) {
      return;
    }

    if (null != getMyChallengesSubscription) {
      getMyChallengesSubscription.unsubscribe();
    }

    fetchingStories = true;
    getMyChallengesSubscription = apiService.getMyChallenges(user.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<ModelHomeMyChallengeWrapper>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                requestFailed(e);
                // Cleared after requestFailed, so displayStories can still show default stories.
                fetchingStories = false;
                displayStories();
              }

              @Override
              public void onNext(ModelHomeMyChallengeWrapper myChallengeWrapper) {
                fetchingStories = false;
                // Same RxJava 1 routing as in getDefaultStories: the throw ends up in onError
                // above.
                if (myChallengeWrapper.getCode() != 0) {
                  throw new RuntimeException(myChallengeWrapper.getMessage());
                }

                ArrayList<ModelChallenge> challenges = new ArrayList<>();
                // A null challenge list is treated as empty.
                if (null != myChallengeWrapper.getChallenges()) {
                  for (ModelChallenge challenge : myChallengeWrapper.getChallenges()) {
                    if (!challenge.isOwnQuestionChallenge()) {
                      challenges.add(challenge);
                    }
                  }
                }

                ArrayList<ModelHomeBusinessPage> businessPages = myChallengeWrapper.getPages();

                // 'my challenge' 리스트를 포함시킨다.
                stories.addAll(0, challenges);
                // Each insert goes to index 0, so the final order is the add-own-question item,
                // then the business pages, then the challenges. displayStories appends default
                // stories after these. For example, pages P1 and P2 with challenge C give [Add,
                // P1, P2, C].
                stories.addAll(0, businessPages);
                stories.add(0, new ModelAddOwnQuestion());

                // num of 'my questions'
                ownQuestionCount = myChallengeWrapper.getOwnQuestionCount();
                displayStories();
              }
            });
  }

  /**
   * Builds the strip once both story requests have settled. It appends every stored default story
   * whose storyViewed is 0, status is 1 and region equals the saved locale, then hands the whole
   * list to the adapter. Each request calls this from its success and error paths, and whichever
   * finishes first returns early here.
   */
  private void displayStories() {
    if (fetchingStories || fetchingDefaultStories) {
      return;
    }

    // show default stories
    String lang = Prefs.getString("CURRENT_LOCALE", "mn");
    RealmResults<ModelDefaultStoryRealm> defaultStories = realm.where(ModelDefaultStoryRealm.class)
            .beginGroup()
            .equalTo("storyViewed", 0)
            .and()
            .equalTo("status", 1)
            .and()
            .equalTo("region", lang)
            .endGroup()
            .findAll();
    for (ModelDefaultStoryRealm defaultStoryRealm : defaultStories) {
      ModelDefaultStory defaultStory = new ModelDefaultStory(defaultStoryRealm);
      stories.add(defaultStory);
    }

    storyAdapter.setStories(stories);
  }

  /**
   * Loads the avatar through GlideRequests with full disk caching, shows the default avatar as
   * placeholder and on failure, and shows the username.
   */
  private void displayUserInfo(ModelUser user) {
    RequestBuilder<Drawable> glide = GlideRequests.loadAvatar(user, Glide.with(requireContext()));
    RequestOptions options = new RequestOptions();
    GlideRequests.cachedWithPlaceholder(options, DiskCacheStrategy.ALL, glide, R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .into(binding.ivAvatar);

    binding.lblUsername.setText(user.getUsername());
  }

  /**
   * Used when logged in without a stored user. It loads the Facebook profile picture at 300 by 300
   * pixels with the same caching and fallback, and shows the profile name.
   */
  private void displayUserInfo(Profile profile) {
    Uri avatarUri = profile.getProfilePictureUri(300, 300);

    RequestBuilder<Drawable> glide = Glide.with(requireContext()).load(avatarUri);
    RequestOptions requestOptions = new RequestOptions();

    GlideRequests.cachedWithPlaceholder(requestOptions, DiskCacheStrategy.ALL, glide, R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .into(binding.ivAvatar);

    binding.lblUsername.setText(profile.getName());
  }

  /**
   * Resolves a code through the API and opens the matching screen. A running challenge opens its
   * detail, a finished one shows the expired dialog, and a page opens the package page or the
   * business page. With no stored user it shows the login dialog instead. Any other result ends in
   * onError and the code error dialog, including a nonzero code or a page with neither a package
   * nor challenges.
   */
  private void checkCode(String code) {
    ModelUser user = LoginService.getCurrentUser();
    if (null == user) {
      somethingClicked = false;
      showLoginDialog();
      return;
    }

    Subscription subscription = apiService.checkCode(code, user.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<CheckCodeResponse>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Fragment fragment = MainFragment.this;
                FragmentActivity activity = fragment.getActivity();
                if (!fragment.isAdded() || activity == null) {
                  return;
                }
                // Reset so the user can tap again after the error dialog. Successful navigation
                // leaves the flag set until onResume.
                somethingClicked = false;
                new CodeErrorDialog(activity, code).showDialog();
              }

              @Override
              public void onNext(CheckCodeResponse checkCodeResponse) {
                if (checkCodeResponse.getCode() == 0) {
                  // The type match ignores case and also needs the challenge to be present.
                  if (checkCodeResponse.getType().equalsIgnoreCase("challenge") && checkCodeResponse.getChallenge() != null) {
                    ModelChallenge challenge = checkCodeResponse.getChallenge();
                    if (challenge.isFinished()) {
                      somethingClicked = false;
                      new CodeExpiredDialog(requireContext(), challenge).showDialog();
                    } else {
                      Intent i = new Intent(requireContext(), ChallengeDetailActivity.class);
                      i.putExtra("INTENT_CHALLENGE", checkCodeResponse.getChallenge());
                      startActivity(i);
                    }
                    return;
                  }

                  if (checkCodeResponse.getType().equalsIgnoreCase("page") && checkCodeResponse.getBusinessPageData() != null) {
                    // 페이지로 이동
                    ModelBusinessPage businessPage = checkCodeResponse.getBusinessPageData();
                    // The page keeps the code it was resolved from, so the opened screen receives
                    // it.
                    businessPage.setCode(code);

                    if (null != businessPage.getBusinessPackage()) {
                      Intent i = new Intent(requireContext(), BusinessPackagePageActivity.class);
                      i.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                      startActivity(i);
                      // Only page codes are recorded as recent, after their screen is opened;
                      // challenge codes are not saved.
                      saveToRecentCode(code, businessPage.getTitle(), businessPage.getBusiness().getImgUrl());
                      return;
                    } else if (null != businessPage.getChallenges()) {
                      Intent i = new Intent(requireContext(), BusinessPageActivity.class);
                      i.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                      startActivity(i);
                      saveToRecentCode(code, businessPage.getTitle(), businessPage.getBusiness().getImgUrl());
                      return;
                    }
                  }
                }

                // Reached for every response not handled above. The throw goes to onError, which
                // shows the code error dialog.
                throw new RuntimeException(checkCodeResponse.getMessage());
              }
            });
    subscriptions.add(subscription);
  }

  /**
   * Upserts the code with its title, image and an expiry one hour from now in epoch millis. For
   * example, a code saved at 10:00 carries the time for 11:00. It joins an open transaction if
   * there is one, then commits.
   */
  private void saveToRecentCode(String code, String title, String imgUrl) {
    if (!realm.isInTransaction()) {
      realm.beginTransaction();
    }

    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.HOUR, 1); // 1시간 유지
    ModelRecentCodeRealm recent = new ModelRecentCodeRealm(code, title, imgUrl, calendar.getTimeInMillis());
    realm.copyToRealmOrUpdate(recent);

    realm.commitTransaction();
  }

  /**
   * Unsubscribes the two story requests, which are held outside the shared subscriptions, then
   * lets the base class clear the rest. Being final, subclasses cannot skip this step.
   */
  @Override
  public final void clearSubscriptions() {
    if (null != getDefaultStoriesSubscription && !getDefaultStoriesSubscription.isUnsubscribed()) {
      getDefaultStoriesSubscription.unsubscribe();
    }

    if (null != getMyChallengesSubscription && !getMyChallengesSubscription.isUnsubscribed()) {
      getMyChallengesSubscription.unsubscribe();
    }

    super.clearSubscriptions();
  }

  /**
   * The four receivers are registered on the host activity by initRefreshReceiver and unregistered
   * in onDestroy; the null checks there skip any receiver that was never created.
   */
  private BroadcastReceiver refreshReceiver;

  private BroadcastReceiver refreshHomeChallengesReceiver;

  private BroadcastReceiver refreshXPReceiver;

  private BroadcastReceiver refreshUserInfoReceiver;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // *********************** onDestroy 함수 **********************
  @Override
  public void onDestroy() {
    // The receivers were registered on the activity, so they are unregistered from it.
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
    // catching it lets the radar animation and subscriptions still be cleaned up.
    super.onDestroy();

    Context context = getActivity();
    if (context != null) {
      try {
        if (null != refreshReceiver) {
          context.unregisterReceiver(refreshReceiver);
        }

        if (null != refreshUserInfoReceiver) {
          context.unregisterReceiver(refreshUserInfoReceiver);
        }

        if (null != refreshXPReceiver) {
          context.unregisterReceiver(refreshXPReceiver);
        }

        if (null != refreshHomeChallengesReceiver) {
          context.unregisterReceiver(refreshHomeChallengesReceiver);
        }

      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }

    binding.homeAnimationRadar.cancelAnimation();
    clearSubscriptions();
  }

  // *********************** onCreateView 함수 **********************
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Colors the status bar gray for the home screen; this needs an attached activity.
    Window window = getActivity().getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg_gray));

    binding = FragmentMainBinding.inflate(inflater, container, false);

    // initView has to run before checkLoginUser. It creates storyAdapter through initStories, and
    // checkLoginUser reaches getData, which clears that adapter.
    initView();
    checkLoginUser();

    // On later view creations this registers nothing, because initRefreshReceiver returns once
    // refreshReceiver exists.
    initRefreshReceiver();

    binding.logo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        scrollToFullTop();
      }
    });

    // On a move gesture it asks the parents not to intercept, so a horizontal drag on the story
    // strip is not taken over by the vertical scroll or the pager. Returning false leaves the
    // events with the RecyclerView.
    binding.rvStories.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        int action = e.getAction();
        switch (action) {
          case MotionEvent.ACTION_MOVE:
            rv.getParent().requestDisallowInterceptTouchEvent(true);
            break;
        }
        return false;
      }

      @Override
      public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }
    });

    // Same touch handling for the horizontal tab strip.
    binding.tabLayoutTest.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        int action = e.getAction();
        switch (action) {
          case MotionEvent.ACTION_MOVE:
            rv.getParent().requestDisallowInterceptTouchEvent(true);
            break;
        }
        return false;
      }

      @Override
      public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }
    });

    binding.tabLayoutTest.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
    // Tab strip items are spaced by the xp_view_translation_x_positive dimension.
    int spaceSize = getResources().getDimensionPixelSize(R.dimen.xp_view_translation_x_positive);
    StoryItemSpaceDecoration storySpaceItemDecoration = new StoryItemSpaceDecoration(spaceSize);
    binding.tabLayoutTest.addItemDecoration(storySpaceItemDecoration);

    return binding.getRoot();
  }

  /**
   * Registers four receivers on the host activity. The home refresh reruns refreshData, the user
   * refresh redraws the header, the XP refresh reloads the stats, and the challenge refresh
   * reloads every HomeChallengesFragment page. The early return keeps them from being registered
   * twice.
   */
  private void initRefreshReceiver() {
    if (null != refreshReceiver) {
      return;
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction("REFRESH_HOME_PAGE_BROADCAST_MESSAGE");
    refreshReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        refreshData();
      }
    };

    requireActivity().registerReceiver(refreshReceiver, filter);

    IntentFilter filtertUserInfo = new IntentFilter();
    filtertUserInfo.addAction("REFRESH_USER_BROADCAST_MESSAGE");
    refreshUserInfoReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        ModelUser user = LoginService.getCurrentUser();
        if (null != user) {
          displayUserInfo(user);
        }
      }
    };

    requireActivity().registerReceiver(refreshUserInfoReceiver, filtertUserInfo);

    IntentFilter filterXP = new IntentFilter();
    filterXP.addAction("REFRESH_XP_BROADCAST_MESSAGE");
    refreshXPReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        getHomeTotalStat();
      }
    };

    requireActivity().registerReceiver(refreshXPReceiver, filterXP);

    IntentFilter filterHomeChallenges = new IntentFilter();
    filterHomeChallenges.addAction("REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE");
    refreshHomeChallengesReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The pager adapter exists only after initView; broadcasts arriving before that are
        // ignored.
        if (null == homeViewPagerAdapter) {
          return;
        }

        int pageCount = homeViewPagerAdapter.getCount();
        for (int i = 0; i < pageCount; i++) {
          Fragment f = homeViewPagerAdapter.getItem(i);
          if (f instanceof HomeChallengesFragment) {
            ((HomeChallengesFragment) f).getChallenges();
          }
        }
      }
    };

    requireActivity().registerReceiver(refreshHomeChallengesReceiver, filterHomeChallenges);
  }

  // 상단 스토리
  private void initStories() {
    // Sets up the horizontal story strip and its adapter. storyItemClicked picks a screen by the
    // type of the tapped item, and somethingClicked blocks repeated taps.
    binding.rvStories.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
    int storyItemSpace = getResources().getDimensionPixelSize(R.dimen.story_item_space);
    StoryItemSpaceDecoration storySpaceItemDecoration = new StoryItemSpaceDecoration(storyItemSpace);
    binding.rvStories.addItemDecoration(storySpaceItemDecoration);

    storyAdapter = new StoryAdapter(getActivity(), new StoryInterface() {
      @Override
      public void storyItemClicked(int position, Object story) {
        // Blocks repeated taps from opening several screens. The flag stays set until the next
        // onResume clears it, or until a dialog is shown instead of a screen.
        if (somethingClicked) {
          return;
        }
        somethingClicked = true;

        // 'story slider pager' 페이지 이동
        if (story instanceof ModelDefaultStory) {
          Intent i = new Intent(requireContext(), StorySliderPagerActivity.class);
          // story data
          ArrayList<ModelDefaultStory> stories1 = new ArrayList<>();
          ModelDefaultStory defaultStory;
          // Starts from the adapter position as a fallback; the loop replaces it with the index
          // among default stories only.
          int clickedPos = position;
          int idx = 0;
          // Builds a list of just the default stories and finds the tapped one by id. For [Add,
          // Page, D1 with id 7, D2 with id 9], a tap on D2 at position 3 sends [D1, D2] with index
          // 1.
          for (Object o : stories) {
            if (o instanceof ModelDefaultStory) {
              defaultStory = (ModelDefaultStory) o;
              stories1.add(defaultStory);
              if (defaultStory.getId() == ((ModelDefaultStory) story).getId()) {
                clickedPos = idx;
              }
              idx += 1;
            }
          }

          Bundle bundle = new Bundle();
          bundle.putParcelableArrayList("BUNDLE_STORIES", stories1);
          bundle.putInt("BUNDLE_STORY_INDEX", clickedPos);

          i.putExtras(bundle);
          startActivity(i);
          return;
        }

        if (story instanceof ModelAddOwnQuestion) {
          // The result callback then updates the adapter's own-question count.
          ownQuestionResultLauncher.launch(new Intent(requireContext(), OwnQuestionActivity.class));
          return;
        }

        if (story instanceof ModelChallenge) {
          ModelChallenge challenge = (ModelChallenge) story;
          if (challenge.isFinished()) {
            Intent intent;
            // A finished challenge that nobody played opens the empty result screen instead of the
            // result screen.
            if (challenge.getTotalPlayedPlayerCount() == 0) {
              intent = new Intent(requireContext(), ChallengeResultEmptyActivity.class);
            } else {
              intent = new Intent(requireContext(), ChallengeResultActivity.class);
            }

            intent.putExtra("INTENT_CHALLENGE", challenge);
            startActivity(intent);
          } else {
            // 'Challenge detail' 페이지 이동
            Intent i = new Intent(requireContext(), ChallengeDetailActivity.class);
            i.putExtra("INTENT_CHALLENGE", challenge);
            startActivity(i);
          }

          return;
        }

        // 'Business page' 페이지 이동
        if (story instanceof ModelHomeBusinessPage) {
          ModelHomeBusinessPage businessPage = (ModelHomeBusinessPage) story;
          // A business page without a code does nothing and clears somethingClicked.
          if (businessPage.getCode() != null) {
            checkCode(businessPage.getCode());
          } else {
            somethingClicked = false;
          }
          return;
        }
      }
    });

    binding.rvStories.setAdapter(storyAdapter);
  }

  /**
   * Public way to scroll to the top. It returns when the view has not been created, and only
   * starts a smooth scroll when not already at the top.
   */
  public final void scrollToTop() {
    if (null == binding) {
      return;
    }

    if (binding.nestedScroll.getScrollY() != 0) {
      binding.nestedScroll.smoothScrollTo(0, 0);
    }
  }

  /**
   * Wires the header buttons and creates the story strip. It sizes the radar animation to the
   * header and sets up the swipe refresh, avatar, footer, pager, tab strip and scroll-up button.
   */
  private void initView() {
    binding.layoutReward.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The victory list needs a login; otherwise the login dialog opens.
        if (LoginService.isLogged()) {
          startActivity(new Intent(requireContext(), VictoryListActivity.class));
        } else {
          showLoginDialog();
        }
      }
    });

    binding.searchBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(requireContext(), SearchActivity.class));
      }
    });

    binding.layoutTotalExtraPoint.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(requireContext(), ExtraPointActivity.class);
        // Launched for a result so the purchase message can be shown on return.
        extraPointResultLauncher.launch(intent);
      }
    });
    binding.ivExtraPoint.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Forwards the tap to the total-points layout, so both open the same screen.
        binding.layoutTotalExtraPoint.performClick();
      }
    });

    // 상단 스토리
    initStories();

    binding.layoutHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed first so the height is applied once, on the first layout, when the header's
        // measured height is known.
        binding.layoutHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int height = binding.layoutHeader.getMeasuredHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.homeAnimationRadar.getLayoutParams();
        params.height = height;
        binding.homeAnimationRadar.setLayoutParams(params);
      }
    });

    binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Stops the spinner right away; the reload continues without it.
        binding.swipeRefreshLayout.setRefreshing(false);

        long now = System.currentTimeMillis();
        // Ignores refreshes within three seconds of the last accepted one. With the last refresh
        // at 10000 and now at 12000, 10000 > 9000, so it returns; at 13500, 10000 > 10500 is false
        // and the refresh runs.
        if (0 < lastRefreshedTime && lastRefreshedTime > (now - 3000)) {
          // within 3 seconds of last refresh
          return;
        }
        lastRefreshedTime = now;

        getData();

        // Also reloads cards on each HomeCardsFragment page.
        int pageCount = homeViewPagerAdapter.getCount();
        for (int i = 0; i < pageCount; i++) {
          Fragment f = homeViewPagerAdapter.getItem(i);
          if (f instanceof HomeCardsFragment) {
            ((HomeCardsFragment) f).getCards();
          }
        }
      }
    });

    // avatar on-click event listener.
    binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
          showLoginDialog();
          return;
        }

        // Switches the host MainActivity to its item 2; other hosts ignore the tap.
        if (getActivity() instanceof MainActivity) {
          ((MainActivity) getActivity()).setCurrentItem(2);
        }
      }
    });

    // The footer string is parsed as HTML before it is shown.
    binding.lblDeveloped.setText(Html.fromHtml(getString(R.string.main_fragment_footer)));

    homeViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());
    binding.viewPager.setAdapter(homeViewPagerAdapter);
    // The limit equals the page count, which keeps every page's fragment alive while off screen.
    binding.viewPager.setOffscreenPageLimit(homeViewPagerAdapter.getCount());
    // One tab a page: cards (icon only), special hashtags, public challenges, tag challenges.
    tablLayoutTabAdapter = new MainFragmentTablLayoutTabAdapter(requireContext(), new ArrayList<>(Arrays.asList("",
            getString(R.string.home_challenges_new), getString(R.string.home_challenges_trend), getString(R.string.home_challenges_entertainment))));
    binding.tabLayoutTest.setAdapter(tablLayoutTabAdapter);

    // A tap on the tab strip selects the pager page at the same position.
    binding.tabLayoutTest.addOnItemTouchListener(new RecyclerTouchListener(getContext(),
            binding.tabLayoutTest, new RecyclerTouchListener.ClickListener() {
      @Override
      public void onClick(View view, final int position) {
        binding.viewPager.setCurrentItem(position, true);
      }
    }));

    binding.scrollUp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 페이지 맨 위로 슬라이드
        binding.nestedScroll.smoothScrollTo(0, 0);
      }
    });
    binding.nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scrolling down hides the scroll-up button, scrolling up shows it, and reaching the top
        // hides it again.
        if (scrollY > oldScrollY) {
          animateImageView(false);
        }
        if (scrollY < oldScrollY) {
          animateImageView(true);
        }
        if (scrollY == 0) {
          animateImageView(false);
        }

        v.getMeasuredHeight();
        v.getChildAt(0).getMeasuredHeight();
      }
    });
  }

  /**
   * Notifies the caller whenever a scroll leaves the last child's bottom exactly at the viewport's
   * bottom. For example, a child bottom of 2000 with view height 800 and scrollY 1200 gives diff 0
   * and calls onReachedBottom. It needs the view to exist, and each call adds another listener.
   */
  public void setNestedScrollListener(HomeNestedScrollViewInterface nestedScrollViewInterface) {
    binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
      @Override
      public void onScrollChanged() {
        View view = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1);

        int diff = (view.getBottom() - (binding.nestedScroll.getHeight() + binding.nestedScroll.getScrollY()));
        if (diff == 0) {
          nestedScrollViewInterface.onReachedBottom();
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Returning from any opened screen re-enables story taps.
    somethingClicked = false;
  }

  /**
   * Offers Facebook, Google and LINE login, each opening its own login screen.
   */
  private void showLoginDialog() {
    new LoginDialog(requireContext(), new LoginInterface() {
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
    }).showDialog();
  }

  /**
   * Unlike scrollToTop, this checks neither binding nor the current scroll offset.
   */
  private void scrollToFullTop() {
    binding.nestedScroll.smoothScrollTo(0, 0);
  }

  /**
   * Callback for setNestedScrollListener, fired when the scroll reaches the bottom.
   */
  public interface HomeNestedScrollViewInterface {
    void onReachedBottom();
  }

  /**
   * Creates the fragment with an empty argument bundle.
   */
  public static MainFragment newInstance() {
    Bundle args = new Bundle();
    MainFragment fragment = new MainFragment();
    fragment.setArguments(args);
    return fragment;
  }

}
