/*
 * Shows the chosen tags followed by an add-button entry, both kept in one list of ModelTag, where
 * the entry with isAddButton() set gets the button layout. addTag inserts new names just before
 * the last entry, so the add button must stay last; removal goes by id or by position. Tapping a
 * tag removes it from this list and then passes it to the listener, and getTags hands back the
 * chosen tags without the button entry.
 */
package hashtag.cta.android.app.ui.own_question.add_tag;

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
import hashtag.cta.android.app.model.ModelTag;

import java.util.ArrayList;

public class SelectedTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ADD_BUTTON = 0;
    private final int TYPE_TAG = 1;

    private TagItemInterface tagItemInterface;
    private ArrayList<ModelTag> tags = new ArrayList<>();
    private Context mContext;

    public interface TagItemInterface {
        void onTagItemClicked(ModelTag tag);
        void onAddButtonClicked();
    }

    public SelectedTagAdapter(Context mContext, TagItemInterface tagItemInterface){
        this.mContext = mContext;
        this.tagItemInterface = tagItemInterface;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addTag(ModelTag tag){

        // Scans for a tag with the same name ignoring case, so adding "Java" while "java" is
        // present does nothing; -1 means not found.
        int index = -1;

        for(int i = 0; i < tags.size(); i++){
            ModelTag currTag = tags.get(i);
            if(tag.getName().equalsIgnoreCase(currTag.getName())){
                index = i;
                break;
            }
        }

        if(index == -1){
            // Inserts just before the last entry to keep the add button at the end: with [a, b, +]
            // the new tag lands at index 2, giving [a, b, new, +]. The list must hold at least one
            // entry, since add(-1, ...) throws IndexOutOfBoundsException.
            tags.add(tags.size() - 1, tag);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return tags.get(position).isAddButton() ? TYPE_ADD_BUTTON : TYPE_TAG;
    }

    public ArrayList<ModelTag> getTags(){
        ArrayList<ModelTag> list = new ArrayList<>();

        for(ModelTag tag : tags){
            if(!tag.isAddButton())list.add(tag);
        }

        return list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelTag tag = tags.get(position);
        if(holder instanceof SelectedTagViewHolder){
            SelectedTagViewHolder viewHolder = (SelectedTagViewHolder) holder;

            viewHolder.binding.lblTag.setText("#" + tag.getName());


            viewHolder.binding.lblTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the position captured at bind time; every change to the
                    // list here calls notifyDataSetChanged, which rebinds the rows so that
                    // captured position is refreshed.
                    removeTag(position);
                    if(tagItemInterface != null)tagItemInterface.onTagItemClicked(tag);
                }
            });



        }else if(holder instanceof SelectedTagAddButtonViewHolder){
            SelectedTagAddButtonViewHolder viewHolder = (SelectedTagAddButtonViewHolder) holder;


            // The count includes the add-button entry, so two or more means at least one real tag:
            // with [+] alone the count is 1 and the button keeps the grey default style.
            if(getItemCount() >= 2){
                viewHolder.binding.lblAddButton.setTextColor(Color.BLACK);
                viewHolder.binding.lblAddButton.setBackgroundResource(R.drawable.list_item_add_tag_add_button_active);
            }else{
                viewHolder.binding.lblAddButton.setTextColor(ContextCompat.getColor(mContext, R.color.black28));
                viewHolder.binding.lblAddButton.setBackgroundResource(R.drawable.list_item_add_tag_add_button_default);
            }

            viewHolder.binding.lblAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tagItemInterface != null)tagItemInterface.onAddButtonClicked();
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == TYPE_ADD_BUTTON){
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_add_tag_add_button, parent, false);
            return new SelectedTagAddButtonViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_add_tag_selected_tag, parent, false);
            return new SelectedTagViewHolder(view);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeTag(ModelTag removeTag){
        // Matches by id, not by name as addTag does, and removes only the first match; no match
        // leaves the list and views untouched.
        int index = -1;

        for(int i = 0; i < tags.size(); i++){
            ModelTag tag = tags.get(i);
            if(removeTag.getId() == tag.getId()){
                index = i;
                break;
            }
        }

        if(index > -1){
            tags.remove(index);
            notifyDataSetChanged();
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTags(ArrayList<ModelTag> tags){
        this.tags = tags;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeTag(int index){
        // A negative index is skipped but views are still refreshed; an index at or past the size
        // throws IndexOutOfBoundsException.
        if(index > -1)tags.remove(index);
        notifyDataSetChanged();
    }
}
