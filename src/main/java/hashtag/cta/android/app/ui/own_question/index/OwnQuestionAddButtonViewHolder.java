/*
 * Holds the generated view binding for the add-button row of the question index list, bound once
 * when the holder is created.
 */
package hashtag.cta.android.app.ui.own_question.index;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemOwnQuestionAddButtonBinding;

public class OwnQuestionAddButtonViewHolder extends RecyclerView.ViewHolder {

    public ListItemOwnQuestionAddButtonBinding binding;
    public OwnQuestionAddButtonViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemOwnQuestionAddButtonBinding.bind(itemView);
    }
}
