/*
 * Shows a two-column grid of default stories and opens the story pager at the tapped one. On
 * create it builds the grid, then asks the API for stories updated since the date stored in
 * preferences. It upserts the reply into Realm and redraws the grid from Realm, filtered to status
 * 1 and the current locale's region. The stories field is shared state: the list last loaded is
 * the one a tap passes to the pager, so grid and pager stay aligned. If the request fails, the
 * grid is filled from whatever Realm already holds.
 */
package hashtag.cta.android.app.ui.home.story.instruction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityDefaultStoriesBinding;
import hashtag.cta.android.app.model.ModelDefaultStory;
import hashtag.cta.android.app.model.ModelDefaultStoryWrapper;
import hashtag.cta.android.app.model.realm.ModelDefaultStoryRealm;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.story.pager.StorySliderPagerActivity;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DefaultStoriesActivity extends BaseActivity {

    private final Context mContext = this;
    private ActivityDefaultStoriesBinding binding;
    private InstructionAdapter adapter;

    /**
     * Response code that marks a successful reply; any other code is treated as an error.
     */
    public static final int SUCCESS_CODE = 0;
    private ArrayList<ModelDefaultStory> stories;

    private void getDefaultStories() {
        stories = new ArrayList<>();

        // With no stored date the first request sends 2020-01-01 as the update date.
        String updateDate = Prefs.getString("DEFAULT_STORY_UPDATED_DATE", "2020-01-01");
        // Work is subscribed on the IO scheduler but delivered on the main thread, so every
        // callback below touches Realm and the adapter from the main thread; the subscription is
        // added to subscriptions.
        Subscription s = apiService.getDefaultStories(updateDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelDefaultStoryWrapper>() {

                    @Override
                    public void onCompleted() {
                        // Remember the newest update date for the next incremental request
                        ModelDefaultStoryRealm storyRealm = realm
                                .where(ModelDefaultStoryRealm.class)
                                .sort("updatedAt", Sort.DESCENDING)
                                .findFirst();
                        // When Realm holds no stories the stored date is left unchanged.
                        if (storyRealm != null) {
                            Prefs.putString("DEFAULT_STORY_UPDATED_DATE", storyRealm.getUpdatedAt());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        loadStoriesFromLocal();
                    }

                    @Override
                    public void onNext(ModelDefaultStoryWrapper modelDefaultStoryWrapper) {
                        // A non-success code throws with the server's message; RxJava routes an
                        // exception thrown in onNext to onError, which shows it and falls back to
                        // local data.
                        if (modelDefaultStoryWrapper.getCode() != SUCCESS_CODE) {
                            throw new RuntimeException(modelDefaultStoryWrapper.getMessage());
                        }
                        stories = modelDefaultStoryWrapper.getStories();
                        // A transaction is opened only if none is open, then committed after every
                        // story is upserted; copyToRealmOrUpdate replaces rows with the same
                        // primary key instead of adding duplicates.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        for (ModelDefaultStory story : stories) {
                            ModelDefaultStoryRealm storyRealm = new ModelDefaultStoryRealm(story);
                            realm.copyToRealmOrUpdate(storyRealm);
                        }
                        realm.commitTransaction();
                        // The grid is rebuilt from Realm rather than from the reply, so it shows
                        // previously stored stories together with the new ones, after filtering.
                        loadStoriesFromLocal();
                    }
                });

        subscriptions.add(s);
    }

    private void initView() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rvStories.setLayoutManager(new GridLayoutManager(mContext, 2));
        int space = getResources().getDimensionPixelSize(R.dimen.instruction_item_space);
        // The decoration's span count must match the two columns of the layout manager.
        binding.rvStories.addItemDecoration(new InstructionItemSpaceDecoration(space, 2));
        binding.rvStories.setNestedScrollingEnabled(false);

        adapter = new InstructionAdapter(mContext, new InstructionInterface() {
            @Override
            public void onInstructionItemClicked(int position, ModelDefaultStory story) {
                Intent i = new Intent(mContext, StorySliderPagerActivity.class);
                Bundle b = new Bundle();
                // The pager receives the whole current list plus the tapped index.
                b.putParcelableArrayList("BUNDLE_STORIES", stories);
                b.putInt("BUNDLE_STORY_INDEX", position);
                i.putExtras(b);
                startActivity(i);
            }
        });
        binding.rvStories.setAdapter(adapter);

        binding.nestedScroll.fullScroll(View.FOCUS_UP);
    }

    /**
     * Queries Realm for stories with status 1 in the region from CURRENT_LOCALE (default "mn"),
     * converts each to a plain model, and makes that list both the shared stories field and the
     * adapter's data.
     */
    private void loadStoriesFromLocal() {
        RealmResults<ModelDefaultStoryRealm> storyRealms = realm
                .where(ModelDefaultStoryRealm.class)
                .beginGroup()
                .equalTo("status", 1)
                .and()
                .equalTo("region", Prefs.getString("CURRENT_LOCALE", "mn"))
                .endGroup()
                .findAll();

        stories = new ArrayList<>();
        for (ModelDefaultStoryRealm realm : storyRealms) {
            stories.add(new ModelDefaultStory(realm));
        }

        adapter.setStories(stories);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDefaultStoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first: loadStoriesFromLocal, reached from the request callbacks, calls
        // setStories on the adapter that initView creates.
        initView();
        getDefaultStories();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }
}
