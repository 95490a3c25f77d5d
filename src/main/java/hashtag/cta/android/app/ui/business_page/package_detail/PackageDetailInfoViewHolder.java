/*
 * Holder for one challenge cell of the package info grid. It binds the generated view binding
 * once, at construction, and exposes it through a public field for an adapter to fill.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemPackageInfoChallengesBinding;

public class PackageDetailInfoViewHolder extends RecyclerView.ViewHolder {

    public ItemPackageInfoChallengesBinding binding;

    public PackageDetailInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemPackageInfoChallengesBinding.bind(itemView);
    }
}
