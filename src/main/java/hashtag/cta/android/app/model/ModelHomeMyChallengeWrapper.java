/*
 * Gson maps a response body onto this class: the "data" array becomes the challenge list,
 * "own_question" becomes an integer count, and "pages" becomes a list of business pages. These sit
 * beside whatever BaseResponse maps.
 */
package hashtag.cta.android.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hashtag.cta.android.app.model.response.BaseResponse;

import java.util.ArrayList;

public class ModelHomeMyChallengeWrapper extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<ModelChallenge> challenges;

    /**
     * This is a primitive int, so a response without "own_question" leaves it at 0. An absent key
     * therefore can't be told apart from a real zero.
     */
    @Expose
    @SerializedName("own_question")
    private int ownQuestionCount;

    @Expose
    @SerializedName("pages")
    private ArrayList<ModelHomeBusinessPage> pages;

    /**
     * Returns the stored list itself, or null when the response had no "data" key.
     */
    public ArrayList<ModelChallenge> getChallenges() {
        return challenges;
    }

    public int getOwnQuestionCount() {
        return ownQuestionCount;
    }

    public ArrayList<ModelHomeBusinessPage> getPages() {
        return pages;
    }

    public void setChallenges(ArrayList<ModelChallenge> challenges) {
        this.challenges = challenges;
    }

    public void setOwnQuestionCount(int ownQuestionCount) {
        this.ownQuestionCount = ownQuestionCount;
    }

    public void setPages(ArrayList<ModelHomeBusinessPage> pages) {
        this.pages = pages;
    }
}
