/*
 * Holds the generated view binding for a chosen-tag row, bound once when the holder is created so
 * the adapter can set and click its tag label.
 */
package hashtag.cta.android.app.ui.own_question.add_tag;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemAddTagSelectedTagBinding;

public class SelectedTagViewHolder extends RecyclerView.ViewHolder {

    public ListItemAddTagSelectedTagBinding binding;

    public SelectedTagViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemAddTagSelectedTagBinding.bind(itemView);
    }
}
