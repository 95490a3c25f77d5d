/*
 * Callback the adapter calls with the tapped row's adapter position.
 */
package hashtag.cta.android.app.ui.profile.tag_challenge;

public interface TagChallengeItemInterface {
    void onItemClicked(int position);
}
