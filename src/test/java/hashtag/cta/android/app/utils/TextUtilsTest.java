/*
 * Checks English ordinal suffixes: the last digit picks st, nd or rd, except that numbers ending
 * in 11 to 13 take th.
 */
package hashtag.cta.android.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextUtilsTest {

    @Test
    public void englishOrdinalsTakeThFromElevenToThirteen() {
        assertEquals("1st", TextUtils.getOrdinal(1));
        assertEquals("2nd", TextUtils.getOrdinal(2));
        assertEquals("3rd", TextUtils.getOrdinal(3));
        assertEquals("4th", TextUtils.getOrdinal(4));
        // 11, 12 and 13 end in 1, 2 and 3, yet each takes th.
        assertEquals("11th", TextUtils.getOrdinal(11));
        assertEquals("12th", TextUtils.getOrdinal(12));
        assertEquals("13th", TextUtils.getOrdinal(13));
        assertEquals("21st", TextUtils.getOrdinal(21));
        // 102 takes nd while 111 takes th, so the rule looks at the last two digits, not only at
        // numbers below 100.
        assertEquals("102nd", TextUtils.getOrdinal(102));
        assertEquals("111th", TextUtils.getOrdinal(111));
    }
}
