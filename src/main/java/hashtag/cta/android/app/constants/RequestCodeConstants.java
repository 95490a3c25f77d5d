/*
 * Distinct activity request codes for the two social login flows.
 */
package hashtag.cta.android.app.constants;

public class RequestCodeConstants {
    public static final int FACEBOOK_LOGIN_REQUEST = 1002;
    public static final int LINE_LOGIN_REQUEST = 1003;
}
