/*
 * Parses server timestamps and turns them into display strings: times, dates, and relative titles
 * such as today or yesterday. Each public method picks a parser with getServerFormatter by the
 * input's length, parses, shifts the instant with getFormattedCalendar, and formats the shifted
 * time with a display pattern. A parse failure is printed and yields an empty string, or null from
 * getFormattedDate. Several helpers build their text on getNearbyDateTitle, whose month pattern
 * follows the CURRENT_LOCALE preference.
 */
package hashtag.cta.android.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.CTAApplication;
import hashtag.cta.android.app.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Microsecond timestamp with a literal Z; the Z is matched as text, so parsing uses the
     * device's default zone.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";
    /**
     * Exactly 19 characters long, which is how getServerFormatter recognises it; also the default
     * display pattern.
     */
    private static final String SERVER_FORMAT_19 = "yyyy-MM-dd HH:mm:ss";

    @SuppressLint("SimpleDateFormat")
    public static String getChallengeFormattedStartEndDate(String start, String end) {
        // The parser is chosen from start alone, so end must use the same server format.
        SimpleDateFormat serverDateFormat = getServerFormatter(start);
        SimpleDateFormat dayFormatter = new SimpleDateFormat("HH:mm");
        Date startDate;
        Date endDate;
        try {
            startDate = serverDateFormat.parse(start);
            endDate = serverDateFormat.parse(end);
            if (startDate == null || endDate == null) {
                return "";
            }
            // Example with the default zone at UTC+8 and timeDifference 0: a start of 10:00 and an
            // end of 12:00 in the server strings become "18:00 - 20:00".
            String startDateStr = dayFormatter.format(getFormattedCalendar(startDate).getTime());
            String endDateStr = dayFormatter.format(getFormattedCalendar(endDate).getTime());
            return String.format("%s - %s", startDateStr, endDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Adds the zone's offset at the given date (raw offset plus any DST in effect then) and
     * CTAApplication.timeDifference to the instant. Example: a raw offset of +8 h with no DST and
     * a timeDifference of 0 adds 8 h.
     */
    public static Calendar getFormattedCalendar(Date date) {
        Calendar myCalendar = Calendar.getInstance();
        TimeZone mSystemTimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        // The parse treated the server text as local time, so adding the zone offset makes the
        // formatted result show the text's time read as UTC, in the device zone. Example at UTC+8:
        // "10:00" parses to 02:00 UTC, gains 8 h, and formats as 18:00.
        myCalendar.setTimeInMillis(date.getTime() + mSystemTimeZone.getOffset(date.getTime()) +
                CTAApplication.timeDifference);
        return myCalendar;
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getFormattedDate(String time) {
        SimpleDateFormat serverDateFormat = getServerFormatter(time);

        Date date;
        try {
            date = serverDateFormat.parse(time);
            if (date == null) {
                return null;
            }
            // Returns the shifted Date, so formatting it in the default zone gives the display
            // time; its millisecond value includes the shift.
            return getFormattedCalendar(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getChallengeDurationDateString(Context context, String start, String end) {
        SimpleDateFormat serverDateFormat = getServerFormatter(start);
        SimpleDateFormat dayFormatter = new SimpleDateFormat("HH:mm");
        Date startDate;
        Date endDate;
        try {
            startDate = serverDateFormat.parse(start);
            endDate = serverDateFormat.parse(end);
            if (startDate == null || endDate == null) {
                return "";
            }
            String startDateStr = dayFormatter.format(getFormattedCalendar(startDate).getTime());
            String endDateStr = dayFormatter.format(getFormattedCalendar(endDate).getTime());
            String time = getNearbyDateTitle(context, start);
            // The result is the day title, then the time range wrapped in strong tags, then the
            // finished text, for example "Today" followed by "18:00 - 20:00" and that text.
            return time + " <strong>" + startDateStr + " - " + endDateStr + "</strong> " + context.getString(R.string.challenge_finished);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFormattedDateString(String time) {
        return getFormattedDateString(time, null);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFormattedDateString(String time, String format) {
        SimpleDateFormat serverDateFormat = getServerFormatter(time);
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (format == null || format.isEmpty()) {
            format = SERVER_FORMAT_19;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date;
        try {
            date = serverDateFormat.parse(time);
            if (date == null) {
                return "";
            }
            return formatter.format(getFormattedCalendar(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFormattedDateString(Date date, String format) {
        if (format == null || format.isEmpty()) {
            format = SERVER_FORMAT_19;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(getFormattedCalendar(date).getTime());
    }

    @SuppressLint("SimpleDateFormat")
    public static String getJoinedChallengeDurationDateString(Context context, String start, String end) {
        SimpleDateFormat serverDateFormat = getServerFormatter(start);
        SimpleDateFormat dayFormatter = new SimpleDateFormat("HH:mm");
        Date startDate;
        Date endDate;
        try {
            startDate = serverDateFormat.parse(start);
            endDate = serverDateFormat.parse(end);
            if (startDate == null || endDate == null) {
                return "";
            }
            String startDateStr = dayFormatter.format(getFormattedCalendar(startDate).getTime());
            String endDateStr = dayFormatter.format(getFormattedCalendar(endDate).getTime());
            String time = getNearbyDateTitle(context, start);
            // Two lines: the day title, then the time range, for example "Yesterday" above "18:00
            // - 20:00".
            return String.format("%s\n%s - %s", time, startDateStr, endDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getNearbyDateTitle(Context context, String time) {
        SimpleDateFormat serverDateFormat = getServerFormatter(time);
        SimpleDateFormat otherDateFormatter;
        // The "mn" value gets a numeric month pattern with literal text between month and day. Any
        // other value, including the "en" default, gets an abbreviated month name, such as "May
        // 09".
        String current_locale = Prefs.getString("CURRENT_LOCALE", "en");
        if (!current_locale.equalsIgnoreCase("mn")) {
            otherDateFormatter = new SimpleDateFormat("MMM dd");
        } else {
            otherDateFormatter = new SimpleDateFormat("MM сарын dd");
        }
        Date date;
        TimeZone mSystemTimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        try {
            date = serverDateFormat.parse(time);
            if (date == null) {
                return "";
            }
            Calendar transformedCalendar = getFormattedCalendar(date);

            Calendar nowCalendar = Calendar.getInstance();
            String dateString = otherDateFormatter.format(transformedCalendar.getTime());
            // Relative titles apply only within the current year and month, and they go by day
            // number. If today is the 10th, day 10 gives today, day 9 gives yesterday and day 8
            // gives day before yesterday; any other day keeps the formatted date. nowCalendar is
            // the plain current time, while the parsed date carries the offset and timeDifference
            // shift.
            if (transformedCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                    transformedCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)) {
                if (transformedCalendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH)) {
                    dateString = context.getString(R.string.date_today);
                } else if (transformedCalendar.get(Calendar.DAY_OF_MONTH) ==
                        (nowCalendar.get(Calendar.DAY_OF_MONTH) - 1)) {
                    dateString = context.getString(R.string.date_yesterday);
                } else if (transformedCalendar.get(Calendar.DAY_OF_MONTH) ==
                        (nowCalendar.get(Calendar.DAY_OF_MONTH) - 2)) {
                    dateString = context.getString(R.string.date_day_before_yesterday);
                }
            }
            return dateString;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getChallengeCreatedDateString(Context context, String time) {
        SimpleDateFormat serverDateFormat = getServerFormatter(time);
        SimpleDateFormat nowDateFormatter = new SimpleDateFormat("HH:mm");
        Date date;
        try {
            date = serverDateFormat.parse(time);
            if (date == null) {
                return "";
            }
            String nowDateString = nowDateFormatter.format(getFormattedCalendar(date).getTime());
            String time2 = getNearbyDateTitle(context, time);
            // Same shape as the duration string: the day title, the creation time in strong tags,
            // then the created text.
            return time2 + " <strong>" + nowDateString + "</strong> " + context.getString(R.string.challenges_created);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getServerFormatter(String time) {
        // A 19-character input is taken to be the plain yyyy-MM-dd HH:mm:ss form, and any other
        // length gets the microsecond parser. time must be non-null.
        if (time.length() == 19) {
            return new SimpleDateFormat(SERVER_FORMAT_19);
        }
        // SimpleDateFormat reads the whole fraction as a millisecond count, so six digits such as
        // 123456 would add about two minutes; trimming them to three makes it 123 ms.
        return new SimpleDateFormat(SERVER_FORMAT) {
            @Override
            public Date parse(String source, ParsePosition pos) {
                // Only the first three fraction digits are milliseconds; the rest are dropped.
                return super.parse(source.replaceFirst("(\\.\\d{3})\\d+", "$1"), pos);
            }
        };
    }
}
