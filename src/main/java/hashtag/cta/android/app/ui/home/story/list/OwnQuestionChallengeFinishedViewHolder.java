/*
 * Wraps an inflated item view and binds it to ItemOwnQuestionChallengeFinishedBinding once in the
 * constructor, so callers reach its child views through the public binding field rather than by
 * lookup.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemOwnQuestionChallengeFinishedBinding;

public class OwnQuestionChallengeFinishedViewHolder extends RecyclerView.ViewHolder {
    public ItemOwnQuestionChallengeFinishedBinding binding;
    public OwnQuestionChallengeFinishedViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemOwnQuestionChallengeFinishedBinding.bind(itemView);
    }
}
