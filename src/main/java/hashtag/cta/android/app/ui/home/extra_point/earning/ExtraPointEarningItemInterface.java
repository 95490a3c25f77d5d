/*
 * Callback that receives the earning option whose row was tapped.
 */
package hashtag.cta.android.app.ui.home.extra_point.earning;

public interface ExtraPointEarningItemInterface {
    void onExtraPointItemClicked(ModelExtraPointEarningOption option);
}
