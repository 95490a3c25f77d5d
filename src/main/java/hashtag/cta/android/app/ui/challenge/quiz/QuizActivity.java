package hashtag.cta.android.app.ui.challenge.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityQuizBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUserAnswerAnswer;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.ChallengeDetailInterface;
import hashtag.cta.android.app.ui.challenge.quiz.fragments.QuizResultFragment;
import hashtag.cta.android.app.ui.custom.ExtraPointSnackBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * class of activity of quiz
 */
public class QuizActivity extends AppCompatActivity implements ChallengeDetailInterface {

    // Activity context
    private final Context mContext = this;

    // background color of quiz
    private int quizBackgroundColor = -1;

    // is challenge just created
    private boolean challengeJustCreated = false;

    /**
     * get the fragment currently shown in the navigation host
     */
    private Fragment getCurrentFragment() {

        // Fragment manager
        FragmentManager fm = getSupportFragmentManager();
        // The primary navigation fragment is normally the NavHostFragment; if none is set, the
        // top-level fragments are searched for it.
        Fragment primaryNavigationFragment = fm.getPrimaryNavigationFragment();

        if (primaryNavigationFragment == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof NavHostFragment) {
                    primaryNavigationFragment = fragment;
                    break;
                }
            }
        }

        if (primaryNavigationFragment != null) {
            // The visible destination is the first child of the host's child fragment manager.
            // Returns null when the host is missing or has no child yet.
            List<Fragment> fragments = primaryNavigationFragment.getChildFragmentManager().getFragments();

            if (fragments.size() > 0)
                return fragments.get(0);
        }

        return null;
    }

    /**
     * Forwards the finish challenge click to QuizResultFragment
     */
    @Override
    public void finishChallengeButtonClicked() {
        // Only QuizResultFragment handles the bottom-sheet callbacks; on any other screen the call
        // is dropped.
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof QuizResultFragment)
            ((QuizResultFragment) currentFragment).finishChallengeButtonClicked();
    }

    /**
     * getting the background color of quiz
     */
    public int getBackgroundColor(){

        // if quiz background color is not generated yet generate it
        if (quizBackgroundColor == -1) {

            // Lists of background colors
            List<String> backgroundColorList = new ArrayList<>();
            // The color is picked once and cached, with -1 meaning not picked yet. None of these
            // opaque colors parses to -1, so a picked color never looks unset.
            backgroundColorList.add("#3E5172");
            backgroundColorList.add("#1A4D57");
            backgroundColorList.add("#1C5032");
            backgroundColorList.add("#1F1638");
            backgroundColorList.add("#582B4C");

            // Picking a random number
            int min = 0;
            int max = backgroundColorList.size() - 1;

            // Select one of colors randomly
            int rand = min + (int) (Math.random() * ((max - min) + 1));

            // Math.random() is in [0, 1), so rand is 0 to 4 for five colors; for example 0.99
            // gives 4.
            quizBackgroundColor = Color.parseColor(backgroundColorList.get(rand));
        }

        return quizBackgroundColor;
    }

    /**
     * get if the challenge just created
     */
    public boolean getChallengeJustCreated() {
        return challengeJustCreated;
    }

    // Back press is blocked while the quiz is running
    @Override
    public void onBackPressed() {
        // On the quiz screen, back only shows a toast. On the result screen, the fragment may
        // refuse it through checkCanBackPress. Anywhere else, back works normally.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavDestination navDestination = navController.getCurrentDestination();
        if (navDestination != null && navDestination.getId() == R.id.quizFragment)
            Toast.makeText(mContext, getString(R.string.quiz_finish_your_challenge), Toast.LENGTH_LONG).show();
        else {
            if (navDestination != null && navDestination.getId() == R.id.quizResultFragment){
                Fragment quizResultFragment = getCurrentFragment();

                if (quizResultFragment instanceof QuizResultFragment) {
                    boolean canBack = ((QuizResultFragment) quizResultFragment).checkCanBackPress();
                    // Returning without calling super keeps the user on the result screen.
                    if (!canBack)
                        return;
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * Bottom sheet tab selected
     */
    @Override
    public void onBottomSheetTabSelected() {
        Fragment quizResultFragment = getCurrentFragment();

        if (quizResultFragment instanceof QuizResultFragment)
            ((QuizResultFragment) quizResultFragment).onBottomSheetTabSelected();
    }

    /**
     * Challenge already finished
     */
    @Override
    public void onChallengeAlreadyFinished() {
        Fragment quizResultFragment = getCurrentFragment();

        if (quizResultFragment instanceof QuizResultFragment)
            ((QuizResultFragment) quizResultFragment).onChallengeAlreadyFinished();
    }

    /**
     * Creating or inflating the activity and its operations
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activity binding
        ActivityQuizBinding binding = ActivityQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Intent of QuizActivity
        Intent intent = getIntent();
        // A missing intent or challenge shows an error and closes the activity before any
        // navigation graph is set.
        if (intent == null) {
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            this.finish();
        } else {
            // The challenge information
            ModelChallenge challenge = intent.getParcelableExtra("INTENT_CHALLENGE");

            // is the challenge just created?
            challengeJustCreated = intent.getBooleanExtra("INTENT_CHALLENGE_CREATED", false);


            // check if challenge is empty
            if (challenge == null){
                Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
                this.finish();
                // finish() does not end onCreate, so this return keeps the graph from being set
                // without a challenge.
                return;
            }

            // check if snack bar is available to show or not
            boolean showExtraPointSnackBar = intent.getBooleanExtra("INTENT_SHOW_SNACK_BAR", false);

            // show extra point snack bar if available
            if (showExtraPointSnackBar) {

                // Snack bar title
                String snackBarTitle = intent.getStringExtra("INTENT_SNACK_BAR_TITLE");

                // Snack bar message
                String snackBarMessage = intent.getStringExtra("INTENT_SNACK_BAR_MESSAGE");

                // Snack bar icon
                int snackBarIcon = intent.getIntExtra("INTENT_SNACK_BAR_ICON", 0);

                // Check if information is not null to show snack bar
                if (snackBarTitle != null && snackBarMessage != null && snackBarIcon > 0) {
                    // The snack bar is shown only with a title, a message and an icon resource id
                    // above 0; otherwise it is skipped without notice.
                    ExtraPointSnackBar.show(mContext,
                            binding.layoutRoot,
                            snackBarTitle,
                            snackBarMessage,
                            snackBarIcon);
                }
            }

            Bundle args = new Bundle();
            // The challenge becomes the start destination's arguments under "INTENT_CHALLENGE".
            args.putParcelable("INTENT_CHALLENGE", challenge);

            // start quiz
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // requireNonNull fails at once if the layout has no nav_host_fragment.
            Objects.requireNonNull(navHostFragment).getNavController().setGraph(R.xml.quiz_nav, args);

        }
    }

    /**
     * Score list fetched
     */
    @Override
    public void onScoreListFetched(int porNumber, int porCorrect) {
        // porNumber and porCorrect are passed on unchanged.
        Fragment quizResultFragment = getCurrentFragment();

        if (quizResultFragment instanceof QuizResultFragment)
            ((QuizResultFragment) quizResultFragment).onScoreListFetched(porNumber, porCorrect);
    }

    /**
     * Showing the detail of a user answer
     */
    @Override
    public void showAnswerDetail(ModelUserAnswerAnswer answer) {
        Fragment quizResultFragment = getCurrentFragment();

        if (quizResultFragment instanceof QuizResultFragment)
            ((QuizResultFragment) quizResultFragment).showAnswerDetail(answer);
    }
}
