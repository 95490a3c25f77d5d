/*
 * Runs a two-player quiz duel over a socket.io connection, or a match against a server-created
 * bot. Socket events arrive off the main thread, and each listener moves its work onto the UI
 * thread. Those handlers walk the match through login, queue, room join, VS screen, questions and
 * answers, then save the score and show the result. The player whose id equals the room's player 1
 * id is the host. Only the host starts timers and emits the events that move both clients forward;
 * the other client only reacts. The room, question list, answer map, status and the one shared
 * countDownTimer field are read and reset across all of these steps, and closeSocket tears them
 * down.
 */
package hashtag.cta.android.app.ui.duel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityDuelBinding;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.duel.ModelBotMatchResponse;
import hashtag.cta.android.app.model.duel.ModelDuelRoomCreatedResponse;
import hashtag.cta.android.app.model.duel.ModelGoToVS;
import hashtag.cta.android.app.model.duel.ModelRoom;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.model.duel.ModelUserAnswer;
import hashtag.cta.android.app.model.duel.ScoreUpdateInterface;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.duel.fragments.DuelQuizFragment;
import hashtag.cta.android.app.ui.duel.fragments.DuelSearchFragment;
import hashtag.cta.android.app.ui.duel.fragments.DuelVsFragment;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.crypto.CryptoHandler;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements ScoreUpdateInterface, which supplies setScores and playWithRobot. The hosted duel
 * fragments are driven by checking getCurrentFragment against DuelSearchFragment, DuelVsFragment
 * or DuelQuizFragment before each call.
 */
public class DuelActivity extends BaseActivity implements ScoreUpdateInterface {
    /**
     * Every API response code here is compared with this value; any other code makes onNext throw.
     */
    public static final int SUCCESS_CODE = 0;
    /**
     * Set while the activity is constructed, so it is the activity itself and is ready before
     * onCreate.
     */
    private final Context mContext = this;

    // Socket events
    private final String USER_JOINED = "USER_JOINED";
    /**
     * Like USER_JOINED above, these room events are emitted under the bare name with the room id
     * as the first argument, and listened to under the name plus "_" plus the room id
     * (getRoomEventName).
     */
    private final String USER_LEFT = "USER_LEFT";
    private final String GO_TO_VS = "GO_TO_VS";
    private final String GO_TO_QUIZ = "GO_TO_QUIZ";
    private final String SHOW_QUESTION = "SHOW_QUESTION";
    private final String USER_ANSWER = "USER_ANSWER";
    private final String SHOW_ANSWER = "SHOW_ANSWER";
    private final String FINISH_GAME = "FINISH_GAME";

    /**
     * Emitted under its bare name only, from handleConnected.
     */
    private final String LOGIN_USER = "LOGIN_USER";

    /**
     * The listened events from here down are registered with the current user's id appended
     * (getUserEventName). GAME_ROOM_JOIN is also emitted under its bare name with the other
     * player's id.
     */
    private final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    private final String LOGIN_FAILURE = "LOGIN_FAILURE";
    private final String JOIN_QUEUE = "JOIN_QUEUE";
    private final String JOIN_QUEUE_SUCCESS = "JOIN_QUEUE_SUCCESS";
    private final String GAME_CREATED = "GAME_CREATED";
    private final String GAME_ROOM_JOIN = "GAME_ROOM_JOIN";

    /**
     * Delays in milliseconds. Each timer below uses the same value for duration and interval and
     * leaves onTick empty, so it works as a one-shot delay that fires onFinish.
     */
    private final long DURATION_GO_TO_QUIZ = 2000;
    private final long DURATION_GO_TO_RESULT = 1000;
    private final long DURATION_GO_TO_VS = 2000;
    private final long DURATION_SHOW_QUESTION = 2000;
    private final long DURATION_SHOW_NEXT_QUESTION = 2000;
    private final long DURATION_SHOW_CORRECT_ANSWER = 2000;
    /**
     * How long the search screen waits for a human opponent before the robot option is clicked
     * automatically.
     */
    private final long ROBOT_MATCH_VISIBLE_TIME = 5000;
    /**
     * Distinct markers kept in CURRENT_STATUS. Their numeric values only need to differ from each
     * other.
     */
    private final int STATUS_QUEUE = 90230;
    private final int STATUS_VS = 90231;
    private final int STATUS_QUIZ = 90232;
    private final int STATUS_RESULT = 90233;
    /**
     * Lets repeated GO_TO_VS or GO_TO_QUIZ events be ignored once that phase is reached;
     * closeSocket sets it to STATUS_RESULT.
     */
    private int CURRENT_STATUS = STATUS_QUEUE;

    /**
     * Null before initSocket and after closeSocket; bot matches run with it null.
     */
    private Socket mSocket;
    private final Gson gson = new Gson();

    private ModelUser currentUser;
    private ModelCardServ category;
    private ModelRoom duelRoom;

    /**
     * Room members keyed by user id, so a repeated join from the same user does not raise the
     * count the host waits for.
     */
    private HashMap<Integer, ModelRoomUser> roomUsers;
    private ArrayList<ModelQuestion> questions;
    /**
     * Question id to (user id to answer); a second answer from the same user for a question
     * replaces the first.
     */
    private HashMap<Integer, HashMap<Integer, ModelUserAnswer>> userAnswers;

