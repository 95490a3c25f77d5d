/*
 * Orders challenges by their start date strings in reverse, case-insensitive order, so the greater
 * string comes first.
 */
package hashtag.cta.android.app.ui.profile.challenges;

import hashtag.cta.android.app.model.ModelChallenge;

import java.util.Comparator;

class ChallengeStartDateComparator implements Comparator<ModelChallenge> {
    @Override
    public int compare(ModelChallenge challenge1, ModelChallenge challenge2) {
        return challenge2.getStartDate().compareToIgnoreCase(challenge1.getStartDate());
    }
}
