/*
 * Wraps one of two static callbacks on TagChallengeQuizFragment$3 as a Runnable so it can be
 * posted or scheduled. The selector set at construction decides which callback runs, and the
 * stored fragment is passed to it on each run.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.quiz;

public final class QuizFragmentRunnable implements Runnable{
    public final int selector;
    public final TagChallengeQuizFragment$3 fragment;

    public QuizFragmentRunnable(TagChallengeQuizFragment$3 fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }


    // The selector picks which of the two callbacks of the fragment runs.
    @Override
    public final void run() {
        switch (selector) {
            case 0:
                TagChallengeQuizFragment$3.runPrimaryTask(fragment);
                return;
            default:
                // Every selector other than 0 runs the secondary task.
                TagChallengeQuizFragment$3.runSecondaryTask(fragment);
        }
    }
}
