/*
 * Finds every generated view binding class by listing the databinding package folder on the test
 * class path. It then calls each class's static inflate method by reflection, using a real
 * activity's inflater. Failures are collected rather than thrown, so one run reports every broken
 * layout at once. The test then demands more than 100 successes and an empty failure list.
 */
package hashtag.cta.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    /** Every binding class in the build inflates its layout and finds each view it binds. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // an activity's inflater, as screens use it: fragment containers need its fragment manager
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get()
                .getLayoutInflater();
        List<String> names = new ArrayList<>();
        // getResources returns one URL for each class path root that holds the package, and each
        // is read as a folder, so the package must sit in a directory for new File(url.toURI()) to
        // list it.
        for (URL url : Collections.list(ViewBinding.class.getClassLoader()
                .getResources("hashtag/cta/android/app/databinding"))) {
            names.addAll(Arrays.asList(new File(url.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Only files named like a top-level binding class pass; any other file in the package
            // folder is skipped.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("hashtag.cta.android.app.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // The receiver is null because inflate is static. With no parent and attach false,
                // the root is built but attached to nothing.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
                assertNotNull(binding.getRoot());
                count++;
            } catch (Exception e) {
                // Reflection wraps whatever inflate throws in an InvocationTargetException, so the
                // cause carries the real inflation error when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Guards against an empty scan: with no folder found, the loop would run zero times and
        // the failure list would still be empty.
        assertTrue(count > 100);
        assertEquals(new ArrayList<String>(), failures);
    }
}
