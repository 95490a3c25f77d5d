/*
 * Holds one recent-winner row and its view binding, bound once at creation so the adapter can
 * reach the avatar and click layout directly.
 */
package hashtag.cta.android.app.ui.business_page.winners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemRecentWinnerBinding;

public class RecentWinnerViewHolder extends RecyclerView.ViewHolder {

    public ItemRecentWinnerBinding binding;

    public RecentWinnerViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemRecentWinnerBinding.bind(itemView);
    }
}
