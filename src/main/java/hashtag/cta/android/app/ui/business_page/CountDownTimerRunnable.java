/*
 * When run, hands its stored CountDownTimer to a static runPosted method chosen by type. Types 0
 * and 1 go to classes nested under BusinessPackagePageActivity, and type 2 and any other value go
 * to classes nested under BusinessPageActivity. Each branch casts the timer, so a timer whose
 * class does not match its type makes run throw ClassCastException.
 */
package hashtag.cta.android.app.ui.business_page;

import android.os.CountDownTimer;

public final class CountDownTimerRunnable implements Runnable {
    public final int type;
    public final CountDownTimer timer;

    public CountDownTimerRunnable(CountDownTimer countDownTimer, int i) {
        this.type = i;
        this.timer = countDownTimer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        CountDownTimer countDownTimer = this.timer;
        switch (i) {
            case 0:
                BusinessPackagePageActivity$2.runPosted((BusinessPackagePageActivity$2) countDownTimer);
                return;
            case 1:
                BusinessPackagePageActivity$3.runPosted((BusinessPackagePageActivity$3) countDownTimer);
                return;
            case 2:
                BusinessPageActivity$7.runPosted((BusinessPageActivity$7) countDownTimer);
                return;
            // Every type above 2 or below 0, for example 5, takes this branch and casts to
            // BusinessPageActivity$9.
            default:
                BusinessPageActivity$9.runPosted((BusinessPageActivity$9) countDownTimer);
                return;
        }
    }
}
