/*
 * Shows extra-point purchase options in a RecyclerView and reports a tapped option back to a
 * listener. setOptions swaps in the whole list and triggers a full redraw. onCreateViewHolder
 * inflates one row layout per holder, and onBindViewHolder fills it from the option at that
 * position. For in-app products it shows a price text as given; for other options it shows a
 * locally discounted price.
 */
package hashtag.cta.android.app.ui.home.extra_point.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.List;

public class ExtraPointBuyAdapter extends RecyclerView.Adapter<ExtraPointBuyOptionViewHolder> {

    private final Context mContext;
    /**
     * Null until setOptions is called; getItemCount treats null as empty, so no bind runs before
     * then.
     */
    private List<ModelExtraPointBuyOption> options;
    private final ExtraPointBuyItemInterface extraPointBuyItemInterface;

    public ExtraPointBuyAdapter(Context mContext, ExtraPointBuyItemInterface extraPointBuyItemInterface) {
        this.mContext = mContext;
        this.extraPointBuyItemInterface = extraPointBuyItemInterface;
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row, so later edits to that list appear
     * only after another notify.
     */
    public void setOptions(List<ModelExtraPointBuyOption> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(@NonNull ExtraPointBuyOptionViewHolder holder, int position) {
        ModelExtraPointBuyOption option = options.get(position);
        holder.binding.tvTitle.setText(String.format("%dxp", option.getXp()));
        // Hidden on every bind because a recycled holder may still show a previous row's discount;
        // only the non-store branch with a positive discount shows it again.
        holder.binding.tvDiscount.setVisibility(View.GONE);

        // Store products show the price text as given, with no discount applied; a null text
        // blanks the field so a recycled row keeps no old price.
        if (option.isInAppPurchaseProduct()) {
            String displayPriceString = option.getDisplayPriceString();
            if (displayPriceString != null) {
                holder.binding.tvPrice.setText(
                        String.format("=   %s", displayPriceString)
                );
            }
            else {
                holder.binding.tvPrice.setText("");
            }
        }
        else {
            // Example: price 5000 with discount 20 gives getCalculatedPrice 4000, shown with a
            // space passed as the separator character, and the discount row reads "-20%" plus the
            // label.
            holder.binding.tvPrice.setText(String.format(
                    "=   %s₮", MathUtils.getFormattedMoneyString(option.getCalculatedPrice(), ' ')
            ));

            if (option.getDiscount() > 0) {
                holder.binding.tvDiscount.setVisibility(View.VISIBLE);

                holder.binding.tvDiscount.setText(String.format(
                        "-%d%% %s", option.getDiscount(), mContext.getString(R.string.extra_point_purchase_discount_off)
                ));
            }
        }

        // The listener is checked when the tap happens, and the option captured here is the one
        // bound at this position.
        holder.binding.layoutOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExtraPointBuyAdapter.this.extraPointBuyItemInterface != null) {
                    ExtraPointBuyAdapter.this.extraPointBuyItemInterface.onExtraPointItemClicked(option);
                }
            }
        });
    }

    @NonNull
    @Override
    public ExtraPointBuyOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_extra_point_buy_option, parent, false);

        return new ExtraPointBuyOptionViewHolder(v);
    }
}
