/*
 * Holds a business page row and binds its inflated view once at construction, so the adapter can
 * set the code, name, image and tap handler through the binding.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemBusinessPageBinding;

public class BusinessPageViewHolder extends RecyclerView.ViewHolder {
    public ItemBusinessPageBinding binding;

    public BusinessPageViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemBusinessPageBinding.bind(itemView);
    }

}