    /**
     * True when this client is player 1 of the room, and set to true for bot matches; only the
     * host schedules the next step of the match.
     */
    private boolean isHost = false;
    /**
     * Keeps the host from starting the GO_TO_VS countdown twice when more USER_JOINED events
     * arrive.
     */
    private boolean gameStartTimerStarted = false;
    /**
     * Guards playWithRobot against a second request while one is pending; cleared when a human
     * opponent appears or the request ends.
     */
    private boolean createBotMatchClicked = false;
    /**
     * Index into questions of the question on screen; the first question is index 0 and shown by
     * startQuiz.
     */
    private int currentQuestionIndex = 0;
    /**
     * enemyTakePossibleScore holds the score from the opponent's latest answer to the current
     * question and is passed to the fragment's showAnswer; myTotalPoints is filled by setScores.
     */
    private float enemyTakePossibleScore = 0, myTotalPoints = 0;
    /**
     * countDownTimer is reused by every match-step delay, so only the timer stored last can be
     * cancelled by closeSocket.
     */
    private CountDownTimer countDownTimer, robotCountDownTimer;
    /**
     * Set before a score save starts so a repeated end-of-game call sends only one request;
     * cleared again if building the request throws.
     */
    private boolean savingMatchScore = false;
    private boolean isBotMatch;
    private float enemyTotalPoints;

    @Override
    public void onBackPressed() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // -1 stands for "no destination", which never matches the quiz id, so back works normally
        // then.
        int i = navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : -1;
        // Back is refused during the quiz with a toast, so a running duel cannot be left by the
        // back key.
        if (i == R.id.duelQuizFragment) {
            Toast.makeText(mContext, getString(R.string.quiz_finish_your_challenge), Toast.LENGTH_LONG).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDuelBinding binding = ActivityDuelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a logged-in user or a category the socket login and event names cannot be built,
        // so the activity closes before any setup.
        currentUser = LoginService.getCurrentUser();
        if (currentUser == null) {
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        category = getIntent().getParcelableExtra("INTENT_CATEGORY");
        if (category == null) {
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // navigation setup
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_CATEGORY", category);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The category goes in as the graph's start arguments, so the first duel fragment receives
        // it; requireNonNull throws if the layout has no nav host.
        Objects.requireNonNull(navHostFragment).getNavController().setGraph(R.xml.duel_nav, bundle);

        // These collections must exist before any socket handler or bot match uses them.
        roomUsers = new HashMap<>();
        questions = new ArrayList<>();
        userAnswers = new HashMap<>();

        // init socket
        initSocket();

        // Started after the socket, so the robot fallback runs alongside matchmaking and is
        // cancelled in checkRoomUsers once an opponent shows up.
        startRobotTimer();
    }

    @Override
    public final void onDestroy() {
        // Disconnects, removes listeners and cancels timers before the activity goes away.
        closeSocket();
        super.onDestroy();
    }

    private void handleConnectError() {
        Timber.e("Connect error");
        Toast.makeText(mContext, getString(R.string.duel_quiz_connection_problem), Toast.LENGTH_SHORT).show();
    }

    /**
     * Socket callbacks come on a background thread; fragment calls and field updates are posted to
     * the UI thread.
     */
    private void handleUserJoinedUi(Object[] args) {
        runOnUiThread(() -> handleUserJoinedSocket(args));
    }

    private void startRobotTimer() {
        robotCountDownTimer = new CountDownTimer(ROBOT_MATCH_VISIBLE_TIME, ROBOT_MATCH_VISIBLE_TIME) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Fires only if no opponent has moved the screen past searching; the click goes to
                // the robot layout inside the search fragment.
                if (getCurrentFragment() instanceof DuelSearchFragment) findViewById(R.id.layoutRobot).performClick();
            }
        }.start();
    }

    private void handleUserLeftUi(Object[] args) {
        runOnUiThread(() -> handleUserLeftSocket(args));
    }

    private void handleUserAnswerUi(Object[] args) {
        runOnUiThread(() -> handleUserAnswerSocket(args));
    }

    private void handleShowQuestionUi(Object[] args) {
        runOnUiThread(() -> handleShowQuestion(args));
    }

    private static void handleSomeoneDisconnected() {
        Timber.e("Someone Disconnected");
    }

    /**
     * Parses the joined user, records it if its id is positive, and hands every nonzero id on to
     * checkRoomUsers.
     */
    private void handleUserJoinedSocket(Object[] args) {
        String joinUserJson = args[0].toString();
        ModelRoomUser joinedUser = gson.fromJson(joinUserJson, ModelRoomUser.class);
        Timber.e("Socket user joined");
        if (joinedUser.getUserId() > 0)
            roomUsers.put(joinedUser.getUserId(), joinedUser);
        // A user id of 0 is neither stored nor passed on, so it cannot count as the second player.
        if (joinedUser.getUserId() == 0) {
            Timber.e("Socket user joined returned room user 0");
            return;
        }
        checkRoomUsers(joinedUser);
    }

