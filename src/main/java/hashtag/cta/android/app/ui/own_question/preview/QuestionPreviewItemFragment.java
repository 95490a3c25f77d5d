/*
 * Renders one question page: the question text, up to three answer rows and an optional image
 * whose box height comes from the screen width. newInstance stores the question as an argument,
 * onCreate restores it, and onCreateView inflates the binding before initView fills it. The image
 * is first fetched with Glide as a bitmap so its size can be measured. It is then either set
 * directly or, for URLs containing "giphy", loaded again without asBitmap, so Glide can decode it
 * as an animated GIF.
 */
package hashtag.cta.android.app.ui.own_question.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentQuestionPreviewItemBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;

import java.util.ArrayList;

public class QuestionPreviewItemFragment extends Fragment {

    private static final String ARG_PARAM_QUESTION = "ARG_PARAM_QUESTION";

    private ModelQuestion question;
    private FragmentQuestionPreviewItemBinding binding;

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 on, the real metrics of the activity's display are used, which include
            // the system bars. Older versions fall back to the default display's metrics.
            requireActivity().getDisplay().getRealMetrics(dm);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }

        int screenWidth = dm.widthPixels;
        // Image box height is the width divided by 2.5, truncated. For example, 1080px wide gives
        // 432px.
        int screenHeight = (int) (screenWidth / 2.5);

        // The cast assumes layoutImage sits in a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams clLayoutParams = (ConstraintLayout.LayoutParams) binding.layoutImage.getLayoutParams();
        clLayoutParams.height = screenHeight;
        binding.layoutImage.setLayoutParams(clLayoutParams);

        if (question != null) {
            binding.lblQuestion.setText(question.getQuestion());

            // getAnswers must not be null. Answers after the third are ignored, and each row with
            // no matching answer is hidden.
            ArrayList<ModelAnswer> answers = question.getAnswers();
            if (answers.size() > 0) {
                binding.clAnswer1.setVisibility(View.VISIBLE);
                binding.lblAnswer1.setText(answers.get(0).getAnswer());
            } else {
                binding.clAnswer1.setVisibility(View.GONE);
            }

            if (answers.size() > 1) {
                binding.clAnswer2.setVisibility(View.VISIBLE);
                binding.lblAnswer2.setText(answers.get(1).getAnswer());
            } else {
                binding.clAnswer2.setVisibility(View.GONE);
            }

            if (answers.size() > 2) {
                binding.clAnswer3.setVisibility(View.VISIBLE);
                binding.lblAnswer3.setText(answers.get(2).getAnswer());
            } else {
                binding.clAnswer3.setVisibility(View.GONE);
            }


            String url = question.getQuestionImgUrl();
            // With a null or empty URL, no load starts and the image view is hidden.
            if (url != null && !url.isEmpty()) {
                binding.layoutImage.setVisibility(View.VISIBLE);
                // skipMemoryCache with DiskCacheStrategy.DATA keeps the raw downloaded bytes on
                // disk but holds no decoded bitmap in memory between loads.
                Glide.with(requireContext())
                        .asBitmap()
                        .load(Url.getFullImageUrl(question.getQuestionImgUrl()))
                        .error(hashtag.cta.android.app.R.drawable.ic_photo_quiz_error)
                        .apply(new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)).into(new CustomTarget<Bitmap>() {
                            // Left empty, so the image view keeps whatever it shows when the
                            // request is cleared.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // The drawable passed here is the quiz error icon set through
                                // error() above.
                                binding.ivQuestion.setImageDrawable(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                // A bitmap at least as wide as the screen and taller than it is
                                // wide keeps its aspect ratio under a height cap. Every other
                                // bitmap gets a fixed height. With a 1080px screen, 1200x1600 is
                                // capped at 432px, while 800x600 is fixed at 432px.
                                if (bitmapWidth >= screenWidth) {
                                    if (bitmapHeight > bitmapWidth) {
                                        binding.ivQuestion.setMaxHeight(screenHeight);
                                        binding.ivQuestion.setAdjustViewBounds(true);
                                    } else {
                                        // The cast assumes ivQuestion's parent is a FrameLayout.
                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                                        params.height = screenHeight;
                                        binding.ivQuestion.setLayoutParams(params);
                                    }
                                } else {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                                    params.height = screenHeight;
                                    binding.ivQuestion.setLayoutParams(params);
                                }

                                // asBitmap yields only a still frame, so giphy URLs are loaded
                                // again straight into the view with full caching, letting Glide
                                // decode them as animated drawables.
                                if (url.contains("giphy")) {
                                    Glide.with(requireContext()).load(Url.getFullImageUrl(url))
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(binding.ivQuestion);
                                } else {
                                    binding.ivQuestion.setImageBitmap(resource);
                                }
                            }
                        });
                // Made visible at once, before the load finishes, so the view is already in layout
                // when the bitmap or error arrives.
                binding.ivQuestion.setVisibility(View.VISIBLE);
            } else {
                binding.ivQuestion.setVisibility(View.GONE);
            }
        }
    }

    public static QuestionPreviewItemFragment newInstance(ModelQuestion question) {
        QuestionPreviewItemFragment fragment = new QuestionPreviewItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If there are no arguments, question stays null and initView only sizes the image
            // box.
            question = args.getParcelable(ARG_PARAM_QUESTION);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionPreviewItemBinding.inflate(inflater, container, false);
        // initView must run after the binding is set and while the activity is attached, because
        // it calls requireActivity and requireContext.
        initView();
        return binding.getRoot();
    }
}
