/*
 * Callbacks fired by LoginDialog when the user picks a login provider.
 */
package hashtag.cta.android.app.ui.login;

public interface LoginInterface {
    void onFacebookLoginClicked();
    void onGoogleLoginClicked();
    void onLineLoginClicked();
}
