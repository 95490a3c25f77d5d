/*
 * Shows a full-screen preview of one quiz question, with its one-based number on a coloured badge,
 * the question text and an optional image, and then closes itself after a two-second countdown.
 * The constructor builds all content. With no image the countdown starts at once; otherwise Glide
 * loads and sizes the image first, and the countdown starts only when loading succeeds or fails.
 * When the countdown ends, the progress bar reaches zero, the owner's
 * TagChallengeQuestionPreviewInterface is told, and the dialog is dismissed. Display and dismissal
 * go through showDialog and dismissDialog.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.TagQuizQuestionPreviewDialogBinding;
import hashtag.cta.android.app.model.ModelQuestion;

/**
 * Although this class extends Dialog, every method shown here acts on the separate dialog field
 * and not on this instance.
 */
public class TagChallengeQuestionPreviewDialog extends Dialog {
    private TagQuizQuestionPreviewDialogBinding binding;
    /**
     * The window the user actually sees; it is built, shown, dismissed and given dismiss listeners
     * here.
     */
    private final Dialog dialog;
    private TagChallengeQuestionPreviewInterface tagChallengeQuestionPreviewInterface;
    /**
     * Stays null until startTimer runs, which on the image path waits for Glide, so cancelTimer
     * checks for null.
     */
    private CountDownTimer splashCountDownTimer;

    public TagChallengeQuestionPreviewDialog(@NonNull Context context, Activity activity, ModelQuestion modelQuestion, int index, String color, TagChallengeQuestionPreviewInterface tagChallengeQuestionPreviewInterface) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside touches do not close it, so the preview ends only through the
        // timer or dismissDialog.
        dialog.setCancelable(false);
        this.tagChallengeQuestionPreviewInterface = tagChallengeQuestionPreviewInterface;
        binding = TagQuizQuestionPreviewDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        // The index is zero-based, so index 0 is shown as "1".
        binding.lblIndex.setText(String.valueOf(index + 1));
        // How the tint is applied depends on the drawable type, and a background of any other type
        // keeps its colour. Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        Drawable background = binding.layoutItem.getBackground();
        if (background instanceof ShapeDrawable) {
            ShapeDrawable drawable = (ShapeDrawable) background;
            drawable.getPaint().setColor(Color.parseColor(color));
        } else if (background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) background;
            drawable.setColor(Color.parseColor(color));
        } else if (background instanceof ColorDrawable) {
            ColorDrawable drawable = (ColorDrawable) background;
            drawable.setColor(Color.parseColor(color));
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Full-screen with a transparent window background, so only the inflated layout is
            // visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        binding.lblQuestion.setText(modelQuestion.getQuestion());
        // Questions longer than 50 characters drop to 17sp so that they fit.
        if (binding.lblQuestion.length() > 50) {
            binding.lblQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        String imgUrl = modelQuestion.getQuestionImgUrl();
        // With no image, the image area is removed and the question is pushed down by the larger
        // margin to fill the space.
        if (imgUrl == null || imgUrl.isEmpty()) {
            binding.layoutQuestion.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.lblQuestion.getLayoutParams();
            params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.marginXXXXLarge);
            binding.lblQuestion.setLayoutParams(params);
            startTimer();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Both branches fill displayMetrics; only its widthPixels is used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.getDisplay().getRealMetrics(displayMetrics);
            } else {
                //noinspection deprecation
                WindowManager mWindowManager = (WindowManager) activity.getWindowManager();
                //noinspection deprecation
                mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
            int width = displayMetrics.widthPixels;
            // The image area is 40% of the screen width; for example, a width of 1080 px gives a
            // height of 432.
            int questionViewHeight = (int) (width / 2.5);
            ConstraintLayout.LayoutParams paramQuestionLabel = (ConstraintLayout.LayoutParams) binding.lblQuestion.getLayoutParams();
            paramQuestionLabel.topMargin = context.getResources().getDimensionPixelSize(R.dimen.marginDefault);
            binding.lblQuestion.setLayoutParams(paramQuestionLabel);
            ConstraintLayout.LayoutParams paramImageLayout = (ConstraintLayout.LayoutParams) binding.layoutQuestion.getLayoutParams();
            paramImageLayout.height = questionViewHeight;
            binding.layoutQuestion.setLayoutParams(paramImageLayout);
            binding.layoutQuestion.setVisibility(View.VISIBLE);
            // The image is decoded as a single bitmap, without the memory cache and with only the
            // source data kept on disk, and the error drawable is shown if the load fails.
            Glide.with(context).asBitmap().load(Url.getFullImageUrl(imgUrl))
                    .error(R.drawable.ic_photo_quiz_error)
                    .apply(new RequestOptions().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int resourceWidth = resource.getWidth();
                            int resourceHeight = resource.getHeight();
                            // Only images at least as wide as the screen and taller than wide are
                            // capped through maxHeight with adjustViewBounds, which keeps their
                            // aspect ratio. For example, 1080x1920 on a 1080-wide screen is capped
                            // at 432, while 800x600 gets the fixed height of 432.
                            if (resourceWidth >= width && resourceHeight > resourceWidth) {
                                binding.ivQuestion.setMaxHeight(questionViewHeight);
                                binding.ivQuestion.setAdjustViewBounds(true);
                            } else {
                                FrameLayout.LayoutParams paramImageView = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                                paramImageView.height = questionViewHeight;
                                binding.ivQuestion.setLayoutParams(paramImageView);
                            }
                            // A "giphy" URL is loaded again straight into the view, so Glide can
                            // decode it as an animated drawable instead of the one bitmap already
                            // decoded.
                            if (imgUrl.contains("giphy")) {
                                Glide.with(context).load(Url.getFullImageUrl(imgUrl))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(binding.ivQuestion);
                            } else {
                                binding.ivQuestion.setImageBitmap(resource);
                            }
                            // Starting here keeps the countdown from running while the image is
                            // still loading.
                            startTimer();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load still shows the error drawable and starts the
                            // countdown, so the preview does not stay open waiting for an image.
                            binding.ivQuestion.setImageDrawable(errorDrawable);
                            startTimer();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Counts 2000 ms down in 10 ms ticks, with the progress bar's maximum set to the same 2000.
     * Each tick sets the progress to the milliseconds left, so the bar drains from full to empty.
     */
    private void startTimer() {
        int splashTimerMillis = 2000;
        binding.pbLeftSecond.setMax(splashTimerMillis);
        splashCountDownTimer = new CountDownTimer(splashTimerMillis, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.pbLeftSecond.setProgress((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                binding.pbLeftSecond.setProgress(0);
                // The owner is notified before the dismissal, so any dismiss listener runs after
                // onSplashTimerEnded.
                tagChallengeQuestionPreviewInterface.onSplashTimerEnded();
                dismissDialog();
            }
        }.start();
    }

    /**
     * A cancelled countdown never reaches onFinish, so onSplashTimerEnded is not called in that
     * case.
     */
    public void cancelTimer() {
        if (splashCountDownTimer != null) {
            splashCountDownTimer.cancel();
        }
    }

    /**
     * The countdown is cancelled before the dismissal so that onFinish cannot notify the owner
     * after the dialog has already closed.
     */
    public void dismissDialog() {
        cancelTimer();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * On the no-image path the countdown already started in the constructor, so the two seconds
     * run from construction, not from this call.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface TagChallengeQuestionPreviewInterface {
        void onSplashTimerEnded();
    }
}
