/*
 * Shows one numbered index per question, reusing the index row layout, with a status icon that
 * marks each question as checked or in error; rows have no click handling and there is no add
 * button.
 */
package hashtag.cta.android.app.ui.own_question.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelQuestion;

import java.util.ArrayList;

public class OwnQuestionInfoIndexAdapter extends RecyclerView.Adapter<OwnQuestionIndexViewHolder> {

    private Context mContext;
    private ArrayList<ModelQuestion> questions;


    public OwnQuestionInfoIndexAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }

    public ArrayList<ModelQuestion> getQuestions() {
        // Returns the same list given to setQuestions, not a copy.
        return questions;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setQuestions(ArrayList<ModelQuestion> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OwnQuestionIndexViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelQuestion question = questions.get(position);

        // Reset on every bind since recycled rows keep their params; only the first row gets the
        // medium left margin.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)holder.binding.layoutItem.getLayoutParams();
        lp.leftMargin = position == 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.marginMedium) : 0;

        holder.binding.lblItem.setText(String.valueOf(position + 1));

        // A null entry counts as invalid, so the error icon shows for null questions and for any
        // whose isValidQuestion() is false.
        holder.binding.ivStatus.setImageResource(question == null || !question.isValidQuestion() ? R.drawable.ic_add_own_question_index_error : R.drawable.ic_add_own_question_index_checked);

    }

    @NonNull
    @Override
    public OwnQuestionIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_own_question_index, parent, false);
        return new OwnQuestionIndexViewHolder(view);
    }
}
