/*
 * Drives the app's service interfaces against a local backend started before each test on the port
 * of the app's base URL. Setup also prepares Realm and Prefs and logs in, storing the access token
 * and the user record the calls rely on. Each call is made blocking. One test points the server
 * setting at a recording HTTP server to see which requests carry an Authorization header. Another
 * test parses scores from JSON with no network at all.
 */
package hashtag.cta.android.app.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;
import com.sun.net.httpserver.HttpServer;

import hashtag.cta.android.app.constants.ResponseConstants;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.migration.CTAMigration;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelSearchCategoryWrapper;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.login.OAuthService;
import hashtag.cta.android.app.utils.crypto.CryptoHandler;
import hashtag.cta.android.backend.BackendServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's own services (ServiceGenerator) against the backend replacement, reached through the
 * setting "cta.server". Each test starts logged in as the Google login screen leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendTest {

    private BackendServer server;
    private ModelUser user;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());

        // Realm and preferences as CTAApplication sets them up.
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        // Schema version 6 with CTAMigration, the same settings the migration test upgrades a
        // store to.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(6).migration(new CTAMigration()).build());
        new Prefs.Builder().setContext(context).setMode(Context.MODE_PRIVATE)
                .setPrefsName(context.getPackageName()).setUseDefaultSharedPreference(true).build();

        // Google login through OAuthService; the token and user are kept as GoogleLoginActivity keeps them.
        LoginResponse[] login = new LoginResponse[1];
        String[] error = new String[1];
        OAuthService.getOAuthToken("a-google-token", new OAuthService.OAuthInterface() {
            @Override
            public void onLoginComplete(LoginResponse loginResponse) {
                login[0] = loginResponse;
            }

            @Override
            public void onError(String message) {
                error[0] = "login failed: " + message;
            }
        }, true);
        // The main looper is idled each step so that a callback delivered there can run. The loop
        // ends on either callback or after 1000 steps.
        for (int i = 0; i < 1000 && login[0] == null && error[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure the assertion message is the recorded error text; if neither callback ran,
        // the message is null.
        assertNotNull(error[0], login[0]);
        Prefs.putString("OAUTH_ACCESS_TOKEN", login[0].getoAuth().getAccessToken());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new ModelUserRealm(login[0].getUserInfo()));
        realm.commitTransaction();
        // This is called only after the commit, so the user record just stored is there to read.
        user = LoginService.getCurrentUser();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newBackendAtTheFixedIpAnswersThroughTheSetting() {
        // toBlocking().first() waits for the first emission, so the asynchronous call returns its
        // value directly.
        ModelSearchCategoryWrapper wrapper = ServiceGenerator.getApiServiceNew().getSearchCategoryList().toBlocking().first();

        assertTrue(wrapper.isOk());
        assertEquals("Science", wrapper.getCategories().get(0).getName());
    }

    /** The new backend's plain-HTTP URL gets no token; the HTTPS backend keeps it. */
    @Test
    public void theTokenIsNotSentToThePlainHttpBackend() throws Exception {
        List<String> authorizations = new ArrayList<>();
        // Port 0 lets the system pick a free port, which getAddress then reports for the setting
        // below.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text "null", which the expected list
            // uses for the call with no token.
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] body = "{\"ok\":true,\"result\":[],\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        recorder.start();
        // The previous setting is saved here and restored in the finally block, so later calls
        // reach the backend replacement again.
        String server = System.getProperty(ServerSetting.PROPERTY);
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:" + recorder.getAddress().getPort());
        try {
            ServiceGenerator.getApiServiceNew().getSearchCategoryList().toBlocking().first();
            // One call through each service, in this order, so the recorder sees exactly two
            // requests.
            ServiceGenerator.getApiService().getMyQuestions().toBlocking().first();
        } finally {
            System.setProperty(ServerSetting.PROPERTY, server);
            recorder.stop(0);
        }

        // The first entry, "null", is the getApiServiceNew call. The second entry carries the
        // stored access token after "Bearer ".
        assertEquals(List.of("null", "Bearer " + Prefs.getString("OAUTH_ACCESS_TOKEN", "")), authorizations);
    }

    /** With a display limit, the logged users stay in the short list each time it is asked for. */
    @Test
    public void shortScoresKeepTheLoggedUsersOnEveryCall() {
        // One score and one logged user with a display limit of 3, parsed from JSON alone.
        GetScoreResponse scores = new Gson().fromJson("{\"code\":0,\"rank\":1,\"display_user_limit\":3,"
                + "\"data\":[{\"id\":1}],\"logged_users\":[{\"id\":2}]}", GetScoreResponse.class);

        // Both calls must give 2, the single score plus the single logged user, so asking again
        // may neither drop nor repeat the logged user.
        assertEquals(2, scores.getScores().size());
        assertEquals(2, scores.getScores().size());
    }

    @Test
    public void cardPagesDiffer() {
        // Pages 1 and 2 of the same card service, fetched one after the other.
        ArrayList<ModelCardServ> first = ServiceGenerator.getApiServiceNewServ().getCardsNewService(1).toBlocking().first().getDatas().getCards();
        ArrayList<ModelCardServ> second = ServiceGenerator.getApiServiceNewServ().getCardsNewService(2).toBlocking().first().getDatas().getCards();

        // HomeCardsFragment asks for the next page while a page holds 20 cards.
        assertEquals(20, first.size());
        assertFalse(second.isEmpty());
        // This collects the ids of the first page; no card of the second page may reuse any of
        // them.
        Set<Integer> ids = new HashSet<>();
        for (ModelCardServ card : first) ids.add(card.getId());
        for (ModelCardServ card : second) assertFalse(ids.contains(card.getId()));
    }

    @Test
    public void seededPinCodeOpensItsChallengeAndUnknownCodeFails() {
        // "1234" is the pin the test expects the seed to know, and "0000" one it must reject.
        CheckCodeResponse found = ServiceGenerator.getApiService().checkCode("1234", user.getId()).toBlocking().first();
        CheckCodeResponse unknown = ServiceGenerator.getApiService().checkCode("0000", user.getId()).toBlocking().first();

        assertEquals(ResponseConstants.CODE_SUCCESS, found.getCode());
        assertEquals("challenge", found.getType());
        assertEquals(1, found.getChallenge().getId());
        assertFalse(found.getChallenge().isFinished());
        assertEquals(ResponseConstants.CODE_FAILED, unknown.getCode());
    }

    @Test
    public void playAnswersGiveTheScoreTheQuizShows() throws Exception {
        // These are the questions of challenge 1, the challenge the seeded pin opens.
        List<ModelQuestion> questions = ServiceGenerator.getApiService().getChallengeQuestions(1).toBlocking().first().getQuestions();

        // With 10 s a question the quiz shows 750.00 for a right answer after 2.5 s, 0 for a wrong
        // one, and 600.00 for a right answer after 4 s.
        answer(questions.get(0), true, 2.5, 750f);
        // With right set to false, an answer whose isCorrect is false is sent.
        answer(questions.get(1), false, 1.0, 0f);
        answer(questions.get(2), true, 4.0, 600f);
        GetScoreResponse scores = ServiceGenerator.getApiService().getChallengeScores(user.getId(), 1).toBlocking().first();

        // 750 + 0 + 600 = 1350. The total is compared with a 0.001 tolerance for float rounding.
        assertEquals(1350f, scores.getScore(), 0.001f);
        assertEquals(1, scores.getRank());
    }

    /** Sends one answer as QuizFragment.writeResponse builds it. */
    private void answer(ModelQuestion question, boolean right, double seconds, float shownScore) throws Exception {
        // The last answer whose correctness matches is used. The question must hold at least one
        // such answer, or chosen stays null when its id is read below.
        ModelAnswer chosen = null;
        for (ModelAnswer answer : question.getAnswers()) {
            if (answer.isCorrect() == right) chosen = answer;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("challenge_id", 1);
        jsonObject.addProperty("player_id", user.getId());
        jsonObject.addProperty("question_id", question.getId());
        // answer_id goes as a string, while the other ids go as numbers.
        jsonObject.addProperty("answer_id", String.valueOf(chosen.getId()));
        jsonObject.addProperty("score", shownScore);
        jsonObject.addProperty("device_id", "test-device");
        jsonObject.addProperty("time", seconds);
        // The whole JSON text is encrypted with CryptoHandler before it is sent, and only the
        // response code is checked.
        int code = ServiceGenerator.getApiService().addPlayResponse(CryptoHandler.encrypt(jsonObject.toString())).toBlocking().first().getCode();
        assertEquals(ResponseConstants.CODE_SUCCESS, code);
    }
}
