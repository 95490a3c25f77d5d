package hashtag.cta.android.app.ui.profile;

import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.tapTab;
import static hashtag.cta.android.app.JobsTestSupport.text;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.Profile;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.JobsTestSupport;
import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.home.MainFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.profile.challenges.ChallengesActivity;
import hashtag.cta.android.app.ui.profile.profile_update.ProfileUpdateActivity;
import hashtag.cta.android.app.ui.profile.tag.detail.TagDetailActivity;
import hashtag.cta.android.app.ui.profile.victory.detail.VictoryDetailActivity;
import hashtag.cta.android.app.ui.profile.victory.list.VictoryListActivity;
import hashtag.cta.android.backend.BackendServer;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging in from the login dialog, the profile tab of the home pager and the profile update
 * screen, reached from MainActivity as the splash screen opens it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileJobsTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        Prefs.putString("CURRENT_LOCALE", "en");
        forgetFileProviderRoots();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the folders it first read for the process, and each test has folders of its own. */
    private static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View profile(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewProfileFragment).findFirst().get().getView();
    }

    /** The profile tab, opened from the home's tab strip as a user opens it. */
    private static View profileTab(MainActivity activity) throws InterruptedException {
        tap(activity.findViewById(R.id.vst_end_button));
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getCurrentItem() == 2 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        return profile(activity);
    }

    /** Logs in through a choice of the login dialog, its provider's stand-in account screen and the backend. */
    @SuppressWarnings("unchecked")
    private static MainActivity logIn(int choice) throws Exception {
        MainActivity activity = main();
        // The home tab tapped while home shows asks a guest to log in.
        tap(activity.findViewById(R.id.vst_bottom_button));
        tap(ShadowDialog.getLatestDialog().findViewById(choice));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity provider = Robolectric.buildActivity((Class<Activity>) Class.forName(started.intent.getComponent().getClassName()), started.intent).setup().get();
        ShadowActivity.IntentForResult sheet = shadowOf(provider).getNextStartedActivityForResult();
        Activity account = Robolectric.buildActivity((Class<Activity>) Class.forName(sheet.intent.getComponent().getClassName()), sheet.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) account.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            // LINE's screen asks a display name first.
            if (root.getChildAt(i) instanceof EditText) ((EditText) root.getChildAt(i)).setText("Saraa");
            if (root.getChildAt(i) instanceof Button) tap(root.getChildAt(i));
        }
        shadowOf(provider).receiveResult(sheet.intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        waitFor(provider::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(provider).getResultCode());
        shadowOf(activity).receiveResult(started.intent, shadowOf(provider).getResultCode(), shadowOf(provider).getResultIntent());
        return activity;
    }

    /** Facebook and LINE from the dialog each log in at the backend and store the user. */
    @Test
    public void facebookAndLineLogInFromTheDialog() throws Exception {
        for (int choice : new int[]{R.id.tvLoginFacebook, R.id.tvLoginLine}) {
            logIn(choice);
            assertTrue(LoginService.isLogged());
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(ModelUserRealm.class);
            realm.commitTransaction();
        }
    }

    /** Google login from the dialog keeps the token and the user; logging out from the settings clears both. */
    @Test
    public void aGuestLogsInFromTheDialogAndLogsOutFromTheSettings() throws Exception {
        MainActivity activity = logIn(R.id.tvLoginGoogle);
        assertTrue(LoginService.isLogged());
        // The stand-in's account is new to the backend, which names the user after it.
        assertEquals("Local", Realm.getDefaultInstance().where(ModelUserRealm.class).findFirst().getFirstName());
        assertTrue(!Prefs.getString("OAUTH_ACCESS_TOKEN", "").isEmpty());

        View profile = profileTab(activity);
        activity.sendBroadcast(new Intent("REFRESH_HOME_PAGE_BROADCAST_MESSAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Local", text(activity.getWindow().getDecorView(), R.id.lblUsername));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layoutLogged).getVisibility());
        tap(profile.findViewById(R.id.layoutSettings));
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);
        // The screen shows the linked account once the backend names it.
        waitFor(() -> "player@localhost".equals(text(settings.getWindow().getDecorView(), R.id.lblSocialAccount)));
        tap(settings.findViewById(R.id.lblLogout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));

        assertTrue(settings.isFinishing());
        assertNull(LoginService.getCurrentUser());
        // The settings blank the token and the home's refresh then removes it.
        assertTrue(Prefs.getString("OAUTH_ACCESS_TOKEN", "").isEmpty());
        waitFor(() -> profile(activity).findViewById(R.id.layoutNotLogged).getVisibility() == View.VISIBLE);
        // The profile tab, still on screen, no longer shows the name of the user who logged out.
        assertTrue(profile(activity).findViewById(R.id.layoutNotLogged).isShown());
        assertFalse(profile(activity).findViewById(R.id.lblFullName).isShown());
    }

    /** Logged in as the login screens leave the app for a seeded account, on the home. */
    private static MainActivity loggedIn(String googleToken) throws Exception {
        JobsTestSupport.logIn(googleToken);
        return main();
    }

    /** The profile tab: name, the backend's counts, the user's cards; the counts open the played and created challenges. */
    @Test
    public void theProfileTabShowsTheUsersStatsAndOpensThePlayedAndCreatedChallenges() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        View profile = profileTab(activity);
        waitFor(() -> !"0".equals(text(profile, R.id.lblPlayedCount)) && profile.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertEquals("Anu", text(profile, R.id.lblFullName));
        assertEquals("2", text(profile, R.id.lblCreatedCount));

        tap(profile.findViewById(R.id.layoutCreated));
        RecyclerView created = follow(activity, ChallengesActivity.class).findViewById(R.id.rvChallenges);
        waitFor(() -> created.getAdapter() != null && created.getAdapter().getItemCount() == 2);
        tap(profile.findViewById(R.id.layoutPlayed));
        RecyclerView played = follow(activity, ChallengesActivity.class).findViewById(R.id.rvChallenges);
        waitFor(() -> played.getAdapter() != null && played.getAdapter().getItemCount() == 1);
    }

    /** A new name goes to the backend and into Realm; a chosen language is sent as the region. */
    @Test
    public void theSettingsRenameTheUserAndSendTheRegion() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        activity.sendBroadcast(new Intent("REFRESH_HOME_PAGE_BROADCAST_MESSAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        tap(profileTab(activity).findViewById(R.id.layoutSettings));
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);

        tap(settings.findViewById(R.id.lblChangeName));
        ((EditText) settings.findViewById(R.id.etName)).setText("Bataa");
        tap(settings.findViewById(R.id.lblChangeName));
        waitFor(() -> "Bataa".equals(LoginService.getCurrentUser().getUsername()));

        tap(settings.findViewById(R.id.lblLocaleOption));
        Dialog language = ShadowDialog.getLatestDialog();
        tap(language.findViewById(R.id.layoutJapan));
        tap(language.findViewById(R.id.lblChoose));
        waitFor(() -> "ja".equals(Prefs.getString("CURRENT_LOCALE", null)));
        // The backend keeps the region on its user record, which no call reads back.
        Field users = server.api.getClass().getDeclaredField("users");
        users.setAccessible(true);
        Object anu = ((Map<?, ?>) users.get(server.api)).get(11);
        Field region = anu.getClass().getDeclaredField("region");
        region.setAccessible(true);
        waitFor(() -> {
            try {
                return "ja".equals(region.get(anu));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Deleting the account, once confirmed, removes it at the backend and logs out here. */
    @Test
    public void aConfirmedDeleteRemovesTheAccountAndLogsOut() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        tap(profileTab(activity).findViewById(R.id.layoutSettings));
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);
        int id = LoginService.getCurrentUser().getId();

        tap(settings.findViewById(R.id.deleteAccount));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        waitFor(settings::isFinishing);
        assertNull(LoginService.getCurrentUser());
        assertTrue(ServiceGenerator.getApiService().getProfileInfo(id).toBlocking().first().getCode() != 0);
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static MainFragment home(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
    }

    /** A trend tag of the PIN page opens its detail: the tag, its challenge grid, and the leaderboard the backend ranks. */
    @Test
    public void aTrendTagOpensItsDetailWithItsChallengesAndTheLeaderboard() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        tap(activity.findViewById(R.id.vst_start_button));
        RecyclerView tags = activity.findViewById(R.id.rvTrendTags);
        waitFor(() -> tags.getChildCount() > 0);
        tap(tags.getChildAt(0).findViewById(R.id.lblItem));
        TagDetailActivity detail = follow(activity, TagDetailActivity.class);
        assertEquals("Science", text(decor(detail), R.id.lblTag));

        waitFor(() -> detail.findViewById(R.id.rvChallenges) != null);
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.rvChallenges)).getAdapter().getItemCount());
        // The leaderboard ranks the players of the first card by their total score.
        waitFor(() -> detail.findViewById(R.id.tvFirstPlace) != null && "Temuulen".equals(text(decor(detail), R.id.tvFirstPlace)));
        assertEquals("Bat", text(decor(detail), R.id.tvSecondPlace));
        assertEquals("Saraa", text(decor(detail), R.id.tvThirdPlace));

        tap(detail.findViewById(R.id.layoutFollow));
        assertEquals("Дагасан", text(decor(detail), R.id.lblFollow));
    }

    /** The home header's victories open the list of the user's won challenges, and one of them its detail. */
    @Test
    public void theVictoriesListTheWonChallengeAndOpenItsDetail() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        tap(home(activity).getView().findViewById(R.id.layoutReward));
        VictoryListActivity list = follow(activity, VictoryListActivity.class);
        RecyclerView victories = list.findViewById(R.id.rvVictory);
        waitFor(() -> victories.getChildCount() == 1);
        assertEquals("Bat", text(victories.getChildAt(0), R.id.tvHostName));
        assertEquals("Movie ticket", text(victories.getChildAt(0), R.id.lblReward));

        tap(victories.getChildAt(0));
        View detail = decor(follow(list, VictoryDetailActivity.class));
        assertEquals("Bat", text(detail, R.id.tvHostName));
        assertEquals("Anu", text(detail, R.id.tvWinnerName));
        assertEquals("Movie ticket", text(detail, R.id.tvRewardName));
    }

    /** A tag challenge's owner avatar opens that user's profile: the backend's counts and cards, no settings. */
    @Test
    public void aTagChallengesOwnerOpensTheOwnersProfile() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        // The home pager's tag challenges tab.
        MainFragment home = home(activity);
        tapTab(home.getView(), 3);
        waitFor(() -> home.getChildFragmentManager().getFragments().size() > 3
                && home.getChildFragmentManager().getFragments().get(3).getView().findViewById(R.id.lblTitle) != null);
        View tagChallenges = home.getChildFragmentManager().getFragments().get(3).getView();
        assertEquals("My Family Trivia", text(tagChallenges, R.id.lblTitle));
        tap(tagChallenges.findViewById(R.id.layoutItem));
        CategorySliderActivity slider = follow(activity, CategorySliderActivity.class);
        waitFor(() -> slider.findViewById(R.id.ivAvatar) != null && slider.findViewById(R.id.ivAvatar).hasOnClickListeners());

        tap(slider.findViewById(R.id.ivAvatar));
        View owner = decor(follow(slider, ProfileActivity.class));
        waitFor(() -> "3".equals(text(owner, R.id.lblPlayedCount))
                && ((RecyclerView) owner.findViewById(R.id.rvChallenges)).getAdapter().getItemCount() == 1);
        assertEquals("Temuulen", text(owner, R.id.lblFullName));
        assertEquals("1", text(owner, R.id.lblCreatedCount));
        assertEquals(View.GONE, owner.findViewById(R.id.layoutSettings).getVisibility());
    }

    /** Writes a picture of the given width (and half its height) as a JPEG file. */
    private static void photo(File file, int width) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Waits for a new picture of the user, the same in Realm and at the backend, and reads it from the CDN. */
    private static Bitmap uploaded(String before) throws Exception {
        waitFor(() -> !String.valueOf(before).equals(String.valueOf(LoginService.getCurrentUser().getImgUrl())));
        String path = LoginService.getCurrentUser().getImgUrl();
        assertEquals(path, ServiceGenerator.getApiService().getProfileInfo(LoginService.getCurrentUser().getId())
                .toBlocking().first().getData().getUser().getImgUrl());
        try (InputStream in = new URL(Url.getFullImageUrl(path)).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The settings' camera and gallery sources: each picture goes up to the backend, which keeps it for the user and serves it. */
    @Test
    public void aPhotoFromTheCameraOrTheGalleryBecomesTheUsersPicture() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        tap(profileTab(activity).findViewById(R.id.layoutSettings));
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        tap(settings.findViewById(R.id.ivAvatar));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lblImageFromCamera));
        ShadowActivity.IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes its photo to the file the intent names and returns no data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(settings.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()), 40);
        String before = LoginService.getCurrentUser().getImgUrl();
        shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(40, uploaded(before).getWidth());

        tap(settings.findViewById(R.id.lblUploadPhoto));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lblImageFromGallery));
        ShadowActivity.IntentForResult gallery = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(settings.getCacheDir(), "picked.jpg");
        photo(picked, 60);
        String camerasPath = LoginService.getCurrentUser().getImgUrl();
        shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(60, uploaded(camerasPath).getWidth());
    }

    /** A Facebook user's settings offer the Facebook picture, which the backend keeps as the user's. */
    @Test
    public void aFacebookUserTakesTheFacebookProfilePicture() throws Exception {
        MainActivity activity = logIn(R.id.tvLoginFacebook);
        tap(profileTab(activity).findViewById(R.id.layoutSettings));
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);

        tap(settings.findViewById(R.id.ivAvatar));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lblImageFromFacebook));
        String picture = Profile.getCurrentProfile().getProfilePictureUri(300, 300).toString();
        waitFor(() -> picture.equals(LoginService.getCurrentUser().getImgUrl()));
        assertEquals(picture, ServiceGenerator.getApiService().getProfileInfo(LoginService.getCurrentUser().getId())
                .toBlocking().first().getData().getUser().getImgUrl());
    }
}
