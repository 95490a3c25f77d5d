/*
 * Checks that a colour string maps to the drawable and the story colour at the same index of the
 * challenge colour arrays, and that a colour the array lacks gets the first variant.
 */
package hashtag.cta.android.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hashtag.cta.android.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundUtilsTest {

    @Test
    public void challengeColourPicksTheVariantOfItsIndexAndFallsBackToTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        String[] colors = context.getResources().getStringArray(R.array.challenge_colors);
        String[] storyColors = context.getResources().getStringArray(R.array.challenge_story_colors);

        // Index 2 maps to background 3, since the drawables are numbered from 1; the lowercased
        // string is passed here and still matches its array entry.
        assertEquals(R.drawable.challenge_background_3,
                BackgroundUtils.getChallengeCardBackground(context, colors[2].toLowerCase()));
        assertEquals(R.drawable.challenge_detail_code_background_5,
                BackgroundUtils.getChallengeDetailCodeBackground(context, colors[4]));
        assertEquals(R.drawable.challenge_invite_code_background_2,
                BackgroundUtils.getInviteCodeBackground(context, colors[1]));
        // Story colours come from the second array at the same index, as the colour string itself
        // rather than a resource id.
        assertEquals(storyColors[3], BackgroundUtils.getChallengeStoryBackground(context, colors[3]));

        // #123456 is expected to be absent from the colour array, so it falls back to the first
        // drawable and the first story colour.
        assertEquals(R.drawable.challenge_background_1,
                BackgroundUtils.getChallengeCardBackground(context, "#123456"));
        assertEquals(storyColors[0], BackgroundUtils.getChallengeStoryBackground(context, "#123456"));
    }
}
