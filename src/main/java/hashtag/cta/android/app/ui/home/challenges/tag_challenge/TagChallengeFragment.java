/*
 * Runs one tag challenge as a sequence of child pages shown one at a time in a container: an info
 * page, one quiz page per question fetched from the API, and a result page. currentIndex points
 * into the fragments list, and showNext and showPrevious move through it, handing off to the
 * host's CategoryInterface past either end. The question list is exposed through addUserAnswer,
 * getUserAnswers and getQuestions, and the score through setTotalPoints and getTotalPoints. The
 * question request is sent on the first onResume and guarded by requestSent, so it repeats only
 * after a failure. restartQuiz and getResult rebuild the list behind the info page and jump to
 * index 1.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentTagChallengeBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryInterface;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.info.TagChallengeInfoFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.quiz.TagChallengeQuizFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.result.TagChallengeResultFragment;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagChallengeFragment extends BaseFragment {

    private static final String ARG_PUBLIC_CHALLENGE = "ARG_PUBLIC_CHALLENGE";
    private static final String ARG_PUBLIC_CHALLENGE_COLOR = "ARG_PUBLIC_CHALLENGE_COLOR";

    private FragmentTagChallengeBinding binding;
    /**
     * Pages in display order; index 0 is always the info page, since every rebuild keeps or
     * recreates it first.
     */
    private ArrayList<Fragment> fragments;
    private CategoryInterface categoryInterface;
    private ModelChallenge challenge;
    private String color;

    /**
     * Index of the page shown in the container, kept inside the list by showNext and showPrevious.
     */
    private int currentIndex = 0;
    private ArrayList<ModelQuestion> questions;

    /**
     * Set when the request starts and cleared only on error, so onResume sends it again only after
     * a failure.
     */
    private boolean requestSent = false;

    /**
     * Score stored by setTotalPoints; restartQuiz and getResult reset it to zero.
     */
    private float totalPoints = 0.0f;

    /**
     * The request runs on the io scheduler and its result is observed on the main thread, so the
     * handlers can touch views and the page list. The subscription is kept in subscriptions so
     * onDestroy can cancel it.
     */
    private void getChallengeQuestions() {
        requestSent = true;
        Subscription subscription = apiService.getChallengeQuestions(challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ChallengeQuestionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        requestFailed(e);
                        requestSent = false;
                    }

                    @Override
                    public void onNext(ChallengeQuestionResponse challengeQuestionResponse) {
                        // A non-zero code is thrown from onNext; Rx routes the exception to
                        // onError, which reports it and allows a retry on the next onResume.
                        if (challengeQuestionResponse.getCode() != 0) {
                            throw new RuntimeException(challengeQuestionResponse.getMessage());
                        }
                        questions = challengeQuestionResponse.getQuestions();
                        // With no questions the challenge cannot run, so a message is shown and
                        // the activity closes.
                        if (questions == null || questions.isEmpty()) {
                            Toast.makeText(requireContext(), getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
                            requireActivity().finish();
                            return;
                        }
                        // Pages are appended behind the info page without switching, and the info
                        // page stays until showNext moves on. With three questions the list
                        // becomes info, quiz 0, quiz 1, quiz 2 and result, five pages in all.
                        for (int i = 0; i < questions.size(); i++) {
                            ModelQuestion question = questions.get(i);
                            fragments.add(TagChallengeQuizFragment.newInstance(challenge, question, i, color));
                        }
                        fragments.add(TagChallengeResultFragment.newInstance(challenge, color));
                    }
                });
        subscriptions.add(subscription);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGesturesDetector() {
        final GestureDetector gestureDetector = new GestureDetector(requireContext(),
                new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
                    @Override
                    public void onSwipeDown() {
                        requireActivity().finish();
                    }

                    @Override
                    public void onSwipeTop() {

                    }

                    @Override
                    public void onSwipeRight() {

                    }

                    @Override
                    public void onSwipeLeft() {

                    }
                }));

        // Only a swipe down is acted on; the listener returns true for every event so the root
        // keeps receiving the whole gesture.
        binding.layoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
    }

    private void initView() {
        initGesturesDetector();
    }

    public static TagChallengeFragment newInstance(ModelChallenge challenge, String color) {
        TagChallengeFragment fragment = new TagChallengeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PUBLIC_CHALLENGE, challenge);
        args.putString(ARG_PUBLIC_CHALLENGE_COLOR, color);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns early while the fragment is detached or when currentIndex has no page. Every page
     * except the info page slides in from the right, and the info page appears without animation.
     */
    private void setCurrentFragment() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) {
            return;
        }
        if (fragments.size() <= currentIndex) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragments.get(currentIndex);
        if (!(fragment instanceof TagChallengeInfoFragment)) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Stores the answered question at the given index, replacing the loaded entry.
     */
    public void addUserAnswer(ModelQuestion question, int currentIndex) {
        if (questions == null) {
            questions = new ArrayList<>();
        }
        questions.set(currentIndex, question);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        categoryInterface = (CategoryInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge = getArguments().getParcelable(ARG_PUBLIC_CHALLENGE);
            color = getArguments().getString(ARG_PUBLIC_CHALLENGE_COLOR);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = FragmentTagChallengeBinding.inflate(inflater, container, false);
        initView();
        // The page list is rebuilt with each new view and starts with the info page. The quiz
        // and result pages are added here when the questions are already loaded, otherwise when
        // the question request returns.
        fragments = new ArrayList<>();
        fragments.add(TagChallengeInfoFragment.newInstance(challenge, color));
        if (questions != null && !questions.isEmpty()) {
            for (int i = 0; i < questions.size(); i++) {
                fragments.add(TagChallengeQuizFragment.newInstance(challenge, questions.get(i), i, color));
            }
            fragments.add(TagChallengeResultFragment.newInstance(challenge, color));
        }
        currentIndex = 0;
        setCurrentFragment();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The last fragment reported by the child manager is taken as the shown page, and only a
        // quiz page has its onPause called here.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.size() > 0) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof TagChallengeQuizFragment) {
                fragment.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.size() > 0) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof TagChallengeQuizFragment) {
                fragment.onResume();
            }
        }
        // The questions are fetched on the first resume and again after a failed request.
        if (!requestSent) {
            getChallengeQuestions();
        }
    }

    /**
     * Returns the same list as getQuestions, including answers written by addUserAnswer; it is
     * null before the first load.
     */
    public ArrayList<ModelQuestion> getUserAnswers() {
        return questions;
    }

    /**
     * Keeps the info page, clears each question's user answer, and rebuilds one quiz page per
     * question plus a result page, then shows the first quiz page at index 1. The questions must
     * already be loaded.
     */
    public void restartQuiz() {
        fragments = new ArrayList<>(fragments.subList(0, 1));
        for (int i = 0; i < questions.size(); i++) {
            ModelQuestion modelQuestion = questions.get(i);
            modelQuestion.setUserAnswer(null);
            fragments.add(TagChallengeQuizFragment.newInstance(challenge,
                    modelQuestion,
                    i,
                    color));
        }
        fragments.add(TagChallengeResultFragment.newInstance(challenge, color));
        currentIndex = 1;
        totalPoints = 0;
        setCurrentFragment();
    }

    public void setTotalPoints(float points) {
        totalPoints = points;
    }

    /**
     * Drops every quiz page so the list is info then result, and shows the result at index 1 with
     * the score reset to zero.
     */
    public void getResult() {
        fragments = new ArrayList<>(fragments.subList(0, 1));
        fragments.add(TagChallengeResultFragment.newInstance(challenge, color));
        currentIndex = 1;
        totalPoints = 0;
        setCurrentFragment();
    }

    public float getTotalPoints() {
        return totalPoints;
    }

    public ArrayList<ModelQuestion> getQuestions() {
        return questions;
    }

    /**
     * Past the last page the host moves to the next category. Before the questions arrive the list
     * holds only the info page, so showNext from index 0 hands straight to the host.
     */
    public void showNext() {
        if (fragments != null && currentIndex + 1 < fragments.size()) {
            currentIndex++;
            setCurrentFragment();
        } else {
            categoryInterface.onCategoryNext();
        }
    }

    /**
     * From index 0 the host moves to the previous category; otherwise the previous page is shown.
     */
    public void showPrevious() {
        int index = currentIndex - 1;
        if (index < 0) {
            categoryInterface.onCategoryPrev();
            return;
        }
        currentIndex--;
        setCurrentFragment();
    }
}
