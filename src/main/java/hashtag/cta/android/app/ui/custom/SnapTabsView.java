package hashtag.cta.android.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ViewSnapTabsBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.login.LoginService;

/**
 * Three tabs over a ViewPager2 of three pages: start is page 0, centre page 1 and end page 2. The
 * bottom button, under the centre, is a second way to page 1 and shows only while page 1 is in
 * view. The indicator follows the pager as it scrolls.
 */
public class SnapTabsView extends FrameLayout {

    private final ViewSnapTabsBinding binding;

    private ViewPager2 viewPager;

    private OnTabSelectedListener onTabSelectedListener;

    public SnapTabsView(@NonNull Context context) {
        this(context, null);
    }

    public SnapTabsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapTabsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewSnapTabsBinding.inflate(LayoutInflater.from(context), this, true);

        binding.vstStartButton.setOnClickListener(v -> selectTab(0));
        binding.vstCenterButton.setOnClickListener(v -> selectTab(1));
        binding.vstBottomButton.setOnClickListener(v -> selectTab(1));
        binding.vstEndButton.setOnClickListener(v -> selectTab(2));
    }

    /**
     * The listener hears the tap before the pager moves, so it still sees the page shown at the
     * time of the tap.
     */
    private void selectTab(int position) {
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position, true);
        }
    }

    public View getCenterView() {
        return binding.vstCenterButton;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveIndicator(position + positionOffset);
            }
        });
        moveIndicator(viewPager.getCurrentItem());
        drawIcons();
    }

    /**
     * page runs from 0 (start tab) to 2 (end tab); fractions are between two tabs.
     */
    private void moveIndicator(float page) {
        View[] tabs = {binding.vstStartButton, binding.vstCenterButton, binding.vstEndButton};
        int from = Math.max(0, Math.min(tabs.length - 1, (int) Math.floor(page)));
        int to = Math.min(tabs.length - 1, from + 1);
        float fraction = page - from;
        float centerX = centerXOf(tabs[from]) + (centerXOf(tabs[to]) - centerXOf(tabs[from])) * fraction;
        binding.vstIndicator.setTranslationX(centerX - centerXOf(binding.vstIndicator));

        // Fully shown on page 1, gone by the time either side page is reached.
        float bottomAlpha = Math.max(0f, 1f - Math.abs(page - 1f));
        binding.vstBottomButton.setAlpha(bottomAlpha);
        binding.vstBottomButton.setVisibility(bottomAlpha > 0f ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Centre of view along x in this view's coordinates, without translation.
     */
    private float centerXOf(View view) {
        float left = 0;
        View current = view;
        while (current != null && current != this) {
            left += current.getLeft();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return left + view.getWidth() / 2f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (viewPager != null) {
            moveIndicator(viewPager.getCurrentItem());
        }
    }

    /**
     * The end tab shows the logged-in user's avatar, or the default avatar for a guest. Called
     * again after a log in or log out.
     */
    public void drawIcons() {
        ModelUser user = LoginService.getCurrentUser();
        if (user != null) {
            GlideRequests.loadAvatar(user, Glide.with(getContext()))
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .circleCrop()
                    .into(binding.vstEndButton);
        } else {
            binding.vstEndButton.setImageResource(R.drawable.ic_default_avatar);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
