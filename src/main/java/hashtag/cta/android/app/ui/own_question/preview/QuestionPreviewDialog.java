/*
 * Shows a list of questions in a full-screen dialog with a transparent background and a swipeable
 * pager that opens on a chosen question. newInstance packs the list and the start index into the
 * arguments, and onCreate reads them back into fields. onCreateView inflates the binding and calls
 * initView, which wires the close button, builds the pager adapter from the activity and the
 * questions, and adds a transformer that pulls neighbouring pages inward. onResume then stretches
 * the dialog window to fill its parent.
 */
package hashtag.cta.android.app.ui.own_question.preview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.PreviewQuestionDialogBinding;
import hashtag.cta.android.app.model.ModelQuestion;

import java.util.ArrayList;
import java.util.Objects;

public class QuestionPreviewDialog extends DialogFragment {

    private static final String ARG_QUESTIONS = "ARG_QUESTIONS";

    private static final String ARG_SELECTED_INDEX = "ARG_SELECTED_INDEX";

    private PreviewQuestionDialogBinding binding;
    private ArrayList<ModelQuestion> questions;
    private int selectedIndex = 0;


    private void initView() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the dialog
                dismiss();
            }
        });

        FragmentActivity activity = getActivity();
        if (activity != null) {
            QuestionPreviewViewPagerAdapter adapter = new QuestionPreviewViewPagerAdapter(activity, questions);
            binding.viewPager.setAdapter(adapter);
            // Keeps every question page alive off screen. This needs questions to be non-null, but
            // onCreate only fills it when arguments were set.
            binding.viewPager.setOffscreenPageLimit(questions.size());
            // Page Transformer

            float offset = getResources().getDimensionPixelOffset(R.dimen.marginMedium);
            float margin = getResources().getDimensionPixelOffset(R.dimen.marginMedium);

            binding.viewPager.setPageTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    float currPosition = position;
                    // Shifts each page against its position by offset plus twice the margin. If
                    // marginMedium were 16px, a page at position 1 would move by -48px, so part of
                    // it peeks into view beside the current page.
                    float offsetPx = currPosition * -(offset + (2 * margin));

                    if (binding.viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                        boolean rtl = ViewCompat.getLayoutDirection(binding.viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL;
                        // In right-to-left layouts positions run the other way, so the sign flips
                        // to keep neighbours pulled toward the centre.
                        page.setTranslationX(rtl ? -offsetPx : offsetPx);
                    } else {
                        page.setTranslationY(offsetPx);
                    }
                }
            });

            // Let neighbouring pages draw outside the padding
            binding.viewPager.setClipToPadding(false);
            // Stops the pager clipping children to their slots, so the translated neighbour pages
            // are not cut off at the slot edges.
            binding.viewPager.setClipChildren(false);

            // A negative index skips the jump, so the pager stays on page 0.
            if (selectedIndex >= 0) {
                binding.viewPager.setCurrentItem(selectedIndex);
            }
        }
    }

    public static QuestionPreviewDialog newInstance(ArrayList<ModelQuestion> questions, int selectedIndex) {
        QuestionPreviewDialog fragment = new QuestionPreviewDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_QUESTIONS, questions);
        args.putInt(ARG_SELECTED_INDEX, selectedIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false while no dialog exists, for example before it is created or after it is
     * released.
     */
    public boolean isDialogShowing() {
        if (getDialog() == null) {
            return false;
        } else {
            return getDialog().isShowing();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            questions = args.getParcelableArrayList(ARG_QUESTIONS);
            // getInt gives 0 when the key is absent.
            selectedIndex = args.getInt(ARG_SELECTED_INDEX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PreviewQuestionDialogBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sized here because the dialog and its window exist by resume. requireNonNull throws if
        // this fragment has no dialog.
        Window window = Objects.requireNonNull(getDialog()).getWindow();

        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // change to match parent
            // A transparent background lets only the inflated layout show, with no default dialog
            // frame behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
