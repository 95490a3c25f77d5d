/*
 * Shows one tag's detail screen. onCreate reads the ModelTag from the intent and closes the screen
 * if it is absent. Otherwise initView wires the two-page tab pager, the follow toggle and the back
 * button, and displayDetail then fills the header. The tab icons are custom views that are
 * inflated again, with a selected or default tint, each time a tab is configured, selected or
 * unselected. The follow state lives in the followed field, and each tap on the follow button
 * flips it, shows a snackbar and restyles the button.
 */
package hashtag.cta.android.app.ui.profile.tag.detail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityTagDetailBinding;
import hashtag.cta.android.app.databinding.TagDetailTabItemBinding;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.custom.FollowSnackBar;
import hashtag.cta.android.app.utils.MathUtils;

public class TagDetailActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    private ActivityTagDetailBinding binding;
    private ModelTag tag;
    /**
     * Starts false, so the first tap on the follow button switches to the followed look. Only the
     * follow click listener writes it.
     */
    private boolean followed = false;

    /**
     * Fills the header with the tag name, the formatted counts and a row of five avatar images,
     * then the users count label. Removing all children first keeps a repeat call from adding a
     * second row.
     */
    private void displayDetail() {
        binding.lblTag.setText(tag.getName());
        binding.lblCreatedCount.setText(MathUtils.getFormattedNumber(2041.0));
        binding.lblPlayedCount.setText(MathUtils.getFormattedNumber(220239.0));

        final int userIconSize = getResources().getDimensionPixelSize(R.dimen.tag_detail_user_width);
        final int margin = getResources().getDimensionPixelSize(R.dimen.marginXLarge);
        binding.layoutUsers.removeAllViews();
        for (int i = 0; i < 5; i++) {
            // Inflated with layoutUsers as parent but not attached to it. Its layout params are
            // replaced below, and the view is added to the row by hand.
            final ImageView user = (ImageView) LayoutInflater
                    .from(self)
                    .inflate(
                            R.layout.item_tag_detail_user,
                            binding.layoutUsers,
                            false
                    );
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(userIconSize, userIconSize);
            // Each avatar is shifted right by its index times marginXLarge; for example, the
            // fourth (i = 3) starts at 3 × margin. When that margin is smaller than the icon size
            // the avatars overlap, and later ones, added last to the FrameLayout, draw on top.
            params.leftMargin = i * margin;
            params.gravity = Gravity.LEFT;
            user.setLayoutParams(params);
            // Glide loads the bundled default avatar into every slot, and the error drawable is
            // the same image.
            Glide.with((Context) self)
                    .load(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(user);
            binding.layoutUsers.addView(user);
        }
        binding.lblUsersCount.setText("12+");
    }

    /**
     * Sets up the pager and tab row, the follow toggle and the back button. It relies on onCreate
     * having already returned early for a null tag, since the follow listener reads the tag's
     * name.
     */
    private void initView() {
        // Indexed by tab position: 0 is the challenges page and 1 the leaderboard, matching the
        // page order in TagDetailViewPagerAdapter.
        final Integer[] tabIcons = {
                R.drawable.ic_tag_detail_challenges,
                R.drawable.ic_tag_detail_leaderboard
        };

        final TagDetailViewPagerAdapter adapter = new TagDetailViewPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count (two), so both fragments are created and then kept.
        // Switching tabs therefore does not rebuild the leaderboard view and repeat its request.
        binding.viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // The mediator calls onConfigureTab for each position when attached. The tab matching the
        // pager's current item gets the selected tint; on first attach the current item is 0, so
        // the challenges tab starts highlighted.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                final int selectedPosition = getBinding().viewPager.getCurrentItem();
                final View view = LayoutInflater.from(self).inflate(R.layout.tag_detail_tab_item, null);
                final TagDetailTabItemBinding itemBinding = TagDetailTabItemBinding.bind(view);
                itemBinding.ivItem.setImageResource(tabIcons[position]);
                itemBinding.ivItem.setColorFilter(
                        ContextCompat.getColor(
                                self,
                                position == selectedPosition ?
                                        R.color.tag_detail_tab_selected :
                                        R.color.tag_detail_tab_default
                        ),
                        PorterDuff.Mode.MULTIPLY
                );
                // The old custom view is cleared before the freshly inflated one is set. The two
                // selection callbacks below follow the same order.
                tab.setCustomView(null);
                tab.setCustomView(view);
            }
        }).attach();
        // A selection change rebuilds both affected tabs. The newly selected tab gets a view with
        // the selected tint and the previously selected tab one with the default tint, so the
        // highlight follows the selection.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                final View view = LayoutInflater.from(self).inflate(R.layout.tag_detail_tab_item, null);
                final TagDetailTabItemBinding itemBinding = TagDetailTabItemBinding.bind(view);
                itemBinding.ivItem.setImageResource(tabIcons[position]);
                itemBinding.ivItem.setColorFilter(
                        ContextCompat.getColor(self, R.color.tag_detail_tab_selected),
                        PorterDuff.Mode.MULTIPLY
                );
                tab.setCustomView(null);
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                final View view = LayoutInflater.from(self).inflate(R.layout.tag_detail_tab_item, null);
                final TagDetailTabItemBinding itemBinding = TagDetailTabItemBinding.bind(view);
                itemBinding.ivItem.setImageResource(tabIcons[position]);
                itemBinding.ivItem.setColorFilter(
                        ContextCompat.getColor(self, R.color.tag_detail_tab_default),
                        PorterDuff.Mode.MULTIPLY
                );
                tab.setCustomView(null);
                tab.setCustomView(view);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each tap flips followed and then applies the matching state. It shows a snackbar whose
        // HTML text combines the followed or unfollowed string with the tag name, and sets the
        // button's background, icon, text color and label.
        binding.layoutFollow.setOnClickListener(view -> {
            followed = !followed;
            if (followed) {
                FollowSnackBar.show(
                        getBinding().layoutRoot,
                        Html.fromHtml(getString(R.string.followed_snack_bar, getTag().getName())),
                        R.drawable.ic_followed,
                        ContextCompat.getColor(self, R.color.snack_bar_followed));
                getBinding().layoutFollow.setBackgroundResource(R.drawable.tag_detail_followed);
                getBinding().ivFollow.setImageResource(R.drawable.ic_tag_followed);
                getBinding().lblFollow.setTextColor(ContextCompat.getColor(self, R.color.tag_follow_button_followed));
                getBinding().lblFollow.setText("Дагасан");
            } else {
                FollowSnackBar.show(
                        getBinding().layoutRoot,
                        Html.fromHtml(getString(R.string.unfollowed_snack_bar, getTag().getName())),
                        R.drawable.ic_unfollowed,
                        ContextCompat.getColor(self, R.color.snack_bar_unfollowed));
                getBinding().layoutFollow.setBackgroundResource(R.drawable.tag_detail_follow);
                getBinding().ivFollow.setImageResource(R.drawable.ic_tag_follow);
                getBinding().lblFollow.setTextColor(ContextCompat.getColor(self, R.color.tag_follow_button_follow));
                getBinding().lblFollow.setText("Дагах");
            }

        });

        binding.lblBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTagDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The tag arrives as a Parcelable extra under the key INTENT_TAG, so the screen shows
        // nothing unless the caller puts one there.
        tag = getIntent().getParcelableExtra("INTENT_TAG");

        // Without a tag the screen shows a short error toast and finishes. Returning here keeps
        // initView and displayDetail from reading a null tag.
        if (tag == null) {
            final String message = getString(R.string.something_is_wrong);
            Toast.makeText(self, message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initView();
        displayDetail();
    }

    private ActivityTagDetailBinding getBinding() {
        return binding;
    }

    private ModelTag getTag() {
        return tag;
    }
}
