/*
 * Collects the app's shared key strings and numeric settings in one place. These include Intent
 * and Bundle keys, broadcast actions, flag names, notification data keys, locale codes, a page
 * size and a purchase request code. The class has no methods and no state beyond these constants,
 * so code that writes a value under a key and code that reads it back agree only by using the same
 * constant. Changing a string value changes the key itself, and anything keyed by the old string
 * is no longer matched.
 */
package hashtag.cta.android.app.constants;

public class Constants {
    /**
     * Key name for the current locale; the three LOCALE_ constants below are the codes defined
     * alongside it.
     */
    public static final String CURRENT_LOCALE = "CURRENT_LOCALE";

    // --------------------------------------Language Constants-----------------------------------------
    public static final String LOCALE_EN = "en";
    /**
     * These values are two-letter ISO 639-1 language codes, the form java.util.Locale accepts as a
     * language.
     */
    public static final String LOCALE_MN = "mn";
    public static final String LOCALE_JA = "ja";

    // --------------------------------------OAUTH Constants------------------------------------------
    public static final String OAUTH_ACCESS_TOKEN = "OAUTH_ACCESS_TOKEN";
    /**
     * Separate key for the token's expiry, so the token and its lifetime are two independent
     * entries.
     */
    public static final String OAUTH_ACCESS_TOKEN_EXPIRES_IN = "OAUTH_ACCESS_TOKEN_EXPIRES_IN";

    // --------------------------------------Intent Constants-----------------------------------------
    public static final String BUNDLE_CATEGORY = "BUNDLE_CATEGORY";

    /**
     * Each extra key's value equals its constant name; a sender and a receiver must use the same
     * constant for put and get, or the lookup returns nothing.
     */
    public static final String INTENT_BUSINESS_PAGE = "INTENT_BUSINESS_PAGE";
    public static final String INTENT_BUSINESS_PAGE_PACKAGE = "INTENT_BUSINESS_PAGE_PACKAGE";
    public static final String INTENT_CATEGORY = "INTENT_CATEGORY";
    public static final String INTENT_CHALLENGE = "INTENT_CHALLENGE";
    public static final String INTENT_CHALLENGE_ID = "INTENT_CHALLENGE_ID";
    public static final String INTENT_USER_ID = "INTENT_USER_ID";
    public static final String INTENT_USER = "INTENT_USER";
    public static final String INTENT_PROFILE_UPDATE_IMG_URL = "INTENT_PROFILE_UPDATE_IMG_URL";
    public static final String INTENT_CHALLENGE_CODE = "INTENT_CHALLENGE_CODE";
    public static final String INTENT_CHALLENGE_TYPE = "INTENT_CHALLENGE_TYPE";
    public static final String INTENT_STAT_CATEGORY_RANK = "INTENT_STAT_CATEGORY_RANK";
    public static final String INTENT_CHALLENGE_CREATED = "INTENT_CHALLENGE_CREATED";
    public static final String INTENT_CREATE_OWN_CHALLENGE = "INTENT_CREATE_OWN_CHALLENGE";
    public static final String INTENT_CHALLENGE_TOTAL_COUNT = "INTENT_CHALLENGE_TOTAL_COUNT";
    /**
     * Three distinct keys, so a question, a question count and an added question can travel in one
     * Intent without overwriting each other.
     */
    public static final String INTENT_OWN_QUESTIONS_QUESTION = "INTENT_OWN_QUESTIONS_QUESTION";
    public static final String INTENT_OWN_QUESTIONS_QUESTION_COUNT = "INTENT_OWN_QUESTIONS_QUESTION_COUNT";
    public static final String INTENT_OWN_QUESTIONS_ADDED_QUESTION = "INTENT_OWN_QUESTIONS_ADDED_QUESTION";

    // --------------------------------------Bundle Constants-----------------------------------------
    public static final String BUNDLE_CATEGORY_USER = "BUNDLE_CATEGORY_USER";
    /**
     * Together with BUNDLE_CATEGORIES here and BUNDLE_STORIES below, the two _INDEX keys form
     * pairs: a list key plus a position key.
     */
    public static final String BUNDLE_CATEGORIES = "BUNDLE_CATEGORIES";
    public static final String BUNDLE_CATEGORY_INDEX = "BUNDLE_CATEGORY_INDEX";

    public static final String BUNDLE_STORIES = "BUNDLE_STORIES";
    public static final String BUNDLE_STORY_INDEX = "BUNDLE_STORY_INDEX";

    // --------------------------------------Pagination Constants-------------------------------------
    public static final int PAGINATION_ITEM_COUNT = 20;

    // ------------------------------------------ShowCase-----------------------------------------------------------------------------------------------------------------
    public static final String SHOW_CASE_HOME_COMPLETED = "SHOW_CASE_HOME_COMPLETED";

    public static final String SHOW_CASE_CATEGORY_COMPLETED = "SHOW_CASE_CATEGORY_COMPLETED";
    /**
     * The string carries a MAIN_ prefix that the constant name lacks, so only the constant, not a
     * string built from its name, hits this key.
     */
    public static final String SHOW_CASE_CHALLENGE_DETAIL_COMPLETED = "MAIN_SHOW_CASE_CHALLENGE_DETAIL_COMPLETED";
    public static final String SHOW_CASE_ADD_CHALLENGE_COMPLETED = "SHOW_CASE_ADD_CHALLENGE_COMPLETED";

