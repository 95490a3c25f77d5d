/*
 * Shows a list of extra-point earning options in a RecyclerView and reports taps on an option back
 * to a listener. The list starts empty and is supplied later through setOptions, which redraws
 * every row. onCreateViewHolder inflates the row layout, and onBindViewHolder fills the title,
 * icon, value and description from the option at that position.
 */
package hashtag.cta.android.app.ui.home.extra_point.earning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;

import java.util.List;

public class ExtraPointEarningAdapter extends RecyclerView.Adapter<ExtraPointEarningOptionViewHolder> {

    private final Context mContext;
    private final ExtraPointEarningItemInterface extraPointEarningItemInterface;
    private List<ModelExtraPointEarningOption> options;

    public ExtraPointEarningAdapter(Context mContext, ExtraPointEarningItemInterface extraPointEarningItemInterface) {
        this.mContext = mContext;
        this.extraPointEarningItemInterface = extraPointEarningItemInterface;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before setOptions has been called.
        return options == null ? 0 : options.size();
    }

    /**
     * Keeps the caller's list reference and refreshes all rows at once; passing null empties the
     * list.
     */
    public void setOptions(List<ModelExtraPointEarningOption> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final ExtraPointEarningOptionViewHolder holder, int position) {
        final ModelExtraPointEarningOption option = options.get(position);
        holder.binding.tvTitle.setText(option.getTitle() + " = ");
        // The icon goes at the end of the title. The else branch clears it because a recycled row
        // would otherwise keep the previous option's icon.
        if (option.getIcon() > 0) {
            holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    option.getIcon(), 0);
        } else {
            holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // For a value of 50 this shows "50 xp"; %d needs getValue to return an integral type.
        holder.binding.tvValue.setText(String.format("%d xp", option.getValue()));
        holder.binding.tvDescription.setText(option.getDescription());
        // The listener is replaced on every bind so that a recycled row reports its current
        // option. Taps are ignored when no listener was given.
        holder.binding.layoutOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (extraPointEarningItemInterface != null) {
                    extraPointEarningItemInterface.onExtraPointItemClicked(option);
                }
            }
        });
    }

    @NonNull
    @Override
    public ExtraPointEarningOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_extra_point_earning_option,
                parent, false);
        return new ExtraPointEarningOptionViewHolder(view);
    }
}
