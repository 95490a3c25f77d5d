/*
 * Integer codes for comparing server results and challenge states. There are two success values, 0
 * and 200, plus the failure code 255, and every challenge state code lies between 0 and 3.
 */
package hashtag.cta.android.app.constants;

public class ResponseConstants {
    // ------------------------------------------Result Message Constants-----------------------------------------------------------------------------------------------
    public final static int CODE_SUCCESS = 0;
    public final static int CODE_FAILED = 255;
    public final static int CODE_SUCCESS_NEW = 200;

    // ------------------------------------------Challenge Response Constants-----------------------------------------------------------------------------------------------
    public final static int CHALLENGE_NOT_PLAYED = 0;
    public final static int CHALLENGE_PLAYED = 1;
    public final static int CHALLENGE_FINISHED = 2;
    public final static int CHALLENGE_REACHED_USER_LIMIT = 3;
    public final static int CHALLENGE_PLAYED_ON_DEVICE = 2;
}
