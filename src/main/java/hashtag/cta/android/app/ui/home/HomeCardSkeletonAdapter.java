/*
 * Fills a RecyclerView with twelve identical rows, each inflated from the category skeleton layout
 * and given the same drawable, whatever data exists. The Context passed to the constructor is the
 * one used to inflate every row.
 */
package hashtag.cta.android.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.home.category.list.CategorySkeletonViewHolder;

public class HomeCardSkeletonAdapter extends RecyclerView.Adapter<CategorySkeletonViewHolder> {
    private final Context mContext;

    public HomeCardSkeletonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The count is fixed and tied to no data source, so the list always shows twelve rows.
        return 12;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull CategorySkeletonViewHolder holder,
                                 @SuppressLint("RecyclerView") final int listPosition) {
        // The position is ignored, so every row shows the same image.
        holder.binding.ivChallenge.setImageResource(R.drawable.group_3);
    }

    @NonNull
    @Override
    public CategorySkeletonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_skeleton, parent, false);
        return new CategorySkeletonViewHolder(view);
    }
}
