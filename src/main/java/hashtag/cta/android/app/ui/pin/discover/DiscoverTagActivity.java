/*
 * Shows a screen of tags. onCreate inflates the view binding and sets it as content. initView then
 * makes the back label close the activity, builds an in-memory list of six ModelTag entries, and
 * hands them to a DiscoverTagAdapter on a vertical RecyclerView.
 */
package hashtag.cta.android.app.ui.pin.discover;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import hashtag.cta.android.app.databinding.ActivityDiscoverTagBinding;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.ui.base.BaseActivity;

import java.util.ArrayList;

public class DiscoverTagActivity extends BaseActivity {

    private ActivityDiscoverTagBinding binding;
    private DiscoverTagAdapter tagAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before initView, because initView
        // reads views from it.
        binding = ActivityDiscoverTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.lblBack.setOnClickListener(view -> finish());

        ArrayList<ModelTag> tags = new ArrayList<>();
        tags.add(new ModelTag(1, "kpop", 2500));
        tags.add(new ModelTag(2, "justinbieber", 712));
        tags.add(new ModelTag(3, "blackpink", 865));
        tags.add(new ModelTag(4, "bts", 99));
        tags.add(new ModelTag(5, "rm_bts", 20012));
        tags.add(new ModelTag(6, "2ne1", 8372));

        binding.rvTag.setLayoutManager(new LinearLayoutManager(self));
        // Turning off nested scrolling stops this RecyclerView from sending nested scroll events
        // to a scrolling parent.
        binding.rvTag.setNestedScrollingEnabled(false);
        tagAdapter = new DiscoverTagAdapter(self, position -> {
        });
        binding.rvTag.setAdapter(tagAdapter);
        // setTags runs after setAdapter, so the adapter then reports six items and tells the
        // RecyclerView to bind them all.
        tagAdapter.setTags(tags);
    }
}
