/*
 * Checks under Robolectric that ScoreAdapter, when handed a second score list, tells its
 * RecyclerView observer only what differs from the first list: a change where a player's value
 * moved and an insert where a new player appears. One helper builds ranked scores and another
 * builds a divider entry. The observer writes each notification as a string into a sorted set,
 * which is cleared after the first fill so that only the second call's notifications are compared.
 */
package hashtag.cta.android.app.ui.challenge.score;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import hashtag.cta.android.app.model.ModelScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScoreAdapterTest {

    /**
     * The name and image path come from userId, so two calls with the same id describe the same
     * player; the rank is set separately from the constructor.
     */
    private static ModelScore score(int userId, double value, int rank) {
        ModelScore score = new ModelScore(userId, value, "player" + userId, "", "users/" + userId + ".jpg");
        score.setRank(rank);
        return score;
    }

    /**
     * A divider is an empty ModelScore with only its divider flag set, and it sits between rows in
     * the list the adapter is given.
     */
    private static ModelScore divider() {
        ModelScore divider = new ModelScore();
        divider.setDivider(true);
        return divider;
    }

    /** A refreshed list redraws the player whose score moved in place and inserts a new one. */
    @Test
    public void aNewScoreIsAChangeOfTheSameRowAndANewPlayerAnInsert() {
        ScoreAdapter adapter = new ScoreAdapter(RuntimeEnvironment.getApplication(), false);
        // A TreeSet is used, so the order in which the adapter notifies doesn't affect the
        // assertion, and an identical event repeated counts once.
        TreeSet<String> events = new TreeSet<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("change " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("insert " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("remove " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                events.add("move " + fromPosition + ">" + toPosition);
            }
        });

        adapter.setScores(new ArrayList<>(Arrays.asList(score(1, 50, 1), score(2, 10, 2), divider(), score(7, 3, 9))));
        // Clearing here drops the first fill's notifications, so the assertion sees only those
        // caused by the second setScores.
        events.clear();

        // Player 1's value goes from 50 to 72.5 at position 0, and player 8 is appended after
        // player 7 at index 4; every other entry is equal to before.
        adapter.setScores(new ArrayList<>(Arrays.asList(score(1, 72.5, 1), score(2, 10, 2), divider(), score(7, 3, 9), score(8, 1, 10))));

        // Any remove or move event, or a change reported for an unchanged row, would make this set
        // differ and fail.
        assertEquals(new TreeSet<>(List.of("change 0+1", "insert 4+1")), events);
        assertEquals(5, adapter.getItemCount());
    }
}
