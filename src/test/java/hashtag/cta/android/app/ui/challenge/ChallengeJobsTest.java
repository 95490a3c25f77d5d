/*
 * Drives MainActivity's challenge flows under Robolectric on a 360x640 dp screen, against a
 * BackendServer listening on the port of Url.BASE_HOST. The app's own API calls therefore reach
 * that server. Each test logs in through JobsTestSupport.logIn, usually opens the PIN page and
 * enters a seeded code, then follows the activities each step starts with next. Checks that depend
 * on a backend response are wrapped in waitFor, and dialog, withText and text read what the
 * screens show. A server is started and the English locale stored before each test, and that
 * server is stopped after it.
 */
package hashtag.cta.android.app.ui.challenge;

import static hashtag.cta.android.app.JobsTestSupport.dialog;
import static hashtag.cta.android.app.JobsTestSupport.logIn;
import static hashtag.cta.android.app.JobsTestSupport.next;
import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.text;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static hashtag.cta.android.app.JobsTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.business_page.BusinessPackagePageActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPageActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.challenge.result.BusinessChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultEmptyActivity;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.pin.discover.DiscoverTagActivity;
import hashtag.cta.android.app.ui.profile.tag.detail.TagDetailActivity;
import hashtag.cta.android.backend.BackendServer;

