/*
 * Shows the challenge's questions as swipeable pages in a ViewPager2, with a horizontal index
 * strip below them, and lets the user add, jump between, preview and delete questions. initView
 * wires both widgets to one QuestionViewPagerAdapter. initIndexes rebuilds the strip after each
 * add or delete, and the selection is kept in step both ways through the page callback and index
 * taps. A delete button is placed over the tapped index and hidden again on any pager or strip
 * scroll. Question list changes and Next taps go to the host activity through the
 * AddQuestionDialogInterface captured in onAttach.
 */
package hashtag.cta.android.app.ui.own_question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentAddOwnQuestionChallengeQuestionsBinding;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelQuestionIndex;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.own_question.index.OwnQuestionIndexAdapter;
import hashtag.cta.android.app.ui.own_question.preview.QuestionPreviewDialog;
import hashtag.cta.android.app.utils.KeyboardUtils;

import java.util.ArrayList;

public class AddOwnQuestionChallengeQuestionsFragment extends BaseFragment implements AddQuestionDialogInterface {

    private static final String ARG_PARAM_CHALLENGE = "ARG_PARAM_CHALLENGE";
    /**
     * Cap on questions: the add handler refuses to add past it, and it also sets the pager's
     * offscreen limit.
     */
    private final int MAX_QUESTION_COUNT = 10;
    private FragmentAddOwnQuestionChallengeQuestionsBinding binding;
    private QuestionViewPagerAdapter adapter;
    private AddQuestionDialogInterface addQuestionDialogInterface;
    private OwnQuestionIndexAdapter ownQuestionIndexAdapter;
    /**
     * Kept so showDeleteButton can find the on-screen view of an index position.
     */
    private  LinearLayoutManager indexLayoutManager;

    private boolean checkContainsEmptyQuestion() {

        boolean containsEmptyQuestion = false;

        if (adapter != null) {
            ArrayList<ModelQuestion> questions = adapter.getQuestions();

            for (ModelQuestion question : questions) {
                if (question.isValidQuestion()) {
                    containsEmptyQuestion = true;
                    break;
                }
            }
        }

        return containsEmptyQuestion;
    }

    /**
     * Removes the question at the given page, rebuilds the strip around a still-valid position,
     * and hides the delete button, whose position belonged to the removed index.
     */
    private void deleteQuestion(int currentIndex) {

        //Delete question from adapter
        adapter.deleteQuestion(currentIndex);

        //Update Question Index List
        int selectedIndex =  (currentIndex > adapter.getItemCount() - 1) ? currentIndex - 1 : currentIndex;
        initIndexes(selectedIndex);

        //Hide delete button
        hideDeleteButton();

    }

    private void hideDeleteButton() {
        binding.ivDelete.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the strip from the pager's current count: one unflagged entry per question, then
     * one extra entry flagged true after them. Then it selects the given position.
     */
    private void initIndexes(int position) {
        ArrayList<ModelQuestionIndex> questionIndexList = new ArrayList<>();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            questionIndexList.add(new ModelQuestionIndex(i, false));
        }

        questionIndexList.add(new ModelQuestionIndex(questionIndexList.size(), true));

        //Update index list
        ownQuestionIndexAdapter.setIndexList(questionIndexList);
        ownQuestionIndexAdapter.setSelected(position);

        //Update scroll position
        if ((position + 3) >= questionIndexList.size()) {
            // Posted so the scroll runs after the new list has been handed to the adapter, not
            // during the current call.
            binding.rvIndex.post(new Runnable() {
                @Override
                public void run() {
                    binding.rvIndex.smoothScrollToPosition(questionIndexList.size()-1);
                }
            });
        }

    }

