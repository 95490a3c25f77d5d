/*
 * Holds one profile challenge row and binds its generated view binding once, at creation, so the
 * adapter reaches child views through binding without a lookup on each bind.
 */
package hashtag.cta.android.app.ui.profile.tag_challenge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemProfileTagChallengeBinding;

public class ProfileTagChallengeViewHolder extends RecyclerView.ViewHolder {

    public ListItemProfileTagChallengeBinding binding;

    public ProfileTagChallengeViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ListItemProfileTagChallengeBinding.bind(itemView);
    }

}
