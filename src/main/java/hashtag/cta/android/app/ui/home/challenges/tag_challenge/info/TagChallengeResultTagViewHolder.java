/*
 * Holds one result-tag row's binding, bound once when the view is created so each rebind reuses it
 * instead of looking up views again.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemTagChallengeResultTagBinding;

public class TagChallengeResultTagViewHolder extends RecyclerView.ViewHolder {
    public ListItemTagChallengeResultTagBinding binding;

    public TagChallengeResultTagViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemTagChallengeResultTagBinding.bind(itemView);
    }
}
