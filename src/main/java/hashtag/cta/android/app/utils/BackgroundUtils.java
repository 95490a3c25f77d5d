/*
 * Maps a challenge color name to matching resources by comparing it, ignoring case, with the first
 * five entries of the challenge_colors string array. Each method checks those entries in order and
 * returns the resource at the same index. When nothing matches, it falls back to the first
 * resource. The three drawable methods return resource ids, and the story method returns a string
 * from a parallel array.
 */
package hashtag.cta.android.app.utils;

import android.content.Context;

import hashtag.cta.android.app.R;

public class BackgroundUtils {

    /**
     * Example: a color equal to colors[2], apart from case, yields challenge_background_3. color
     * must be non-null, and the array needs five entries for an unmatched color to reach the
     * fallback without an out-of-bounds index.
     */
    public static int getChallengeCardBackground(Context context, String color) {
        String[] colors = context.getResources().getStringArray(R.array.challenge_colors);
        if (color.equalsIgnoreCase(colors[0])) {
            return R.drawable.challenge_background_1;
        } else if (color.equalsIgnoreCase(colors[1])) {
            return R.drawable.challenge_background_2;
        } else if (color.equalsIgnoreCase(colors[2])) {
            return R.drawable.challenge_background_3;
        } else if (color.equalsIgnoreCase(colors[3])) {
            return R.drawable.challenge_background_4;
        } else if (color.equalsIgnoreCase(colors[4])) {
            return R.drawable.challenge_background_5;
        }
        return R.drawable.challenge_background_1;
    }

    /**
     * Same lookup as getChallengeCardBackground, returning the detail code drawable for the
     * matched index.
     */
    public static int getChallengeDetailCodeBackground(Context context, String color) {
        String[] colors = context.getResources().getStringArray(R.array.challenge_colors);
        if (color.equalsIgnoreCase(colors[0])) {
            return R.drawable.challenge_detail_code_background_1;
        } else if (color.equalsIgnoreCase(colors[1])) {
            return R.drawable.challenge_detail_code_background_2;
        } else if (color.equalsIgnoreCase(colors[2])) {
            return R.drawable.challenge_detail_code_background_3;
        } else if (color.equalsIgnoreCase(colors[3])) {
            return R.drawable.challenge_detail_code_background_4;
        } else if (color.equalsIgnoreCase(colors[4])) {
            return R.drawable.challenge_detail_code_background_5;
        }
        return R.drawable.challenge_detail_code_background_1;
    }

    /**
     * Same lookup again, returning the invite code drawable.
     */
    public static int getInviteCodeBackground(Context context, String color) {
        String[] colors = context.getResources().getStringArray(R.array.challenge_colors);
        if (color.equalsIgnoreCase(colors[0])) {
            return R.drawable.challenge_invite_code_background_1;
        } else if (color.equalsIgnoreCase(colors[1])) {
            return R.drawable.challenge_invite_code_background_2;
        } else if (color.equalsIgnoreCase(colors[2])) {
            return R.drawable.challenge_invite_code_background_3;
        } else if (color.equalsIgnoreCase(colors[3])) {
            return R.drawable.challenge_invite_code_background_4;
        } else if (color.equalsIgnoreCase(colors[4])) {
            return R.drawable.challenge_invite_code_background_5;
        }
        return R.drawable.challenge_invite_code_background_1;
    }

    public static String getChallengeStoryBackground(Context context, String color) {
        String[] colors = context.getResources().getStringArray(R.array.challenge_colors);
        // challenge_story_colors is read by the same index as challenge_colors, so the two arrays
        // must stay in the same order and storyColors needs at least as many entries.
        String[] storyColors = context.getResources().getStringArray(R.array.challenge_story_colors);
        if (color.equalsIgnoreCase(colors[0])) {
            return storyColors[0];
        } else if (color.equalsIgnoreCase(colors[1])) {
            return storyColors[1];
        } else if (color.equalsIgnoreCase(colors[2])) {
            return storyColors[2];
        } else if (color.equalsIgnoreCase(colors[3])) {
            return storyColors[3];
        } else if (color.equalsIgnoreCase(colors[4])) {
            return storyColors[4];
        }
        return storyColors[0];
    }
}
