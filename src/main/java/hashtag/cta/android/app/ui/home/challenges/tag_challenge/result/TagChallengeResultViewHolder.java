/*
 * Holds one result row's view together with its ListItemTagChallengeResultBinding, which is bound
 * once in the constructor so callers reach child views through binding.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.result;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemTagChallengeResultBinding;

public class TagChallengeResultViewHolder extends RecyclerView.ViewHolder {

    public ListItemTagChallengeResultBinding binding;

    public TagChallengeResultViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemTagChallengeResultBinding.bind(itemView);
    }
}
