/*
 * Drives the home screen end to end under Robolectric: each test starts a BackendServer, logs a
 * seeded Google account in, builds MainActivity through home(), then taps views and follows the
 * activities each tap starts. main() and page() go through the fragment managers to reach
 * MainFragment's view and the child fragments of its pager. follow() turns the next started intent
 * into a live activity. scrollToBottom() and pullToRefresh() stand in for gestures whose frames or
 * animations are not run here. The expected counts and names depend on what that server returns
 * for the seeded accounts.
 */
package hashtag.cta.android.app.ui.home;

import static hashtag.cta.android.app.JobsTestSupport.logIn;
import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.tapTab;
import static hashtag.cta.android.app.JobsTestSupport.text;
import static hashtag.cta.android.app.JobsTestSupport.touch;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.realm.ModelDefaultStoryRealm;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.home.NewCards.HomeCardsDetailList;
import hashtag.cta.android.app.ui.home.NewCards.HomeCardsNewFragment;
import hashtag.cta.android.app.ui.home.category.HomeCardAdapter;
import hashtag.cta.android.app.ui.home.category.HomeCardsFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryPagerAdapter;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderActivity;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderForOnlyCardActivity;
import hashtag.cta.android.app.ui.home.challenges.HomeChallengesFragment;
import hashtag.cta.android.app.ui.home.story.instruction.DefaultStoriesActivity;
import hashtag.cta.android.app.ui.home.story.pager.DefaultStoryVideoFragment;
import hashtag.cta.android.app.ui.home.story.pager.StorySliderPagerActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.search.list.SearchListActivity;
import hashtag.cta.android.app.ui.search.list.SearchTextListActivity;
import hashtag.cta.android.app.ui.search.page.SearchActivity;
import hashtag.cta.android.app.ui.stat.CategoryStatActivity;
import hashtag.cta.android.backend.BackendServer;

