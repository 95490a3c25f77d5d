/*
 * Draws a dimmed overlay with a hole over one view and a message box next to it. The Builder
 * gathers the text, sizes, typefaces, target, shape, gravity, dismiss type and listener, and build
 * passes them to the private constructor, which builds the message box. show attaches the guide to
 * the activity's decor view. On each layout the target's bounds are worked out again and the
 * message is placed beside them, and on each draw the dim path is rebuilt around the same bounds.
 * onTouchEvent consumes every touch and checks the release against the dismiss type, and dismiss
 * detaches the guide and tells the listener.
 */
package hashtag.cta.android.app.ui.walk_through;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.R;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Walk-through guide: laid over the whole activity, it dims everything except the target view's
 * bounds and shows a title and text next to the target. Views given to addView sit on top of it.
 * It is dismissed as its DismissType says, or by dismiss(); either way the listener is told once
 * with the target view.
 */
public class CTAGuideView extends FrameLayout {

    /**
     * Shape types: a circle around the target, or its bounds with corners of the shape radius.
     */
    private static final int SHAPE_CIRCLE = 16;
    /**
     * Any other shapeType value gives a plain rectangle hole.
     */
    private static final int SHAPE_ROUND_RECT = 17;

    /**
     * Black at alpha 0xB3, which is 179 of 255, so about 70% opaque.
     */
    private static final int DIM_COLOR = Color.argb(0xB3, 0, 0, 0);

    private final View targetView;
    private final DismissType dismissType;
    private final Gravity gravity;
    private final int shapeType;
    private final float shapeRadius;
    private final GuideListener guideListener;

    private final LinearLayout messageView;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final RectF targetRect = new RectF();
    private final int margin;

