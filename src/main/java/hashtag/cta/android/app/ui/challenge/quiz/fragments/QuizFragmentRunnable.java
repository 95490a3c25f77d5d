/*
 * Captures a QuizFragment, a view and four values, then replays them into one of two static
 * QuizFragment answer-view methods once the runnable is run. Kind 0 selects updateAnswerView and
 * any other kind selects finishAnswerView. Both receive the same six arguments in the same order.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.view.View;

public final class QuizFragmentRunnable implements Runnable {

    public final boolean flag;

    public final int value;

    public final int otherValue;

    public final int kind;

    public final QuizFragment owner;

    public final String text;

    public final View view;

    /**
     * All arguments are stored as given. value and otherValue are both plain ints and reach the
     * callbacks in that order, so swapping them at a call site still compiles but passes them the
     * wrong way round.
     */
    public QuizFragmentRunnable(QuizFragment OBJECT_QUIZ_QUESTION,
                                View view,
                                boolean flag,
                                String text,
                                int value,
                                int otherValue,
                                int kind) {
        this.kind = kind;
        this.owner = OBJECT_QUIZ_QUESTION;
        this.view = view;
        this.flag = flag;
        this.text = text;
        this.value = value;
        this.otherValue = otherValue;
    }

    public final void run() {
        QuizFragment OBJECT_QUIZ_QUESTION;
        View s2View;
        boolean z;
        String s4Name;
        int s5VALINTEGER;
        int s6VALINTEGER;
        switch (this.kind) {
            case 0:
                OBJECT_QUIZ_QUESTION = this.owner;
                s2View = this.view;
                z = this.flag;
                s4Name = this.text;
                s5VALINTEGER = this.value;
                s6VALINTEGER = this.otherValue;
                QuizFragment.updateAnswerView(OBJECT_QUIZ_QUESTION, s2View, z, s4Name, s5VALINTEGER, s6VALINTEGER);
                return;

            // Any kind except 0 takes this branch, so a mistyped kind ends the answer view instead
            // of updating it.
            default:
                OBJECT_QUIZ_QUESTION = this.owner;
                s2View = this.view;
                z = this.flag;
                s4Name = this.text;
                s5VALINTEGER = this.value;
                s6VALINTEGER = this.otherValue;
                QuizFragment.finishAnswerView(OBJECT_QUIZ_QUESTION, s2View, z, s4Name, s5VALINTEGER, s6VALINTEGER);
                return;
        }
    }
}
