package hashtag.cta.android.app.ui.base;

import android.view.View;

/**
 * onClick always throws a NullPointerException, since throw null raises one.
 */
class BaseFragment$2 implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                throw null;
            }
        }
