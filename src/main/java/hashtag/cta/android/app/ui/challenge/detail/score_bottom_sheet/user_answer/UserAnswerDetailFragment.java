/*
 * Shows the users who chose one answer in a challenge and loads them page by page from the API as
 * the list is scrolled. newInstance packs the challenge and the answer into the arguments, and
 * onCreate unpacks them. onCreateView resets paging, sets up the header and list, and requests
 * page 1. A scroll listener asks for the next page when the bottom is reached and hasNextPage is
 * set. The response handler sets that flag again from the page size and either fills the adapter
 * or appends to it.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentUserAnswerDetailBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUserAnswerAnswer;
import hashtag.cta.android.app.model.ModelUserAnswerUser;
import hashtag.cta.android.app.model.ModelUserAnswerUserWrapper;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.detail.UserAnswerDetailAdapter;
import hashtag.cta.android.app.ui.login.LoginService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAnswerDetailFragment extends BaseFragment {
    /**
     * Holds the selected answer passed to newInstance; the other key holds the challenge.
     */
    private static final String ARG_PARAM_QUESTION = "ARG_PARAM_QUESTION";
    private static final String ARG_PARAM_CHALLENGE = "ARG_PARAM_CHALLENGE";

    private FragmentUserAnswerDetailBinding binding;
    private UserAnswerDetailAdapter adapter;
    private ModelUserAnswerAnswer answer;
    private ModelChallenge challenge;
    /**
     * Gates the scroll listener: a next-page load starts only while this is true, and only the
     * response handler or an error rollback sets it again.
     */
    private boolean hasNextPage = false;
    /**
     * Pages are one-based; the first request always asks for page 1.
     */
    private int currentPage = 1;

    public static UserAnswerDetailFragment newInstance(ModelChallenge challenge, ModelUserAnswerAnswer answer) {
        UserAnswerDetailFragment fragment = new UserAnswerDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_QUESTION, answer);
        args.putParcelable(ARG_PARAM_CHALLENGE, challenge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments answer and challenge stay null, and initView and getUserResponses then
        // dereference them, so the fragment has to be created through newInstance.
        if (getArguments() != null) {
            answer = getArguments().getParcelable(ARG_PARAM_QUESTION);
            challenge = getArguments().getParcelable(ARG_PARAM_CHALLENGE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserAnswerDetailBinding.inflate(inflater, container, false);

        // The fragment can outlive its view, so a recreated view starts paging over from page 1
        // with a new adapter.
        currentPage = 1;
        hasNextPage = false;
        initView();

        getUserResponses();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the request subscriptions collected in getUserResponses along with the view.
        clearSubscriptions();
    }

    private void initView() {
        // The header text is formatted from the answer text and that answer's total user count.
        binding.lblAnswer.setText(getString(R.string.score_bottom_sheet_user_answer_detail,
                answer.getAnswer(), answer.getTotalUserCount()));

        adapter = new UserAnswerDetailAdapter(requireContext());

        binding.rvUsers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvUsers.setNestedScrollingEnabled(false);
        binding.rvUsers.setAdapter(adapter);
        binding.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header behaves like the system back action.
                requireActivity().onBackPressed();
            }
        });

        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The last child is the scrolled content. diff is how far its bottom lies below
                // the visible bottom: a content bottom of 2000, a height of 800 and a scrollY of
                // 1200 give 0. Only an exact 0 triggers a load.
                View view = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1);
                int diff = (view.getBottom() - (binding.nestedScroll.getHeight() + binding.nestedScroll.getScrollY()));

                if (diff == 0 && hasNextPage) {
                    // Cleared before the request so that more scroll events at the bottom during
                    // loading don't ask for the same page again.
                    hasNextPage = false;
                    currentPage++;

                    getUserResponses();
                }
            }
        });
    }

    private void getUserResponses() {
        // With no logged-in user nothing is requested and the spinner is not shown.
        if (LoginService.getCurrentUser() == null)
            return;

        binding.pbLoading.setVisibility(View.VISIBLE);

        int challengeId = challenge.getId();
        int selectedAnswerId = answer.getId();

        // The request runs on the io scheduler, and results come back on the main thread so the
        // callbacks can touch views.
        Subscription subscription = apiService.getUserAnswerDetail(challengeId, selectedAnswerId, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelUserAnswerUserWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.pbLoading.setVisibility(View.GONE);

                        // When a later page fails, the page number and flag are rolled back, so
                        // scrolling to the bottom again retries the same page; a failed first page
                        // is not retried by scrolling.
                        if (currentPage > 1) {
                            currentPage--;
                            hasNextPage = true;
                        }

                        requestFailed(e);
                    }

                    @Override
                    public void onNext(ModelUserAnswerUserWrapper modelUserAnswerUserWrapper) {
                        binding.pbLoading.setVisibility(View.GONE);

                        // In RxJava 1, subscribe wraps the subscriber so that an exception thrown
                        // in onNext is passed to onError. A non-zero code therefore takes the same
                        // rollback path as a network failure.
                        if (modelUserAnswerUserWrapper.getCode() != 0) throw new RuntimeException(modelUserAnswerUserWrapper.getMessage());

                        ArrayList<ModelUserAnswerUser> users = modelUserAnswerUserWrapper.getUsers();

                        // A full page means 20 or more users; a shorter page is taken as the last,
                        // so scrolling stops loading.
                        hasNextPage = users.size() >= 20;

                        // An empty adapter gets the page as its list; otherwise the page is
                        // appended after the users already shown.
                        if (adapter.getItemCount() == 0)
                            adapter.setUserAnswers(users);
                        else
                            adapter.addUsers(users);
                    }
                });
        // Kept so the request can be released when the view is destroyed.
        subscriptions.add(subscription);
    }
}
