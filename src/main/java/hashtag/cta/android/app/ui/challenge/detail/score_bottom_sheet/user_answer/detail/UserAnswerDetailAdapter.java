/*
 * Feeds a RecyclerView with a list of ModelUserAnswerUser rows, showing each row's 1-based
 * position, name and avatar. The list is set or replaced by setUserAnswers, extended by addUsers,
 * or emptied by clear, and each of these notifies the RecyclerView so it rebinds.
 * onCreateViewHolder inflates item_user_answer_detail into a UserAnswerDetailViewHolder, and
 * onBindViewHolder fills that holder's binding from the user at its position, loading the image
 * with Glide.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.detail;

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
import hashtag.cta.android.app.model.ModelUserAnswerUser;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserAnswerDetailAdapter extends RecyclerView.Adapter<UserAnswerDetailViewHolder> {

    /**
     * Used both to inflate rows and as the scope Glide loads images in, so it must be set at
     * construction.
     */
    private Context context;

    /**
     * Null until setUserAnswers or clear runs; getItemCount reports 0 in that state.
     */
    private ArrayList<ModelUserAnswerUser> users;

    public UserAnswerDetailAdapter(Context context){
        this.context = context;
    }

    // Add items
    public void addUsers(List<ModelUserAnswerUser> itemList) {
        // The old size is the first new position, so it is taken before addAll: with 5 rows and 3
        // added, notifyItemRangeInserted(5, 3) covers positions 5 to 7.
        int insertIndex = users.size();
        users.addAll(itemList);
        notifyItemRangeInserted(insertIndex, itemList.size());
    }

    // Clear all
    public void clear() {
        // Assigns a fresh list instead of emptying the current one, so a list handed in through
        // setUserAnswers keeps its items.
        users = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (users != null)
            return users.size();
        else
            return 0;
    }

    // Set user answers to adapter
    public void setUserAnswers(ArrayList<ModelUserAnswerUser> users){
        // Keeps the caller's list by reference, so a later addUsers appends to that same list
        // object.
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(@NonNull @NotNull UserAnswerDetailViewHolder holder, int position) {
        final ModelUserAnswerUser user = users.get(position);

        // User position
        String index = String.valueOf(position + 1);
        // Positions are 0-based but shown 1-based: position 0 displays "1".
        holder.binding.lblIndex.setText(index);

        // User name
        holder.binding.lblName.setText(user.getName());

        // Image of user
        Glide.with(context).load(Url.getFullImageUrl(user.getImgUrl()))
                .error(R.drawable.ic_default_avatar)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivUser);
    }

    @NonNull
    @NotNull
    @Override
    public UserAnswerDetailViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_answer_detail, parent, false);
        return new UserAnswerDetailViewHolder(view);
    }
}
