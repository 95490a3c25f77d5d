/*
 * Shows a grid of payment deep links and forwards taps to a QPayDeepLinkInterface. Each link gets
 * a display name and an icon chosen from substrings of its link. The list is fixed at
 * construction, and during bind each item is also made square once its width is measured. The name
 * and icon lookups test the same substrings in the same order and stop at the first match, so for
 * any link they pick the same bank.
 */
package hashtag.cta.android.app.ui.home.extra_point.qpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.response.QPayDeepLinkItem;

import java.util.List;

public class QPayDeepLinkAdapter extends RecyclerView.Adapter<QPayDeepLinkViewHolder> {

    private final Context context;
    private final List<QPayDeepLinkItem> deepLinkItems;
    private final QPayDeepLinkInterface qPayDeepLinkInterface;

    public QPayDeepLinkAdapter(Context context, List<QPayDeepLinkItem> deepLinkItems,
                        QPayDeepLinkInterface qPayDeepLinkInterface) {
        this.context = context;
        this.deepLinkItems = deepLinkItems;
        this.qPayDeepLinkInterface = qPayDeepLinkInterface;
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return deepLinkItems != null ? deepLinkItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final QPayDeepLinkViewHolder holder, int position) {
        final QPayDeepLinkItem item = deepLinkItems.get(position);
        holder.binding.lblItem.setText(getQPayName(item.getLink()));
        int drawableLeft = getQPayIcon(item.getLink());
        // 0 means no icon matched, so the image is cleared on this bind.
        if (drawableLeft != 0) {
            holder.binding.ivItem.setImageResource(drawableLeft);
        } else {
            holder.binding.ivItem.setImageDrawable(null);
        }

        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interface is called without a null check, so a listener must be supplied
                // whenever items can be tapped.
                qPayDeepLinkInterface.deepLinkItemClicked(item);
            }
        });
        // Make each item square once its width is known
        holder.binding.layoutItem.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so each bind resizes the
                        // item only once rather than on every later layout pass.
                        holder.binding.layoutItem.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // The width is read inside the layout callback because before the first
                        // layout pass the measured width is still 0.
                        int width = holder.binding.layoutItem.getMeasuredWidth();
                        float ratio = 1F;
                        ViewGroup.LayoutParams params = holder.binding.layoutItem.getLayoutParams();
                        // Height equals width times ratio; with a measured width of 240 pixels and
                        // a ratio of 1, the item becomes 240 by 240.
                        params.height = (int) (width * ratio);
                        holder.binding.layoutItem.setLayoutParams(params);
                    }
                });
    }

    @NonNull
    @Override
    public QPayDeepLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.qpay_deep_link_item,
                parent, false);
        return new QPayDeepLinkViewHolder(view);
    }


    /**
     * Returns the display name for the first substring found in the link, or an empty string when
     * none matches. Order decides overlaps: a link containing both "most" and "nibank" gets the
     * "most" name because that test comes first. A null link throws on contains.
     */
    private String getQPayName(String link) {
        if (link.contains("khanbank")) {
            return "Хаан банк";
        } else if (link.contains("statebank")) {
            return "Төрийн банк";
        } else if (link.contains("xacbank")) {
            return "Хас банк";
        } else if (link.contains("tdbbank")) {
            return "ХХБ";
        } else if (link.contains("most")) {
            return "Most money ";
        } else if (link.contains("nibank")) {
            return "Хөрөнгө оруулалт";
        } else if (link.contains("ckbank")) {
            return "Чингис хаан";
        } else if (link.contains("capitronbank")) {
            return "Капитрон";
        } else if (link.contains("bogdbank")) {
            return "Богд банк";
        } else if (link.contains("candypay")) {
            return "Candy pay";
        } else if (link.contains("ubcbank")) {
            return "Улаанбаатар банк";
        }
        return "";
    }

    /**
     * Returns 0 when nothing matches, and the caller treats that as "clear the image".
     */
    private int getQPayIcon(String link) {
        // Mirrors getQPayName branch for branch. A new provider needs the same test at the same
        // position in both methods, or a link could get one bank's name and another bank's icon.
        if (link.contains("khanbank")) {
            return R.drawable.ic_payment_khan;
        } else if (link.contains("statebank")) {
            return R.drawable.ic_payment_state;
        } else if (link.contains("xacbank")) {
            return R.drawable.ic_payment_khas;
        } else if (link.contains("tdbbank")) {
            return R.drawable.ic_payment_tdb;
        } else if (link.contains("most")) {
            return R.drawable.ic_payment_most;
        } else if (link.contains("nibank")) {
            return R.drawable.ic_payment_nib;
        } else if (link.contains("ckbank")) {
            return R.drawable.ic_payment_chinggis;
        } else if (link.contains("capitronbank")) {
            return R.drawable.ic_payment_capitron;
        } else if (link.contains("bogdbank")) {
            return R.drawable.ic_payment_bogd;
        } else if (link.contains("candypay")) {
            return R.drawable.ic_payment_candy_pay;
        } else if (link.contains("ubcbank")) {
            return R.drawable.ic_payment_ubc;
        }
        return 0;
    }

}
