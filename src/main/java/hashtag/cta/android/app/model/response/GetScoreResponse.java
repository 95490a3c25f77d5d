/*
 * Gson model for a leaderboard reply with the top scores, the player's rank and score, a player
 * count, a display limit and a separate "logged_users" list. getScores hands off to getShortScores
 * whenever the limit is positive. Otherwise it appends the logged users into the stored scores
 * once, and the merged flag it sets also tells getShortScores to leave them out.
 */
package hashtag.cta.android.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.login.LoginService;

import java.util.ArrayList;

public class GetScoreResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<ModelScore> scores;

    @Expose
    @SerializedName("rank")
    private int rank;

    @Expose
    @SerializedName("score")
    private float score;

    @Expose
    @SerializedName("user_count")
    private int totalPlayerCount;

    @Expose
    @SerializedName("challenge_status")
    private int challengeStatus;

    @Expose
    @SerializedName("display_user_limit")
    private int displayUserLimit = 0;

    @Expose
    @SerializedName("logged_users")
    private ArrayList<ModelScore> loggedUsers;

    /**
     * Set only by getScores and never cleared, so logged users passed to setLoggedUsers after the
     * merge are not appended.
     */
    private boolean merged = false;

    public int getChallengeStatus() {
        return challengeStatus;
    }

    public int getDisplayUserLimit() {
        return displayUserLimit;
    }

    public ArrayList<ModelScore> getLoggedUsers() {
        return loggedUsers;
    }

    public int getRank() {
        return rank;
    }

    public float getScore() {
        return score;
    }

    public ArrayList<ModelScore> getScores() {

        if (displayUserLimit > 0) {
            return getShortScores();
        }

        // Creates the stored list when "data" was missing, so callers get an empty list rather
        // than null.
        if (scores == null) {
            scores = new ArrayList<>();
        }

        if (merged) {
            return scores;
        }

        if (loggedUsers != null) {
            // Appends into the stored list itself, so a list passed to setScores grows by the
            // logged users.
            scores.addAll(loggedUsers);
        }

        merged = true;
        return scores;
    }

    /**
     * Builds a new list on each call: the top scores, then the current user's row when their rank
     * lies past the list, then "logged_users" unless getScores merged them into the scores.
     */
    public ArrayList<ModelScore> getShortScores() {
        ArrayList<ModelScore> list = new ArrayList<>();
        if (scores != null)
            list.addAll(scores);

        // Counted before any rows are added, so the rank checks below compare against the number
        // of top scores only.
        int scoreCount = list.size();

        ModelScore divider = new ModelScore();
        divider.setDivider(true);
        ModelUser user = LoginService.getCurrentUser();
        if (user != null) {
            ModelScore userScore = new ModelScore();
            userScore.setUserId(user.getId());
            userScore.setFirstName(user.getFirstName());
            userScore.setLastName(user.getLastName());
            userScore.setImgUrl(user.getImgUrl());
            userScore.setRank(getRank());
            userScore.setScore(getScore());

            // A rank just past the last listed score puts the user row directly after it, then a
            // divider; 10 scores and rank 11 give user, divider.
            if (rank == (scoreCount + 1)) {
                list.add(userScore);
                list.add(divider);
            } else if (rank > scoreCount) {
                list.add(divider);
                list.add(userScore);
                list.add(divider);
            }
        }

        // Once getScores has merged "logged_users" into the scores list, they are already in it.
        if (merged) {
            return list;
        }

        if (loggedUsers != null) {
            list.addAll(loggedUsers);
        }

        return list;
    }

    public int getTotalPlayerCount() {
        return totalPlayerCount;
    }

    public void setChallengeStatus(int challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public void setDisplayUserLimit(int displayUserLimit) {
        this.displayUserLimit = displayUserLimit;
    }

    public void setLoggedUsers(ArrayList<ModelScore> loggedUsers) {
        this.loggedUsers = loggedUsers;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScores(ArrayList<ModelScore> scores) {
        this.scores = scores;
    }

    public void setTotalPlayerCount(int totalPlayerCount) {
        this.totalPlayerCount = totalPlayerCount;
    }
}
