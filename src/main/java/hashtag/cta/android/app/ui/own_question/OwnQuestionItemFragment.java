/*
 * Shows one user-written quiz question as a pager page: the question text, one correct answer, two
 * wrong answers and an optional image. newInstance stores the question as a Parcelable argument,
 * onCreate reads it back, and initView fills the views once onCreateView has inflated the binding.
 * Taps on each region go to the host activity when it implements AddQuestionDialogInterface, with
 * a code that says which part was tapped. onDestroyView clears the binding, so image callbacks and
 * showErrorValidation check for null before they touch any view.
 */
package hashtag.cta.android.app.ui.own_question;

import android.content.Context;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentOwnQuestionItemBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;

public class OwnQuestionItemFragment extends Fragment {
    /**
     * Key under which newInstance stores the question and onCreate reads it back.
     */
    private static final String ARG_QUESTION = "ARG_QUESTION";

    /**
     * Holds a value only between onCreateView and onDestroyView; it is null at any other time.
     */
    private FragmentOwnQuestionItemBinding binding;
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays null
     * and every tap handler does nothing.
     */
    private AddQuestionDialogInterface addQuestionDialogInterface;

    /**
     * Question shown by this page; it stays null when the fragment was created without arguments.
     */
    public ModelQuestion question;


    public OwnQuestionItemFragment() {
        // Required empty public constructor
    }

