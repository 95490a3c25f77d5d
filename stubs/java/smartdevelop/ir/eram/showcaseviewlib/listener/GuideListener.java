package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

/** Stands in for showcaseviewlib's GuideListener: told when a guide view is dismissed. */
public interface GuideListener {
    void onDismiss(View view);
}
