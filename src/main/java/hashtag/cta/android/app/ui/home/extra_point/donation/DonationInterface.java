/*
 * Callback through which DonationAdapter hands over the donation whose row was tapped.
 */
package hashtag.cta.android.app.ui.home.extra_point.donation;

import hashtag.cta.android.app.model.ModelDonation;

public interface DonationInterface {
    public void donationItemClicked(ModelDonation donation);
}
