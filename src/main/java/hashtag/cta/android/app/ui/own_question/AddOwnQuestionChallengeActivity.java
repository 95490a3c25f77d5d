/*
 * Hosts a two-page ViewPager for building a challenge from the user's own questions, with the
 * questions fragment on page 0 and the info fragment on page 1. onCreate requires a logged-in
 * user, then either loads the questions of the card passed in the intent or starts with three null
 * placeholders; either path ends in initQuestions, which installs the adapter. Callbacks from
 * AddQuestionDialogInterface are forwarded to whichever page fragment handles them, and they rely
 * on that adapter already being installed.
 */
package hashtag.cta.android.app.ui.own_question;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityAddOwnQuestionChallengeBinding;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.login.LoginService;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddOwnQuestionChallengeActivity extends BaseActivity implements AddQuestionDialogInterface {
    /**
     * Response code that marks a successful question fetch.
     */
    public static final int DEFAULT_CODE = 0;
    private AddQuestionViewPagerAdapter adapter;
    private ActivityAddOwnQuestionChallengeBinding binding;
    private ModelCard card;
    private ModelUser currentUser;
    /**
     * Question list the pages read through getQuestions; it may hold null placeholder entries.
     */
    private ArrayList<ModelQuestion> questions;
    
    /**
     * Fetches the questions already attached to the card, showing a loading dialog until a
     * response arrives; the subscription is added to the inherited subscriptions collection.
     */
    private void getChallengeQuestions() {
        showLoadingDialog(false);
        Subscription subscription = apiService
            .getChallengeQuestionsUser(card.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<ChallengeQuestionResponse>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable throwable) {
                    AddOwnQuestionChallengeActivity.this.showError(throwable);
                }

                @Override
                public void onNext(ChallengeQuestionResponse response) {
                    AddOwnQuestionChallengeActivity activity = AddOwnQuestionChallengeActivity.this;
                    // The loading dialog is dismissed before the code check, so it closes even
                    // when the response is rejected.
                    activity.dismissLoadingDialog();

                    if (response.getCode() == DEFAULT_CODE) {
                        // The list is stored first so that initQuestions finds it non-null and
                        // keeps it rather than replacing it with placeholders.
                        setQuestions(activity, response.getQuestions());
                        initQuestionPages(activity);
                        return;
                    }
                    // Thrown inside onNext, this is routed by RxJava to onError above, so a
                    // nonzero code is shown through showError with the server's message.
                    throw new RuntimeException(response.getMessage());
                }
            });
        subscriptions.add(subscription);
    }

    private void initQuestions() {
        // With no card, or with a card whose fetch gave a null list, the pages get three null
        // placeholders; with a card and a loaded list, that list is kept as is.
        if (card == null || questions == null) {
            questions = new ArrayList<>();
            questions.add(null);
            questions.add(null);
            questions.add(null);
        }
        adapter = new AddQuestionViewPagerAdapter(this, card);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages, indices 0 and 1, retained while the user moves between
        // them.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    private void initView() {
    }
    
    /**
     * Static helpers called from the anonymous Subscriber; the list is stored by reference, not
     * copied.
     */
    public static void setQuestions(AddOwnQuestionChallengeActivity activity, ArrayList list) {
        activity.questions = list;
    }
 
    public static void initQuestionPages(AddOwnQuestionChallengeActivity activity) {
        activity.initQuestions();
    }

    public ArrayList<ModelQuestion> getQuestions() {
        return questions;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddOwnQuestionChallengeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a logged-in user the screen shows an error toast and closes at once, before
        // reading the intent or making any request.
        currentUser = LoginService.getCurrentUser();
        if (currentUser == null) {
            Toast.makeText(self, R.string.something_is_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        
        Intent intent = getIntent();
        if (intent != null) {
            // The card comes from the INTENT_CATEGORY extra; when it is absent, no request is made
            // and the pages start with placeholders.
            card = (ModelCard) intent.getParcelableExtra("INTENT_CATEGORY");
        }
        
        initView();
        
        if (card != null) {
            getChallengeQuestions();
        } else {
            initQuestions();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDialogDismissed() {
        // Forwarded only when page 0 is the questions fragment; otherwise the event is dropped.
        Fragment fragment = adapter.getItem(0);
        if (!(fragment instanceof AddOwnQuestionChallengeQuestionsFragment)) {
            return;
        }
        ((AddOwnQuestionChallengeQuestionsFragment) fragment).onDialogDismissed();
    }

    @Override
    public void onNextClicked() {
        // Page 1 is the info page; onPreviousClicked below returns to the questions page at index
        // 0.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void onPreviousClicked() {
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onQuestionClicked(ModelQuestion question, int position) {
        Fragment fragment = adapter.getItem(0);
        if (!(fragment instanceof AddOwnQuestionChallengeQuestionsFragment)) {
            return;
        }
        ((AddOwnQuestionChallengeQuestionsFragment) fragment).onQuestionClicked(question, position);
    }

    @Override
    public void onQuestionEdited(ModelQuestion question) {
        Fragment fragment = adapter.getItem(0);
        if (!(fragment instanceof AddOwnQuestionChallengeQuestionsFragment)) {
            return;
        }
        ((AddOwnQuestionChallengeQuestionsFragment) fragment).onQuestionEdited(question);
    }

    @Override
    public void onQuestionsChanged(ArrayList<ModelQuestion> questions) {
        // Changes to the question list are pushed to page 1, which must be the info fragment for
        // them to be delivered.
        Fragment fragment = adapter.getItem(1);
        if (!(fragment instanceof AddOwnQuestionChallengeInfoFragment)) {
            return;
        }
        ((AddOwnQuestionChallengeInfoFragment) fragment).onQuestionsChanged(questions);
    }
}
