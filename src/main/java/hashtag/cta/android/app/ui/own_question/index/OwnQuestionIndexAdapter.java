/*
 * Shows numbered question indexes plus an add-button entry, with entries flagged isAddButton()
 * using the button layout. In normal mode the selected entry is highlighted; setSelected moves the
 * highlight by clearing the entry at lastSelectedIndex and setting the new one, refreshing just
 * those two rows. In validation mode every index shows its status icon in the default style, and
 * the last entry is left out of the count, which hides the add button when it sits last. Both
 * kinds of click go straight to the listener, so it must be non-null before rows are tapped.
 */
package hashtag.cta.android.app.ui.own_question.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelQuestionIndex;

import java.util.ArrayList;

public class OwnQuestionIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface QuestionIndexItemInterface{
        void onIndexClicked(int position);
        void onAddButtonClicked(int positon);
    }

    private ArrayList<ModelQuestionIndex> indexList;
    private boolean showingValidation;
    private QuestionIndexItemInterface questionIndexItemInterface;
    private Context mContext;

    private final int INDEX = 0;
    private final int ADD_BUTTON = 1;

    /**
     * Starts at 0, so the first setSelected call clears entry 0 before marking the new one.
     */
    private int lastSelectedIndex = 0;


    public OwnQuestionIndexAdapter(Context mContext, QuestionIndexItemInterface questionIndexItemInterface){
        this.mContext = mContext;
        this.questionIndexItemInterface = questionIndexItemInterface;
    }

    @Override
    public int getItemCount() {

        // Validation mode reports one fewer row: 3 questions plus the add button make 4 entries
        // but 3 rows, so the last entry is never bound.
        if(indexList != null)
            return showingValidation ? indexList.size() - 1 : indexList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {

        ModelQuestionIndex index = indexList.get(position);
        return index.isAddButton() ?  ADD_BUTTON : INDEX;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ModelQuestionIndex index = indexList.get(position);


        if(holder instanceof OwnQuestionAddButtonViewHolder){
            OwnQuestionAddButtonViewHolder viewHolder = (OwnQuestionAddButtonViewHolder) holder;

            viewHolder.binding.lblItem.setText("+");


            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)viewHolder.binding.lblItem.getLayoutParams();
            // Set on every bind because recycled views keep their old params: only the first row
            // gets the medium left margin, and every other row is reset to 0.
            lp.leftMargin = position == 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.marginMedium) : 0;

            viewHolder.binding.lblItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionIndexItemInterface.onAddButtonClicked(position);
                }
            });

        }else if(holder instanceof OwnQuestionIndexViewHolder){
            OwnQuestionIndexViewHolder viewHolder = (OwnQuestionIndexViewHolder)holder;

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)viewHolder.binding.layoutItem.getLayoutParams();
            lp.leftMargin = position == 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.marginMedium) : 0;

            // Labels count from 1, so the entry at position 0 reads "1".
            viewHolder.binding.lblItem.setText(String.valueOf(position + 1));


            // Validation mode ignores the selected flag and draws every index in the default style
            // with the status icon showing.
            if(showingValidation){
                viewHolder.binding.ivStatus.setVisibility(View.VISIBLE);
                viewHolder.binding.lblItem.setTextColor(ContextCompat.getColor(mContext, R.color.white29));
                viewHolder.binding.layoutItem.setBackgroundResource(R.drawable.item_own_question_index_default);
            }else {
                viewHolder.binding.ivStatus.setVisibility(View.GONE);

                if(index.isSelected()){
                    viewHolder.binding.lblItem.setTextColor(Color.WHITE);
                    viewHolder.binding.layoutItem.setBackgroundResource(R.drawable.item_own_question_index_selected);
                }else{
                    viewHolder.binding.lblItem.setTextColor(ContextCompat.getColor(mContext, R.color.white29));
                    viewHolder.binding.layoutItem.setBackgroundResource(R.drawable.item_own_question_index_default);
                }
            }

            viewHolder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionIndexItemInterface.onIndexClicked(position);
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == ADD_BUTTON){
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_own_question_add_button, parent, false);
            return new OwnQuestionAddButtonViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_own_question_index, parent, false);
            return new OwnQuestionIndexViewHolder(view);
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setIndexList(ArrayList<ModelQuestionIndex> indexList){
        this.indexList = indexList;
        notifyDataSetChanged();
    }

    public void setSelected(int index){

        // Uses getItemCount, so in validation mode the hidden last entry cannot be selected. With
        // 4 entries, lastSelectedIndex 0 and index 2, entry 0 is cleared, entry 2 is set and 2 is
        // stored; an index out of range still clears the old entry but leaves lastSelectedIndex as
        // it was.
        int dataSize = getItemCount();
        if(dataSize > lastSelectedIndex){
            indexList.get(lastSelectedIndex).setSelected(false);
            notifyItemChanged(lastSelectedIndex);
        }
        if(dataSize > index) {

            indexList.get(index).setSelected(true);
            notifyItemChanged(index);

            lastSelectedIndex = index;
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    public void setShowingValidation(boolean showingValidation){
        this.showingValidation = showingValidation;
        notifyDataSetChanged();
    }

}