import io.realm.Realm;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.IntStream;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The home feed, stories, search, and cards and categories, reached from MainActivity as the
 * splash screen opens it (CTAApplication, the language chosen) by clicking what a user clicks,
 * against the backend replacement, logged in as the Google login screen leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeJobsTest {

    /**
     * Set in startServer and stopped in stopServer, so each test gets its own server around it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Binds the port parsed out of Url.BASE_HOST, so requests aimed at that host's port reach
        // this server.
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
    }

    @After
    public void stopServer() {
        // JUnit runs @After methods whether the test passed or failed, so the server is stopped
        // either way.
        server.stop();
    }

    /**
     * Builds a logged-in, English home screen for the given seeded Google token. It returns only
     * once the story row has items, so callers can read the row's views at once.
     */
    private static MainActivity home(String googleToken) throws Exception {
        // Stored before the activity is built, so the language is already chosen when MainActivity
        // starts, as after the splash screen.
        Prefs.putString("CURRENT_LOCALE", "en");
        // Logs in before the activity exists, so MainActivity starts as a signed-in user.
        logIn(googleToken);

        // setup() takes the activity through create, start and resume and makes it visible. The
        // explicit Intent matches how another screen would launch it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The row is looked up through MainFragment's view, where the home layout lives.
        RecyclerView stories = main(activity).findViewById(R.id.rvStories);
        // The row leaves its placeholders at once and fills when both of its requests have answered.
        waitFor(() -> stories.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Runs the main looper (and its clock, a frame at a time) until the condition holds. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next intent from the shadow's record of started activities, which consumes it,
        // then checks the target class before building the activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with both class names when the screen opened is not the one the test meant to
        // follow.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Robolectric starts nothing by itself. Building from the same intent gives the new screen
        // its extras, as Android would.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Takes the first attached MainFragment; get() throws NoSuchElementException if there is none.
     */
    private static View main(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get().getView();
    }

    /**
     * index is the pager position: the tests use 0 for cards, 1 for special hashtags, 2 for public
     * challenges and 3 for tagged challenges. The tests tap a tab before reading any page but the
     * first, and a wrong type fails in cast() with ClassCastException.
     */
    private static <T extends Fragment> T page(MainActivity activity, int index, Class<T> type) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get().getChildFragmentManager().getFragments();
        return type.cast(pages.get(index));
    }

    /** Scrolls to the end; the next frame tells the scroll listeners (Robolectric draws no frames). */
    private static void scrollToBottom(NestedScrollView scroll) throws Exception {
        // The child's full height is more than the scroll range. NestedScrollView.scrollTo clamps
        // to the last scrollable position, so this lands at the very end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // dispatchOnScrollChanged is not public, so it is reached by reflection. It notifies every
        // OnScrollChangedListener registered on the tree, as a drawn frame would.
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(scroll.getViewTreeObserver());
    }

    /** Pulls the page down; the spinner's settle animation (not drawn here) then ends. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // All event times are offsets from one base, so the gesture lasts 500 ms: the down at 0,
        // the moves at 80 to 440 ms, the up at 500.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // y runs 80, 110, … 440, which is 13 moves. With the down at 50 and the up at 450, the
        // drag is 400 pixels, well past SwipeRefreshLayout's default trigger distance.
        for (int y = 80; y <= 450; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        View spinner = ((ViewGroup) layout).getChildAt(1);
        // onAnimationEnd is protected in View, so reflection is the only way to call it from here.
        Method animationEnded = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnded.setAccessible(true);
        animationEnded.invoke(spinner);
    }

    /** Header, the story row, the card grid paged by scrolling, and each tab of the home pager. */
    @Test
    public void homeShowsTheStatsMyChallengeTheStoriesThePagedCardsAndEveryTab() throws Exception {
        // Anu's seeded account; the name, points and counts below are that account's.
        MainActivity activity = home("seed-google-anu");
        View main = main(activity);

        assertEquals("Anu", text(main, R.id.lblUsername));
        // Polled, unlike the name above, because the points may still be loading when home()
        // returns.
        waitFor(() -> "500".equals(text(main, R.id.lblTotalExtraPoint)));
        assertEquals("1", text(main, R.id.lblRewardCount));
        // The add-question item, Anu's running challenge, then the two stories in English.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rvStories)).getAdapter().getItemCount());

        RecyclerView cards = page(activity, 0, HomeCardsFragment.class).getView().findViewById(R.id.rvCards);
        // The first page of the grid holds 20 cards. Scrolling to the bottom asks for the next
        // page, which brings the count to 23.
        waitFor(() -> cards.getAdapter().getItemCount() == 20);
        scrollToBottom(main.findViewById(R.id.nestedScroll));
        waitFor(() -> cards.getAdapter().getItemCount() == 23);

        // Each tap must move the ViewPager to the same index before page() reads that tab's
        // fragment.
        ViewPager pager = main.findViewById(R.id.viewPager);
        tapTab(main, 1);
        assertEquals(1, pager.getCurrentItem());
        View special = page(activity, 1, HomeCardsNewFragment.class).getView();
        waitFor(() -> "Science".equals(text(special, R.id.titleHashtag)));
        // Six hashtags fill the sections; Travel, the seventh with cards, and Food, without cards,
        // take the first two name cards.
        assertEquals("Travel", text(special, R.id.cardTitle1));
        assertEquals("Food", text(special, R.id.cardTitle2));
        assertEquals(View.VISIBLE, special.findViewById(R.id.cardView2).getVisibility());
        tapTab(main, 2);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView publicChallenges = page(activity, 2, HomeChallengesFragment.class).getView().findViewById(R.id.rvChallenges);
        // Two public challenges. The date check that follows accepts 61 to 199 hours (about 2.5 to
        // 8.3 days), which leaves room around four days whatever the time of day.
        waitFor(() -> publicChallenges.getAdapter().getItemCount() == 2);
        // The History Cup, live for four more days, counts them down in hours.
        waitFor(() -> IntStream.range(0, publicChallenges.getChildCount()).anyMatch(i ->
                text(publicChallenges.getChildAt(i), R.id.lblDate).matches("(6[1-9]|[7-9]\\d|1\\d\\d) .*")));
        tapTab(main, 3);
        View tagChallenges = page(activity, 3, HomeChallengesFragment.class).getView();
        // The title view is not there until the page's data is laid out, so its presence is the
        // signal to read it.
        waitFor(() -> tagChallenges.findViewById(R.id.lblTitle) != null);
        assertEquals("My Family Trivia", text(tagChallenges, R.id.lblTitle));
    }

    /** A pull reloads the home; another pull within three seconds is ignored. */
    @Test
    public void pullToRefreshReloadsTheHomeAtMostOnceInThreeSeconds() throws Exception {
        MainActivity activity = home("seed-google-anu");
        View main = main(activity);
        RecyclerView stories = main.findViewById(R.id.rvStories);
        ApiService api = ServiceGenerator.getApiService();
        int userId = LoginService.getCurrentUser().getId();

        // Checking the CINEMA code through the API, outside the UI, is what gives the refreshed
        // row a fifth item where home() saw 4.
        api.checkCode("CINEMA", userId).toBlocking().first();
        pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> stories.getAdapter().getItemCount() == 5);

        // Waits for the points from the first refresh to settle at 500, so the comparison below
        // starts from a known value.
        waitFor(() -> "500".equals(text(main, R.id.lblTotalExtraPoint)));
        // Paying challenge tax changes the server's points, so a reload would show something other
        // than 500.
        api.payChallengeTax(userId, 3).toBlocking().first();
        // This second pull comes within three seconds of the first, so it must not reload.
        pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        // Gives the ignored pull half a second of real time (50 × 10 ms), running queued
        // main-thread work at each step, so a late reload would show up before the check.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("500", text(main, R.id.lblTotalExtraPoint));
    }

    /** A story of the row: its image, then (a tap on the right) its video played to the end. */
    @Test
    public void aStoryPlaysItsImageThenTheVideoAndViewedStoriesLeaveTheRow() throws Exception {
        MainActivity activity = home("seed-google-anu");
        RecyclerView row = main(activity).findViewById(R.id.rvStories);
        // The stories are kept in Realm; the newest updated_at is the date the next request asks from.
        waitFor(() -> "2024-02-01 08:30:00".equals(Prefs.getString("DEFAULT_STORY_UPDATED_DATE", null)));

        // Position 2 is the first story, after the add-question item and the running challenge.
        row.scrollToPosition(2);
        // scrollToPosition lays the item out only on a later pass, so the holder is null until
        // then.
        waitFor(() -> row.findViewHolderForAdapterPosition(2) != null);
        tap(row.findViewHolderForAdapterPosition(2).itemView);
        // Opening the story marks it viewed, which takes the row from 4 items to 3.
        StorySliderPagerActivity stories = follow(activity, StorySliderPagerActivity.class);
        waitFor(() -> row.getAdapter().getItemCount() == 3);

        // x=300 lies in the right part of a 360dp-wide screen, so the slider moves from the image
        // (page 0) to the video (page 1).
        touch(stories.findViewById(R.id.layoutDefaultStory), 300, 100);
        ViewPager2 pager = stories.findViewById(R.id.storyViewPager);
        assertEquals(1, pager.getCurrentItem());
        // The slider finishes itself once the video has played to the end.
        waitFor(stories::isFinishing);
        assertTrue(stories.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DefaultStoryVideoFragment));
        // The story's Realm record, looked up by id 3, must record it as viewed.
        ModelDefaultStoryRealm video = Realm.getDefaultInstance().where(ModelDefaultStoryRealm.class).equalTo("id", 3).findFirst();
        assertEquals(1, video.getStoryViewed());
        // The row loses another viewed story and drops to 2.
        waitFor(() -> row.getAdapter().getItemCount() == 2);
    }

    /** Categories and their cards; cards by text, 12 a page, a text found nowhere, an emptied field. */
    @Test
    public void searchListsACategorysCardsAndCardsByTextPageByPage() throws Exception {
        MainActivity activity = home("seed-google-anu");
        tap(main(activity).findViewById(R.id.search_btn));
        SearchActivity search = follow(activity, SearchActivity.class);
        RecyclerView categories = search.findViewById(R.id.gridCategory);
        // The search page lists 12 categories.
        waitFor(() -> categories.getAdapter().getItemCount() == 12);

        // Position 0 is Science, as the title check below confirms.
        tap(categories.findViewHolderForAdapterPosition(0).itemView);
        SearchListActivity category = follow(search, SearchListActivity.class);
        assertEquals("Science", text(category.getWindow().getDecorView(), R.id.categoryTitle));
        RecyclerView categoryCards = category.findViewById(R.id.rvCards);
        waitFor(() -> categoryCards.getAdapter().getItemCount() == 3);

        // The search page's field does not take typing here; a touch at (5, 5) inside it opens the
        // text search as a screen of its own.
        touch(search.findViewById(R.id.etSearch), 5, 5);
        SearchTextListActivity byText = follow(search, SearchTextListActivity.class);
        EditText field = byText.findViewById(R.id.etSearch);
        RecyclerView cards = byText.findViewById(R.id.listCards);
        field.setText("e");
        // Setting the text alone starts nothing; the search runs on the keyboard's search action.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A first page of 12 cards for "e". Scrolling to the end loads 10 more, 22 in all.
        waitFor(() -> cards.getAdapter().getItemCount() == 12);
        scrollToBottom(byText.findViewById(R.id.containerCards));
        waitFor(() -> cards.getAdapter().getItemCount() == 22);

        field.setText("nothing like this");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match is reported by a toast.
        waitFor(() -> "Card not found".equals(ShadowToast.getTextOfLatestToast()));
        // Emptying the field swaps the card list for the list of recent texts.
        field.setText("");
        assertEquals(View.GONE, byText.findViewById(R.id.containerCards).getVisibility());
        assertEquals(View.VISIBLE, byText.findViewById(R.id.containerListTexts).getVisibility());

        // The texts searched come back newest first.
        touch(search.findViewById(R.id.etSearch), 5, 5);
        // A new text-search screen. The two texts searched before, "e" and "nothing like this",
        // come back with the later one first.
        RecyclerView recent = follow(search, SearchTextListActivity.class).findViewById(R.id.listTexts);
        waitFor(() -> recent.getAdapter().getItemCount() == 2);
        assertEquals("nothing like this", text(recent.findViewHolderForAdapterPosition(0).itemView, R.id.lblName));
    }

    /** A special hashtag's cards, a card's pages (instructions, challenge), its stats and the card alone. */
    @Test
    public void aHashtagsCardShowsItsCoverItsChallengeAndItsStats() throws Exception {
        // Temuulen's account, whose rank and place on the card's stats are asserted below.
        MainActivity activity = home("seed-google-temuulen");
        View main = main(activity);
        tapTab(main, 1);
        // The title area of the special-hashtag tab opens that hashtag's list of cards.
        tap(page(activity, 1, HomeCardsNewFragment.class).getView().findViewById(R.id.titleContainer));
        HomeCardsDetailList hashtag = follow(activity, HomeCardsDetailList.class);
        assertEquals("Science", text(hashtag.getWindow().getDecorView(), R.id.hashtagTitle));
        RecyclerView cards = hashtag.findViewById(R.id.rvCards);
        waitFor(() -> cards.getAdapter().getItemCount() == 3);

        // The tapped position carries into the slider, which opens on page 1.
        tap(cards.findViewHolderForAdapterPosition(1).itemView);
        CategorySliderActivity slider = follow(hashtag, CategorySliderActivity.class);
        ViewPager2 pager = slider.findViewById(R.id.categoryViewPager);
        assertEquals(1, pager.getCurrentItem());
        // The adapter keeps the page fragments, so getItem(1) gives the live view of the card
        // shown.
        View card = ((CategoryPagerAdapter) pager.getAdapter()).getItem(1).getView();

        tap(card.findViewById(R.id.tvHowToUse));
        // How-to-use opens the card's instruction stories, two of them.
        RecyclerView instructions = follow(slider, DefaultStoriesActivity.class).findViewById(R.id.rvStories);
        waitFor(() -> instructions.getAdapter().getItemCount() == 2);

        // A tap on the right half of the cover goes on to the card's challenge.
        touch(card.findViewById(R.id.layoutCategoryDetail), 300, 100);
        // labelPercent exists only once the challenge page is shown, hence the null check before
        // its text is read.
        waitFor(() -> card.findViewById(R.id.labelPercent) != null && "100%".equals(text(card, R.id.labelPercent)));
        assertEquals("Create a challenge of Human Body", text(card, R.id.tvDescription));

        tap(card.findViewById(R.id.layoutStat));
        // The stats block on the card opens the card's statistics screen.
        CategoryStatActivity stat = follow(slider, CategoryStatActivity.class);
        View stats = stat.getWindow().getDecorView();
        assertEquals("#1", text(stats, R.id.tvMyRank));
        assertEquals("100.0%", text(stats, R.id.tvMyCorrectAnswerPercent));
        waitFor(() -> "Temuulen".equals(text(stats, R.id.tvFirstPlace)));
        assertEquals("Saraa", text(stats, R.id.tvSecondPlace));

        // The logo opens the same card on its own, a slider with one page.
        tap(stat.findViewById(R.id.ivCategoryLogo));
        CategorySliderForOnlyCardActivity alone = follow(stat, CategorySliderForOnlyCardActivity.class);
        assertEquals(1, ((ViewPager2) alone.findViewById(R.id.categoryViewPager)).getAdapter().getItemCount());
    }

    /** The server refuses a challenge on a card without questions: the sheet shows why. */
    @Test
    public void aCardWithoutQuestionsShowsTheServersReasonOnItsCreateButton() throws Exception {
        MainActivity activity = home("seed-google-anu");
        HomeCardsFragment cardsPage = page(activity, 0, HomeCardsFragment.class);
        RecyclerView grid = cardsPage.getView().findViewById(R.id.rvCards);
        // Searches the adapter's data by title. If the title is not among the loaded cards, get()
        // throws IndexOutOfBoundsException.
        int chemistry = 0;
        while (!"Chemistry Basics".equals(((HomeCardAdapter) grid.getAdapter()).getCards().get(chemistry).getTitle())) chemistry++;
        // Tapping the card opens its challenge sheet as a child fragment tagged CategoryChallenge.
        tap(grid.findViewHolderForAdapterPosition(chemistry).itemView);
        waitFor(() -> cardsPage.getChildFragmentManager().findFragmentByTag("CategoryChallenge") != null);
        View sheet = cardsPage.getChildFragmentManager().findFragmentByTag("CategoryChallenge").getView();

        // The sheet shows the server's refusal before any button is pressed.
        waitFor(() -> "This card has no questions yet.".equals(text(sheet, R.id.tvErrorMessage)));
        tap(sheet.findViewById(R.id.layoutCreateChallenge));
        // Pressing create repeats the same reason as a toast.
        assertEquals("This card has no questions yet.", ShadowToast.getTextOfLatestToast());
    }
}
