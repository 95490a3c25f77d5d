/*
 * Holds one row of the user-answer detail list, binding the row's views once so the adapter sets
 * text and images through the binding on every rebind.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemUserAnswerDetailBinding;

import org.jetbrains.annotations.NotNull;

public class UserAnswerDetailViewHolder extends RecyclerView.ViewHolder {

    public ItemUserAnswerDetailBinding binding;

    public UserAnswerDetailViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        binding = ItemUserAnswerDetailBinding.bind(itemView);
    }
}
