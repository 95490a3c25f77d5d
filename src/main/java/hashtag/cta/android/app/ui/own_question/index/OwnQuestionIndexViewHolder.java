/*
 * Holds the generated view binding for a numbered index row, bound once at creation; both index
 * adapters use it to reach the label, status icon and item layout.
 */
package hashtag.cta.android.app.ui.own_question.index;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemOwnQuestionIndexBinding;

public class OwnQuestionIndexViewHolder extends RecyclerView.ViewHolder {

    public ListItemOwnQuestionIndexBinding binding;
    public OwnQuestionIndexViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemOwnQuestionIndexBinding.bind(itemView);
    }
}
