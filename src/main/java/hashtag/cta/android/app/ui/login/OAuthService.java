/*
 * Exchanges a Facebook, Google or Line sign-in token for the app's own login response. Each
 * overload encrypts the token with CryptoHandler on the calling thread, sends it to the matching
 * ApiService login endpoint, and subscribes so that the request runs on the IO scheduler while
 * results arrive on the Android main thread. A response counts as success only when its code is 0
 * and both oAuth and user info are present; any other response, like a network error, ends in the
 * listener's onError. The caller gets the Subscription back and can unsubscribe to drop a pending
 * result.
 */
package hashtag.cta.android.app.ui.login;

import com.facebook.AccessToken;

import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.utils.crypto.CryptoHandler;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OAuthService {
    /**
     * Receives the outcome on the main thread: onLoginComplete with a response that passed
     * validation, or onError with the failure's message text.
     */
    public interface OAuthInterface {
        void onLoginComplete(LoginResponse loginResponse);
        void onError(String message);
    }
    /**
     * Facebook variant: sends the token string from the SDK AccessToken. Encryption failures
     * surface as the declared checked exceptions before any request is made.
     */
    public static Subscription getOAuthToken(AccessToken accessToken, final OAuthInterface listener) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return ServiceGenerator.getApiService()
            .loginByFacebook(CryptoHandler.encrypt(accessToken.getToken()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<LoginResponse>() {
                @Override
                public void onNext(LoginResponse response) {
                    // Example: code 0 with oAuth and user info both set reaches onLoginComplete,
                    // while code 0 with a null oAuth, or any nonzero code, falls through to the
                    // throw below.
                    if(response.getCode() == 0 && response.getoAuth() != null && response.getUserInfo() != null) {
                        listener.onLoginComplete(response);
                    }
                    else{
                        // RxJava's subscribe wraps this Subscriber so an exception thrown from
                        // onNext is routed to onError, which turns this into listener.onError with
                        // the message "Failed.".
                        throw new RuntimeException("Failed.");
                    }
                }

                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    // Only the message text is passed on, so an exception created without a
                    // message reaches the listener as null.
                    listener.onError(e.getMessage());
                }
            });
    }
    /**
     * Google variant; the boolean parameter is what separates this overload from the Line one,
     * which also takes a String and a listener.
     */
    public static Subscription getOAuthToken(String accessToken, final OAuthInterface listener, boolean from_google) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encryptedData = CryptoHandler.encrypt(accessToken);
        return ServiceGenerator.getApiService()
                .loginByGoogle(encryptedData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse response) {
                        if(response.getCode() == 0 && response.getoAuth() != null && response.getUserInfo() != null) {
                            listener.onLoginComplete(response);
                        }
                        else{
                            throw new RuntimeException("Failed.");
                        }
                    }

                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.getMessage());
                    }
                });
    }
    /**
     * Line variant, selected by the two-argument String call; validation and error routing match
     * the other overloads.
     */
    public static Subscription getOAuthToken(String lineToken, final OAuthInterface listener) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return ServiceGenerator.getApiService()
                .loginByLine(CryptoHandler.encrypt(lineToken))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse response) {
                        if(response.getCode() == 0 && response.getoAuth() != null && response.getUserInfo() != null) {
                            listener.onLoginComplete(response);
                        }
                        else{
                            throw new RuntimeException("Failed.");
                        }
                    }

                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.getMessage());
                    }
                });
    }
}
