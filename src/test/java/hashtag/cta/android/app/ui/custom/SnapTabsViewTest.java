/*
 * Inflates the main activity's layout, gives its pager an adapter of three blank full-size pages,
 * links the tab layout to the pager and starts on page 1. A listener records each reported tab
 * position together with the pager's current page at the moment of the report. Tapping the end
 * button and then the start button should report tab 2 while page 1 shows and tab 0 while page 2
 * shows, leaving the pager on page 0.
 */
package hashtag.cta.android.app.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import hashtag.cta.android.app.databinding.ActivityMainBinding;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SnapTabsViewTest {

    /**
     * A tab tap is reported while the pager still shows the old page (the home screen tells "home
     * again" from "go home" that way), then the pager moves to the tab's page.
     */
    @Test
    public void aTabTapIsReportedBeforeThePagerMovesToItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityMainBinding binding = ActivityMainBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        // Only the item count matters here: three pages give the tabs positions 0 to 2, and the
        // pages themselves are bare views that fill the pager.
        binding.viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        binding.tabLayout.setViewPager(binding.viewPager);
        // Because this is not smooth, page 1 is current at once, so the first tap starts from the
        // middle page.
        binding.viewPager.setCurrentItem(1, false);
        List<String> taps = new ArrayList<>();
        binding.tabLayout.setOnTabSelectedListener(position ->
                taps.add(position + " on page " + binding.viewPager.getCurrentItem()));
        shadowOf(Looper.getMainLooper()).idle();

        binding.getRoot().findViewById(hashtag.cta.android.app.R.id.vst_end_button).performClick();
        // Idling between taps lets the pager reach page 2 first, so the second report sees page 2.
        shadowOf(Looper.getMainLooper()).idle();
        binding.getRoot().findViewById(hashtag.cta.android.app.R.id.vst_start_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // "2 on page 1" shows that the end tap was reported before the pager moved; "0 on page 2"
        // shows that the earlier move had completed before the start tap.
        assertEquals(List.of("2 on page 1", "0 on page 2"), taps);
        assertEquals(0, binding.viewPager.getCurrentItem());
    }
}
