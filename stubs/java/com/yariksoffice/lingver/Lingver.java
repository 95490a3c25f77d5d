package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Stands in for Lingver (com.yariksoffice.lingver): keeps the chosen language in its own
 * preferences and applies it to the application and to every activity as it is created.
 */
public class Lingver {

    private static final String PREFS_NAME = "lingver_preference";
    private static final String KEY_LANGUAGE = "language";

    private static Lingver instance;

    private final Application application;
    private final SharedPreferences preferences;

    private Lingver(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Applies the kept language, or defaultLanguage when none was chosen yet. */
    public static Lingver init(Application application, String defaultLanguage) {
        Lingver lingver = new Lingver(application);
        instance = lingver;
        String language = lingver.preferences.getString(KEY_LANGUAGE, defaultLanguage);
        lingver.preferences.edit().putString(KEY_LANGUAGE, language).apply();
        apply(application, new Locale(language));
        // Only activity creation re-applies the kept language in this stub, while the library also
        // re-applies it when the configuration changes.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity, lingver.getLocale());
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    /** Keeps the language and applies it to the given context and to the application. */
    public void setLocale(Context context, String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        apply(context, locale);
        apply(application, locale);
    }

    private Locale getLocale() {
        return new Locale(preferences.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage()));
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
