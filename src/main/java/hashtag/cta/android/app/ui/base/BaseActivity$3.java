package hashtag.cta.android.app.ui.base;

import android.view.View;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * onDismiss always throws a NullPointerException, since throw null raises one.
 */
class BaseActivity$3 implements GuideListener {
						@Override
						public void onDismiss(View view) {
							throw null;
						}
					}
