package hashtag.cta.android.app.utils;

public class TextUtils {
    /**
     * English ordinal of a number: 1 gives "1st", 2 "2nd", 3 "3rd", 4 "4th", and 11 to 13 (also
     * 111 to 113 and so on) take "th", so 11 gives "11th" and 21 gives "21st".
     */
    public static String getOrdinal(int number) {
        int lastTwo = Math.abs(number) % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return number + "th";
        }
        switch (lastTwo % 10) {
            case 1:
                return number + "st";
            case 2:
                return number + "nd";
            case 3:
                return number + "rd";
            default:
                return number + "th";
        }
    }
}
