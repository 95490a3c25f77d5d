/*
 * Callback through which ExtraPointBuyAdapter hands over the option whose row was tapped.
 */
package hashtag.cta.android.app.ui.home.extra_point.buy;

public interface ExtraPointBuyItemInterface {
    public void onExtraPointItemClicked(ModelExtraPointBuyOption option);
}
