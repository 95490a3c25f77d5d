package hashtag.cta.android.app.ui.challenge.score;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemScoreBinding;

/**
 * Holds the binding of one item_score row. The score adapters fill it in onBindViewHolder.
 */
public class ScoreViewHolder extends RecyclerView.ViewHolder {
    public ItemScoreBinding binding;

    public ScoreViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ItemScoreBinding.bind(itemView);
    }
}
