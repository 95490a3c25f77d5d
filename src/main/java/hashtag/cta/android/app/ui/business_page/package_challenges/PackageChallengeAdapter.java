/*
 * Draws a list of challenges, one row each, showing the title, a month and day taken from the
 * start date, and a start–end time text. The type passed to the constructor decides whether each
 * row shows the timeline line and circle and whether its date block is indented. Rows show nothing
 * until setChallenges supplies a list. Tapping a row hands its challenge to the
 * PackageChallengeInterface given at construction.
 */
package hashtag.cta.android.app.ui.business_page.package_challenges;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PackageChallengeAdapter extends RecyclerView.Adapter<PackageChallengeViewHolder> {

    /**
     * TYPE_BUSINESS_PAGE hides the timeline line and circle. Any other value, including
     * TYPE_BUSINESS_PACKAGE_PAGE, shows them with a default left margin.
     */
    public static final int TYPE_BUSINESS_PAGE = 1;
    public static final int TYPE_BUSINESS_PACKAGE_PAGE = 2;

    private final Context context;
    private final PackageChallengeInterface packageChallengeInterface;
    private int type;
    /**
     * This is null until setChallenges is called, and getItemCount reports 0 while it is null.
     */
    private ArrayList<ModelChallenge> challenges;

    public PackageChallengeAdapter(Context context, int type, PackageChallengeInterface packageChallengeInterface) {
        this.context = context;
        this.type = type;
        this.packageChallengeInterface = packageChallengeInterface;
    }

    @Override
    public int getItemCount() {
        return challenges != null ? challenges.size() : 0;
    }

    @NonNull
    @Override
    public PackageChallengeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_package_challenge, parent, false);
        return new PackageChallengeViewHolder(rootView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull PackageChallengeViewHolder holder, int position) {
        ModelChallenge challenge = challenges.get(position);
        // Each branch sets both the visibility and the margin, so a row always matches the
        // adapter's mode whatever state its recycled views were left in.
        if (type == TYPE_BUSINESS_PAGE) {
            holder.binding.line.setVisibility(View.GONE);
            holder.binding.circle.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.binding.layoutDate.getLayoutParams();
            lp.leftMargin = 0;
            holder.binding.layoutDate.setLayoutParams(lp);
        } else {
            holder.binding.line.setVisibility(View.VISIBLE);
            holder.binding.circle.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.binding.layoutDate.getLayoutParams();
            lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.marginDefault);
            holder.binding.layoutDate.setLayoutParams(lp);
        }

        holder.binding.tvTitle.setText(challenge.getTitle());
        // If this returns null, month and day are cleared on this bind.
        Date startDate = DateUtils.getFormattedDate(challenge.getStartDate());
        if (startDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // The saved locale defaults to "en". English shows a short month name from
            // SimpleDateFormat("MMM") in the device locale. Other locales pass a month number to a
            // string resource. Calendar.MONTH is zero-based, so March is 2 and the +1 gives 3.
            if (Prefs.getString("CURRENT_LOCALE", "en").equalsIgnoreCase("en")) {
                SimpleDateFormat format = new SimpleDateFormat("MMM");
                String monthStr = format.format(calendar.getTime());
                holder.binding.tvMonth.setText(monthStr);
            } else {
                holder.binding.tvMonth.setText(context.getString(R.string.package_challenge_item_month, calendar.get(Calendar.MONTH) + 1));
            }

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The ternary zero-pads single digits, so day 7 gives "07" and day 15 gives "15".
            // String.valueOf then turns either the String or the Integer into text.
            holder.binding.lblDate.setText(String.valueOf(day < 10 ? "0" + day : day));
        } else {
            // The texts are cleared explicitly because a recycled holder could otherwise keep the
            // previous row's month and day.
            holder.binding.tvMonth.setText("");
            holder.binding.lblDate.setText("");
        }

        String time = DateUtils.getChallengeFormattedStartEndDate(challenge.getStartDate(), challenge.getEndDate());
        holder.binding.tvTime.setText(time);

        // The listener is set again on every bind and captures this position's challenge. If the
        // interface is null, taps do nothing.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packageChallengeInterface != null) {
                    packageChallengeInterface.onPackageChallengeItemClicked(challenge);
                }
            }
        });
    }

    /**
     * The adapter keeps the caller's list reference and redraws every row.
     */
    public void setChallenges(ArrayList<ModelChallenge> challenges) {
        this.challenges = challenges;
        notifyDataSetChanged();
    }
}
