package hashtag.cta.android.app.ui.challenge.score;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import hashtag.cta.android.app.model.ModelScore;

import java.util.List;

/**
 * Compares two score lists. A row is the same item when it is the same player (divider rows match
 * each other); its contents are the same when rank, score, name and avatar are unchanged, so a
 * player whose score moved is redrawn in place.
 */
public class ScoreListDiffUtilCallback extends DiffUtil.Callback {
    private final List<ModelScore> oldList;
    private final List<ModelScore> newList;

    public ScoreListDiffUtilCallback(List<ModelScore> oldList, List<ModelScore> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ModelScore oldScore = oldList.get(oldItemPosition);
        ModelScore newScore = newList.get(newItemPosition);
        if (oldScore.isDivider() || newScore.isDivider()) {
            return oldScore.isDivider() && newScore.isDivider();
        }
        return oldScore.getUserId() == newScore.getUserId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ModelScore oldScore = oldList.get(oldItemPosition);
        ModelScore newScore = newList.get(newItemPosition);
        return oldScore.isDivider() == newScore.isDivider()
                && oldScore.getRank() == newScore.getRank()
                && Double.compare(oldScore.getScore(), newScore.getScore()) == 0
                && TextUtils.equals(oldScore.getUsername(), newScore.getUsername())
                && TextUtils.equals(oldScore.getImgUrl(), newScore.getImgUrl());
    }
}
