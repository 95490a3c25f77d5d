package hashtag.cta.android.app.ui.duel;

import static hashtag.cta.android.app.JobsTestSupport.logIn;
import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.duel.ModelDuelRoomCreatedResponse;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.model.duel.ModelUserAnswer;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.backend.BackendServer;
import hashtag.cta.android.duel.DuelServer;

import io.realm.Realm;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

/**
 * A DuelActivity, opened on a card as the card screen opens it, against a second player on the
 * duel stand-in (at Url.SOCKET_SERVER_URL, which the setting "cta.server" points at). The second
 * player is a socket.io client that emits what DuelActivity emits as a guest (same event names and
 * payloads) and reads what it receives with the app's models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp")
public class DuelSocketTest {

    private final Gson gson = new Gson();
    private BackendServer backend;
    private DuelServer duel;
    private ActivityController<DuelActivity> controller;
    private Player guest;

    @Before
    public void startServersAndLogIn() throws Exception {
        backend = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        duel = DuelServer.start(HttpUrl.get(Url.SOCKET_SERVER_URL).port(), Url.BASE_HOST);
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        new Prefs.Builder().setContext(context).setMode(Context.MODE_PRIVATE)
                .setPrefsName(context.getPackageName()).setUseDefaultSharedPreference(true).build();
        Timber.plant(new Timber.DebugTree());

        // Anu (500 XP) logs in with Google, kept as GoogleLoginActivity keeps it.
        logIn("seed-google-anu");
    }

    @After
    public void stopAll() {
        if (controller != null) controller.pause().stop().destroy();
        if (guest != null) guest.socket.disconnect();
        Timber.uprootAll();
        duel.stop();
        backend.stop();
    }

    @Test
    public void activityAndSecondPlayerArePairedAndSeeEachOthersAnswer() throws Exception {
        // The card screen starts the duel with its card (from the card list) as INTENT_CATEGORY.
        ModelCardServ card = ServiceGenerator.getApiServiceNewServ().getCardsNewService(1).toBlocking().first().getDatas().getCards()
                .stream().filter(ModelCardServ::isDuelAvailable).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DuelActivity.class).putExtra("INTENT_CATEGORY", card);
        // Frames (the search screen's endless animation) wait for the clock, as the duel's timers do.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(DuelActivity.class, intent).setup();
        DuelActivity activity = controller.get();

        // The activity waits in the queue first, so it hosts: VS, questions and quiz steps are its own.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> "JOINED QUEUE".equals(log.msg)));
        guest = new Player(2, "Bat", card.getId());
        waitFor(() -> guest.question != null && activity.findViewById(R.id.clAnswer1) != null
                && activity.findViewById(R.id.clAnswer1).hasOnClickListeners());

        // The guest's answer is marked on the activity's button that shows it.
        ModelAnswer guestAnswer = guest.question.getAnswers().get(1);
        guest.answer(guest.question.getId(), guestAnswer.getId(), 3f);
        int[] texts = {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3};
        int[] marks = {R.id.enemyAnswer1, R.id.enemyAnswer2, R.id.enemyAnswer3};
        waitFor(() -> {
            for (int i = 0; i < 3; i++) {
                boolean shown = ((TextView) activity.findViewById(texts[i])).getText().toString().equals(guestAnswer.getAnswer());
                if (shown != (activity.findViewById(marks[i]).getVisibility() == View.VISIBLE)) return false;
            }
            return true;
        });

        // The activity's player taps the first button, drawn by a frame of the clock; the guest receives that answer.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        String tapped = ((TextView) activity.findViewById(R.id.tvAnswer1)).getText().toString();
        tap(activity.findViewById(R.id.clAnswer1));
        ModelUserAnswer hostAnswer = guest.answerOf(11);
        assertEquals(guest.question.getId(), hostAnswer.getQuestionId());
        assertEquals(guest.question.getAnswers().stream().filter(a -> a.getAnswer().equals(tapped)).findFirst().get().getId(), hostAnswer.getAnswerId());
    }

    /** A guest DuelActivity's socket: logs in, queues, joins the room the host gives it, answers. */
    private final class Player {
        final ModelUser user = new ModelUser();
        final Socket socket;
        final BlockingQueue<ModelUserAnswer> answers = new LinkedBlockingQueue<>();
        volatile int roomId;
        volatile ModelQuestion question;

        Player(int id, String name, int cardId) throws Exception {
            user.setId(id);
            user.setFirstName(name);
            socket = IO.socket(Url.SOCKET_SERVER_URL);
            socket.on(Socket.EVENT_CONNECT, args -> {
                JsonObject credentials = new JsonObject();
                credentials.addProperty("username", user.getUsername());
                credentials.addProperty("cta_id", user.getId());
                credentials.addProperty("category_id", cardId);
                socket.emit("LOGIN_USER", credentials.toString());
            });
            socket.on("LOGIN_SUCCESS_" + id, args -> socket.emit("JOIN_QUEUE"));
            socket.on("GAME_ROOM_JOIN_" + id, args -> joinRoom(gson.fromJson(args[0].toString(), ModelDuelRoomCreatedResponse.class)));
            socket.connect();
        }

        void joinRoom(ModelDuelRoomCreatedResponse created) {
            roomId = created.getRoomId();
            socket.on("SHOW_QUESTION_" + roomId, args -> question = gson.fromJson(args[0].toString(), ModelQuestion.class));
            socket.on("USER_ANSWER_" + roomId, args -> answers.add(gson.fromJson(args[0].toString(), ModelUserAnswer.class)));
            ModelRoomUser roomUser = new ModelRoomUser(user);
            roomUser.setRoomId(roomId);
            socket.emit("USER_JOINED", roomId, gson.toJson(roomUser));
        }

        void answer(int questionId, int answerId, float remainingSecond) {
            ModelUserAnswer userAnswer = new ModelUserAnswer();
            userAnswer.setUserId(user.getId());
            userAnswer.setQuestionId(questionId);
            userAnswer.setAnswerId(answerId);
            userAnswer.setScore(remainingSecond);
            socket.emit("USER_ANSWER", roomId, gson.toJson(userAnswer));
        }

        /** The answer of the given user that the room relayed (the guest's own comes back too). */
        ModelUserAnswer answerOf(int userId) throws InterruptedException {
            for (int i = 0; i < 2; i++) {
                ModelUserAnswer answer = answers.poll(10, TimeUnit.SECONDS);
                if (answer != null && answer.getUserId() == userId) return answer;
            }
            throw new AssertionError("no answer of user " + userId);
        }
    }
}
