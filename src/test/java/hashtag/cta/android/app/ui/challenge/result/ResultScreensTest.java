/*
 * Opens ChallengeResultActivity, BusinessChallengeResultActivity and QuizActivity's result
 * fragment directly, with the extras or navigation arguments their callers supply. Each screen is
 * checked against the BackendServer. The test runs on a plain Application, so startServer sets up
 * Realm, with the app's schema version and migration, and the Prefs store itself. Each test logs
 * in first, which records the user. challenge(id) then fetches a challenge's detail for that user
 * through the real ApiService, and the result goes in INTENT_CHALLENGE.
 */
package hashtag.cta.android.app.ui.challenge.result;

import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.JobsTestSupport;
import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.migration.CTAMigration;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.challenge.quiz.fragments.QuizFragmentDirections;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.backend.BackendServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;


import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The result screens opened as their callers open them (the challenge in INTENT_CHALLENGE, the
 * quiz's navigation arguments), against the backend replacement, logged in as the login screens
 * leave the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp")
public class ResultScreensTest {

    private BackendServer server;
    private ApiService api;
    /**
     * Set by logIn and read by challenge, so challenge must run after logIn.
     */
    private ModelUser user;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        // The ApiService's requests go to the same base URL the server was started on.
        api = ServiceGenerator.getApiService();

        // Realm and preferences as CTAApplication sets them up.
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        // Realm is configured with schema version 6 and CTAMigration before any screen opens it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(6).migration(new CTAMigration()).build());
        new Prefs.Builder().setContext(context).setMode(Context.MODE_PRIVATE)
                .setPrefsName(context.getPackageName()).setUseDefaultSharedPreference(true).build();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A Google login for the given token, kept as GoogleLoginActivity keeps it. */
    private void logIn(String googleToken) throws Exception {
        JobsTestSupport.logIn(googleToken);
        // Records the logged-in user, whose id challenge and the fee call send to the backend.
        user = LoginService.getCurrentUser();
    }

    private static String text(Activity activity, int id) {
        // Assumes the view with this id is a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ModelChallenge challenge(int id) {
        // Blocks until the backend returns the challenge's detail for this user and takes the
        // challenge out of it.
        return api.getChallengeDetailById(id, user.getId()).toBlocking().first().getChallenge();
    }

    /** A played, finished challenge as the challenge list opens it: host, reward, the user's rank. */
    @Test
    public void challengeResultShowsTheHostTheRewardAndTheRankFromTheScores() throws Exception {
        logIn("seed-google-anu");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeResultActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge(2));

        ChallengeResultActivity activity = Robolectric.buildActivity(ChallengeResultActivity.class, intent).setup().get();
        View rank = activity.findViewById(R.id.tvRank);
        // The rank becomes visible once the scores have loaded, so the checks below only run after
        // that.
        waitFor(() -> rank.getVisibility() == View.VISIBLE);

        assertEquals("Bat", text(activity, R.id.tvHostName));
        assertEquals("Movie ticket", text(activity, R.id.lblReward));
        // Anu answered every question right after 4 s: 2400 points, ahead of Bat and Saraa.
        assertEquals("1st", text(activity, R.id.tvRank));
    }

    /** A finished package challenge as the business page opens it: podium, the rest, own rank. */
    @Test
    public void businessResultShowsThePodiumAndTheUsersRank() throws Exception {
        logIn("seed-google-temuulen");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessChallengeResultActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge(8));

        BusinessChallengeResultActivity activity = Robolectric.buildActivity(BusinessChallengeResultActivity.class, intent).setup().get();
        View myRank = activity.findViewById(R.id.layoutRank);
        // The user's own rank row becomes visible once the results have loaded.
        waitFor(() -> myRank.getVisibility() == View.VISIBLE);

        assertEquals("Summer Music, round 1", text(activity, R.id.tvChallengeTitle));
        assertEquals("Temuulen", text(activity, R.id.tvFirstPlace));
        assertEquals("Saraa", text(activity, R.id.tvSecondPlace));
        // In this challenge's seeded results the third-place slot is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutThirdPlace).getVisibility());
        assertEquals("1st", text(activity, R.id.tvMyRank));
    }

    /** The quiz's last question navigates with its total and answers; the entry fee is the play's XP. */
    @Test
    public void quizResultShowsTheTotalTheAnswersAndThePlaysExtraPoints() throws Exception {
        logIn("a-google-token");
        // Pays challenge 3's entry fee before the quiz, as joining would; the call must return
        // code 0.
        assertEquals(0, api.payChallengeTax(user.getId(), 3).toBlocking().first().getCode());
        ModelChallenge challenge = challenge(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge);

        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Navigates straight to the result fragment with the challenge, the total 1650.5 and a
        // three-element int array.
        navController.navigate(R.id.quizResultFragment, QuizFragmentDirections
                .actionQuizFragmentToQuizResultFragment(challenge, 1650.5f, new int[]{2, 1, 0}).getArguments());
        waitFor(() -> activity.findViewById(R.id.lblExtraPoint) != null
                && activity.findViewById(R.id.lblExtraPoint).getVisibility() == View.VISIBLE);

        // The total 1650.5 is shown with two decimals as "1650.50".
        assertEquals("1650.50", text(activity, R.id.tvTotalScore));
        ViewGroup marks = activity.findViewById(R.id.layoutAnswerStatus);
        // One mark is shown for each of the three entries in the array.
        assertEquals(3, marks.getChildCount());
        // The extra-point label shows the entry fee paid for this play as "-10xp".
        assertEquals("-10xp", text(activity, R.id.lblExtraPoint));
    }
}
