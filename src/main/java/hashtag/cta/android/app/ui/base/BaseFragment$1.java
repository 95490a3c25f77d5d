package hashtag.cta.android.app.ui.base;

import android.view.View;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Copy of the guide listener that BaseFragment.showGuide holds inline; left out of the build.
 */
class BaseFragment$1 implements GuideListener {
                    @Override
                    public void onDismiss(View view) {
                        throw null;
                    }
                }
