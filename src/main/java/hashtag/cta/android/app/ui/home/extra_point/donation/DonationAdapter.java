/*
 * Lists donation entries in a RecyclerView, each row with a title, a description, an optional
 * image and a price, and passes a tapped entry to a DonationInterface listener. setDonations swaps
 * in the whole list and triggers a full rebind. onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills it. Store in-app entries show a price text as given; other entries show
 * the integer price with the ₮ sign and no discount.
 */
package hashtag.cta.android.app.ui.home.extra_point.donation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelDonation;

import java.util.List;

public class DonationAdapter extends RecyclerView.Adapter<DonationViewHolder> {
    private final Context context;
    /**
     * Null before setDonations is called; getItemCount reports zero then, so no row is bound.
     */
    private List<ModelDonation> donations;
    private final DonationInterface donationInterface;

    public DonationAdapter(Context context, DonationInterface donationInterface) {
        this.context = context;
        this.donationInterface = donationInterface;
    }

    @Override
    public int getItemCount() {
        return (this.donations != null) ? this.donations.size() : 0;
    }

    /**
     * Keeps the caller's list reference and redraws every row, with no per-item change tracking.
     */
    public void setDonations(List<ModelDonation> donations) {
        this.donations = donations;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(@NonNull DonationViewHolder holder, int position) {
        ModelDonation donation = this.donations.get(position);

        holder.binding.tvTitle.setText(donation.getTitle());
        holder.binding.tvBody.setText(donation.getDescription());

        // Rows without an image URL clear the image view. Paths go through Url.getFullImageUrl, and Glide
        // caches both the source and the resized image on disk.
        if (donation.getImgUrl() != null) {
            Glide.with(this.context)
                    .load(Url.getFullImageUrl(donation.getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.binding.ivIcon);
        }
        else {
            // Clearing is needed because a recycled view would otherwise keep showing the previous
            // row's image.
            Glide.with(this.context).clear(holder.binding.ivIcon);
        }

        if (donation.isInAppPurchaseProduct()) {
            String displayPriceString = donation.getDisplayPriceString();

            // A null price text blanks the label so a recycled row does not keep the previous
            // price.
            if (displayPriceString != null) {
                holder.binding.lblDonationPrice.setText(displayPriceString);
            }
            else {
                holder.binding.lblDonationPrice.setText("");
            }
        }
        else {
            // Example: price 5000 shows "5000₮" without digit grouping, unlike the extra-point
            // list.
            holder.binding.lblDonationPrice.setText(String.format(
                    "%d₮", donation.getPrice()
            ));
        }

        // Forward item clicks to the listener.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the tap happens, so a null listener simply ignores taps.
                if (DonationAdapter.this.donationInterface != null) {
                    DonationAdapter.this.donationInterface.donationItemClicked(donation);
                }
            }
        });
    }

    @NonNull
    @Override
    public DonationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_donation, parent, false);

        return new DonationViewHolder(v);
    }
}
