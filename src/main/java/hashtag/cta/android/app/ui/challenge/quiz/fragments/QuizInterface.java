/*
 * Declares one callback a host implements to learn a quiz started.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

public interface QuizInterface {
    void onQuizStarted();
}
