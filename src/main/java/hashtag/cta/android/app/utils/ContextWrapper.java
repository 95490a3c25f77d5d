/*
 * Builds a Context whose resources use a given locale, so strings and layouts can be loaded in a
 * chosen language.
 */
package hashtag.cta.android.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context context) {
        super(context);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context wrapContext(Context context, Locale locale) {

        Configuration configuration = context.getResources().getConfiguration();
        Context newContext;
        // On API 24 and later the locale list is set on the configuration and also as the
        // process-wide default locale list; older versions set only the single locale. Both
        // branches return a new context from createConfigurationContext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            newContext = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);
            newContext = context.createConfigurationContext(configuration);
        }

        return newContext;
    }
}
