/*
 * Parses a question from JSON with Gson, writes it into a Parcel and reads it back through
 * CREATOR. It then checks that the answer with is_correct 1 is still the correct one, with its
 * text and id intact. A question whose only answer has is_correct 0 must report itself as not
 * valid.
 */
package hashtag.cta.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelQuestionTest {

    @Test
    public void theAnswerMarkedIsCorrectOneIsTheCorrectOneAfterJsonAndParcel() {
        String json = "{\"id\":7,\"question\":\"2+2?\",\"answers\":["
                + "{\"id\":1,\"answer\":\"3\",\"is_correct\":0},"
                + "{\"id\":2,\"answer\":\"4\",\"is_correct\":1}]}";
        ModelQuestion question = new Gson().fromJson(json, ModelQuestion.class);

        Parcel parcel = Parcel.obtain();
        question.writeToParcel(parcel, 0);
        // The read starts where the write ended unless the position is reset to 0 first.
        parcel.setDataPosition(0);
        ModelQuestion copy = ModelQuestion.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(copy.isValidQuestion());
        assertFalse(copy.getAnswers().get(0).isCorrect());
        assertTrue(copy.getAnswers().get(1).isCorrect());
        assertEquals("4", copy.getAnswers().get(1).getAnswer());
        assertEquals(2, copy.getAnswers().get(1).getId());

        String noneCorrect = "{\"question\":\"2+2?\",\"answers\":[{\"id\":1,\"answer\":\"4\",\"is_correct\":0}]}";
        assertFalse(new Gson().fromJson(noneCorrect, ModelQuestion.class).isValidQuestion());
    }
}
