/*
 * Displays a list of strings as tappable rows and reports the tapped string through a
 * SearchTextInterface callback. setCategories swaps in a new list and redraws every row, and until
 * it is called the list counts as empty.
 */
package hashtag.cta.android.app.ui.search.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTextAdapter extends RecyclerView.Adapter<SearchTextViewHolder> {

    private final Context mContext;
    private final SearchTextInterface categoryInterface;
    private List<String> categories;

    public SearchTextAdapter(Context context, SearchTextInterface searchTextInterface) {
        mContext = context;
        categoryInterface = searchTextInterface;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows before setCategories runs.
        return categories == null ? 0 : categories.size();
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTextViewHolder holder, int position) {
        final String item;
        // A position outside the list falls back to an empty label instead of throwing.
        if (position >= 0 && position < categories.size()) {
            item = categories.get(position);
        } else {
            item = "";
        }
        // The row shows the trimmed text, but a click reports the string as stored, spaces
        // included.
        holder.binding.lblName.setText(item.trim());
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryInterface != null) {
                    categoryInterface.searchTextItemClicked(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public SearchTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_text, parent, false);
        return new SearchTextViewHolder(view);
    }

}
