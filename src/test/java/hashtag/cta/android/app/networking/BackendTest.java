package hashtag.cta.android.app.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hashtag.cta.android.app.api.ApiServiceNew;
import hashtag.cta.android.app.constants.ResponseConstants;
import hashtag.cta.android.app.model.ModelSearchCategoryWrapper;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.CheckUpdateResponse;
import hashtag.cta.android.app.utils.crypto.CryptoHandler;
import hashtag.cta.android.backend.BackendServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend replacement reached through the setting "cta.server", with the hosts the app names.
 * ServiceGenerator and ApiService/ApiServiceNewServ are not in the build yet: until they are,
 * ApiServiceNew is built here as ServiceGenerator builds it, and the other two APIs' endpoints are
 * called with OkHttp through the same interceptor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendTest {

    private static final String BACKEND = "https://appbackend.example/";

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerSetting.INTERCEPTOR).build();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void newBackendAtTheFixedIpAnswersThroughTheSetting() {
        ApiServiceNew apiServiceNew = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:4000")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiServiceNew.class);

        ModelSearchCategoryWrapper wrapper = apiServiceNew.getSearchCategoryList().toBlocking().first();

        assertTrue(wrapper.isOk());
        assertEquals("Science", wrapper.getCategories().get(0).getName());
        CheckUpdateResponse update = new Gson().fromJson(post("api/check_update", null, "os", "Android"), CheckUpdateResponse.class);
        assertEquals("136", update.getVersion());
    }

    @Test
    public void cardPagesDiffer() {
        JsonArray first = get("/api/v1/card?page=1").getAsJsonObject("data").getAsJsonArray("cards");
        JsonArray second = get("/api/v1/card?page=2").getAsJsonObject("data").getAsJsonArray("cards");

        assertEquals(20, first.size());
        assertNotEquals(first.get(0).getAsJsonObject().get("id"), second.get(0).getAsJsonObject().get("id"));
    }

    @Test
    public void seededPinCodeOpensItsChallengeAndUnknownCodeFails() {
        String token = login("a-google-token");

        JsonObject found = post("api/check_code", token, "code", "1234", "user_id", "0");
        BaseResponse unknown = new Gson().fromJson(post("api/check_code", token, "code", "0000", "user_id", "0"), BaseResponse.class);

        assertEquals(ResponseConstants.CODE_SUCCESS, found.get("code").getAsInt());
        assertEquals("challenge", found.get("type").getAsString());
        assertEquals(1, found.getAsJsonObject("challenge").get("id").getAsInt());
        assertEquals(ResponseConstants.CODE_FAILED, unknown.getCode());
    }

    @Test
    public void playAnswersGiveTheScoreTheQuizShows() throws Exception {
        String token = login("a-google-token");
        JsonArray questions = post("api/get_challenge_questions", token, "challenge_id", "1").getAsJsonArray("data");

        // Right after 2.5 s of 10 s shows 750.00, a wrong answer 0, right after 4 s 600.00.
        answer(token, questions.get(0).getAsJsonObject(), true, 2.5);
        answer(token, questions.get(1).getAsJsonObject(), false, 1.0);
        answer(token, questions.get(2).getAsJsonObject(), true, 4.0);
        JsonObject scores = post("api/get_challenge_plays_short", token, "user_id", "0", "challenge_id", "1");

        assertEquals(1350.0, scores.get("score").getAsDouble(), 0.001);
        assertEquals(1, scores.get("rank").getAsInt());
    }

    @Test
    public void qpayInvoiceStaysUnpaidUntilTheTestRecordsThePayment() {
        String token = login("a-google-token");
        String paymentId = post("api/create_qpay_invoice", token, "user_id", "0", "extra_point_id", "3")
                .getAsJsonObject("data").get("payment_id").getAsString();

        int before = post("api/check_qpay_invoice", token, "user_id", "0", "payment_id", paymentId).get("code").getAsInt();
        server.api.recordPayment(paymentId);
        int after = post("api/check_qpay_invoice", token, "user_id", "0", "payment_id", paymentId).get("code").getAsInt();

        assertEquals(ResponseConstants.CODE_FAILED, before);
        assertEquals(ResponseConstants.CODE_SUCCESS, after);
    }

    private void answer(String token, JsonObject question, boolean right, double seconds) throws Exception {
        JsonObject chosen = null;
        for (var answer : question.getAsJsonArray("answers")) {
            if ((answer.getAsJsonObject().get("is_correct").getAsInt() == 1) == right) chosen = answer.getAsJsonObject();
        }
        JsonObject data = new JsonObject();
        data.addProperty("challenge_id", 1);
        data.addProperty("question_id", question.get("id").getAsInt());
        data.addProperty("answer_id", chosen.get("id").getAsString());
        data.addProperty("time", seconds);
        assertEquals(0, post("api/add_play_response_v2", token, "data", CryptoHandler.encrypt(data.toString())).get("code").getAsInt());
    }

    private String login(String providerToken) {
        try {
            return post("api/auth/google", null, "data", CryptoHandler.encrypt(providerToken))
                    .getAsJsonObject("token").get("access_token").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject get(String path) {
        return call(new Request.Builder().url("https://appbackend.example" + path));
    }

    private JsonObject post(String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(BACKEND + path).post(form.build());
        if (token != null) request.header("Authorization", "Bearer " + token);
        return call(request);
    }

    private JsonObject call(Request.Builder request) {
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