    /**
     * Copies the Builder's settings into final fields, so later changes to the Builder do not
     * reach this view.
     */
    private CTAGuideView(Context context, Builder builder) {
        super(context);
        this.targetView = builder.targetView;
        this.dismissType = builder.dismissType;
        this.gravity = builder.gravity;
        this.shapeType = builder.shapeType;
        this.shapeRadius = builder.shapeRadius;
        this.guideListener = builder.guideListener;

        // ViewGroups are flagged by default to skip their own drawing; this clears that flag.
        setWillNotDraw(false);
        dimPaint.setColor(DIM_COLOR);
        dimPaint.setStyle(Paint.Style.FILL);
        // One value serves as the message padding, the gap between the target and the message, and
        // the horizontal inset from the screen edge.
        margin = getResources().getDimensionPixelSize(R.dimen.marginDefault);

        messageView = new LinearLayout(context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        messageView.setPadding(margin, margin, margin, margin);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(getResources().getDimension(R.dimen.marginSmall));
        messageView.setBackground(background);

        // A null title or content adds no TextView, so a guide with neither shows only the padded
        // white box.
        if (builder.title != null) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(builder.title);
            tvTitle.setTextColor(Color.BLACK);
            // Sizes are in sp, 20 for the title and 14 for the content unless the Builder sets
            // others.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
            if (builder.titleTypeFace != null) tvTitle.setTypeface(builder.titleTypeFace);
            messageView.addView(tvTitle);
        }
        if (builder.contentText != null) {
            TextView tvContent = new TextView(context);
            tvContent.setText(builder.contentText);
            tvContent.setTextColor(Color.DKGRAY);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
            if (builder.contentTypeFace != null) tvContent.setTypeface(builder.contentTypeFace);
            messageView.addView(tvContent);
        }
        // Added first, so views given to addView later are drawn above it; its position is set in
        // onLayout, not by FrameLayout gravity.
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds the guide over the content of the activity the context belongs to.
     */
    public void show() {
        Activity activity = findActivity(getContext());
        // Does nothing without an Activity or when the guide is already attached, so a second show
        // does not add it twice.
        if (activity == null || getParent() != null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view holds the whole window, so the dim covers the system bar areas the
        // content view leaves out.
        decorView.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the guide and tells the listener. Does nothing when the guide is not showing.
     */
    public void dismiss() {
        // A guide that is not attached has no ViewGroup parent, so repeat calls return here and
        // the listener hears only once.
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).removeView(this);
        if (guideListener != null) guideListener.onDismiss(targetView);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; a chain that ends without one,
        // as for an Application context, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The target's bounds in this view's coordinates.
     */
    private void updateTargetRect() {
        // With no target the rect is all zeros, so the whole screen is dimmed and the message goes
        // to the top-left, one margin from the left edge and one margin below the top.
        if (targetView == null) {
            targetRect.setEmpty();
            return;
        }
        int[] target = new int[2];
        int[] own = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(own);
        // Both positions are taken in window coordinates, so their difference holds even when the
        // target sits in another view tree branch.
        float left = target[0] - own[0];
        float top = target[1] - own[1];
        targetRect.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed before the message is placed, because placement reads the target rect.
        updateTargetRect();

        // Gravity.center: the message is centred on the target horizontally, kept on screen, and
        // put below the target when the target is in the upper half, above it otherwise.
        int width = messageView.getMeasuredWidth();
        int height = messageView.getMeasuredHeight();
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        // Any gravity other than center centres the message on the screen horizontally instead.
        float centerX = gravity == Gravity.center ? targetRect.centerX() : viewWidth / 2f;
        int messageLeft = Math.round(centerX - width / 2f);
        // Example: view width 1080, margin 32, message width 400 and target centre 1000 give 800,
        // clamped to 1080 − 32 − 400 = 648.
        messageLeft = Math.max(margin, Math.min(messageLeft, viewWidth - margin - width));
        int messageTop;
        // A target in the upper half gets the message below it, otherwise above it.
        if (targetRect.centerY() < viewHeight / 2f) {
            messageTop = Math.round(targetRect.bottom) + margin;
        } else {
            messageTop = Math.round(targetRect.top) - margin - height;
        }
        // Vertical clamping has no margin; a message taller than the view ends up at top 0.
        messageTop = Math.max(0, Math.min(messageTop, viewHeight - height));
        // Overrides the place that super.onLayout gave the message.
        messageView.layout(messageLeft, messageTop, messageLeft + width, messageTop + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Recomputed on every draw, so the hole follows a target that moves between layouts.
        updateTargetRect();

        // Even-odd filling leaves the target's shape clear inside the dimmed screen.
        dimPath.reset();
        // Even-odd filling treats the area covered by both the screen rect and the target shape as
        // outside, so the target shows through.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            if (shapeType == SHAPE_CIRCLE) {
                // Half the diagonal, so the circle passes through the rect's corners: a 300 by 400
                // target gives diagonal 500 and radius 250.
                float radius = (float) Math.hypot(targetRect.width(), targetRect.height()) / 2f;
                dimPath.addCircle(targetRect.centerX(), targetRect.centerY(), radius, Path.Direction.CW);
            } else if (shapeType == SHAPE_ROUND_RECT) {
                // shapeRadius defaults to 0, which gives square corners.
                dimPath.addRoundRect(targetRect, shapeRadius, shapeRadius, Path.Direction.CW);
            } else {
                dimPath.addRect(targetRect, Path.Direction.CW);
            }
        }
        // Drawn before the children so the message and any added views sit above the dim.
        canvas.drawPath(dimPath, dimPaint);

        super.dispatchDraw(canvas);
    }

    /**
     * Touches that no added view takes end here, so nothing under the guide gets them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked; returning true for the down event is what lets the release
        // arrive here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // messageView's bounds are in this view's coordinates, the same space as the event,
            // since this view is its parent.
            boolean onMessage = x >= messageView.getLeft() && x < messageView.getRight()
                    && y >= messageView.getTop() && y < messageView.getBottom();
            // anywhere takes any release, outside a release off the message, targetView a release
            // inside the target rect, and selfView a release on the message.
            if (dismissType == DismissType.anywhere
                    || (dismissType == DismissType.outside && !onMessage)
                    || (dismissType == DismissType.targetView && targetRect.contains(x, y))
                    || (dismissType == DismissType.selfView && onMessage)) {
                dismiss();
            }
        }
        // Every touch is consumed, so nothing under the overlay receives it, whether or not the
        // guide was dismissed.
        return true;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int titleTextSize = 20;
        private Typeface titleTypeFace;
        private String contentText;
        private int contentTextSize = 14;
        private Typeface contentTypeFace;
        private View targetView;
        private DismissType dismissType = DismissType.anywhere;
        private Gravity gravity = Gravity.center;
        /**
         * Default round rect with radius 0; callers pass raw ints, 16 for a circle, 17 for a round
         * rect, any other value for a plain rectangle.
         */
        private int shapeType = SHAPE_ROUND_RECT;
        private float shapeRadius;
        private GuideListener guideListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setTitleTypeFace(Typeface titleTypeFace) {
            this.titleTypeFace = titleTypeFace;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setContentTypeFace(Typeface contentTypeFace) {
            this.contentTypeFace = contentTypeFace;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setShapeType(int shapeType) {
            this.shapeType = shapeType;
            return this;
        }

        /**
         * Corner radius in pixels of the round-rect shape.
         */
        public Builder setShapeRadius(int shapeRadius) {
            // The int is widened to float for the drawing calls.
            this.shapeRadius = shapeRadius;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public CTAGuideView build() {
            // Each call builds a new guide view from the Builder's current values.
            return new CTAGuideView(context, this);
        }
    }
}
