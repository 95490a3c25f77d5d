/*
 * Upgrades the stored Realm schema from older versions by adding fields and tables in steps. The
 * steps are not chained with else, so a database at version 2 passes through every block down to
 * version 5. Each step first checks that the class exists and that the field or table is still
 * absent, so running a step against a schema that already has the change leaves it untouched.
 */
package hashtag.cta.android.app.migration;

import org.jetbrains.annotations.NotNull;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class CTAMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        // Each step runs for every older version so that skipped versions are migrated too
        if (oldVersion <= 2) {

            // A missing ModelUserRealm class skips this step without error.
            if (schema.contains("ModelUserRealm")) {
                RealmObjectSchema modelUserSchema = schema.get("ModelUserRealm");

                if (modelUserSchema != null && !modelUserSchema.hasField("extraPoint")) {
                    modelUserSchema.addField("extraPoint", long.class);
                }
            }
        }
        if (oldVersion <= 3) {

            // Creates the table only if absent; code is its primary key, so two rows cannot share
            // a code.
            if (!schema.contains("ModelRecentCodeRealm")) {
                schema.create("ModelRecentCodeRealm")
                        .addField("code", String.class)
                        .addField("title", String.class)
                        .addField("imgUrl", String.class)
                        .addField("expireAt", long.class)
                        .addPrimaryKey("code");
            }
        }
        if (oldVersion <= 4) {

            // Same guard as the version 2 step: needs the class present and the field absent.
            if (schema.contains("ModelUserRealm")) {
                RealmObjectSchema modelUserSchema = schema.get("ModelUserRealm");

                if (modelUserSchema != null && !modelUserSchema.hasField("socialAccountName")) {
                    modelUserSchema.addField("socialAccountName", String.class);
                }
            }
        }
        if (oldVersion <= 5) {

            if (schema.contains("ModelUserRealm")) {
                RealmObjectSchema modelUserSchema = schema.get("ModelUserRealm");

                if (modelUserSchema != null && !modelUserSchema.hasField("socialPlatform")) {
                    modelUserSchema.addField("socialPlatform", String.class);
                }
            }

            if (schema.contains("ModelDefaultStoryRealm")) {
                RealmObjectSchema modelDefaultStorySchema = schema.get("ModelDefaultStoryRealm");

                if (modelDefaultStorySchema != null
                        && !modelDefaultStorySchema.hasField("region")) {
                    // Existing rows would get a null region from addField; transform visits each
                    // stored object and fills it with the literal "mn". Rows written after the
                    // migration are not touched here.
                    modelDefaultStorySchema.addField("region", String.class).transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(@NotNull DynamicRealmObject obj) {
                            obj.setString("region", "mn");
                        }
                    });
                }
            }
        }
    }
}