    /**
     * Swaps the add-image prompt for the image area, then loads the URL as a bitmap so its real
     * size can set the view's height before it is shown.
     */
    private void displaySelectedImage(String imagePath) {
        binding.layoutAddImage.setVisibility(View.GONE);
        binding.layoutImage.setVisibility(View.VISIBLE);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // On API 30 and above the activity's own display gives real metrics; older versions read
        // the default display through the window manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(displayMetrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        int screenWidth = displayMetrics.widthPixels;
        // Example: a screen 1080 px wide gives 1080 / 2.5 = 432 px.
        int defaultHeight = (int) (screenWidth / 2.5);

        // The memory cache is skipped and only the source data is kept on disk, so each load
        // decodes a new bitmap.
        Glide.with(requireContext())
                .asBitmap()
                .load(Url.getFullImageUrl(imagePath))
                .error(R.drawable.ic_photo_quiz_error)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failure can arrive after the view was destroyed, when there is nothing
                        // left to update.
                        if (binding == null) {
                            return;
                        }
                        binding.ivQuestion.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The page may have been replaced before the image arrived.
                        if (!isAdded() || binding == null) {
                            return;
                        }
                        int actualHeight = resource.getHeight();
                        int actualWidth = resource.getWidth();

                        // An image at least as wide as the screen and taller than it is wide gets
                        // a height cap with adjusted bounds, which keeps its aspect ratio. Any
                        // other image gets a fixed layout height. With a 1080 px screen, a
                        // 1080x1920 image is capped at 432 px, and an 800x600 image is set to
                        // exactly 432 px. The cast requires the image view's parent to be a
                        // FrameLayout.
                        if (actualWidth >= screenWidth && actualHeight > actualWidth) {
                            binding.ivQuestion.setMaxHeight(defaultHeight);
                            binding.ivQuestion.setAdjustViewBounds(true);
                        } else {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                            params.height = defaultHeight;
                            binding.ivQuestion.setLayoutParams(params);
                        }

                        // Paths containing "giphy" are loaded again without asBitmap, so Glide can
                        // decode them as an animated drawable; the bitmap only served to size the
                        // view.
                        if (imagePath.contains("giphy")) {
                            Glide.with(requireContext())
                                    .load(Url.getFullImageUrl(imagePath))
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(binding.ivQuestion);
                        } else {
                            binding.ivQuestion.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Fills the labels from the question, picks an image source and wires the tap handlers; it
     * needs binding to be set.
     */
    private void initView() {
        if (question != null) {
            binding.lblQuestion.setText(question.getQuestion());

            if (question.getAnswers() != null) {
                // cnt counts wrong answers: the first goes to label 1 and every later one to label
                // 2, so only the last extra one stays visible. If several answers are marked
                // correct, the last one shown wins.
                int cnt = 0;
                for (ModelAnswer answer : question.getAnswers()) {
                    if (answer.isCorrect()) {
                        binding.lblCorrectAnswer.setText(answer.getAnswer());
                    } else {
                        if (cnt == 0) {
                            binding.lblWrongAnswer1.setText(answer.getAnswer());
                        } else {
                            binding.lblWrongAnswer2.setText(answer.getAnswer());
                        }
                        cnt++;
                    }
                }
            }

            String qImgUrl = question.getQuestionImgUrl();
            // A stored image URL takes priority over a locally uploaded bitmap; with neither, the
            // add-image prompt stays visible.
            if (qImgUrl != null && !qImgUrl.isEmpty()) {
                displaySelectedImage(question.getQuestionImgUrl());
            } else {
                if (question.getUploadBitmap() != null) {
                    displaySelectedImage(question.getUploadBitmap());
                }
            }
        }

        // Codes passed to the host: 0 for the item or question text, -1 for either image area, 1
        // for the correct answer, 2 and 3 for the first and second wrong answers.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onQuestionClicked(question, 0);
                }
            }
        });

        binding.layoutAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onQuestionClicked(question, -1);
                }
            }
        });

        binding.layoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onQuestionClicked(question, -1);
                }
            }
        });

        binding.lblQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onQuestionClicked(question, 0);
                }
            }
        });

        binding.layoutCorrectAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onQuestionClicked(question, 1);
                }
            }
        });

        binding.layoutWrongAnswer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onQuestionClicked(question, 2);
                }
            }
        });

        binding.layoutWrongAnswer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onQuestionClicked(question, 3);
                }
            }
        });
    }

    /**
     * Builds a page through the argument bundle, so the fragment manager can restore the question
     * when it recreates the fragment.
     */
    public static OwnQuestionItemFragment newInstance(ModelQuestion param1) {
        OwnQuestionItemFragment fragment = new OwnQuestionItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AddQuestionDialogInterface) {
            addQuestionDialogInterface = (AddQuestionDialogInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            question = getArguments().getParcelable(ARG_QUESTION);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToParent false because the fragment manager adds the returned root
        // to the container.
        binding = FragmentOwnQuestionItemBinding.inflate(getLayoutInflater(), container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references so later callbacks can detect a destroyed view through the null
        // binding.
        binding = null;
    }

    /**
     * Checks the text currently in the labels, not the model: an empty question turns its hint
     * red, and an empty correct answer or empty first wrong answer gets the error background. The
     * second wrong answer is not checked. It does nothing once the view is gone.
     */
    public void showErrorValidation() {
        if (binding == null) {
            return;
        }

        String question = binding.lblQuestion.getText().toString();
        String correctAnswer = binding.lblCorrectAnswer.getText().toString();
        String wrongAnswer = binding.lblWrongAnswer1.getText().toString();

        if (question.isEmpty()) {
            binding.lblQuestion.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.own_question_red));
        } else {
            binding.lblQuestion.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.black28));
        }

        if (correctAnswer.isEmpty()) {
            binding.layoutCorrectAnswer.setBackgroundResource(R.drawable.item_own_question_error);
        } else {
            binding.layoutCorrectAnswer.setBackgroundResource(R.drawable.item_own_question_disabled);
        }

        if (wrongAnswer.isEmpty()) {
            binding.layoutWrongAnswer1.setBackgroundResource(R.drawable.item_own_question_error);
        } else {
            binding.layoutWrongAnswer1.setBackgroundResource(R.drawable.item_own_question_disabled);
        }
    }

    /**
     * Shows a locally chosen image by loading the question's upload bitmap through Glide into the
     * view, without the size adjustment used for URLs.
     */
    private void displaySelectedImage(Bitmap imagePath) {
        binding.layoutAddImage.setVisibility(View.GONE);
        binding.layoutImage.setVisibility(View.VISIBLE);

        Glide.with(requireContext())
                .load(question.getUploadBitmap())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivQuestion);
    }
}
