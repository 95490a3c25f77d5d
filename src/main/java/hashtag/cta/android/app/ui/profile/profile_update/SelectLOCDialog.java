package hashtag.cta.android.app.ui.profile.profile_update;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.pixplicity.easyprefs.library.Prefs;
import com.yariksoffice.lingver.Lingver;

import hashtag.cta.android.app.ui.locale.ChangeLanguageDialog;

/**
 * Language choice from the profile settings. It shows the language dialog of the first run; a new
 * choice is stored and applied as on the first run, and the screen that opened it is rebuilt in
 * the new language.
 */
public class SelectLOCDialog {

    private final ChangeLanguageDialog changeLanguageDialog;

    public SelectLOCDialog(@NonNull Context context) {
        changeLanguageDialog = new ChangeLanguageDialog(context, new ChangeLanguageDialog.ChangeLanguageInterface() {
            @Override
            public void optionLanguageSelected(String language) {
                Prefs.putString("CURRENT_LOCALE", language);
                if (context instanceof ProfileUpdateActivity) {
                    ((ProfileUpdateActivity) context).updateUserRegion(language);
                }
                Lingver.getInstance().setLocale(context, language);
                if (context instanceof Activity) {
                    ((Activity) context).recreate();
                }
            }
        });
    }

    public void showDialog() {
        changeLanguageDialog.showDialog();
    }
}
