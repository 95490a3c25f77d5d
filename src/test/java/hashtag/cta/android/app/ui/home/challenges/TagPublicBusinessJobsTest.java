/*
 * Drives the home screen of a Robolectric-built MainActivity through tag challenges, public
 * challenges and PIN-opened business and package pages. Each test logs in a seeded user and checks
 * the app's views against a BackendServer that is started fresh for that test. The helpers chain
 * together: tab finds the MainFragment, taps a tab and returns that tab's challenge list. openCard
 * then taps a card in that list, follows the CategorySliderActivity it starts and returns the
 * slider's fragment at the same index. page reads which inner page a TagChallengeFragment
 * currently shows. Timed behaviour is moved forward with idle on the main looper's clock, and
 * waitFor guards every step that depends on a backend answer reaching the views.
 */
package hashtag.cta.android.app.ui.home.challenges;

import static hashtag.cta.android.app.JobsTestSupport.dialog;
import static hashtag.cta.android.app.JobsTestSupport.logIn;
import static hashtag.cta.android.app.JobsTestSupport.next;
import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.tapTab;
import static hashtag.cta.android.app.JobsTestSupport.text;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static hashtag.cta.android.app.JobsTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.business_page.BusinessPackagePageActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPageActivity;
import hashtag.cta.android.app.ui.business_page.package_detail.PackageDetailActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.home.MainFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryPagerAdapter;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderActivity;
import hashtag.cta.android.app.ui.home.challenges.public_challenge.PublicChallengeFragment;
import hashtag.cta.android.app.ui.home.challenges.public_challenge.PublicChallengeFragmentVideo;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.TagChallengeFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.quiz.TagChallengeQuizFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.result.TagChallengeResultFragment;
import hashtag.cta.android.app.ui.home.extra_point.ExtraPointActivity;
import hashtag.cta.android.app.ui.login.LoginService;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Tag challenges and public challenges from the home's tabs, and business and package pages from
 * the PIN page, in MainActivity as SplashActivity opens it for a logged-in user, against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TagPublicBusinessJobsTest {

    /**
     * Backend replacement for the current test; a new instance is started before each test and
     * stopped after it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Listens on the port of Url.BASE_HOST, so the app's requests to that host's port reach
        // this server.
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        // English locale, so asserted strings such as "3 questions", "Joined" or the toast texts
        // match the app's English resources.
        Prefs.putString("CURRENT_LOCALE", "en");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs whatever became due. This is
        // how quiz previews, answer delays and countdowns move on without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Home's tab (2 trending public challenges, 3 entertainment tag challenges) and its list. */
    private static RecyclerView tab(MainActivity main, int position) throws InterruptedException {
        // The home fragment is found by type among the activity's fragments; get() throws if no
        // MainFragment is attached.
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
        RecyclerView tabs = home.getView().findViewById(R.id.tabLayoutTest);
        // The tab header must be bound as a view holder before tapTab can hit it.
        waitFor(() -> tabs.findViewHolderForAdapterPosition(position) != null);
        tapTab(home.getView(), position);
        // Confirms the tap moved the pager. The child fragment at the same position is then the
        // shown tab, which relies on the child fragments being listed in tab order.
        assertEquals(position, ((ViewPager) home.getView().findViewById(R.id.viewPager)).getCurrentItem());
        return home.getChildFragmentManager().getFragments().get(position).getView().findViewById(R.id.rvChallenges);
    }

    /** The card at the index of a home tab, opened in the slider; its page there. */
    private static Fragment openCard(MainActivity main, int tab, int index) throws InterruptedException {
        RecyclerView list = tab(main, tab);
        waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        // Tapping the card's layout starts the category slider, which next picks up as the
        // activity opened from the home.
        tap(list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.layoutItem));
        CategorySliderActivity slider = next(main, CategorySliderActivity.class);
        // The slider's adapter is asked for the item at the card's own index, so the fragment
        // returned is the slider page for the tapped card.
        return ((CategoryPagerAdapter) ((ViewPager2) slider.findViewById(R.id.categoryViewPager)).getAdapter()).getItem(index);
    }

    private static Fragment page(TagChallengeFragment tag) {
        // The tag challenge swaps its info, quiz and result pages into this container; tests check
        // the returned fragment's type to know which stage is showing.
        return tag.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** The answer row showing the text (right) or another one (not right). */
    private static View answer(View quiz, String text, boolean right) {
        int[] labels = {R.id.lblAnswer1, R.id.lblAnswer2, R.id.lblAnswer3};
        int[] rows = {R.id.clAnswer1, R.id.clAnswer2, R.id.clAnswer3};
        // Walks the label and row ids as pairs. With right true it returns the row whose label
        // equals the text; with right false it returns the first row whose label differs. E.g.
        // labels Six, Eight, Ten with text Eight give the second row for right and the first for
        // not right; no match gives null.
        for (int i = 0; i < labels.length; i++) {
            if (text.equals(text(quiz, labels[i])) == right) return quiz.findViewById(rows[i]);
        }
        return null;
    }

    private static MainActivity pinPage(String code) {
        // A fresh home is built for each PIN page, then the start button opens the code field, the
        // code is typed and the arrow submits it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.vst_start_button));
        ((EditText) main.findViewById(R.id.etCode)).setText(code);
        tap(main.findViewById(R.id.ivArrowStatus));
        return main;
    }

    /**
     * Info, then each question after its two-second preview (right after a second, wrong, timed
     * out), then the result: the total sent encrypted and ranked by the backend, the short list
     * and the podium of the full one.
     */
    @Test
    public void tagChallengeFromTheEntertainmentTabIsPlayedAndItsScoreRanked() throws Exception {
        logIn("seed-google-anu");
        // Tab 3 holds entertainment tag challenges, and card 0 there is the seeded My Family
        // Trivia.
        TagChallengeFragment tag = (TagChallengeFragment) openCard(Robolectric.buildActivity(MainActivity.class).setup().get(), 3, 0);
        View info = page(tag).getView();
        assertEquals("My Family Trivia", text(info, R.id.lblChallengeTitle));
        assertNotNull(withText(info.findViewById(R.id.rvTag), "#Animals"));
        // This user does not get the more button; the owner test below taps it.
        assertEquals(View.GONE, info.findViewById(R.id.layoutMore).getVisibility());
        // Shared twice: each tap offers the link, which names this app for Android.
        for (int i = 0; i < 2; i++) {
            tap(info.findViewById(R.id.ivShare));
            Intent[] chooser = new Intent[1];
            // The chooser can appear on a later looper turn, so the one-element array keeps the
            // first started intent once found instead of taking a new one on each retry.
            waitFor(() -> chooser[0] != null || (chooser[0] = shadowOf(tag.requireActivity().getApplication()).getNextStartedActivity()) != null);
            // The shared text lives in the intent wrapped under EXTRA_INTENT, not in the chooser
            // intent itself.
            String shared = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.contains("apn=hashtag.cta.android.app"));
        }
        // Start is tapped only once the questions have loaded, since the loop below compares each
        // dialog with tag.getQuestions().
        waitFor(() -> tag.getQuestions() != null);
        tap(info.findViewById(R.id.layoutStart));

        // Right answers in question order; only the first two are used, as the third question is
        // never answered.
        String[] rights = {"Eight", "56", "Giraffe"};
        for (int i = 0; i < rights.length; i++) {
            String index = String.valueOf(i + 1);
            // Each question opens with a preview dialog showing its 1-based index; waiting for
            // that index keeps the loop in step with the question on screen.
            waitFor(() -> page(tag) instanceof TagChallengeQuizFragment && dialog() != null && index.equals(text(dialog(), R.id.lblIndex)));
            assertEquals(tag.getQuestions().get(i).getQuestion(), text(dialog(), R.id.lblQuestion));
            // Two seconds of looper time close the preview, after which the answer rows on the
            // quiz page can be tapped.
            idle(2000);
            assertNull(dialog());
            View quiz = page(tag).getView();
            // Question 1 is answered right after one more second, question 2 wrong at once, and
            // question 3 is left alone. That makes one right and two wrong answers, 1 of 3 giving
            // 33%.
            if (i == 0) {
                idle(1000);
                tap(answer(quiz, rights[i], true));
            } else if (i == 1) {
                tap(answer(quiz, rights[i], false));
            }
            // Two seconds carry a finished question over to the next one; the last question gets
            // twelve so its timer runs out unanswered.
            idle(i == 2 ? 12000 : 2000);
        }

        // The rank appears only after the backend has ranked the submitted total, so waiting for
        // "3" also waits for the score to be stored.
        waitFor(() -> page(tag) instanceof TagChallengeResultFragment && "3".equals(text(page(tag).getView(), R.id.lblRank)));
        View result = page(tag).getView();
        assertEquals("1", text(result, R.id.lblCorrectAnswerCount));
        assertEquals("2", text(result, R.id.lblWrongAnswerCount));
        assertEquals("33%", text(result, R.id.lblPercent));
        // Reads the short score list straight from the backend through the app's own API client,
        // to compare the stored score with the one displayed.
        List<ModelScore> ranked = ServiceGenerator.getApiService().getTagChallengeShortScores(5).toBlocking().first().getScores();
        ModelScore mine = ranked.stream().filter(ModelScore::isMe).findFirst().get();
        // The page shows the backend's score cut to an int; a fast right answer alone must be
        // worth more than 800.
        assertEquals(text(result, R.id.lblScore), String.valueOf((int) mine.getScore()));
        assertTrue(mine.getScore() > 800);
        assertEquals("3", text(result, R.id.lblTotalUserCount));
        // Three players give three rows in the short list.
        assertEquals(3, ((RecyclerView) result.findViewById(R.id.rvScore)).getAdapter().getItemCount());
        View podium = result.findViewById(R.id.layoutScoreDetailBottomSheet);
        // The podium fills in only after the full list arrives, hence its own wait.
        waitFor(() -> "Bat".equals(text(podium, R.id.lblFirstPlace)));
        assertEquals("Anu", text(podium, R.id.lblThirdPlace));

        // Again from the first question, with the total back to 0.
        tap(result.findViewById(R.id.layoutRestart));
        // Restart goes back to the quiz page and the first question's preview dialog.
        waitFor(() -> page(tag) instanceof TagChallengeQuizFragment && dialog() != null && "1".equals(text(dialog(), R.id.lblIndex)));
        assertEquals("0", text(page(tag).getView(), R.id.lblTotalScore));
    }

    /** The owner's more dialog: the result page at once, and deleting, which empties the tab. */
    @Test
    public void theOwnersMoreDialogOpensTheResultAndDeletesTheChallenge() throws Exception {
        // This seeded user is the owner here, so the more button is shown.
        logIn("seed-google-temuulen");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TagChallengeFragment tag = (TagChallengeFragment) openCard(main, 3, 0);
        tap(page(tag).getView().findViewById(R.id.layoutMore));
        // The result item opens the result page directly, without playing the quiz.
        tap(dialog().findViewById(R.id.lblResult));
        waitFor(() -> page(tag) instanceof TagChallengeResultFragment
                && "Bat".equals(text(page(tag).getView().findViewById(R.id.layoutScoreDetailBottomSheet), R.id.lblFirstPlace)));
        // Closing the result page finishes the slider activity.
        tap(page(tag).getView().findViewById(R.id.layoutClose));
        assertTrue(tag.requireActivity().isFinishing());

        // The same home is reused, so after the deletion its tab list can be checked.
        TagChallengeFragment again = (TagChallengeFragment) openCard(main, 3, 0);
        Activity slider = again.requireActivity();
        tap(page(again).getView().findViewById(R.id.layoutMore));
        tap(dialog().findViewById(R.id.lblDelete));
        // Delete asks for confirmation in a second dialog that names the challenge.
        assertEquals("Delete the challenge My Family Trivia?", text(dialog(), R.id.lblBody));
        tap(dialog().findViewById(R.id.tvConfirm));
        waitFor(slider::isFinishing);
        RecyclerView list = tab(main, 3);
        // After the slider finishes, the home's tab list is expected to drop to zero items.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** A PIN challenge (a video page): an empty PIN is not sent, a wrong one refused, the right one opens the quiz. */
    @Test
    public void publicChallengeWithAPinOpensTheQuizWithItsPinOnly() throws Exception {
        logIn("seed-google-anu");
        // Tab 2 lists trending public challenges; card 1 is the PIN-locked challenge with id 3.
        PublicChallengeFragment challenge = (PublicChallengeFragment) openCard(Robolectric.buildActivity(MainActivity.class).setup().get(), 2, 1);
        View view = challenge.getView();
        waitFor(() -> "3 questions".equals(text(view, R.id.tvInfo)));
        // This challenge shows the video variant inside its container.
        assertTrue(challenge.getChildFragmentManager().findFragmentById(R.id.container) instanceof PublicChallengeFragmentVideo);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivLock).getVisibility());

        tap(view.findViewById(R.id.layoutJoinChallenge));
        View pin = dialog();
        // With the field empty, the action shows no toast, so no PIN check is made.
        tap(pin.findViewById(R.id.tvAction));
        assertNull(ShadowToast.getLatestToast());
        ((EditText) pin.findViewById(R.id.pinCodeInput)).setText("1111");
        tap(pin.findViewById(R.id.tvAction));
        assertEquals("The PIN code does not match", ShadowToast.getTextOfLatestToast());
        ((EditText) pin.findViewById(R.id.pinCodeInput)).setText("2468");
        tap(pin.findViewById(R.id.tvAction));
        // The right PIN starts the quiz, which carries the challenge as a parcelable extra; id 3
        // shows it is this challenge.
        QuizActivity quiz = next(challenge.requireActivity(), QuizActivity.class);
        assertEquals(3, quiz.getIntent().<ModelChallenge>getParcelableExtra("INTENT_CHALLENGE").getId());
    }

    /** An entry fee the user's XP covers: the payment dialog, then the fee taken before the quiz. */
    @Test
    public void publicChallengesFeeIsPaidFromTheUsersXp() throws Exception {
        logIn("seed-google-anu");
        PublicChallengeFragment challenge = (PublicChallengeFragment) openCard(Robolectric.buildActivity(MainActivity.class).setup().get(), 2, 0);
        View view = challenge.getView();
        // The join button gets its listener only after the challenge loads, and the user's XP of
        // 500 must be loaded before the fee can be compared with it.
        waitFor(() -> view.findViewById(R.id.layoutJoinChallenge).hasOnClickListeners() && LoginService.getCurrentUser().getExtraPoint() == 500);

        tap(view.findViewById(R.id.layoutJoinChallenge));
        assertEquals("Joining costs XP", text(dialog(), R.id.tvInfo));
        // The fee is 150 XP, so 500 less 150 leaves the 350 read back from the backend's profile
        // stats. The quiz gets "-150xp" as its snackbar message.
        assertEquals("150xp", text(dialog(), R.id.lblExtraPoint));
        tap(dialog().findViewById(R.id.layoutAction));
        QuizActivity quiz = next(challenge.requireActivity(), QuizActivity.class);
        assertEquals("-150xp", quiz.getIntent().getStringExtra("INTENT_SNACK_BAR_MESSAGE"));
        assertEquals(350, ServiceGenerator.getApiService().getHomeTotalStat(LoginService.getCurrentUser().getId()).toBlocking().first().getProfileStat().getTotalExtraPoint());
    }

    /** Too little XP for the fee: the dialog says so and leads to the extra-point screen. */
    @Test
    public void publicChallengesFeeAboveTheUsersXpLeadsToExtraPoints() throws Exception {
        // This user has 100 XP, below the 150 XP fee of card 0.
        logIn("a-google-token");
        PublicChallengeFragment challenge = (PublicChallengeFragment) openCard(Robolectric.buildActivity(MainActivity.class).setup().get(), 2, 0);
        View view = challenge.getView();
        waitFor(() -> view.findViewById(R.id.layoutJoinChallenge).hasOnClickListeners() && LoginService.getCurrentUser().getExtraPoint() == 100);

        tap(view.findViewById(R.id.layoutJoinChallenge));
        assertEquals("You don't have enough XP", text(dialog(), R.id.tvInfo));
        // With too little XP, the dialog's action leads to the extra-point screen instead of the
        // quiz.
        tap(dialog().findViewById(R.id.layoutAction));
        next(challenge.requireActivity(), ExtraPointActivity.class);
    }

    /** A challenge the user has played: its button says so and opens the challenge's detail. */
    @Test
    public void aPlayedPublicChallengeOpensItsDetail() throws Exception {
        logIn("seed-google-temuulen");
        PublicChallengeFragment challenge = (PublicChallengeFragment) openCard(Robolectric.buildActivity(MainActivity.class).setup().get(), 2, 1);
        View view = challenge.getView();
        // "Joined" marks a challenge this user has already played; its button then opens the
        // detail screen instead of a join dialog.
        waitFor(() -> "Joined".equals(text(view, R.id.tvInfo)));
        tap(view.findViewById(R.id.layoutJoinChallenge));
        next(challenge.requireActivity(), ChallengeDetailActivity.class);
    }

    /** A page's info pages, its running challenge with its reward and countdown, and no winners yet. */
    @Test
    public void businessPageShowsItsInfoItsChallengeAndTheCountdown() throws Exception {
        logIn("a-google-token");
        // PIN CINEMA opens a business page; MUSIC below opens a package page.
        MainActivity main = pinPage("CINEMA");
        BusinessPageActivity page = next(main, BusinessPageActivity.class);
        View root = page.getWindow().getDecorView();
        ViewPager2 info = page.findViewById(R.id.viewPager);
        waitFor(() -> withText(info, "Cinema Club") != null);
        // The pager's second info page holds the description, which is looked for only after that
        // page is selected.
        info.setCurrentItem(1);
        waitFor(() -> withText(info, "Film quizzes every week.") != null);
        assertEquals("#CINEMA", text(root, R.id.lblCode));
        assertEquals("Cinema Club Quiz", text(root, R.id.tvGameTitle));
        assertEquals("Two tickets", text(root, R.id.tvChallengeReward));
        // No winners yet, so the winners label is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tvWinners).getVisibility());

        // The countdown starts just under 48 hours. One minute of looper time moves it from 59 to
        // 58 minutes, which shows the countdown ticks on the main looper.
        waitFor(() -> text(root, R.id.tvChallengeTime).startsWith("47 hours : 59 min"));
        idle(60_000);
        assertTrue(text(root, R.id.tvChallengeTime).startsWith("47 hours : 58 min"));
    }

    /**
     * A package page: the running round and its countdown, the coming rounds, the last winner;
     * its detail: the user's place, the rounds (six, then all in the dialog) and the scoreboard.
     */
    @Test
    public void packagePageListsItsRoundsAndItsDetailShowsTheScoreboard() throws Exception {
        logIn("seed-google-temuulen");
        MainActivity main = pinPage("MUSIC");
        BusinessPackagePageActivity page = next(main, BusinessPackagePageActivity.class);
        View root = page.getWindow().getDecorView();
        assertEquals("Summer Music Package", text(root, R.id.tvPackageTitle));
        assertEquals("Headphones", text(root, R.id.tvPackageReward));
        // Round 2 is the running round; the page's list holds five rounds and the winners list
        // holds one winner.
        assertEquals("Summer Music, round 2", text(root, R.id.tvGameTitle));
        waitFor(() -> text(root, R.id.tvChallengeTime).startsWith("23 hours : 59 min"));
        RecyclerView rounds = page.findViewById(R.id.rvChallenges);
        assertEquals(5, rounds.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rvWinners)).getAdapter().getItemCount());

        tap(page.findViewById(R.id.layoutPackageInfo));
        PackageDetailActivity detail = next(page, PackageDetailActivity.class);
        View sheet = detail.findViewById(R.id.layoutScore);
        // The scoreboard sheet counts two players and lists both.
        waitFor(() -> "2".equals(text(sheet, R.id.tvTotalPlayerCount)));
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.rvScore)).getAdapter().getItemCount());
        ViewPager pages = detail.findViewById(R.id.viewPager);
        // This user holds first place in the package.
        assertEquals("#1", text(pages, R.id.tvRank));
        assertEquals("Headphones", text(pages, R.id.tvPackageReward));
        RecyclerView grid = pages.findViewById(R.id.rvChallenges);
        // The grid shows six rounds; the second pager page's show-detail button opens a dialog
        // listing all seven.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertNotNull(withText(grid, "Joined"));
        // Switching pages without smooth scrolling lays out the second page at once, so its button
        // can be found and tapped.
        pages.setCurrentItem(1, false);
        tap(pages.findViewById(R.id.layoutShowDetail));
        assertEquals(7, ((RecyclerView) dialog().findViewById(R.id.rvChallenges)).getAdapter().getItemCount());
    }
}
