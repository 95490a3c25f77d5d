/*
 * Holds a challenge duration in hours and turns it into a localized hours-and-minutes label. For
 * example, 1.5 hours gives 90 minutes, hence hour 1 and minute 30, rendered as the singular hour
 * word, then 30 and the plural minute word.
 */
package hashtag.cta.android.app.model;

import android.annotation.SuppressLint;
import android.content.Context;

import hashtag.cta.android.app.R;

public class ModelAddChallengeDuration {
    private float durationInHour;

    public ModelAddChallengeDuration(float durationInHour) {
        this.durationInHour = durationInHour;
    }

    public float getDurationInHour() {
        return durationInHour;
    }

    @SuppressLint("DefaultLocale")
    public String getTitle(Context context) {
        // The cast truncates, so fractions of a minute are lost: 0.01 hours is 0.6 minutes and
        // becomes 0, which falls to the "0" label below.
        int durationInMinute = (int) (durationInHour * 60);
        int hour = durationInMinute / 60;
        int minute = durationInMinute % 60;
        String durationTitle;

        if (hour > 0) {
            // hour is above 0 here, so hour <= 1 selects the singular only for exactly one hour.
            durationTitle = String.format("%d %s", hour, context.getString(hour <= 1 ? R.string.time_hour : R.string.time_hours));
            if (minute > 0) {
                durationTitle += String.format(" %d %s", minute, context.getString(minute == 1 ? R.string.time_minute : R.string.time_minutes));
            }
        } else {
            if (minute > 0) {
                durationTitle = String.format(" %d %s", minute, context.getString(minute == 1 ? R.string.time_minute : R.string.time_minutes));
            } else {
                durationTitle = String.format("0 %s", context.getString(R.string.time_minute));
            }
        }

        // trim removes the leading space that the minute-only branch starts with.
        return durationTitle.trim();
    }
}
