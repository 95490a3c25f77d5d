/*
 * Holds the generated view binding for the add-button row of the selected-tag list, bound once
 * when the holder is created so the adapter can reach its label directly.
 */
package hashtag.cta.android.app.ui.own_question.add_tag;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemAddTagAddButtonBinding;

public class SelectedTagAddButtonViewHolder extends RecyclerView.ViewHolder {

    public ListItemAddTagAddButtonBinding binding;

    public SelectedTagAddButtonViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemAddTagAddButtonBinding.bind(itemView);
    }
}
