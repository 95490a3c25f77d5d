/*
 * Binds a list of cards into rows that show the creator, question count, ranked-user count, title
 * and image, and reports row taps through HomeCardInterface. setCards replaces the list and must
 * run before addCards, because cards starts null and addCards appends to it. getItemCount treats a
 * null list as empty. setUser only changes how creators of user-made cards are shown and triggers
 * no refresh, so it takes effect on the next bind.
 */
package hashtag.cta.android.app.ui.home.NewCards;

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
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.ui.home.category.list.CategoryDetailListViewHolder;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

public class HomeCardDetailListAdapter extends RecyclerView.Adapter<CategoryDetailListViewHolder> {

    private final Context mContext;
    private final HomeCardInterface homeCardInterface;
    /**
     * Null until setCards runs. The caller's list object is stored as is, so addCards appends into
     * that same list.
     */
    private ArrayList<ModelCard> cards;
    /**
     * When this is non-null, creator details are hidden on user-made cards. Cards that are not
     * user-made still show the fixed creator row.
     */
    private ModelUserCard user;
    public HomeCardDetailListAdapter(Context mContext, HomeCardInterface homeCardInterface) {
        this.mContext = mContext;
        this.homeCardInterface = homeCardInterface;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addCards(ArrayList<ModelCard>cards){
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public ArrayList<ModelCard> getCards() {
        return cards;
    }

    @Override
    public int getItemCount() {
        return null != cards ? cards.size() : 0;
    }

    public ModelUserCard getUser() {
        return user;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCards(ArrayList<ModelCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setUser(ModelUserCard user) {
        this.user = user;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull final CategoryDetailListViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        ModelCard card = cards.get(position);

        // Non-zero marks a user-made card. The creator is shown only while no user is set. In this
        // branch layoutUser is hidden whenever the creator is not shown.
        if (card.getIsCreatedUser() != 0){
            if(card.getUserInfo()!=null && user == null){
                holder.binding.layoutUser.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(Url.getFullImageUrl(card.getUserInfo().getImgUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.binding.ivAvatar);
                holder.binding.lblUsername.setText(card.getUserInfo().getFirstName());
            } else {
                holder.binding.layoutUser.setVisibility(View.GONE);
            }
        }else {
            holder.binding.layoutUser.setVisibility(View.VISIBLE);
            holder.binding.lblUsername.setText("quizhost");

            Glide.with(mContext)
                    .load(R.drawable.ic_default_avatar)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.binding.ivAvatar);
        }
        // Shows the count, a space and a fixed label. For example, a count of 12 produces "12 "
        // followed by the label.
        holder.binding.questionNumber.setText(card.getQuestionCount()  + " " + "асуулт");
        holder.binding.lblTotalRankedUser.setText(MathUtils.getFormattedNumber(card.getTotalRankedUsers()));
        holder.binding.tvChallenge.setText(card.getTitle());

        // DiskCacheStrategy.ALL caches both the downloaded image and its transformed result, so a
        // rebound row can load from disk.
        Glide.with(mContext)
                .load(Url.getFullImageUrl(card.getImageUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivChallenge);

        // Reports the position captured at this bind. Every list change in this adapter calls
        // notifyDataSetChanged, so the listener is replaced with the current position on the next
        // bind.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeCardInterface.onCardItemClicked(position);
            }
        });

    }

    @NonNull
    @Override
    public CategoryDetailListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_detail, parent, false);
        return new CategoryDetailListViewHolder(view);
    }

    public interface HomeCardInterface {
        void onCardItemClicked(int position);
    }
}