    /**
     * When the other player leaves, each screen closes the socket first so no further room events
     * arrive, then leaves in its own way.
     */
    private void handleUserLeftSocket(Object[] args) {
        String leftUserJson = args[0].toString();
        Timber.e("Socket user left");

        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DuelSearchFragment) {
            closeSocket();
            ((DuelSearchFragment) currentFragment).goToResult(duelRoom);
        }

        if (currentFragment instanceof DuelVsFragment) {
            closeSocket();
            ((DuelVsFragment) currentFragment).goToResult();
        }

        if (currentFragment instanceof DuelQuizFragment) {
            closeSocket();
            ((DuelQuizFragment) currentFragment).someoneLeft();
        }
    }

    /**
     * This client was added to a room created for it; it joins that room the same way the creator
     * does.
     */
    private void handleGameRoomJoinedSocket(Object[] args) {
        runOnUiThread(() -> {
            Timber.e("Socket onGameRoomJoined");
            String joinUserJson = args[0].toString();
            ModelDuelRoomCreatedResponse duelRoomCreatedResponse = gson.fromJson(joinUserJson, ModelDuelRoomCreatedResponse.class);
            joinRoom(duelRoomCreatedResponse);
        });
    }

    /**
     * Guards against a connect event arriving after closeSocket has cleared the socket.
     */
    private void handleConnected() {
        if (mSocket == null) return;
        Timber.e("Connected");
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", currentUser.getUsername());
        credentials.addProperty("cta_id", currentUser.getId());
        credentials.addProperty("category_id", category.getId());
        Timber.e("EMIT: LOGIN_USER");
        // The server answers on LOGIN_SUCCESS or LOGIN_FAILURE suffixed with this user's id.
        mSocket.emit(LOGIN_USER, credentials.toString());
    }

    private void handleConnectedUi(Object[] args) {
        runOnUiThread(this::handleConnected);
    }

    private void handleLoginSuccess(Object[] args) {
        runOnUiThread(() -> {
            Timber.e("LOGIN SUCCESS");
            Timber.e("EMIT: JOIN_QUEUE");
            // Login is required before queueing, so JOIN_QUEUE is only sent after LOGIN_SUCCESS.
            mSocket.emit(JOIN_QUEUE);
        });
    }

    private void handleLoginFailed(Object[] args) {
        runOnUiThread(() -> {
            String errorMessage = args[0].toString();
            Timber.e("LOGIN FAILED");
            Toast.makeText(mContext, getString(R.string.duel_quiz_connection_problem), Toast.LENGTH_SHORT).show();
        });
    }

    private void handleJoinedQueue(Object[] args) {
        runOnUiThread(() -> {
            Timber.e("JOINED QUEUE");
            // Resets the phase marker so later GO_TO_VS and GO_TO_QUIZ events are handled again.
            CURRENT_STATUS = STATUS_QUEUE;
        });
    }

    private void handleUserAnswerSocket(Object[] args) {
        String answerJson = args[0].toString();
        Timber.e("Socket user answer");
        ModelUserAnswer userAnswer = gson.fromJson(answerJson, ModelUserAnswer.class);
        handleUserAnswer(userAnswer);
    }

    /**
     * Handles the quiz start on both clients; a repeat event while already in STATUS_QUIZ is
     * dropped.
     */
    private void handleGoToQuizSocket(Object[] args) {
        Timber.e("Socket go to quiz");
        if (CURRENT_STATUS == STATUS_QUIZ) return;
        CURRENT_STATUS = STATUS_QUIZ;
        String goToQuizJson = args[0].toString();
        // The payload is the question count, read through the same model goToQuiz sends.
        ModelGoToVS goToQuiz = gson.fromJson(goToQuizJson, ModelGoToVS.class);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DuelVsFragment) {
            DuelVsFragment fragment = (DuelVsFragment) currentFragment;
            fragment.goToQuiz(goToQuiz.getQuestionCount());
            // Only the host then schedules the first question, so SHOW_QUESTION is emitted once
            // per room.
            if (isHost) startQuiz();
        }
    }

    /**
     * A repeat GO_TO_VS is dropped by the status check, so the host fetches questions only once
     * per room.
     */
    private void handleGoToVsSocket() {
        Timber.e("Socket go to VS");
        if (CURRENT_STATUS == STATUS_VS) return;
        CURRENT_STATUS = STATUS_VS;
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DuelSearchFragment) {
            DuelSearchFragment fragment = (DuelSearchFragment) currentFragment;
            fragment.goToVs(duelRoom);
        }
        // The host alone fetches the questions; the other client waits for GO_TO_QUIZ and
        // SHOW_QUESTION.
        if (isHost) getDuelQuestion();
    }

    private void handleGoToVsUi(Object[] args) {
        runOnUiThread(this::handleGoToVsSocket);
    }

    private void handleShowQuestion(Object[] args) {
        Timber.e("Socket show question");
        String questionJson = args[0].toString();
        ModelQuestion question = gson.fromJson(questionJson, ModelQuestion.class);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DuelQuizFragment) {
            DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
            fragment.displayQuestion(question, 0);
        }
    }

    private void handleShowAnswer() {
        Timber.e("Socket show answer");
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DuelQuizFragment) {
            DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
            // Both clients reveal the answer with the opponent score last recorded for this
            // question, 0 if the opponent has not answered.
            fragment.showAnswer(enemyTakePossibleScore);
        }
    }

    private void handleFinishGameSocket() {
        Timber.e("Socket finish game");
        // Both clients receive FINISH_GAME after the host's save succeeds; the loading dialog
        // stays up until the result timer ends.
        showLoadingDialog(false);
        startGoToResultTimer();
    }

    private void handleFinishGameUi(Object[] args) {
        runOnUiThread(this::handleFinishGameSocket);
    }

    /**
     * Clears questions and answers from any earlier round, loads the challenge's questions, then
     * starts the countdown to the quiz.
     */
    private void getDuelQuestion() {
        this.questions = new ArrayList<>();
        this.userAnswers = new HashMap<>();
        Subscription subscription = apiService.getDuelQuestions(duelRoom.getChallengeId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ChallengeQuestionResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showErrorWithListener(e, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }

            @Override
            public void onNext(ChallengeQuestionResponse baseResponse) {
                if (baseResponse.getCode() != SUCCESS_CODE) {
                    // Thrown inside onNext, this is routed by RxJava to onError above, which shows
                    // the message and finishes on dismiss.
                    throw new RuntimeException(baseResponse.getMessage());
                }
                ArrayList<ModelQuestion> modelQuestions = baseResponse.getQuestions();
                // An empty list would leave startQuiz with no first question, so the activity
                // closes instead.
                if (modelQuestions == null || baseResponse.getQuestions().isEmpty()) {
                    Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                questions = baseResponse.getQuestions();
                // The VS screen is shown for DURATION_GO_TO_QUIZ before the quiz starts.
                startGoToQuizTimer();
            }
        });

        subscriptions.add(subscription);
    }

    private void startGoToQuizTimer() {
        countDownTimer = new CountDownTimer(DURATION_GO_TO_QUIZ, DURATION_GO_TO_QUIZ) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                goToQuiz();
            }
        }.start();
    }

    /**
     * In a bot match the quiz screen is opened locally; in a duel the host broadcasts GO_TO_QUIZ
     * and both clients, the host too, open it in handleGoToQuizSocket.
     */
    private void goToQuiz() {
        if (isBotMatch) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof DuelVsFragment) {
                DuelVsFragment fragment = (DuelVsFragment) currentFragment;
                fragment.goToQuiz(questions.size());
                if (isHost) startQuiz();
            }
        } else {
            ModelGoToVS goToVS = new ModelGoToVS(questions.size());
            String goToQuizJson = gson.toJson(goToVS);
            Timber.e("EMIT: GO_TO_QUIZ");
            // The count JSON lets the other client open its quiz screen without holding the
            // question list.
            mSocket.emit(GO_TO_QUIZ, duelRoom.getId(), goToQuizJson);
        }
    }

    /**
     * After DURATION_GO_TO_VS, shows question 0 directly in a bot match or broadcasts it for a
     * duel.
     */
    private void startQuiz() {
        countDownTimer = new CountDownTimer(DURATION_GO_TO_VS, DURATION_GO_TO_VS) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Relies on getDuelQuestion or playWithRobot having stopped on an empty list, so
                // index 0 exists here.
                ModelQuestion firstQuestion = questions.get(0);
                if (isBotMatch) {
                    Fragment currentFragment = getCurrentFragment();
                    if (currentFragment instanceof DuelQuizFragment) {
                        DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
                        fragment.displayQuestion(firstQuestion, 0);
                    }
                } else {
                    String questionJson = gson.toJson(firstQuestion);
                    Timber.e("EMIT: SHOW_QUESTION");
                    mSocket.emit(SHOW_QUESTION, duelRoom.getId(), questionJson);
                }
            }
        }.start();
    }

    /**
     * Stores the answer under its question and user, then checks whether both players have now
     * answered that question. For example, question 12 with answers from users 3 and 9 gives
     * userAnswers[12] = {3, 9}, size 2.
     */
    private void handleUserAnswer(ModelUserAnswer answer) {
        HashMap<Integer, ModelUserAnswer> answerHashMap = userAnswers.get(answer.getQuestionId());
        answerHashMap = answerHashMap == null ? new HashMap<>() : answerHashMap;
        answerHashMap.put(answer.getUserId(), answer);
        userAnswers.put(answer.getQuestionId(), answerHashMap);
        answerHashMap = userAnswers.get(answer.getQuestionId());

        int answerSize = answerHashMap != null ? answerHashMap.size() : 0;
        // Two distinct users per question means the round is complete; repeated answers from one
        // user overwrite and keep the size at 1.
        if (answerSize == 2) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof DuelQuizFragment) {
                DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
                fragment.bothAnswered();
            }

            // Only the host schedules the reveal, which then chains to the next question, so the
            // sequence runs once per room.
            if (isHost) {
                countDownTimer = new CountDownTimer(DURATION_SHOW_CORRECT_ANSWER, DURATION_SHOW_CORRECT_ANSWER) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        showAnswer();
                    }
                }.start();
            }
        }

        // Answers from the current user are stored but do not touch the opponent display or score.
        if (answer.getUserId() != currentUser.getId()) {
            // other person answer
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof DuelQuizFragment) {
                DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
                fragment.enemyAnswered(answer.getAnswerId());
            }
            // Kept until showNextQuestion resets it, so showAnswer uses the opponent's score for
            // this question.
            enemyTakePossibleScore = answer.getScore();
        }
    }

    /**
     * Clears pending requests, marks the match as finished and detaches every listener with the
     * same instances that were registered. All match timers, including the robot fallback, are
     * cancelled.
     */
    private void closeSocket() {
        clearSubscriptions();
        CURRENT_STATUS = STATUS_RESULT;
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            mSocket.off(getUserEventName(LOGIN_SUCCESS), onLoginSuccess);
            mSocket.off(getUserEventName(LOGIN_FAILURE), onLoginFailed);
            mSocket.off(getUserEventName(JOIN_QUEUE_SUCCESS), onJoinedQueue);
            mSocket.off(getUserEventName(GAME_CREATED), onGameCreated);
            mSocket.off(getUserEventName(GAME_ROOM_JOIN), onGameRoomJoined);
            // Room events exist only after joinRoom, and getRoomEventName reads duelRoom's id, so
            // they are removed only when a room is set.
            if (duelRoom != null) {
                mSocket.off(getRoomEventName(USER_JOINED), onUserJoined);
                mSocket.off(getRoomEventName(USER_LEFT), onUserLeft);
                mSocket.off(getRoomEventName(GO_TO_VS), onGoToVS);
                mSocket.off(getRoomEventName(GO_TO_QUIZ), onGoToQuiz);
                mSocket.off(getRoomEventName(SHOW_QUESTION), onShowQuestion);
                mSocket.off(getRoomEventName(USER_ANSWER), onUserAnswer);
                mSocket.off(getRoomEventName(SHOW_ANSWER), onShowAnswer);
                mSocket.off(getRoomEventName(FINISH_GAME), onFinishGame);
            }
            // Dropping the reference makes handleConnected ignore late connect events and lets a
            // later closeSocket skip this block.
            mSocket = null;
        }

        // Only the timer held last is cancelled, because each step overwrites countDownTimer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (robotCountDownTimer != null) {
            robotCountDownTimer.cancel();
        }
    }

    /**
     * Creates the client, registers the connection events and this user's events, then connects;
     * room events are added later in joinRoom.
     */
    private void initSocket() {
        try {
            mSocket = IO.socket(hashtag.cta.android.app.constants.Url.SOCKET_SERVER_URL);
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            mSocket.on(getUserEventName(LOGIN_SUCCESS), onLoginSuccess);
            mSocket.on(getUserEventName(LOGIN_FAILURE), onLoginFailed);
            mSocket.on(getUserEventName(JOIN_QUEUE_SUCCESS), onJoinedQueue);
            mSocket.on(getUserEventName(GAME_CREATED), onGameCreated);
            mSocket.on(getUserEventName(GAME_ROOM_JOIN), onGameRoomJoined);
            mSocket.connect();
        } catch (Exception e) {
            Timber.e("Exception: " + e);
            showErrorWithListener(new RuntimeException(getString(R.string.duel_quiz_connection_problem)), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    @SuppressLint("DefaultLocale")
    private String getRoomEventName(String baseEvent) {
        // For example, USER_JOINED with room id 42 gives "USER_JOINED_42". duelRoom must be set
        // first.
        return String.format("%s_%d", baseEvent, duelRoom.getId());
    }

    @SuppressLint("DefaultLocale")
    private String getUserEventName(String baseEvent) {
        // For example, LOGIN_SUCCESS for user id 7 gives "LOGIN_SUCCESS_7".
        return String.format("%s_%d", baseEvent, currentUser.getId());
    }

    /**
     * When the joined user is someone else, the search screen shows them as the enemy and the
     * robot fallback stops. The host then answers with its own USER_JOINED so the other side
     * learns about it.
     */
    private void checkRoomUsers(ModelRoomUser joinedUser) {
        if (joinedUser.getUserId() != currentUser.getId()) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof DuelSearchFragment) {
                cancelRobotTimer();
                createBotMatchClicked = false;
                DuelSearchFragment fragment = (DuelSearchFragment) currentFragment;
                fragment.displayEnemy(joinedUser);
                fragment.hideRobotView();
                duelRoom.setEnemy(joinedUser);
            }
            // Only the host re-announces itself, and only for another user's join, so two clients
            // cannot keep echoing USER_JOINED back and forth.
            if (isHost) {
                ModelRoomUser roomUser = new ModelRoomUser(currentUser);
                roomUser.setRoomId(duelRoom.getId());
                String user = gson.toJson(roomUser);
                Timber.e("EMIT: USER_JOINED");
                mSocket.emit(USER_JOINED, duelRoom.getId(), user);
            }
        }
        if (isHost) {
            Timber.e("HOST CHECKING USER");
            // With exactly two distinct users known, the host waits DURATION_GO_TO_VS and
            // broadcasts GO_TO_VS once.
            if (roomUsers.keySet().size() == 2 && !gameStartTimerStarted) {
                gameStartTimerStarted = true;
                countDownTimer = new CountDownTimer(DURATION_GO_TO_VS, DURATION_GO_TO_VS) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Timber.e("EMIT: GO_TO_VS");
                        mSocket.emit(GO_TO_VS, duelRoom.getId());
                    }
                }.start();
            }
        } else {
            Timber.e("NOT HOST: ");
        }
    }

    private void cancelRobotTimer() {
        if (robotCountDownTimer != null) robotCountDownTimer.cancel();
    }

    /**
     * Builds the local room from the server's payload and makes the client whose id equals player
     * 1 the host. It then subscribes to this room's events before announcing itself.
     */
    private void joinRoom(ModelDuelRoomCreatedResponse duelRoomCreated) {
        duelRoom = new ModelRoom();
        duelRoom.setId(duelRoomCreated.getRoomId());
        duelRoom.setChallengeId(duelRoomCreated.getChallengeId());
        duelRoom.setCategory(category);
        duelRoom.setHostId(duelRoomCreated.getPlayer1Id());

        isHost = currentUser.getId() == duelRoomCreated.getPlayer1Id();

        // Listeners go on before the USER_JOINED emit, so a reply triggered by that emit is not
        // missed.
        mSocket.on(getRoomEventName(USER_JOINED), onUserJoined);
        mSocket.on(getRoomEventName(USER_LEFT), onUserLeft);
        mSocket.on(getRoomEventName(GO_TO_VS), onGoToVS);
        mSocket.on(getRoomEventName(GO_TO_QUIZ), onGoToQuiz);
        mSocket.on(getRoomEventName(SHOW_QUESTION), onShowQuestion);
        mSocket.on(getRoomEventName(USER_ANSWER), onUserAnswer);
        mSocket.on(getRoomEventName(SHOW_ANSWER), onShowAnswer);
        mSocket.on(getRoomEventName(FINISH_GAME), onFinishGame);

        ModelRoomUser roomUser = new ModelRoomUser(currentUser);
        roomUser.setRoomId(duelRoom.getId());
        String user = gson.toJson(roomUser);
        // Announces this user to the room; the other client learns of the opponent from this
        // event.
        mSocket.emit(USER_JOINED, duelRoom.getId(), user);
    }

    /**
     * The creator passes the room payload on to player 2 through GAME_ROOM_JOIN, then joins the
     * room itself.
     */
    private void handleGameCreatedSocket(Object[] args) {
        runOnUiThread(() -> {
            String duelRoomJson = args[0].toString();
            Timber.e("onGameCreated");
            ModelDuelRoomCreatedResponse duelRoomCreated = gson.fromJson(duelRoomJson, ModelDuelRoomCreatedResponse.class);
            Timber.e("EMIT: GAME_ROOM_JOIN");
            mSocket.emit(GAME_ROOM_JOIN, duelRoomCreated.getPlayer2Id(), duelRoomJson);
            joinRoom(duelRoomCreated);
        });
    }

    /**
     * Kept as fields because off() in closeSocket needs the same instances given to on(). Field
     * initializers run at construction, so they are set before onCreate calls initSocket.
     */
    private final Emitter.Listener onConnect = args -> handleConnectedUi(args);
    private final Emitter.Listener onDisconnect = args -> runOnUiThread(DuelActivity::handleSomeoneDisconnected);
    private final Emitter.Listener onConnectError = args -> runOnUiThread(this::handleConnectError);
    private final Emitter.Listener onLoginSuccess = this::handleLoginSuccess;
    private final Emitter.Listener onGameCreated = args -> handleGameCreatedSocket(args);
    private final Emitter.Listener onGameRoomJoined = args -> handleGameRoomJoinedSocket(args);
    private final Emitter.Listener onJoinedQueue = this::handleJoinedQueue;
    private final Emitter.Listener onLoginFailed = this::handleLoginFailed;
    private final Emitter.Listener onUserJoined = this::handleUserJoinedUi;
    private final Emitter.Listener onUserLeft = this::handleUserLeftUi;
    private final Emitter.Listener onGoToVS = this::handleGoToVsUi;
    private final Emitter.Listener onGoToQuiz = args -> runOnUiThread(() -> handleGoToQuizSocket(args));
    private final Emitter.Listener onShowQuestion = this::handleShowQuestionUi;
    private final Emitter.Listener onUserAnswer = this::handleUserAnswerUi;
    private final Emitter.Listener onShowAnswer = args -> runOnUiThread(this::handleShowAnswer);
    private final Emitter.Listener onFinishGame = this::handleFinishGameUi;

    /**
     * Runs on the host after the last question. It sends both players' totals and every stored
     * answer, then broadcasts FINISH_GAME so both clients move to the result screen.
     */
    private void saveDuelScore() {
        if (savingMatchScore) return;
        savingMatchScore = true;
        showLoadingDialog(false);
        JsonObject user1 = new JsonObject();
        user1.addProperty("user_id", currentUser.getId());
        user1.addProperty("score", myTotalPoints);
        // A player wins only with a strictly higher total, so a tie such as 12.5 against 12.5
        // sends is_winner 0 for both.
        user1.addProperty("is_winner", myTotalPoints > enemyTotalPoints ? 1 : 0);

        JsonObject user2 = new JsonObject();
        user2.addProperty("user_id", duelRoom.getEnemy().getUserId());
        user2.addProperty("score", enemyTotalPoints);
        user2.addProperty("is_winner", enemyTotalPoints > myTotalPoints ? 1 : 0);

        JsonArray scores = new JsonArray();
        scores.add(user1);
        scores.add(user2);

        JsonArray answerArray = new JsonArray();
        // Sends each answer of both players, one entry per question and user, with the
        // remaining-time score from userAnswered.
        if (userAnswers != null) for (Integer questionId : userAnswers.keySet()) {
            HashMap<Integer, ModelUserAnswer> userAnswerInner = userAnswers.get(questionId);
            if (userAnswerInner == null) continue;
            for (Integer userId : userAnswerInner.keySet()) {
                ModelUserAnswer modelUserAnswer = userAnswerInner.get(userId);
                if (modelUserAnswer == null) continue;
                JsonObject answerObj = new JsonObject();
                answerObj.addProperty("score", modelUserAnswer.getScore());
                answerObj.addProperty("answer_id", modelUserAnswer.getAnswerId());
                answerObj.addProperty("question_id", modelUserAnswer.getQuestionId());
                answerObj.addProperty("player_id", userId);

                answerArray.add(answerObj);
            }
        }

        try {
            JsonObject jsonBody = new JsonObject();
            jsonBody.addProperty("challenge_id", duelRoom.getChallengeId());
            // scores and response are added as JSON text inside the body, not as nested arrays,
            // and the whole body is then passed through CryptoHandler.encrypt.
            jsonBody.addProperty("scores", scores.toString());
            jsonBody.addProperty("response", answerArray.toString());
            String requestBody = CryptoHandler.encrypt(jsonBody.toString());

            Subscription subscription = apiService.saveDuelScore(requestBody).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorWithListener(e, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == SUCCESS_CODE) {
                                Timber.e("EMIT: FINISH_GAME");
                                // Broadcast only after the save succeeds, so neither client shows
                                // results for a match that was not stored.
                                mSocket.emit(FINISH_GAME, duelRoom.getId());
                            } else {
                                throw new RuntimeException(baseResponse.getMessage());
                            }
                        }
                    });

            subscriptions.add(subscription);
        } catch (Exception e) {
            e.printStackTrace();
            savingMatchScore = false;
        }
    }

    /**
     * Moves to the next question or, past the end, saves the match. For example, with 5 questions
     * an index of 4 becomes 5, which is not below 5, so the score is saved.
     */
    private void showNextQuestion() {
        currentQuestionIndex++;
        // Reset so a new question starts with no opponent score until the opponent answers it.
        enemyTakePossibleScore = 0;
        if (currentQuestionIndex >= questions.size()) {
            if (isBotMatch) saveBotMatchScore();
            else saveDuelScore();
        } else {
            ModelQuestion newQuestion = questions.get(currentQuestionIndex);
            if (isBotMatch) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof DuelQuizFragment) {
                    DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
                    fragment.displayQuestion(newQuestion, currentQuestionIndex);
                }
            } else {
                String questionJson = gson.toJson(newQuestion);
                Timber.e("EMIT: SHOW_QUESTION_2");
                mSocket.emit(SHOW_QUESTION, duelRoom.getId(), questionJson);
            }
        }
    }

    /**
     * Closes the socket first so no more room events arrive. After DURATION_GO_TO_RESULT the
     * dialog is dismissed and the quiz screen goes to its result.
     */
    private void startGoToResultTimer() {
        closeSocket();
        countDownTimer = new CountDownTimer(DURATION_GO_TO_RESULT, DURATION_GO_TO_RESULT) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof DuelQuizFragment) {
                    DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
                    fragment.goToResult();
                }
            }
        }.start();
    }

    /**
     * Reveals the correct answer, locally for a bot match or by broadcasting SHOW_ANSWER. It then
     * schedules the next question after DURATION_SHOW_NEXT_QUESTION.
     */
    private void showAnswer() {
        if (isBotMatch) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof DuelQuizFragment) {
                DuelQuizFragment fragment = (DuelQuizFragment) currentFragment;
                fragment.showAnswer(enemyTakePossibleScore);
            }
        } else {
            Timber.e("EMIT: SHOW_ANSWER");
            mSocket.emit(SHOW_ANSWER, duelRoom.getId());
        }

        // Cancels the timer stored last before replacing it, so only one pending step is left in
        // this field.
        if (countDownTimer != null) countDownTimer.cancel();

        countDownTimer = new CountDownTimer(DURATION_SHOW_NEXT_QUESTION, DURATION_SHOW_NEXT_QUESTION) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showNextQuestion();
            }
        }.start();
    }

    /**
     * Saves a bot match: both totals, plus the current user's per-question scores only, under the
     * bot match's play id.
     */
    private void saveBotMatchScore() {
        if (savingMatchScore || currentUser == null) return;
        showLoadingDialog(false);
        savingMatchScore = true;
        JsonArray answerArray = new JsonArray();
        if (userAnswers != null) for (Integer questionId : userAnswers.keySet()) {
            HashMap<Integer, ModelUserAnswer> userAnswerInner = userAnswers.get(questionId);
            if (userAnswerInner == null) continue;
            for (Integer userId : userAnswerInner.keySet()) {
                ModelUserAnswer modelUserAnswer = userAnswerInner.get(userId);
                if (modelUserAnswer == null) continue;
                // The bot's own answers are left out of the response list.
                if (userId != currentUser.getId()) continue;
                JsonObject answerObj = new JsonObject();
                answerObj.addProperty("score", modelUserAnswer.getScore());
                answerArray.add(answerObj);
            }
        }

        try {
            JsonObject jsonBody = new JsonObject();
            jsonBody.addProperty("play_id", duelRoom.getChallengeId());
            jsonBody.addProperty("player_score", myTotalPoints);
            jsonBody.addProperty("bot_score", enemyTotalPoints);
            jsonBody.addProperty("response", answerArray.toString());
            String requestBody = CryptoHandler.encrypt(jsonBody.toString());

            Subscription subscription = apiService.saveBotMatchScore(requestBody.toString()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorWithListener(e, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The result screen opens from here directly, because a bot match has
                            // no socket to deliver FINISH_GAME.
                            hideLoading();
                            if (baseResponse.getCode() != SUCCESS_CODE) {
                                throw new RuntimeException(baseResponse.getMessage());
                            }
                            startGoToResultTimer();
                        }
                    });

            subscriptions.add(subscription);
        } catch (Exception e) {
            e.printStackTrace();
            savingMatchScore = false;
        }
    }

    /**
     * Called through ScoreUpdateInterface with the robot user. It drops the socket and
     * matchmaking, asks the server for a bot match and, on success, shows the VS screen and starts
     * the quiz countdown locally.
     */
    @Override
    public void playWithRobot(ModelRoomUser robotUser) {
        // Ends matchmaking before the request so no human opponent can join mid-way; every
        // bot-match step later avoids the socket because it is null.
        closeSocket();
        this.questions = new ArrayList<>();
        this.userAnswers = new HashMap<>();
        // The list reset above happens before this guard, so a second call while a request is
        // pending still clears them.
        if (createBotMatchClicked) return;
        showLoadingDialog(false);
        createBotMatchClicked = true;
        Subscription subscription = apiService.createBotMatch(category.getId(), currentUser.getId(), robotUser.getUserId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ModelBotMatchResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        createBotMatchClicked = false;
                        showErrorWithListener(e, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onNext(ModelBotMatchResponse botMatchResponse) {
                        createBotMatchClicked = false;
                        dismissLoadingDialog();
                        if (botMatchResponse.getCode() != SUCCESS_CODE) {
                            throw new RuntimeException(botMatchResponse.getMessage());
                        }
                        ArrayList<ModelQuestion> modelQuestions = botMatchResponse.getQuestions();
                        if (modelQuestions == null || botMatchResponse.getQuestions().isEmpty()) {
                            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
                            finish();
                            return;
                        }
                        questions = botMatchResponse.getQuestions();
                        // From here on each branch that checks isBotMatch runs locally instead of
                        // emitting socket events, and this client acts as host.
                        isBotMatch = true;
                        isHost = true;
                        // The room gets only the play id as challenge id, the category and the
                        // robot as enemy; no room id is needed because no room events are used.
                        duelRoom = new ModelRoom();
                        duelRoom.setChallengeId(botMatchResponse.getPlayId());
                        duelRoom.setCategory(category);
                        duelRoom.setEnemy(robotUser);
                        Fragment currentFragment = getCurrentFragment();
                        if (currentFragment instanceof DuelSearchFragment) {
                            DuelSearchFragment fragment = (DuelSearchFragment) currentFragment;
                            fragment.goToVs(duelRoom);
                        }
                        // Uses the same VS-to-quiz countdown as a duel, with goToQuiz taking the
                        // bot branch.
                        if (isHost) startGoToQuizTimer();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Finds the nav host, first as the primary navigation fragment, else by scanning the
     * activity's fragments. It returns the first child fragment, or null when none is found, so
     * callers' instanceof checks simply fail.
     */
    private Fragment getCurrentFragment() {
        Fragment navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (navHost == null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof NavHostFragment) {
                    navHost = f;
                    break;
                }
            }
        }
        if (navHost != null) {
            FragmentManager childMgr = navHost.getChildFragmentManager();
            List<Fragment> fragments = childMgr.getFragments();
            // Only the first child fragment is returned, taken to be the screen on display.
            if (fragments.size() > 0) {
                return fragments.get(0);
            }
        }
        return null;
    }

    /**
     * The only place the totals are set; both save methods read them.
     */
    @Override
    public void setScores(float myPoints, float enemyPoints) {
        this.myTotalPoints = myPoints;
        this.enemyTotalPoints = enemyPoints;
    }

    /**
     * Records the current user's or the opponent's choice, with the remaining seconds as its
     * score. In a bot match it is handled at once; in a duel it is broadcast and every client
     * handles it when USER_ANSWER returns, the sender included.
     */
    public void userAnswered(int userId, int questionId, int answerId, float remainingSecond) {
        ModelUserAnswer userAnswer = new ModelUserAnswer();
        userAnswer.setUserId(userId);
        userAnswer.setQuestionId(questionId);
        userAnswer.setAnswerId(answerId);
        userAnswer.setScore(remainingSecond);
        // In a duel the sender's own answer is also stored through the broadcast, so both clients
        // count answers the same way.
        if (isBotMatch) {
            handleUserAnswer(userAnswer);
        } else {
            String answerJson = gson.toJson(userAnswer);
            Timber.e("EMIT: USER_ANSWER_2");
            mSocket.emit(USER_ANSWER, duelRoom.getId(), answerJson);
        }
    }
}
