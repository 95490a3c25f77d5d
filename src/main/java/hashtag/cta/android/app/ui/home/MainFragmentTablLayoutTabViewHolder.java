/*
 * Holds one tab item view and binds the generated view binding once per holder, so the tab adapter
 * can reach the label, icon and container directly.
 */
package hashtag.cta.android.app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemMainFragmentTablayoutTabBinding;

public class MainFragmentTablLayoutTabViewHolder extends RecyclerView.ViewHolder {

    public ListItemMainFragmentTablayoutTabBinding binding;

    public MainFragmentTablLayoutTabViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemMainFragmentTablayoutTabBinding.bind(itemView);
    }
}
