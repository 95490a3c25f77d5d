/*
 * Row holder for the plain tag challenge list item; it binds the generated view binding once, at
 * creation, so adapters reach child views directly.
 */
package hashtag.cta.android.app.ui.profile.tag_challenge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemTagChallengeBinding;

public class TagChallengeViewHolder extends RecyclerView.ViewHolder {

    public ListItemTagChallengeBinding binding;

    public TagChallengeViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ListItemTagChallengeBinding.bind(itemView);
    }
}
