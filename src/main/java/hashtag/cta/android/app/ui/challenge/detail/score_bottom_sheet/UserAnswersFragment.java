/*
 * Lists users' answers to a challenge and forwards a tapped answer to the host's showAnswerDetail.
 * onCreateView sets up the list and adapter, and each onResume makes the request, so the answers
 * reload whenever the fragment resumes. The loading spinner appears only while the list is still
 * empty, so later reloads keep the old rows visible. On success the rows are replaced and the list
 * jumps to the top, while a non-zero code or a failed call ends in requestFailed.
 */
package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import hashtag.cta.android.app.databinding.FragmentUserAnswersBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelUserAnswerAnswer;
import hashtag.cta.android.app.model.ModelUserAnswerWrapper;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.UserAnswerAdapter;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.UserAnswerClickInterface;
import hashtag.cta.android.app.ui.login.LoginService;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAnswersFragment extends BaseFragment {

    private static final String ARG_PARAM_CHALLENGE = "ARG_PARAM_CHALLENGE";

    /**
     * Null when the host does not implement the interface, and taps on answers are then ignored.
     */
    private ChallengeDetailInterface challengeDetailInterface;

    private FragmentUserAnswersBinding binding;

    private UserAnswerAdapter answerAdapter;

    private ModelChallenge challenge;

    /**
     * The framework recreates fragments through this no-argument constructor, so the challenge has
     * to travel in the arguments bundle.
     */
    public UserAnswersFragment() {
        // Required empty public constructor
    }

    public static UserAnswersFragment newInstance(ModelChallenge challenge) {
        UserAnswersFragment fragment = new UserAnswersFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CHALLENGE, challenge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (context instanceof ChallengeDetailInterface) {
            challengeDetailInterface = (ChallengeDetailInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge = getArguments().getParcelable(ARG_PARAM_CHALLENGE);
        }
    }

    private void initView() {
        binding.rvUserAnswer.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvUserAnswer.setNestedScrollingEnabled(false);

        answerAdapter = new UserAnswerAdapter(requireContext(), new UserAnswerClickInterface() {
            @Override
            public void userAnswerClicked(ModelUserAnswerAnswer answer) {
                if (challengeDetailInterface != null) {
                    challengeDetailInterface.showAnswerDetail(answer);
                }
            }
        });
        binding.rvUserAnswer.setAdapter(answerAdapter);
    }

    private void getChallengeUserAnswers() {
        // Returns without a request when nobody is logged in, although the request itself uses
        // only the challenge id.
        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser == null) {
            return;
        }

        // The spinner shows only on the first load; later reloads keep the current rows on screen.
        if (answerAdapter.getItemCount() == 0) {
            binding.pbLoading.setVisibility(View.VISIBLE);
        }

        Subscription subscription = apiService.getChallengeUserAnswers(challenge.getId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ModelUserAnswerWrapper>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Hidden on failure too, so the spinner never stays up after a request ends.
                binding.pbLoading.setVisibility(View.GONE);

                requestFailed(e);
            }

            @Override
            public void onNext(ModelUserAnswerWrapper wrapper) {
                binding.pbLoading.setVisibility(View.GONE);

                // The exception is passed to onError, which hides the spinner again and calls
                // requestFailed with the message.
                if (wrapper.getCode() != 0) {
                    throw new RuntimeException(wrapper.getMessage());
                }

                answerAdapter.setUserAnswers(wrapper.getUserAnswers());
                // After the rows are replaced the list jumps to the top, so the first answer is
                // shown first.
                binding.rvUserAnswer.scrollToPosition(0);
            }
        });
        // Kept in the base set so clearSubscriptions in onDestroyView drops a pending request.
        subscriptions.add(subscription);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentUserAnswersBinding.inflate(inflater, container, false);

        initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView has created answerAdapter, which the request reads to decide
        // whether to show the spinner.
        getChallengeUserAnswers();
    }

    /**
     * Posted so the scroll runs after pending layout; it does nothing before the view exists.
     */
    public void scrollToTop() {
        if (binding != null) {
            binding.nestedScroll.post(new Runnable() {
                @Override
                public void run() {
                    binding.nestedScroll.fullScroll(View.FOCUS_UP);
                    binding.nestedScroll.scrollTo(0, 0);
                }
            });
        }
    }
}