    private void initView() {

        // Next is forwarded to the host; without a host listener the tap does nothing.
        binding.layoutNext.setOnClickListener(v -> {
            if (addQuestionDialogInterface != null) {
                addQuestionDialogInterface.onNextClicked();
            }
        });

        binding.ivClose.setOnClickListener(view -> requireActivity().onBackPressed());

        // Each edit in the pager reports the full list to the host so it can hold the latest
        // questions.
        adapter = new QuestionViewPagerAdapter(requireActivity(), questions -> {
            if (addQuestionDialogInterface != null) {
                addQuestionDialogInterface.onQuestionsChanged(questions);
            }
        });

        binding.viewPager.setAdapter(adapter);
        // An offscreen limit equal to the cap keeps every question page alive instead of
        // recreating them while swiping.
        binding.viewPager.setOffscreenPageLimit(MAX_QUESTION_COUNT);
        binding.viewPager.setPageTransformer(new MarginPageTransformer(getResources().getDimensionPixelOffset(R.dimen.marginMedium)));
        // With clipping off, the margins from the page transformer and the edges of neighbouring
        // pages can draw outside the pager's padding.
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setClipChildren(false);

        ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Any pager scroll moves content away from where the delete button was placed, so
                // the button is hidden.
                hideDeleteButton();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                ownQuestionIndexAdapter.setSelected(position);

                // Keeps the selected index visible in the strip as pages are swiped.
                binding.rvIndex.smoothScrollToPosition(position);
            }
        };

        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        indexLayoutManager =  new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvIndex.setLayoutManager(indexLayoutManager);
        binding.rvIndex.setNestedScrollingEnabled(false);

        ownQuestionIndexAdapter = new OwnQuestionIndexAdapter(requireContext(), new OwnQuestionIndexAdapter.QuestionIndexItemInterface() {
            @Override
            public void onAddButtonClicked(int position) {
                // Adds an empty page only below the cap; otherwise a toast reports the limit.
                if (adapter.getItemCount() < MAX_QUESTION_COUNT) {
                    adapter.addQuestion(null);
                    // Indexes are rebuilt first so the strip has an entry for the new last page
                    // before it is selected.
                    initIndexes(adapter.getItemCount() - 1);
                    // Posted so the pager sees the new item count before it moves to the last
                    // page.
                    binding.viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.viewPager.setCurrentItem(adapter.getItemCount() - 1);
                        }
                    });
                } else {
                    Toast.makeText(requireContext(), getString(R.string.own_question_reached_max_limit), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onIndexClicked(int position) {
                ownQuestionIndexAdapter.setSelected(position);

                // Tapping the index of the page already shown toggles the delete button; tapping
                // any other index moves the pager there.
                if (binding.viewPager.getCurrentItem() == position) {
                    if (binding.ivDelete.getVisibility() == View.VISIBLE) {
                        hideDeleteButton();
                    } else {
                        showDeleteButton(position);
                    }
                } else {
                    binding.viewPager.setCurrentItem(position);
                    binding.rvIndex.smoothScrollToPosition(position);
                }
            }
        });

        binding.rvIndex.setAdapter(ownQuestionIndexAdapter);

        binding.ivPreview.setOnClickListener(v -> {
            int currentIndex = binding.viewPager.getCurrentItem();
            QuestionPreviewDialog questionPreviewDialog = QuestionPreviewDialog.newInstance(adapter.getQuestions(), currentIndex);
            questionPreviewDialog.show(getChildFragmentManager(), "questionPreview");
        });

        binding.ivDelete.setOnClickListener(v -> {
            // Ignores the tap unless the button is currently shown.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            // Captured now, so the confirmation deletes the page that was current at the time of
            // the tap.
            int currentIndex = binding.viewPager.getCurrentItem();
            int currentQuestionCount = adapter.getItemCount();

            // With only one question the tap does nothing, so the list can never be emptied from
            // here.
            if (currentQuestionCount > 1) {
                QuestionDeleteConfirmDialog questionDeleteConfirmDialog = new QuestionDeleteConfirmDialog(requireContext());

                questionDeleteConfirmDialog.setDialogOnClickListener(new QuestionDeleteConfirmDialog.DialogClickListener() {
                    @Override
                    public void onCancelProceed() {
                        //Do nothing
                    }

                    @Override
                    public void onClickProceed() {
                        deleteQuestion(currentIndex);
                    }
                });

                questionDeleteConfirmDialog.showDialog();
            }

        });

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The delete button is positioned from an index view's screen location, which
                // shifts whenever the strip scrolls.
                hideDeleteButton();
            }
        };

        binding.rvIndex.addOnScrollListener(onScrollListener);

        ArrayList<ModelQuestion> questions = new ArrayList<>();

        // Questions come from the host only when it is AddOwnQuestionChallengeActivity; any other
        // host starts with an empty list.
        if (getActivity() instanceof AddOwnQuestionChallengeActivity) {
            questions = ((AddOwnQuestionChallengeActivity) getActivity()).getQuestions();
        }

        adapter.setQuestions(questions);
        initIndexes(0);
    }

    /**
     * Stores the challenge in the fragment arguments, which the fragment manager keeps across
     * recreation.
     */
    public static AddOwnQuestionChallengeQuestionsFragment newInstance(ModelCard challenge) {
        AddOwnQuestionChallengeQuestionsFragment fragment = new AddOwnQuestionChallengeQuestionsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CHALLENGE, challenge);
        fragment.setArguments(args);
        return fragment;
    }

    private void showDeleteButton(int position) {

        // Quits when the position is past the strip's entries or its view is not laid out, since
        // the button has nowhere to go.
        if (position >= ownQuestionIndexAdapter.getItemCount()) {
            return;
        }

        View indexView = indexLayoutManager.findViewByPosition(position);

        if (indexView == null) {
            return;
        }

        // Posted so the index view's screen position is read after layout has run.
        indexView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2]; // [x, y]

                // Gets the location on screen
                indexView.getLocationOnScreen(location);

                // Only the horizontal coordinate is used, so the button lines up with the index
                // view's left edge.
                binding.ivDelete.setX(location[0]);
                binding.ivDelete.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is used as the listener only if it implements the interface; otherwise
        // forwarding is skipped.
        if (context instanceof AddQuestionDialogInterface) {
            addQuestionDialogInterface = (AddQuestionDialogInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // binding must exist before initView, which reads every view through it.
        binding = FragmentAddOwnQuestionChallengeQuestionsBinding.inflate(getLayoutInflater(), container, false);

        initView();

        return binding.getRoot();
    }

    @Override
    public void onDialogDismissed() {
        // Closes the soft keyboard that an edit dialog may have left open.
        KeyboardUtils.hideKeyboard(requireActivity());
    }

    @Override
    public void onNextClicked() {
        //not implemented
    }

    @Override
    public void onPreviousClicked() {
        //not implemented
    }

    @Override
    public void onQuestionClicked(ModelQuestion question, int index) {
        // Shown through the child fragment manager so the dialog is tied to this fragment.
        AddQuestionDialog addQuestionDialog = AddQuestionDialog.newInstance(question, index);
        addQuestionDialog.show(getChildFragmentManager(), "addQuestion");
    }

    @Override
    public void onQuestionEdited(ModelQuestion question) {

        // The edited question replaces the page being shown, since the edit was opened from the
        // current page.
        int currentIndex = binding.viewPager.getCurrentItem();

        adapter.updateQuestion(currentIndex, question);
    }

    @Override
    public void onQuestionsChanged(ArrayList<ModelQuestion> questions) {
        //do nothing
    }
}
