/*
 * Holder for one challenge row. It binds the generated view binding once, at construction, so the
 * adapter reaches the row's views through the public binding field on each bind.
 */
package hashtag.cta.android.app.ui.business_page.package_challenges;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemPackageChallengeBinding;

public class PackageChallengeViewHolder extends RecyclerView.ViewHolder {

    public ItemPackageChallengeBinding binding;

    public PackageChallengeViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemPackageChallengeBinding.bind(itemView);
    }
}
