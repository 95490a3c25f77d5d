/*
 * Feeds the category list into the search grid: each cell shows the category name and reports taps
 * through the SearchCategoryInterface callback given at construction. The list starts empty and is
 * swapped wholesale by setCategories, after which the whole grid is rebound.
 */
package hashtag.cta.android.app.ui.search.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelSearchCategory;

import java.util.ArrayList;

public class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryViewHolder>  {

    private ArrayList<ModelSearchCategory> categories = new ArrayList<>();
    private final Context mContext;
    private final SearchCategoryInterface categoryInterface;


    public SearchCategoryAdapter(Context context, SearchCategoryInterface categoryInterface){
        this.mContext = context;
        this.categoryInterface = categoryInterface;
    }
    @Override
    public int getItemCount() {
        // setCategories can store null, so a null list counts as zero items instead of failing.
        return categories == null ? 0 :categories.size();
    }
    public void setCategories(ArrayList<ModelSearchCategory> categories) {
        // The caller's list is kept, not copied. notifyDataSetChanged rebinds every visible cell
        // because no per-item change is computed.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCategoryViewHolder holder, int position) {
        ModelSearchCategory category = this.categories.get(position);
        holder.binding.lblName.setText(category.getName());

        // The listener is replaced on every bind, so a recycled holder always reports the category
        // at its current position.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(categoryInterface != null){
                    categoryInterface.searchCategoryItemClicked(category);
                }
            }
        });
    }

    @NonNull
    @Override
    public SearchCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_search_category, parent, false);
        return new SearchCategoryViewHolder(view);
    }
}
