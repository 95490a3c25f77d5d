package hashtag.cta.android.app.ui.base;

import android.view.View;

/**
 * Copy of the close-icon listener that BaseActivity.showGuide holds inline; left out of the build.
 */
class BaseActivity$4 implements View.OnClickListener {
				@Override
				public void onClick(View view) {
					throw null;
				}
			}
