/*
 * Holds an add-question row and binds its inflated view once in the constructor, so the adapter
 * reaches the tap target through the public binding field.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemAddQuestionBinding;

public class AddQuestionViewHolder extends RecyclerView.ViewHolder {
    public ItemAddQuestionBinding binding;
    public AddQuestionViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemAddQuestionBinding.bind(itemView);
    }
}
