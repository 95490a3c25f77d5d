/*
 * Wraps an inflated item view and binds it to ItemOwnQuestionChallengeBinding once in the
 * constructor, so callers reach its child views through the public binding field instead of
 * looking them up.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemOwnQuestionChallengeBinding;

public class OwnQuestionChallengeViewHolder extends RecyclerView.ViewHolder {
    public ItemOwnQuestionChallengeBinding binding;
    public OwnQuestionChallengeViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemOwnQuestionChallengeBinding.bind(itemView);
    }
}
