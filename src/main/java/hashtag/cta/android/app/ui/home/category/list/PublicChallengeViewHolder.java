/*
 * Wraps a public challenge row whose binding the adapter uses for the label, images, countdown and
 * click handling.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemPublicChallengeBinding;

public class PublicChallengeViewHolder extends RecyclerView.ViewHolder {

    public ItemPublicChallengeBinding binding;

    public PublicChallengeViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ItemPublicChallengeBinding.bind(itemView);
    }
}
