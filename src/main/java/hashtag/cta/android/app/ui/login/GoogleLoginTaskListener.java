/*
 * Delivers a Google Play services Task's result to GoogleLoginActivity for one captured user: on
 * failure the exception goes to saveUserAndFinish, on success the result goes to
 * subscribeSaveDevice.
 */
package hashtag.cta.android.app.ui.login;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import hashtag.cta.android.app.model.ModelUser;

public final class GoogleLoginTaskListener implements OnSuccessListener, OnFailureListener {
  public final GoogleLoginActivity activity;
  public final ModelUser user;

  public GoogleLoginTaskListener(GoogleLoginActivity paramGoogleLoginActivity, ModelUser paramModelUser) {
    this.activity = paramGoogleLoginActivity;
    this.user = paramModelUser;
  }
  
  @Override
  public final void onFailure(Exception paramException) {
    GoogleLoginActivity.saveUserAndFinish(this.activity, this.user, paramException);
  }
  
  @Override
  public final void onSuccess(Object paramObject) {
    // The cast assumes the task produces a String, so any other result type throws
    // ClassCastException before subscribeSaveDevice runs.
    GoogleLoginActivity.subscribeSaveDevice(this.activity, this.user, (String)paramObject);
  }
}