    public static final String SHOW_CASE_CHALLENGE_RESULT_COMPLETED = "SHOW_CASE_CHALLENGE_RESULT_COMPLETED";

    // -------------------------------------------Notification-----------------------------------------------------------------------------------------------------------------
    public static final String DATA_INTENT_NOTIFICATION_LINK = "data_link";
    /**
     * Unlike most keys here, these data keys are short lowercase strings, so they must match the
     * field names exactly, case included.
     */
    public static final String DATA_INTENT_NOTIFICATION_PACKAGE_ID = "package_id";
    public static final String DATA_INTENT_NOTIFICATION_CHALLENGE_ID = "challenge_id";
    public static final String DATA_INTENT_NOTIFICATION_TITLE = "title";
    public static final String DATA_INTENT_NOTIFICATION_BODY = "body";

    /**
     * Broadcast action strings; a receiver gets a message only when its action equals one of these
     * values exactly.
     */
    public static final String REFRESH_HOME_PAGE_BROADCAST_MESSAGE = "REFRESH_HOME_PAGE_BROADCAST_MESSAGE";
    public static final String REFRESH_USER_BROADCAST_MESSAGE = "REFRESH_USER_BROADCAST_MESSAGE";
    public static final String REFRESH_XP_BROADCAST_MESSAGE = "REFRESH_XP_BROADCAST_MESSAGE";
    public static final String CHALLENGE_FINISHED_BROADCAST_MESSAGE = "CHALLENGE_FINISHED_BROADCAST_MESSAGE";
    public static final String REFRESH_HOME_FRAGMENTS_BROADCAST_MESSAGE = "REFRESH_HOME_FRAGMENTS_BROADCAST_MESSAGE";
    public static final String REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE = "REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE";
    public static final String APP_NAME_CHANGED_COMPLETED = "APP_NAME_CHANGED_COMPLETED";

    public static final String WALK_THROUGH_LAUNCHED = "WALK_THROUGH_LAUNCHED";

    /**
     * A fixed year-month-day date string used as a default value rather than as a key, unlike most
     * Strings in this class.
     */
    public static final String DEFAULT_UPDATED_DATE = "2020-01-01";
    /**
     * Despite the similar name, this one holds a key name, not a date.
     */
    public static final String DEFAULT_STORY_UPDATED_DATE = "DEFAULT_STORY_UPDATED_DATE";
    public static final String LIST_SEARCH_TEXTS = "LIST_SEARCH_TEXTS";

    /**
     * The value differs from the constant name; only the string USER_ID is used at runtime.
     */
    public static final String LOGIN_USER_ID = "USER_ID";

    // --------------------------------------------PROFILE----------------------------------------------------------------------------------------------------------
    public static final String LAST_SHOWED_ROBOT = "LAST_SHOWED_ROBOT";

    public static final String NEARBY_PERMISSION_BLOCKED = "NEARBY_PERMISSION_BLOCKED";

    // --------------------------------------------Nearby Message----------------------------------------------------------------------------------------------------------
    public static final String NEARBY_MESSAGE_SEPARATOR_CHARACTER = "\u205e";

    // -------------------------------------------PACKAGE---------------------------------------------------------------------------------------------------------------
    public static final String GENERAL_TOPIC_SUBSCRIBED = "GENERAL_TOPIC_SUBSCRIBED";

    public static final String SHOW_CASE_PIN_CODE_COMPLETED = "SHOW_CASE_PIN_CODE_COMPLETED";

    /**
     * Request code for a purchase result; it must differ from any other request code handled in
     * the same onActivityResult, such as the login codes in RequestCodeConstants.
     */
    public static final int PURCHASE_EXTRA_POINT_REQUEST_CODE = 2329;
    public static final String PURCHASE_EXTRA_POINT_TITLE = "PURCHASE_EXTRA_POINT_TITLE";
    public static final String PURCHASE_EXTRA_POINT_BODY = "PURCHASE_EXTRA_POINT_BODY";

    // -------------------------------------------TAG---------------------------------------------------------------------------------------------------------------
    public static final String ARG_PARAM_USER = "MODEL_USER";
    public static final String ARG_PARAM_CATEGORY = "MODEL_CATEGORY";
    public static final String INTENT_TAG = "INTENT_TAG";
    public static final String INTENT_SELECTED_TAGS = "INTENT_SELECTED_TAGS";
    public static final String INTENT_ADDED_TAG = "INTENT_ADDED_TAG";
    /**
     * These snack-bar keys let one Intent carry a show flag plus a title, a message and an icon.
     */
    public static final String INTENT_SHOW_SNACK_BAR = "INTENT_SHOW_SNACK_BAR";
    public static final String INTENT_SNACK_BAR_TITLE = "INTENT_SNACK_BAR_TITLE";
    public static final String INTENT_SNACK_BAR_MESSAGE = "INTENT_SNACK_BAR_MESSAGE";
    public static final String INTENT_SNACK_BAR_ICON = "INTENT_SNACK_BAR_ICON";
    public static final int TAG_ADDED_FROM_USER = -92893;

}
