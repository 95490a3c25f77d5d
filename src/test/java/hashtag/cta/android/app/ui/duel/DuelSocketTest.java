package hashtag.cta.android.app.ui.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.duel.ModelDuelRoomCreatedResponse;
import hashtag.cta.android.app.model.duel.ModelRoom;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.model.duel.ModelUserAnswer;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;
import hashtag.cta.android.app.networking.ServerSetting;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.backend.BackendServer;
import hashtag.cta.android.duel.DuelServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Two players on the duel stand-in through the setting "cta.server". DuelActivity is not in the
 * build yet: each player is a socket.io client that emits what DuelActivity emits (same event
 * names and payloads) and reads what it receives with the app's models, as DuelActivity does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DuelSocketTest {

    private static final int CARD_ID = 1;

    private final Gson gson = new Gson();
    private BackendServer backend;
    private DuelServer duel;
    private Player host, guest;

    @Before
    public void startServers() throws Exception {
        backend = BackendServer.start(0);
        duel = DuelServer.start(backend.port() + 1, "http://127.0.0.1:" + backend.port() + "/");
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:" + backend.port());
        new Prefs.Builder().setContext(RuntimeEnvironment.getApplication()).setMode(Context.MODE_PRIVATE)
                .setPrefsName("test").setUseDefaultSharedPreference(true).build();
    }

    @After
    public void stopServers() {
        if (host != null) host.socket.disconnect();
        if (guest != null) guest.socket.disconnect();
        System.clearProperty(ServerSetting.PROPERTY);
        duel.stop();
        backend.stop();
    }

    @Test
    public void twoQueuedPlayersShareARoomWithTheBackendsQuestionsAndSeeEachOthersAnswers() throws Exception {
        host = new Player(1, "Anu");
        assertEquals("JOIN_QUEUE_SUCCESS_1", host.events.poll(10, TimeUnit.SECONDS));
        guest = new Player(2, "Bat");

        // The host hears the guest join its room: both are in it.
        ModelRoomUser joined = host.joined.poll(10, TimeUnit.SECONDS);
        assertNotNull(joined);
        assertEquals(2, joined.getUserId());
        assertEquals(host.room.getId(), guest.room.getId());
        assertEquals(1, guest.room.getHostId());

        ChallengeQuestionResponse response = ServiceGenerator.getApiService().getDuelQuestions(host.room.getChallengeId()).toBlocking().first();
        ModelQuestion question = response.getQuestions().get(0);
        host.answer(question.getId(), question.getAnswers().get(0).getId(), 7.5f);
        guest.answer(question.getId(), question.getAnswers().get(1).getId(), 3f);

        assertEquals(question.getAnswers().get(1).getId(), host.answerOf(2).getAnswerId());
        assertEquals(question.getAnswers().get(0).getId(), guest.answerOf(1).getAnswerId());
    }

    /** A DuelActivity's socket: logs in, queues, joins the room it is given, answers. */
    private final class Player {
        final ModelUser user = new ModelUser();
        final Socket socket;
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        final BlockingQueue<ModelRoomUser> joined = new LinkedBlockingQueue<>();
        final BlockingQueue<ModelUserAnswer> answers = new LinkedBlockingQueue<>();
        volatile ModelRoom room;

        Player(int id, String name) throws Exception {
            user.setId(id);
            user.setFirstName(name);
            socket = IO.socket(ServerSetting.url("http://duel-service.example:6001"));
            socket.on(Socket.EVENT_CONNECT, args -> {
                JsonObject credentials = new JsonObject();
                credentials.addProperty("username", user.getUsername());
                credentials.addProperty("cta_id", user.getId());
                credentials.addProperty("category_id", CARD_ID);
                socket.emit("LOGIN_USER", credentials.toString());
            });
            socket.on("LOGIN_SUCCESS_" + id, args -> socket.emit("JOIN_QUEUE"));
            socket.on("JOIN_QUEUE_SUCCESS_" + id, args -> events.add("JOIN_QUEUE_SUCCESS_" + id));
            socket.on("GAME_CREATED_" + id, args -> {
                String duelRoomJson = args[0].toString();
                ModelDuelRoomCreatedResponse created = gson.fromJson(duelRoomJson, ModelDuelRoomCreatedResponse.class);
                socket.emit("GAME_ROOM_JOIN", created.getPlayer2Id(), duelRoomJson);
                joinRoom(created);
            });
            socket.on("GAME_ROOM_JOIN_" + id, args -> joinRoom(gson.fromJson(args[0].toString(), ModelDuelRoomCreatedResponse.class)));
            socket.connect();
        }

        void joinRoom(ModelDuelRoomCreatedResponse created) {
            ModelRoom duelRoom = new ModelRoom();
            duelRoom.setId(created.getRoomId());
            duelRoom.setChallengeId(created.getChallengeId());
            duelRoom.setHostId(created.getPlayer1Id());
            room = duelRoom;
            socket.on("USER_JOINED_" + duelRoom.getId(), args -> {
                ModelRoomUser roomUser = gson.fromJson(args[0].toString(), ModelRoomUser.class);
                if (roomUser.getUserId() != user.getId()) joined.add(roomUser);
            });
            socket.on("USER_ANSWER_" + duelRoom.getId(), args -> answers.add(gson.fromJson(args[0].toString(), ModelUserAnswer.class)));
            ModelRoomUser roomUser = new ModelRoomUser(user);
            roomUser.setRoomId(duelRoom.getId());
            socket.emit("USER_JOINED", duelRoom.getId(), gson.toJson(roomUser));
        }

        void answer(int questionId, int answerId, float remainingSecond) {
            ModelUserAnswer userAnswer = new ModelUserAnswer();
            userAnswer.setUserId(user.getId());
            userAnswer.setQuestionId(questionId);
            userAnswer.setAnswerId(answerId);
            userAnswer.setScore(remainingSecond);
            socket.emit("USER_ANSWER", room.getId(), gson.toJson(userAnswer));
        }

        /** The answer of the given user that the room relayed (both answers come back to each player). */
        ModelUserAnswer answerOf(int userId) throws InterruptedException {
            for (int i = 0; i < 2; i++) {
                ModelUserAnswer answer = answers.poll(10, TimeUnit.SECONDS);
                if (answer != null && answer.getUserId() == userId) return answer;
            }
            throw new AssertionError("no answer of user " + userId);
        }
    }
}
