/*
 * Holds one recent challenge row and binds its generated ItemRecentChallengesBinding once, at
 * construction. RecentChallengeAdapter reaches the row's views through the public binding field.
 */
package hashtag.cta.android.app.ui.pin.recent_challenges;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemRecentChallengesBinding;

public class RecentChallengeViewHolder extends RecyclerView.ViewHolder {

    public ItemRecentChallengesBinding binding;

    public RecentChallengeViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemRecentChallengesBinding.bind(itemView);
    }
}
