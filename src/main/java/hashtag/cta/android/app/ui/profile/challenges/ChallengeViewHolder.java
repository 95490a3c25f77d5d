/*
 * Holds the generated view binding for one challenge card, created once per inflated view so
 * onBindViewHolder can reach its child views.
 */
package hashtag.cta.android.app.ui.profile.challenges;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemChallengeBinding;

public class ChallengeViewHolder extends RecyclerView.ViewHolder {

    public ItemChallengeBinding binding;

    public ChallengeViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemChallengeBinding.bind(itemView);
    }
}
