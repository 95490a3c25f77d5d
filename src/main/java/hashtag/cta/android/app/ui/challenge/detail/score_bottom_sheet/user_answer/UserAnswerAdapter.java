/*
 * Renders one row per question, showing its numbered text and a list of answers that is built by
 * hand inside each row. For every answer it inflates a sub-layout with the answer text, a correct
 * or wrong icon, an overflow count and a stack of avatar images loaded with Glide. Taps on an
 * answer are reported through the click callback. The question list stays null until
 * setUserAnswers is called, and getItemCount counts that as zero rows, so no row is bound before
 * data arrives.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelUserAnswerAnswer;
import hashtag.cta.android.app.model.ModelUserAnswerQuestion;
import hashtag.cta.android.app.model.ModelUserAnswerUser;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class UserAnswerAdapter extends RecyclerView.Adapter<UserAnswerViewHolder> {
    private ArrayList<ModelUserAnswerQuestion> userAnswers;
    private Context context;
    private UserAnswerClickInterface userAnswerClickInterface;

    public UserAnswerAdapter(Context context, UserAnswerClickInterface userAnswerClickInterface) {
        this.context = context;
        this.userAnswerClickInterface = userAnswerClickInterface;
    }

    @Override
    public int getItemCount() {
        return userAnswers != null ? userAnswers.size() : 0;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds every
     * row. Later changes to that list show only after another set call.
     */
    public void setUserAnswers(ArrayList<ModelUserAnswerQuestion> userAnswers) {
        this.userAnswers = userAnswers;

        notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull @NotNull UserAnswerViewHolder holder, int position) {
        ModelUserAnswerQuestion question = userAnswers.get(position);
        // Numbering is one-based from the adapter position, so the row at position 2 reads "3. "
        // followed by the question text.
        holder.binding.lblQuestion.setText(String.format("%d. %s", position + 1, question.getQuestion()));

        ArrayList<ModelUserAnswerAnswer> answers = question.getAnswers();

        // Rows are recycled, so answer views from an earlier binding are cleared first; otherwise
        // a reused row would pile old answers on top of new ones.
        holder.binding.layoutAnswers.removeAllViews();

        for (int i = 0; i < answers.size(); i++) {
            final ModelUserAnswerAnswer userAnswer = answers.get(i);

            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_user_answer_layout, holder.binding.layoutAnswers, false);
            FrameLayout layoutUsers = view.findViewById(R.id.layoutUsers);
            TextView lblAnswer = view.findViewById(R.id.lblAnswer);
            TextView lblTotalUserCount = view.findViewById(R.id.lblTotalUserCount);
            ImageView ivStatus = view.findViewById(R.id.ivStatus);

            lblAnswer.setText(userAnswer.getAnswer());
            ivStatus.setImageResource(userAnswer.isCorrect() ?
                    R.drawable.ic_user_answer_correct :
                    R.drawable.ic_user_answer_wrong);

            // The label shows how many users go beyond three: a total of 7 gives "+4". At three or
            // fewer it keeps the visibility it has in the freshly inflated layout.
            if (userAnswer.getTotalUserCount() > 3) {
                lblTotalUserCount.setText(String.format("+%d", userAnswer.getTotalUserCount() - 3));
                lblTotalUserCount.setVisibility(View.VISIBLE);
            }

            // Avatars are added only when the answer layout contains a layoutUsers view.
            if (layoutUsers != null) {
                int width = context.getResources().getDimensionPixelSize(R.dimen.user_answer_avatar_width);
                int margin = context.getResources().getDimensionPixelSize(R.dimen.marginXLarge);

                layoutUsers.removeAllViews();

                ArrayList<ModelUserAnswerUser> avatars = userAnswer.getAvatars();

                for (int j = 0; j < avatars.size(); j++) {
                    ModelUserAnswerUser avatar = avatars.get(j);
                    ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_user_answer_avatar, layoutUsers, false);

                    // Each avatar is a square of the avatar width, pinned to the right edge and
                    // pushed left by j margin steps. With margin m, the third avatar (j = 2) gets
                    // rightMargin 2m, so the avatars spread leftward from the right edge.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                    params.rightMargin = j * margin;
                    params.gravity = Gravity.RIGHT;

                    imageView.setLayoutParams(params);

                    // Loads the full URL built from the avatar's image path, shows the default
                    // avatar if loading fails, and caches on disk with every strategy.
                    Glide.with(context)
                            .load(Url.getFullImageUrl(avatar.getImgUrl()))
                            .error(R.drawable.ic_default_avatar)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView);

                    layoutUsers.addView(imageView);
                }
            }

            holder.binding.layoutAnswers.addView(view);

            // The listener captures this iteration's final answer, so each answer view reports its
            // own answer; nothing is sent when no callback was given.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userAnswerClickInterface != null) {
                        userAnswerClickInterface.userAnswerClicked(userAnswer);
                    }
                }
            });
        }
    }

    @NonNull
    @NotNull
    @Override
    public UserAnswerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not attached to the parent yet; the holder binds
        // the row's views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_challenge_detail_user_answer, parent, false);

        return new UserAnswerViewHolder(view);
    }
}
