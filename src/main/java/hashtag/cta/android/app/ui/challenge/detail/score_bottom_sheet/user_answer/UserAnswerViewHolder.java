/*
 * Holds the view binding for one question row. It binds once to the inflated item view, so the
 * adapter can reach the question label and answer container directly on every bind.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemChallengeDetailUserAnswerBinding;

import org.jetbrains.annotations.NotNull;

public class UserAnswerViewHolder extends RecyclerView.ViewHolder {
    public ItemChallengeDetailUserAnswerBinding binding;

    public UserAnswerViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);

        binding = ItemChallengeDetailUserAnswerBinding.bind(itemView);
    }
}
