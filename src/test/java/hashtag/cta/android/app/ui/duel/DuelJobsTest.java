package hashtag.cta.android.app.ui.duel;

import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.JobsTestSupport;
import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.duel.ModelDuelRoomCreatedResponse;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.model.duel.ModelUserAnswer;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.home.MainFragment;
import hashtag.cta.android.app.ui.home.category.HomeCardAdapter;
import hashtag.cta.android.app.ui.home.extra_point.ExtraPointActivity;
import hashtag.cta.android.backend.BackendServer;
import hashtag.cta.android.duel.DuelServer;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.thread.EventThread;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

/**
 * Duels started from a card's duel button on home, against the backend replacement and the duel
 * stand-in. Time runs on the paused main looper's clock (the duel's timers), a step at a time,
 * while the servers answer in real time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DuelJobsTest {

    /** The Solar System card's questions (seed.json) and their right answers. */
    private static final Map<String, String> RIGHT = Map.of(
            "Which planet is closest to the Sun?", "Mercury",
            "How many planets are in the Solar System?", "Eight",
            "Which planet has the largest moon count?", "Saturn",
            "What is the Sun?", "A star",
            "Which planet is called the Red Planet?", "Mars");

    private final Gson gson = new Gson();
    private BackendServer backend;
    private DuelServer duel;
    private MainActivity home;
    private ActivityController<DuelActivity> controller;
    private Guest guest;

    @Before
    public void startServers() throws Exception {
        backend = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        duel = DuelServer.start(HttpUrl.get(Url.SOCKET_SERVER_URL).port(), Url.BASE_HOST);
        Prefs.putString("CURRENT_LOCALE", "en");
        Timber.plant(new Timber.DebugTree());
    }

    @After
    public void stopAll() {
        if (controller != null) controller.pause().stop().destroy();
        if (guest != null) guest.socket.disconnect();
        Timber.uprootAll();
        duel.stop();
        backend.stop();
    }

    /** A user with fewer extra points than the card's duel takes gets the dialog, not the duel; its action opens the extra-points shop. */
    @Test
    public void aUserLackingXpGetsTheNotEnoughXpDialog() throws Exception {
        tapDuelOnCard("seed-google-oyun", "Solar System");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Oyun has 5 XP; the card's duel takes 20.
        assertEquals("20xp", text(dialog.findViewById(R.id.lblExtraPoint)));
        assertNull(shadowOf(home).getNextStartedActivity());

        JobsTestSupport.tap(dialog.findViewById(R.id.layoutAction));
        assertEquals(ExtraPointActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Nobody else queues: once the robot's offer has shown for its time (5 s), its match starts through the backend and is saved. */
    @Test
    public void withNoOpponentTheOfferedBotIsPlayedToASavedResult() throws Exception {
        DuelActivity activity = duelFromCard("a-google-token", "Solar System");
        String robot = text(activity.findViewById(R.id.lblRobotName));

        // The VS screen shows the robot that was offered.
        until(() -> activity.findViewById(R.id.lblNameUser2) != null, 50);
        assertEquals(robot, text(activity.findViewById(R.id.lblNameUser2)));

        float points = playRightAnswers(activity, 50);
        until(() -> activity.findViewById(R.id.lblWinner) != null, 50);
        assertEquals(String.format("%.2f", points), text(activity.findViewById(R.id.lblScoreUser1)));
        // A robot takes at most 900 a question, less than these quick right answers.
        assertEquals("You lost", text(activity.findViewById(R.id.lblStatusUser2)));
        // The backend settled the saved play: the new user's 100 XP and the card's 20; home shows it.
        until(() -> "120".equals(text(home.findViewById(R.id.lblTotalExtraPoint))), 50);
    }

    /** The robot's offer tapped while the socket's connect is still waiting for the main thread: the robot's match starts all the same. */
    @Test
    public void theRobotTappedBeforeTheConnectIsHandledReachesTheVsScreen() throws Exception {
        // The socket's events wait until the search screen is drawn, so its connect comes after.
        CountDownLatch drawn = new CountDownLatch(1);
        EventThread.nextTick(() -> {
            try {
                drawn.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        DuelActivity activity = duelFromCard("a-google-token", "Solar System");
        frame();
        drawn.countDown();
        Field field = DuelActivity.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        Socket socket = (Socket) field.get(activity);
        for (int i = 0; i < 2000 && !socket.connected(); i++) Thread.sleep(5);
        Thread.sleep(100);
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> "Connected".equals(log.msg)));
        String robot = text(activity.findViewById(R.id.lblRobotName));

        // A tap first runs what waits on the main thread; the connect is held back past the tap.
        List<Runnable> connect = takeWaiting(activity);
        assertTrue(!connect.isEmpty());
        JobsTestSupport.tap(activity.findViewById(R.id.layoutRobot));
        connect.forEach(activity::runOnUiThread);
        until(() -> activity.findViewById(R.id.lblNameUser2) != null, 50);
        assertEquals(robot, text(activity.findViewById(R.id.lblNameUser2)));
    }

    /** Two players paired through the stand-in play every question; the result shows both scores. */
    @Test
    public void twoPlayersReachTheResultWithBothScores() throws Exception {
        DuelActivity activity = pairedWithBat(true);

        float points = playRightAnswers(activity, 10);
        until(() -> activity.findViewById(R.id.lblWinner) != null, 10);
        assertEquals("Bat", text(activity.findViewById(R.id.lblNameUser2)));
        assertEquals(String.format("%.2f", points), text(activity.findViewById(R.id.lblScoreUser1)));
        assertEquals("2500.00", text(activity.findViewById(R.id.lblScoreUser2)));
        // Anu's quick right answers beat Bat's 500 a question.
        assertEquals("You lost", text(activity.findViewById(R.id.lblStatusUser2)));
    }

    /** The opponent's connection goes during the quiz: the result says that the opponent left. */
    @Test
    public void anOpponentWhoDropsMidDuelLeavesTheResultToTheUser() throws Exception {
        DuelActivity activity = pairedWithBat(false);
        until(() -> guest.question != null, 10);
        guest.socket.disconnect();

        until(() -> activity.findViewById(R.id.lblWinner) != null, 10);
        assertEquals("Your opponent left the duel", text(activity.findViewById(R.id.lblWinner)));
    }

    /** The duel server can't be reached: the search screen says that the connection failed. */
    @Test
    public void anUnreachableDuelServerShowsTheConnectionProblem() throws Exception {
        duel.stop();
        DuelActivity activity = duelFromCard("a-google-token", "Solar System");
        until(() -> ShadowToast.getTextOfLatestToast() != null, 50);
        assertEquals(activity.getString(R.string.duel_quiz_connection_problem), ShadowToast.getTextOfLatestToast());
    }

    /** Logs in, opens home, taps the card in the grid (Solar System is on its second page) and then the duel button of the card's sheet. */
    private void tapDuelOnCard(String googleToken, String cardTitle) throws Exception {
        JobsTestSupport.logIn(googleToken);
        home = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Fragment main = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
        Fragment cards = main.getChildFragmentManager().getFragments().get(0);
        RecyclerView grid = cards.getView().findViewById(R.id.rvCards);
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        // The grid's first page holds the newest cards; scrolling to its end (laid out) loads the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        NestedScrollView scroll = main.getView().findViewById(R.id.nestedScroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(scroll.getViewTreeObserver());
        waitFor(() -> grid.getAdapter().getItemCount() > 20);
        int card = 0;
        while (!cardTitle.equals(((HomeCardAdapter) grid.getAdapter()).getCards().get(card).getTitle())) card++;
        JobsTestSupport.tap(grid.findViewHolderForAdapterPosition(card).itemView);
        waitFor(() -> cards.getChildFragmentManager().findFragmentByTag("CategoryChallenge") != null);
        View sheet = cards.getChildFragmentManager().findFragmentByTag("CategoryChallenge").getView();
        waitFor(() -> sheet.findViewById(R.id.layoutDuel).getVisibility() == View.VISIBLE);
        JobsTestSupport.tap(sheet.findViewById(R.id.layoutDuel));
    }

    private DuelActivity duelFromCard(String googleToken, String cardTitle) throws Exception {
        tapDuelOnCard(googleToken, cardTitle);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DuelActivity.class.getName(), started.getComponent().getClassName());
        // From here frames (the search screen's endless orbit animation) wait for the clock, as the duel's timers do.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(DuelActivity.class, started).setup();
        until(() -> controller.get().findViewById(R.id.layoutRobot) != null, 0);
        return controller.get();
    }

    /** Anu's duel waits in the queue (so she hosts) until Bat's socket comes; his arrival takes the robot's offer away. */
    private DuelActivity pairedWithBat(boolean answers) throws Exception {
        DuelActivity activity = duelFromCard("seed-google-anu", "Solar System");
        until(() -> ShadowLog.getLogs().stream().anyMatch(log -> "JOINED QUEUE".equals(log.msg)), 1);
        guest = new Guest(2, "Bat", 1, answers);
        until(() -> activity.findViewById(R.id.layoutRobot).getAnimation() != null, 1);
        return activity;
    }

    /** Taps each question's right answer once the answers take taps; the points the counter showed at each tap, summed. */
    private static float playRightAnswers(DuelActivity activity, long step) throws InterruptedException {
        int[] answers = {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3};
        int[] buttons = {R.id.clAnswer1, R.id.clAnswer2, R.id.clAnswer3};
        String[] question = {""};
        float points = 0;
        for (int i = 0; i < RIGHT.size(); i++) {
            until(() -> activity.findViewById(R.id.clAnswer1) != null && activity.findViewById(R.id.clAnswer1).hasOnClickListeners()
                    && !question[0].equals(text(activity.findViewById(R.id.tvQuestion))), step);
            frame();
            question[0] = text(activity.findViewById(R.id.tvQuestion));
            int right = 0;
            while (!RIGHT.get(question[0]).equals(text(activity.findViewById(answers[right])))) right++;
            points += Float.parseFloat(text(activity.findViewById(R.id.tvCounter)));
            JobsTestSupport.tap(activity.findViewById(buttons[right]));
        }
        return points;
    }

    /** Runs the main looper, its clock stepMillis a step (0: not moved), until the condition holds. */
    private static void until(BooleanSupplier condition, long stepMillis) throws InterruptedException {
        for (int i = 0; i < 10000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** One frame of the clock, as until moves it: the paused frames lay the screen out for a tap. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** Takes out of the main thread's queue what the activity's runOnUiThread left waiting there. */
    private static List<Runnable> takeWaiting(Activity activity) throws Exception {
        Field handler = Activity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        Handler ui = (Handler) handler.get(activity);
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        head.setAccessible(true);
        Field next = Message.class.getDeclaredField("next");
        next.setAccessible(true);
        MessageQueue queue = Looper.getMainLooper().getQueue();
        List<Runnable> waiting = new ArrayList<>();
        synchronized (queue) {
            for (Message message = (Message) head.get(queue); message != null; message = (Message) next.get(message)) {
                if (message.getTarget() == ui && message.getCallback() != null) waiting.add(message.getCallback());
            }
        }
        waiting.forEach(ui::removeCallbacks);
        return waiting;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** A second player's socket, emitting what DuelActivity emits as player 2; answers each question right for 500 points when told to. */
    private final class Guest {
        final Socket socket = IO.socket(Url.SOCKET_SERVER_URL);
        volatile ModelQuestion question;

        Guest(int userId, String name, int cardId, boolean answers) throws Exception {
            ModelUser user = new ModelUser();
            user.setId(userId);
            user.setFirstName(name);
            socket.on(Socket.EVENT_CONNECT, args -> {
                JsonObject credentials = new JsonObject();
                credentials.addProperty("username", name);
                credentials.addProperty("cta_id", userId);
                credentials.addProperty("category_id", cardId);
                socket.emit("LOGIN_USER", credentials.toString());
            });
            socket.on("LOGIN_SUCCESS_" + userId, args -> socket.emit("JOIN_QUEUE"));
            socket.on("GAME_ROOM_JOIN_" + userId, args -> {
                int room = gson.fromJson(args[0].toString(), ModelDuelRoomCreatedResponse.class).getRoomId();
                socket.on("SHOW_QUESTION_" + room, shown -> {
                    question = gson.fromJson(shown[0].toString(), ModelQuestion.class);
                    if (!answers) return;
                    ModelUserAnswer answer = new ModelUserAnswer();
                    answer.setUserId(userId);
                    answer.setQuestionId(question.getId());
                    answer.setAnswerId(question.getAnswers().stream().filter(ModelAnswer::isCorrect).findFirst().get().getId());
                    answer.setScore(500);
                    socket.emit("USER_ANSWER", room, gson.toJson(answer));
                });
                ModelRoomUser roomUser = new ModelRoomUser(user);
                roomUser.setRoomId(room);
                socket.emit("USER_JOINED", room, gson.toJson(roomUser));
            });
            socket.connect();
        }
    }
}
