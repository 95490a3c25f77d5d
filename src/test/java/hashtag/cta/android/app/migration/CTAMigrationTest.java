/*
 * Creates a store at schema version 2, then reopens it at version 6 with CTAMigration so the
 * migration runs over the old store. It then saves three recent codes, two of which share a code.
 * The test expects two rows, with the later save winning; that holds only if the migrated schema
 * keys rows by code.
 */
package hashtag.cta.android.app.migration;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Runs the migration through the in-memory Realm replacement (stubs/java/io/realm). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CTAMigrationTest {

    /** A recent code as the app stores it; its key comes only from the migration's schema. */
    static class ModelRecentCodeRealm extends RealmObject {
        /**
         * No annotation makes this field a key; copyToRealmOrUpdate can match rows on it only
         * through the migrated schema.
         */
        String code;
        String title;
        String imgUrl;
        long expireAt;

        ModelRecentCodeRealm() {
        }

        ModelRecentCodeRealm(String code, String title, long expireAt) {
            this.code = code;
            this.title = title;
            this.expireAt = expireAt;
        }
    }

    @Test
    public void aStoreFromVersion2KeepsOneRecentCodePerCode() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(2).build());
        // Opening and closing once writes the version 2 store, so the next open has to migrate it.
        Realm.getDefaultInstance().close();

        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(6)
                .migration(new CTAMigration())
                .build());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new ModelRecentCodeRealm("K7Q2", "first", 1000L));
        // This repeats the code of the row above, so with code as the key it updates that row
        // instead of adding a third.
        realm.copyToRealmOrUpdate(new ModelRecentCodeRealm("K7Q2", "second", 2000L));
        realm.copyToRealmOrUpdate(new ModelRecentCodeRealm("Z9A1", "other", 1500L));
        realm.commitTransaction();

        RealmResults<ModelRecentCodeRealm> codes = realm.where(ModelRecentCodeRealm.class).findAll();
        assertEquals(2, codes.size());
        // "second" replacing "first" shows the later save overwrote the earlier row.
        assertEquals("second", realm.where(ModelRecentCodeRealm.class).equalTo("code", "K7Q2").findFirst().title);
        realm.close();
    }
}
