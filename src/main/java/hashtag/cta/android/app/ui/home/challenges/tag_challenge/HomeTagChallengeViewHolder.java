/*
 * Wraps one row view of the home tag-challenge list, binding it once in the constructor and
 * exposing the binding so an adapter can fill it.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemHomeTagChallengeBinding;

public class HomeTagChallengeViewHolder extends RecyclerView.ViewHolder {

    public ItemHomeTagChallengeBinding binding;

    public HomeTagChallengeViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemHomeTagChallengeBinding.bind(itemView);
    }
}
