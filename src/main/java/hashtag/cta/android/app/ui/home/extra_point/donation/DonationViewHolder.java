/*
 * Holds one donation row and binds its layout once at creation, exposing through the final binding
 * field the views DonationAdapter fills on each bind.
 */
package hashtag.cta.android.app.ui.home.extra_point.donation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemDonationBinding;

public class DonationViewHolder extends RecyclerView.ViewHolder {

    public final ItemDonationBinding binding;

    public DonationViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemDonationBinding.bind(itemView);
    }
}
