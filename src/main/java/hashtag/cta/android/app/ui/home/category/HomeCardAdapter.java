/*
 * Binds server card models into a grid of item_category views and reports taps to a listener
 * supplied by the owner. The owner fills it with setCards for the first page and appends later
 * pages with addCards. setUser stores a user that the bind step consults when choosing between a
 * logo and a creator badge. Each bind sets the title, ranked-user count, main image and a click
 * handler for the card at that position.
 */
package hashtag.cta.android.app.ui.home.category;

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
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.ui.home.category.list.CategoryViewHolder;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

public class HomeCardAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    // Kartların tutulduğu liste
    private ArrayList<ModelCardServ> cards;
    private final Context mContext;
    private final HomeCardInterface homeCardInterface;
    /**
     * Read only by getUser and the bind step; a non-null user hides the creator badge on
     * user-created cards.
     */
    private ModelUserCard user;

    public HomeCardAdapter(Context context, HomeCardInterface homeCardInterface) {
        mContext = context;
        this.homeCardInterface = homeCardInterface;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addCards(ArrayList<ModelCardServ> newCards) {
        // Appends into the same list reference that setCards stored, so the caller's list grows
        // too.
        this.cards.addAll(newCards);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public ArrayList<ModelCardServ> getCards() {
        return this.cards;
    }

    @Override
    public int getItemCount() {
        return this.cards != null ? this.cards.size() : 0;
    }

    public ModelUserCard getUser() {
        return this.user;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCards(ArrayList<ModelCardServ> cards) {
        // Keeps the caller's list itself instead of copying it.
        this.cards = cards;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setUser(ModelUserCard user) {
        this.user = user;
        notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ModelCardServ card = cards.get(position);

        // A value of 0 marks a card not created by a user, which shows its logo; any other value
        // takes the creator branch.
        if (card.getIsCreatedUser() == 0) {
            // Eğer card'ı bir kullanıcı oluşturmadıysa
            holder.binding.ivLogo.setVisibility(View.VISIBLE);  // ivLogo'yu görünür yap
            holder.binding.layoutUser.setVisibility(View.GONE); // layoutUser'ı gizle

            Glide.with(mContext)
                    .load(Url.getFullImageUrl(card.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.binding.ivLogo);

        } else {
            // Eğer card'ı bir kullanıcı oluşturduysa
            if (card.getUserInfo() != null && this.user == null) {
                holder.binding.ivLogo.setVisibility(View.GONE);  // ivLogo'yu gizle
                holder.binding.layoutUser.setVisibility(View.VISIBLE); // layoutUser'ı görünür yap

                // Kullanıcı avatarını ayarla
                Glide.with(mContext)
                        .load(Url.getFullImageUrl(card.getUserInfo().getImgUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.binding.ivAvatar);

                // Kullanıcı adını ayarla
                holder.binding.lblUsername.setText(card.getUserInfo().getFirstName());
            } else {
                holder.binding.ivLogo.setVisibility(View.GONE);
                holder.binding.layoutUser.setVisibility(View.GONE);
                // RecyclerView reuses holders, so the avatar request and username are cleared here
                // to keep a previous card's creator from showing.
                Glide.with(mContext).clear(holder.binding.ivAvatar);
                holder.binding.lblUsername.setText("");
            }
        }

        holder.binding.lblTotalRankedUser
                .setText(MathUtils.getFormattedNumber(card.getTotalRankedUsers()));

        holder.binding.tvChallenge.setText(card.getTitle());

        Glide.with(mContext)
                .load(Url.getFullImageUrl(card.getImageUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivChallenge);

        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes back the position and card captured at this bind, so the owner need not
                // look the card up again.
                homeCardInterface.onCardItemClicked(position, card);
            }
        });
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so its layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    public interface HomeCardInterface {
        void onCardItemClicked(int position, ModelCardServ card);
    }
}
