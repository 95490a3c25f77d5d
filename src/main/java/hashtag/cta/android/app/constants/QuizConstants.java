/*
 * Integer codes for a quiz answer's state: not answered, wrong or correct.
 */
package hashtag.cta.android.app.constants;

public class QuizConstants {

    public static final int CODE_WRONG_ANSWER = 1;
    public static final int CODE_CORRECT_ANSWER = 2;
    public static final int CODE_NOT_ANSWERED = 0;

}