import java.time.Duration;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The PIN code, challenge detail, quiz and result jobs from MainActivity, opened as SplashActivity
 * opens it in CTAApplication with a language chosen and a user logged in as the login screens
 * leave it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChallengeJobsTest {

    /**
     * One server for each test, created in startServer and stopped in stopServer.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from the app's base URL, so requests built from Url.BASE_HOST arrive at
        // this server.
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        // Stores the chosen language; the English texts the tests compare against follow from it.
        Prefs.putString("CURRENT_LOCALE", "en");
    }

    @After
    public void stopServer() {
        // Stopping the server frees the port for the next test's start.
        server.stop();
    }

    /** MainActivity as SplashActivity starts it (no extras to pass on), on the PIN code page. */
    private static MainActivity pinPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start button leads from the first screen to the PIN code page.
        tap(main.findViewById(R.id.vst_start_button));
        return main;
    }

    private static void enterCode(Activity main, String code) {
        ((EditText) main.findViewById(R.id.etCode)).setText(code);
        // The arrow button submits whatever code the field holds.
        tap(main.findViewById(R.id.ivArrowStatus));
    }

    /**
     * Opens the PIN page, submits the code and returns the challenge detail screen it starts.
     */
    private static ChallengeDetailActivity openByCode(String code) throws InterruptedException {
        MainActivity main = pinPage();
        enterCode(main, code);
        return next(main, ChallengeDetailActivity.class);
    }

    @Test
    public void pinPageListsTrendTagsAndASeededCodeOpensItsChallenge() throws Exception {
        logIn("a-google-token");
        MainActivity main = pinPage();

        RecyclerView tags = main.findViewById(R.id.rvTrendTags);
        // The trend tags come from the backend, so the test waits until the "Science" row is
        // present before tapping it.
        waitFor(() -> withText(tags, "Science") != null);
        tap(withText(tags, "Science"));
        // The opened TagDetailActivity receives the tapped ModelTag in its INTENT_TAG extra.
        assertEquals("Science", next(main, TagDetailActivity.class).getIntent().<ModelTag>getParcelableExtra("INTENT_TAG").getName());
        tap(main.findViewById(R.id.lblSearch));
        next(main, DiscoverTagActivity.class);

        enterCode(main, "1234");
        ChallengeDetailActivity detail = next(main, ChallengeDetailActivity.class);
        assertEquals("1234", text(detail.getWindow().getDecorView(), R.id.lblCode));
        assertEquals("Coffee", text(detail.getWindow().getDecorView(), R.id.lblReward));
        // After a valid code opens its challenge, the code field on the PIN page is cleared.
        assertEquals("", ((EditText) main.findViewById(R.id.etCode)).getText().toString());
    }

    /** A short code is not sent; an unknown one and a finished challenge's show their dialogs. */
    @Test
    public void wrongCodesShowTheCodesDialogs() throws Exception {
        logIn("a-google-token");
        MainActivity main = pinPage();

        enterCode(main, "123");
        // The three-character code comes first. The loop below checks that no dialog for it was
        // ever shown, even after the dialog for "0000" appears.
        enterCode(main, "0000");
        waitFor(() -> dialog() != null && withText(dialog(), "The code 0000 does not exist") != null);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(withText(shown.getWindow().getDecorView(), "The code 123 does not exist"));
        }
        // The action button closes the unknown-code dialog before the next code is entered.
        tap(dialog().findViewById(R.id.tvAction));

        enterCode(main, "5678");
        // The code "5678" belongs to a finished challenge, which shows a dialog naming its host
        // instead of opening the challenge.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tvHostName) != null);
        assertEquals("Bat", text(dialog(), R.id.tvHostName));
        // No activity is started for the finished challenge.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    /** The creator's own challenge: its dialogs, the invite link, and finishing it unplayed. */
    @Test
    public void challengeDetailShowsItsDialogsTheInviteLinkAndFinishes() throws Exception {
        logIn("seed-google-anu");
        ChallengeDetailActivity detail = openByCode("1234");
        // The start button gains its click listener only once the challenge detail has loaded, so
        // this marks the point where the other views can be tapped.
        waitFor(() -> detail.findViewById(R.id.ivStart).hasOnClickListeners());

        tap(detail.findViewById(R.id.layoutLeftTime));
        assertEquals("Coffee", text(dialog(), R.id.tvDescription));
        tap(detail.findViewById(R.id.ivAvatar));
        assertNotNull(dialog().findViewById(R.id.tvUserName));
        tap(detail.findViewById(R.id.ivCategoryLogo));
        waitFor(() -> dialog().findViewById(R.id.tvCategoryTitle) != null);
        assertEquals("Solar System", text(dialog(), R.id.tvCategoryTitle));

        tap(detail.findViewById(R.id.layoutCode));
        // The invite dialog is a DialogFragment found by the tag "challengeInviteDialog".
        DialogFragment invite = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("challengeInviteDialog");
        View inviteView = invite.getDialog().getWindow().getDecorView();
        // The link carries the code in URL-encoded form, where "%3D" is '=', so it contains
        // "code%3D1234".
        waitFor(() -> text(inviteView, R.id.lblLink).contains("code%3D1234"));
        tap(inviteView.findViewById(R.id.layoutCopyLink));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip must contain the link shown in the dialog.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(text(inviteView, R.id.lblLink)));
        // The invite dialog is dismissed so it does not stay over the more-menu taps that follow.
        invite.dismiss();

        tap(detail.findViewById(R.id.layoutMore));
        tap(dialog().findViewById(R.id.lblFinishChallenge));
        tap(dialog().findViewById(R.id.tvConfirm));
        // Finishing a challenge nobody has played leads to ChallengeResultEmptyActivity.
        next(detail, ChallengeResultEmptyActivity.class);
    }

    /** The creator of an own-question challenge sees who chose each answer. */
    @Test
    public void ownQuestionChallengeListsWhoChoseEachAnswer() throws Exception {
        logIn("seed-google-anu");
        ChallengeDetailActivity detail = openByCode("4321");
        View sheet = detail.findViewById(R.id.layoutScore);
        // The score sheet lists the player "Bat" once the detail has loaded.
        waitFor(() -> withText(sheet, "Bat") != null);

        // The second tab (index 1) holds the answers view.
        tap(((TabLayout) sheet.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // The screen's frames, in which the pager slides to the tab's page.
        ViewPager pager = sheet.findViewById(R.id.viewPager);
        // A bitmap sized to the configured 360x640 screen; drawing the decor view into it on each
        // check lets the pager's slide move on.
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            detail.getWindow().getDecorView().draw(frame);
            // The pager has reached page 1 when its horizontal scroll equals one page width.
            return withText(sheet, "Everest") != null && BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED
                    && pager.getScrollX() == pager.getWidth();
        });
        // Taps the row that holds the "Everest" answer text, not the text view itself.
        tap((View) withText(sheet, "Everest").getParent());
        // One back-stack entry means a fragment was pushed into R.id.container, and it must list
        // "Bat" as a player who chose that answer.
        waitFor(() -> detail.getSupportFragmentManager().getBackStackEntryCount() == 1
                && withText(detail.getSupportFragmentManager().findFragmentById(R.id.container).getView(), "Bat") != null);
    }

    /** Another user's device and a full challenge end the can-play check in their dialogs. */
    @Test
    public void canPlayRefusesAPlayedDeviceAndAFullChallenge() throws Exception {
        logIn("a-google-token");
        // Gives this device the ANDROID_ID "seed-device-12", so the can-play check meets the
        // device-limit case.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "seed-device-12");
        ChallengeDetailActivity detail = openByCode("4321");
        waitFor(() -> detail.findViewById(R.id.ivStart).hasOnClickListeners());

        tap(detail.findViewById(R.id.ivStart));
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.ivStatus) != null);
        assertNotNull(withText(dialog(), detail.getString(R.string.challenge_device_limit_title)));
        tap(dialog().findViewById(R.id.tvAction));

        // A fresh device id gets past the device check, so the second attempt reaches the
        // user-limit dialog.
        Settings.Secure.putString(detail.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        tap(detail.findViewById(R.id.ivStart));
        waitFor(() -> dialog() != null && withText(dialog(), detail.getString(R.string.challenge_user_limit_title)) != null);
    }

    /**
     * Each answer is timed, marked and sent; the result shows the total the backend scored, and the
     * creator finishes the challenge from it for the extra points of its one player.
     */
    @Test
    public void quizSendsEachAnswerShowsTheBackendsScoreAndFinishes() throws Exception {
        logIn("seed-google-anu");
        ChallengeDetailActivity detail = openByCode("1234");
        waitFor(() -> detail.findViewById(R.id.ivStart).hasOnClickListeners());
        tap(detail.findViewById(R.id.ivStart));
        QuizActivity quiz = next(detail, QuizActivity.class);
        // Fetches challenge 1's questions straight from the backend, so the loop can find each
        // question's correct answer by its text.
        List<ModelQuestion> questions = ServiceGenerator.getApiService().getChallengeQuestions(1).toBlocking().first().getQuestions();

        // The first question answered right after 2 s, the next ones wrong, the last left to time out.
        for (int i = 0; i < questions.size(); i++) {
            int index = i + 1;
            // Waits until the counter shows the 1-based question number and the first answer can
            // be clicked.
            waitFor(() -> quiz.findViewById(R.id.tvIndex) != null && text(quiz.getWindow().getDecorView(), R.id.tvIndex).equals(String.valueOf(index))
                    && quiz.findViewById(R.id.clAnswer1).hasOnClickListeners());
            // The last question is left unanswered so it times out.
            if (i == questions.size() - 1) break;
            String question = text(quiz.getWindow().getDecorView(), R.id.tvQuestion);
            ModelAnswer right = null;
            for (ModelQuestion q : questions) {
                if (q.getQuestion().equals(question)) for (ModelAnswer a : q.getAnswers()) if (a.isCorrect()) right = a;
            }
            // Moves the main looper's clock on 2 s, so each answer is given 2 s after the question
            // appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            int[] texts = {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3};
            int chosen = 0;
            for (int k = 0; k < texts.length; k++) {
                // On the first question this picks the answer whose text is the correct one;
                // later, it picks the last answer whose text differs. With the right answer second
                // (k=1), question 1 picks 1 and the others pick 2.
                if (text(quiz.getWindow().getDecorView(), texts[k]).equals(right.getAnswer()) == (i == 0)) chosen = k;
            }
            tap(quiz.findViewById(new int[]{R.id.clAnswer1, R.id.clAnswer2, R.id.clAnswer3}[chosen]));
        }
        waitFor(() -> quiz.findViewById(R.id.tvRank) != null && text(quiz.getWindow().getDecorView(), R.id.tvRank).equals("1st"));

        // Reads the score the backend stored for this user in challenge 1, which the result screen
        // must show.
        float backendScore = ServiceGenerator.getApiService().getChallengeScores(LoginService.getCurrentUser().getId(), 1).toBlocking().first().getScore();
        // The screen shows the score with two decimals, as in "%.2f".
        assertEquals(String.format("%.2f", backendScore), text(quiz.getWindow().getDecorView(), R.id.tvTotalScore));
        assertTrue(backendScore > 0);
        ViewGroup marks = quiz.findViewById(R.id.layoutAnswerStatus);
        assertEquals(questions.size(), marks.getChildCount());
        // The timed-out last question has a mark drawn at alpha 0.3.
        assertEquals(0.3f, marks.getChildAt(questions.size() - 1).getAlpha(), 0.001f);

        tap(quiz.findViewById(R.id.lblFinish));
        tap(dialog().findViewById(R.id.tvConfirm));
        // The result shows the creator's extra points in a bar that its close dismisses.
        ChallengeResultActivity result = next(quiz, ChallengeResultActivity.class);
        // Goes up two parents from the "+10xp" text to the bar that holds it and its close button.
        View bar = (View) withText(result.getWindow().getDecorView(), "+10xp").getParent().getParent();
        tap(bar.findViewById(R.id.layoutClose));
        // The close button removes the bar from its parent.
        assertNull(bar.getParent());
    }

    /** A page challenge with an entry fee: the fee is paid from the user's XP before the quiz. */
    @Test
    public void pageChallengeTakesItsEntryFeeBeforeTheQuiz() throws Exception {
        logIn("a-google-token");
        MainActivity main = pinPage();
        // The code "CINEMA" belongs to a business page, not a challenge, so BusinessPageActivity
        // opens.
        enterCode(main, "CINEMA");
        BusinessPageActivity page = next(main, BusinessPageActivity.class);
        waitFor(() -> page.findViewById(R.id.layoutJoinChallenge).hasOnClickListeners());

        tap(page.findViewById(R.id.layoutJoinChallenge));
        // Confirms joining, which pays the entry fee before the quiz starts.
        tap(dialog().findViewById(R.id.layoutAction));
        QuizActivity quiz = next(page, QuizActivity.class);
        // The quiz receives the fee as the snack bar message "-20xp".
        assertEquals("-20xp", quiz.getIntent().getStringExtra("INTENT_SNACK_BAR_MESSAGE"));
        // After the 20 XP fee, the user's total extra points read 80 from the backend.
        assertEquals(80, ServiceGenerator.getApiService().getHomeTotalStat(LoginService.getCurrentUser().getId()).toBlocking().first().getProfileStat().getTotalExtraPoint());
    }

    /** A notification of a finished challenge opens the result dialog, then the result to save. */
    @Test
    public void finishedChallengeNotificationOpensTheResultToSave() throws Exception {
        logIn("seed-google-anu");
        // The extras a notification carries: title, body and the finished challenge's id, as a
        // string.
        Intent notification = new Intent();
        notification.putExtra("title", "Movie night");
        notification.putExtra("body", "The results are in");
        notification.putExtra("challenge_id", "2");
        // SplashActivity passes the notification's extras on to MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, notification).setup().get();
        // The result dialog is ready once its show-result button exists and its rank reads "1st".
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tvShowResult) != null
                && text(dialog(), R.id.tvRank).contains("1st"));

        tap(dialog().findViewById(R.id.tvShowResult));
        ChallengeResultActivity result = next(main, ChallengeResultActivity.class);
        // Grants storage writing, so saving the result as an image can go ahead.
        shadowOf(result.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView share = result.findViewById(R.id.rvShare);
        waitFor(() -> share.getChildCount() > 0);
        // The first share item saves the result as an image.
        tap(share.getChildAt(0));
        waitFor(() -> withText(dialog(), "Saved as an image") != null);
        // The fourth share item (index 3) starts FacebookActivity.
        tap(share.getChildAt(3));
        next(result, FacebookActivity.class);
    }

    /** A package page's recent winner opens its finished challenge's business result. */
    @Test
    public void packageWinnerOpensTheBusinessResult() throws Exception {
        logIn("a-google-token");
        MainActivity main = pinPage();
        // The code "MUSIC" opens a business package page, whose winners list loads from the
        // backend.
        enterCode(main, "MUSIC");
        BusinessPackagePageActivity page = next(main, BusinessPackagePageActivity.class);
        RecyclerView winners = page.findViewById(R.id.rvWinners);
        waitFor(() -> winners.getChildCount() > 0);

        tap(winners.getChildAt(0));
        BusinessChallengeResultActivity result = next(page, BusinessChallengeResultActivity.class);
        // The business result's first place must be "Temuulen".
        waitFor(() -> text(result.getWindow().getDecorView(), R.id.tvFirstPlace).equals("Temuulen"));
    }
}
