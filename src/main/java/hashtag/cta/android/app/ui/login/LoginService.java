/*
 * Reads and updates the logged-in user kept in the default Realm, taking the first stored
 * ModelUserRealm as the current user; each method opens its own Realm instance and closes it.
 */
package hashtag.cta.android.app.ui.login;

import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.realm.ModelUserRealm;

import io.realm.Realm;

public class LoginService {
    public static ModelUser getCurrentUser() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Brings this instance up to date with commits made on other threads, such as the save
            // at the end of a login.
            realm.refresh();
            ModelUserRealm currentUserRealm = realm.where(ModelUserRealm.class).findFirst();
            if (currentUserRealm != null) {
                // Copied into a plain ModelUser because the managed object cannot be used after
                // the Realm closes in finally.
                return new ModelUser(currentUserRealm);
            }
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * True whenever any user record is stored.
     */
    public static boolean isLogged() {
        return getCurrentUser() != null;
    }

    public static void updateCurrentUser(int extraPoint) {
        Realm realm = Realm.getDefaultInstance();
        ModelUserRealm currentUserRealm = realm.where(ModelUserRealm.class).findFirst();
        // With no stored user there is nothing to update, so the Realm is closed and the call
        // returns.
        if (currentUserRealm == null) {
            realm.close();
            return;
        }
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        currentUserRealm.setExtraPoint(extraPoint);
        realm.commitTransaction();
        realm.close();
    }
}
