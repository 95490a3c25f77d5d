/*
 * Renders a horizontal strip of tabs from a list of label strings and tracks one selected tab by
 * index. A tap on a tab stores that tab's bound position and rebinds every item. Each bind then
 * styles its item as selected or default by comparing its position with that index. Positions 0 to
 * 5 get fixed icons; any later position keeps the icon its layout provides. setRowIndex lets
 * outside code move the selection without triggering a rebind.
 */
package hashtag.cta.android.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;

import java.util.ArrayList;

public class MainFragmentTablLayoutTabAdapter extends RecyclerView.Adapter<MainFragmentTablLayoutTabViewHolder> {
    
    private ArrayList<String> tabName;
    private Context mContext;
    private boolean isClicked = false;
    /**
     * Index of the selected tab. It starts at 0, so the first tab is styled as selected until a
     * tap or setRowIndex changes it.
     */
    private int row_index;

    public MainFragmentTablLayoutTabAdapter(Context mContext, ArrayList<String> tabName) {
        this.mContext = mContext;
        this.tabName = tabName;
    }

    @Override
    public int getItemCount() {
        return tabName.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every tab its own view type. A holder is therefore reused
        // only at the same position, so icon or visibility changes made for one tab never carry
        // over to another.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MainFragmentTablLayoutTabViewHolder holder, @SuppressLint("RecyclerView") int position) {

        String lblTab = tabName.get(position);
        holder.binding.lblItem.setText(lblTab);

        // The listener keeps this bind's position. notifyDataSetChanged then rebinds all tabs, so
        // the previously selected tab returns to default styling in the same pass.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                row_index=position;
                notifyDataSetChanged();
            }
        });

        // Only one position can equal row_index, and inside this branch row_index equals position,
        // so the switch picks this tab's icon. Tab 0 hides its label and shows the white cards
        // icon. Tabs 1 to 5 use the same icon as in their default state, so for them only the
        // background and text colour change.
        if (row_index==position) {
            switch (row_index) {
                case 0:

                    holder.binding.lblItem.setVisibility(View.GONE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_cards_white);
                    break;

                case 1:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_new);
                    break;

                case 2:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_trend);
                    break;

                case 3:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_entertainment);
                    break;

                case 4:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_main);
                    break;

                case 5:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_played);
                    break;

            }

            holder.binding.layoutItem.setBackgroundResource(R.drawable.main_fragment_tab_selected);
            holder.binding.lblItem.setTextColor(Color.WHITE);

        } else {

            // In default styling tab 0 keeps its label hidden and shows the black cards icon. For
            // example, tapping tab 2 while tab 0 is selected turns tab 0's icon black and gives
            // tab 2 the selected background and white text.
            switch (position) {
                case 0:

                    holder.binding.lblItem.setVisibility(View.GONE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_cards_black);
                    break;

                case 1:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_new);
                    break;

                case 2:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_trend);
                    break;

                case 3:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_entertainment);
                    break;

                case 4:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_main);
                    break;

                case 5:
                    holder.binding.lblItem.setVisibility(View.VISIBLE);
                    holder.binding.imgItem.setImageResource(R.drawable.ic_challenges_played);
                    break;

            }

            holder.binding.layoutItem.setBackgroundResource(R.drawable.main_fragment_tab_default);
            holder.binding.lblItem.setTextColor(Color.BLACK);

        }

    }

    @NonNull
    @Override
    public MainFragmentTablLayoutTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_main_fragment_tablayout_tab, parent, false);
        return new MainFragmentTablLayoutTabViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull MainFragmentTablLayoutTabViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Changes the selection without notifying the adapter, so the new styling appears only after
     * the caller or a later tap triggers a rebind. An index outside 0 to getItemCount()-1 leaves
     * every tab in default styling.
     */
    public static void setRowIndex(MainFragmentTablLayoutTabAdapter adapter, int rowIndex) {
        adapter.row_index = rowIndex;
    }
}
