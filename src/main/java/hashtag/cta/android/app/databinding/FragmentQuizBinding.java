/*
 * Binds the fragment_quiz layout to typed fields. inflate builds the tree from the layout and
 * passes its root to bind, which resolves seventeen child views by id in field order and wraps
 * them with the root. layoutRoot is not searched for: it is the root itself, so layoutRoot,
 * rootView and the result of getRoot are one object. The first missing child stops binding with a
 * NullPointerException that names its id, and the root must be a ConstraintLayout.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentQuizBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clAnswer1;

    @NonNull
    public final LinearLayout clAnswer2;

    @NonNull
    public final LinearLayout clAnswer3;

    @NonNull
    public final ConstraintLayout clQuizAnswerView;

    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final FrameLayout layoutQuestion;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ProgressBar pbAnswer;

    @NonNull
    public final ProgressBar pbScore;

    @NonNull
    public final TextView tvAddingScore;

    @NonNull
    public final TextView tvAnswer1;

    @NonNull
    public final TextView tvAnswer2;

    @NonNull
    public final TextView tvAnswer3;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvTotalScore;

    @NonNull
    public final TextView tvYourScore;

    private FragmentQuizBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clAnswer1, @NonNull LinearLayout clAnswer2,
            @NonNull LinearLayout clAnswer3, @NonNull ConstraintLayout clQuizAnswerView,
            @NonNull ImageView ivQuestion, @NonNull FrameLayout layoutQuestion,
            @NonNull ConstraintLayout layoutRoot, @NonNull ProgressBar pbAnswer,
            @NonNull ProgressBar pbScore, @NonNull TextView tvAddingScore,
            @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3,
            @NonNull TextView tvCounter, @NonNull TextView tvIndex, @NonNull TextView tvQuestion,
            @NonNull TextView tvTotalScore, @NonNull TextView tvYourScore) {
        this.rootView = rootView;
        this.clAnswer1 = clAnswer1;
        this.clAnswer2 = clAnswer2;
        this.clAnswer3 = clAnswer3;
        this.clQuizAnswerView = clQuizAnswerView;
        this.ivQuestion = ivQuestion;
        this.layoutQuestion = layoutQuestion;
        this.layoutRoot = layoutRoot;
        this.pbAnswer = pbAnswer;
        this.pbScore = pbScore;
        this.tvAddingScore = tvAddingScore;
        this.tvAnswer1 = tvAnswer1;
        this.tvAnswer2 = tvAnswer2;
        this.tvAnswer3 = tvAnswer3;
        this.tvCounter = tvCounter;
        this.tvIndex = tvIndex;
        this.tvQuestion = tvQuestion;
        this.tvTotalScore = tvTotalScore;
        this.tvYourScore = tvYourScore;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast; it is the same view
     * that layoutRoot refers to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attach set to false lets the inflater derive layout params from
        // parent. Attaching happens next, and only on request.
        View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuizBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id" for the error message.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss, so when several views are
            // absent only the earliest is reported. If rootView is not a ViewGroup,
            // findChildViewById returns null here and clAnswer1 is reported.
            id = R.id.clAnswer1;
            LinearLayout clAnswer1 = ViewBindings.findChildViewById(rootView, id);
            if (clAnswer1 == null) {
                break missingId;
            }

            id = R.id.clAnswer2;
            LinearLayout clAnswer2 = ViewBindings.findChildViewById(rootView, id);
            if (clAnswer2 == null) {
                break missingId;
            }

            id = R.id.clAnswer3;
            LinearLayout clAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (clAnswer3 == null) {
                break missingId;
            }

            id = R.id.clQuizAnswerView;
            ConstraintLayout clQuizAnswerView = ViewBindings.findChildViewById(rootView, id);
            if (clQuizAnswerView == null) {
                break missingId;
            }

            id = R.id.ivQuestion;
            ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.layoutQuestion;
            FrameLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion == null) {
                break missingId;
            }

            // The root is reused rather than searched for, because findChildViewById only looks
            // beneath rootView. The cast sits mid-sequence, so a root that is not a
            // ConstraintLayout throws ClassCastException only after the first six lookups succeed.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.pbAnswer;
            ProgressBar pbAnswer = ViewBindings.findChildViewById(rootView, id);
            if (pbAnswer == null) {
                break missingId;
            }

            id = R.id.pbScore;
            ProgressBar pbScore = ViewBindings.findChildViewById(rootView, id);
            if (pbScore == null) {
                break missingId;
            }

            id = R.id.tvAddingScore;
            TextView tvAddingScore = ViewBindings.findChildViewById(rootView, id);
            if (tvAddingScore == null) {
                break missingId;
            }

            id = R.id.tvAnswer1;
            TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer1 == null) {
                break missingId;
            }

            id = R.id.tvAnswer2;
            TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer2 == null) {
                break missingId;
            }

            id = R.id.tvAnswer3;
            TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer3 == null) {
                break missingId;
            }

            id = R.id.tvCounter;
            TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tvTotalScore;
            TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalScore == null) {
                break missingId;
            }

            id = R.id.tvYourScore;
            TextView tvYourScore = ViewBindings.findChildViewById(rootView, id);
            if (tvYourScore == null) {
                break missingId;
            }

            // All seventeen children are non-null by this point, matching the @NonNull fields. The
            // constructor only stores these references, and the root is cast again here to fill
            // both rootView and layoutRoot.
            return new FragmentQuizBinding((ConstraintLayout) rootView, clAnswer1, clAnswer2,
                    clAnswer3, clQuizAnswerView, ivQuestion, layoutQuestion, layoutRoot, pbAnswer,
                    pbScore, tvAddingScore, tvAnswer1, tvAnswer2, tvAnswer3, tvCounter, tvIndex,
                    tvQuestion, tvTotalScore, tvYourScore);
        }
        // Example: if tvIndex is absent, the thirteen earlier lookups succeed and id holds
        // R.id.tvIndex. The message reads "Missing required view with ID: <package>:id/tvIndex",
        // and tvQuestion, tvTotalScore and tvYourScore are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
