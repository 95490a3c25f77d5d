/*
 * Durations and intervals for timers and UI delays. The long values are in milliseconds, as
 * ONE_SEC_VALUE = 1000 and HALF_SEC_VALUE = 500 show.
 */
package hashtag.cta.android.app.constants;

public class TimeConstants {

    public static final long ONE_SEC_VALUE = 1000;
    public static final long HALF_SEC_VALUE = 500;
    public static final long SCORE_UPDATE_INTERVAL = 5000;
    public static final long PACKAGE_SCORE_UPDATE_INTERVAL = 5000;
    public static final long SNACK_BAR_DURATION = 5000;
    public static final long DUEL_QUIZ_ANSWER_VIEW_DURATION = 400;
    public static final long QUIZ_ANSWER_VIEW_DURATION = 400;
    public static final long QUIZ_SCORE_DURATION = 10000;
    public static final long QUIZ_BETWEEN_DURATION = 1000;

    public static final long SPLASH_DURATION = 2000;
    public static final long QUIZ_SPLASH_DURATION = 4000;
    public static final long STORY_DURATION = 10000;
    /**
     * At one tick per STORY_PROGRESS_INTERVAL, a STORY_DURATION of 10000 ms takes 10000 / 10 =
     * 1000 progress steps.
     */
    public static final long STORY_PROGRESS_INTERVAL = 10;

    public static final long SHAKE_DIALOG_DISMISS_TIME = 5000;
    public static final long FULL_SCREEN_DIALOG_DISAPPEAR_TIME = 1000;
    public static final long TAG_CHALLENGE_QUIZ_QUESTION_SPLASH = 2000;
    public static final long TAG_QUIZ_BETWEEN_DURATION = 2000;

    public static final long QUIZ_NEXT_QUESTION_WAIT_DURATION = 2000;

    /**
     * 60 * 5 = 300 seconds, that is five minutes.
     */
    public static final int BLE_ONLY_TTL_SECONDS = 60 * 5;
    public static final int WALK_THROUGH_DELAY_SECONDS = 500;
}
