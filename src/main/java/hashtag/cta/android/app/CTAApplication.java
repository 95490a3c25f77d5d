/*
 * Sets up process-wide services when Android creates the app: MultiDex before onCreate, then the
 * Unsplash picker and Giphy using keys from native methods, the default Realm database, the
 * preferences store, the saved language and a TrueTime network clock sync. Prefs must be built
 * before Lingver reads the saved locale from it, and Realm must be initialised before its
 * configuration is made the default.
 */
package hashtag.cta.android.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.giphy.sdk.ui.Giphy;
import com.instacart.library.truetime.TrueTimeRx;
import com.pixplicity.easyprefs.library.Prefs;
import com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker;
import com.yariksoffice.lingver.Lingver;

import hashtag.cta.android.app.migration.CTAMigration;
import hashtag.cta.android.app.networking.ServerSetting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;

import timber.log.Timber;

public class CTAApplication extends Application {

    static{
        // The static block runs when the class is loaded, so the library is in place before any
        // native key getter is called; without it those calls throw UnsatisfiedLinkError.
        System.loadLibrary("signature");
    }
    /**
     * The three native methods supply the keys passed to the Unsplash and Giphy setup in onCreate.
     */
    public static native String getUnsplashAccessKey();

    public static native String getUnsplashSecretKey();

    public static native String getGiphyApiKey();

    public static long timeDifference = 0;
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, ahead of onCreate, so classes in secondary dex files can be
        // loaded by the rest of startup.
        MultiDex.install(this);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        UnsplashPhotoPicker.INSTANCE.init(
                this,
                getUnsplashAccessKey(),
                getUnsplashSecretKey(),
                20 // items per page
        );

        Giphy.INSTANCE.configure(this, getGiphyApiKey(), false, null);

        Realm.init(this);
        // Realm runs CTAMigration when the on-disk schema is older than version 6; raising
        // schemaVersion after a model change needs a matching step in that migration.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(6)
                .migration(new CTAMigration())
                .build();
        Realm.setDefaultConfiguration(config);

        //Shared Preference
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        //set language from the saved locale, English by default
        Lingver.init(this, Prefs.getString("CURRENT_LOCALE", "en"));

        // The timeout is in milliseconds and the sync is retried up to 100 times on an IO thread,
        // with results delivered on the main thread; withSharedPreferencesCache keeps the synced
        // time in shared preferences.
        TrueTimeRx.build()
                .withConnectionTimeout(31_428)
                .withRetryCount(100)
                .withSharedPreferencesCache(this)
                .withLoggingEnabled(true)
                .initializeRx(ServerSetting.host("time.google.com"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Date>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("SplashDate to initializeRx TrueTime: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Date date) {
                        Timber.e("SplashDate Success initialized TrueTime :"+date.toString());
                        long currentTime = System.currentTimeMillis();
                        // difference is the device clock minus network time in milliseconds: a
                        // device clock at 10,000 and a network time of 9,000 gives 1,000, meaning
                        // the device runs ahead; the value is only logged.
                        long difference = currentTime - date.getTime();
                        Timber.e("SplashDate Diff: " + difference);
                    }
                });
    }
}
