/*
 * Formats numbers as money, compact counts and rounded values, and gets avatar URLs by delegating
 * to UserService.
 */
package hashtag.cta.android.app.utils;

import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.user.UserService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class MathUtils {
    public static String getAvatarUrl(ModelUser user) {
        return UserService.getUserAvatarUrl(user);
    }

    public static String getFormattedMoneyString(int money) {
        return new DecimalFormat("#,###").format(money);
    }

    public static String getFormattedMoneyString(int money, char groupingSeparator) {
        DecimalFormatSymbols customSymbol = new DecimalFormatSymbols();
        customSymbol.setGroupingSeparator(groupingSeparator);
        // Grouping uses the given separator, and the other symbols come from the default locale;
        // for example, 1234567 with a space gives "1 234 567".
        return new DecimalFormat("#,##0.###", customSymbol).format(money);
    }

    public static  String getFormattedNumber(double num) {
        // The fraction is dropped before scaling, and the "#.#" pattern with DOWN rounding cuts
        // toward zero. So 1,250,000 gives "1.2M", 1,599 gives "1.5K", 999 gives "999", and -2,500
        // gives "-2.5K".
        int intNum = (int)num;
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String result;
        if (Math.abs(intNum/1000000) >= 1) {
            result = decimalFormat.format(intNum / 1E06) + "M";
        }
        else {
            double thousands = intNum / 1000.0;
            result = Math.abs(thousands) >= 1.0 ? decimalFormat.format(thousands) + "K" : String.valueOf(intNum);
        }
        return result;
    }

    /**
     * @param value double
     * @param places int
     * @return round
     */
    public static Double round(double value, int places) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 at 2 places rounds
        // half up to 2.35.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
