/*
 * Provides the navigation action from the pin screen to the main screen as argument-free
 * NavDirections. The private constructor keeps the class static-only.
 */
package hashtag.cta.android.app.ui.pin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hashtag.cta.android.app.R;

public class PinCodeFragmentDirections {
  private PinCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPinCodeFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_pinCodeFragment_to_mainFragment);
  }
}
