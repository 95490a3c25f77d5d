package hashtag.cta.android.app.ui.base;

import android.view.View;

/**
 * onClick always throws a NullPointerException, since throw null raises one.
 */
class BaseActivity$4 implements View.OnClickListener {
				@Override
				public void onClick(View view) {
					throw null;
				}
			}
