/*
 * Callback that receives the deep-link item tapped in the grid.
 */
package hashtag.cta.android.app.ui.home.extra_point.qpay;

import hashtag.cta.android.app.model.response.QPayDeepLinkItem;

public interface QPayDeepLinkInterface {

    void deepLinkItemClicked(QPayDeepLinkItem item);

}
