/*
 * Shows share options as icons in a RecyclerView, one ItemShareBinding per option, in the list's
 * order. Each bind gives the icon its option's drawable and a click listener that passes that
 * option to the ShareItemInterface given at construction.
 */
package hashtag.cta.android.app.ui.challenge.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemShareBinding;
import hashtag.cta.android.app.model.ModelShare;

import java.util.List;

/**
 * One icon per share option, in the given order. A tap hands the option to the listener.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
    private final Context mContext;
    /**
     * The list is held by reference; a null list shows zero items.
     */
    private final List<ModelShare> shareOptions;
    private final ShareItemInterface shareItemInterface;

    public ShareAdapter(Context context, List<ModelShare> shareOptions, ShareItemInterface shareItemInterface) {
        this.mContext = context;
        this.shareOptions = shareOptions;
        this.shareItemInterface = shareItemInterface;
    }

    @Override
    public int getItemCount() {
        return shareOptions == null ? 0 : shareOptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        // Declared final so the anonymous listener can capture this position's option. Each bind
        // replaces the listener left on a recycled icon.
        final ModelShare option = shareOptions.get(position);
        holder.binding.ivShare.setImageResource(option.getResourceId());
        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (shareItemInterface != null) {
                    shareItemInterface.shareItemClicked(option);
                }
            }
        });
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the root itself.
        ItemShareBinding binding = ItemShareBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ShareViewHolder(binding);
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        final ItemShareBinding binding;

        ShareViewHolder(@NonNull ItemShareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
