/*
 * Binds a list of cards into rows built from the item_category_new layout, showing the creator,
 * question count, ranked-user count, title and image, and reports taps through HomeCardInterface.
 * setCards must run before addCards, because cards starts null and addCards appends to it.
 * getItemCount treats a null list as empty. A second list set through setSpecialCards is stored
 * beside cards and returned by its getter. setUser triggers no refresh and affects only later
 * binds.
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
import hashtag.cta.android.app.model.category.ModelCardSpecialWithCards;
import hashtag.cta.android.app.ui.home.category.list.CategoryNewViewHolder;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

public class HomeCardNewAdapter extends RecyclerView.Adapter<CategoryNewViewHolder> {

    private final Context mContext;
    private final HomeCardInterface homeCardInterface;
    /**
     * Null until setCards runs. The caller's list object is kept as is, so addCards writes into
     * that same list.
     */
    private ArrayList<ModelCard> cards;
    private ArrayList<ModelCardSpecialWithCards>cardSpecialWithCards;
    /**
     * A non-null user hides creator details on user-made cards. The creator row of other cards
     * does not depend on it.
     */
    private ModelUserCard user;
    public HomeCardNewAdapter(Context mContext, HomeCardInterface homeCardInterface) {
        this.mContext = mContext;
        this.homeCardInterface = homeCardInterface;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addCards(ArrayList<ModelCard>cards){
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public ArrayList<ModelCardSpecialWithCards> getCardSpecialWithCards() {
        return cardSpecialWithCards;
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

    /**
     * Replaces the stored list and rebinds all rows. The count and row content come from cards.
     */
    public void setSpecialCards(ArrayList<ModelCardSpecialWithCards> cardSpecialWithCards){
        this.cardSpecialWithCards = cardSpecialWithCards;
        notifyDataSetChanged();
    }

    public void setUser(ModelUserCard user) {
        this.user = user;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull final CategoryNewViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        ModelCard card = cards.get(position);

        // Non-zero marks a user-made card. The creator is shown only while no user is set. When
        // user is set or creator info is missing, layoutUser is hidden.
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

        // Shows the count, a space and a fixed label. For example, 5 questions produce "5 "
        // followed by the label.
        holder.binding.questionCount.setText(card.getQuestionCount()  + " " + "асуулт");
        holder.binding.lblTotalRankedUser.setText(MathUtils.getFormattedNumber(card.getTotalRankedUsers()));
        holder.binding.tvChallenge.setText(card.getTitle());

        // DiskCacheStrategy.ALL keeps both the original download and the resized result on disk,
        // so scrolling back to a row avoids another network fetch.
        Glide.with(mContext)
                .load(Url.getFullImageUrl(card.getImageUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivChallenge);

        // Passes the position captured at this bind to the callback. Each list change here calls
        // notifyDataSetChanged, so a rebind replaces the listener with the current position.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeCardInterface.onCardItemClicked(position);
            }
        });

    }

    @NonNull
    @Override
    public CategoryNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_new, parent, false);
        return new CategoryNewViewHolder(view);
    }

    public interface HomeCardInterface {
        void onCardItemClicked(int position);
    }
}
