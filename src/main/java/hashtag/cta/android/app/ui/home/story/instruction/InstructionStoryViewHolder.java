/*
 * Holds the generated binding for one story cell, bound to the already inflated item view so the
 * adapter can reach its child views directly.
 */
package hashtag.cta.android.app.ui.home.story.instruction;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemInstructionStoryBinding;

public class InstructionStoryViewHolder extends RecyclerView.ViewHolder {

    public ItemInstructionStoryBinding binding;

    public InstructionStoryViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemInstructionStoryBinding.bind(itemView);
    }
}
