/*
 * Holds one tag chip's binding, bound once when the view is created so each rebind reuses it
 * instead of looking up views again.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemTagChallengeTagBinding;

public class TagChallengeTagViewHolder extends RecyclerView.ViewHolder {
    public ListItemTagChallengeTagBinding binding;

    public TagChallengeTagViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemTagChallengeTagBinding.bind(itemView);
    }
}
