/*
 * Binds the fragment_question_preview_item layout. inflate builds the tree and hands its root to
 * bind, which looks up ten child views by id in the same order as the fields and only then wraps
 * them, with the root, in a holder whose fields are all final. The constructor is private, so
 * callers get instances only through inflate or bind. An absent child stops binding with a
 * NullPointerException that names it, and the root must be a ConstraintLayout.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentQuestionPreviewItemBinding implements ViewBinding {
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
    public final FrameLayout layoutImage;

    @NonNull
    public final TextView lblAnswer1;

    @NonNull
    public final TextView lblAnswer2;

    @NonNull
    public final TextView lblAnswer3;

    @NonNull
    public final TextView lblQuestion;

    private FragmentQuestionPreviewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clAnswer1, @NonNull LinearLayout clAnswer2,
            @NonNull LinearLayout clAnswer3, @NonNull ConstraintLayout clQuizAnswerView,
            @NonNull ImageView ivQuestion, @NonNull FrameLayout layoutImage,
            @NonNull TextView lblAnswer1, @NonNull TextView lblAnswer2, @NonNull TextView lblAnswer3,
            @NonNull TextView lblQuestion) {
        this.rootView = rootView;
        this.clAnswer1 = clAnswer1;
        this.clAnswer2 = clAnswer2;
        this.clAnswer3 = clAnswer3;
        this.clQuizAnswerView = clQuizAnswerView;
        this.ivQuestion = ivQuestion;
        this.layoutImage = layoutImage;
        this.lblAnswer1 = lblAnswer1;
        this.lblAnswer2 = lblAnswer2;
        this.lblAnswer3 = lblAnswer3;
        this.lblQuestion = lblQuestion;
    }

    /**
     * Implements ViewBinding with the narrower ConstraintLayout return type, so callers get the
     * root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build the root's layout params; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_question_preview_item, parent, false);
        // Adds the root as the last child of parent; this step needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionPreviewItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id" for the error message.
        int id;
        missingId: {
            // findChildViewById searches only beneath rootView and returns null on a miss instead
            // of throwing. If rootView is not a ViewGroup, this first lookup already returns null
            // and clAnswer1 is the view reported.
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

            id = R.id.layoutImage;
            FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.lblAnswer1;
            TextView lblAnswer1 = ViewBindings.findChildViewById(rootView, id);
            if (lblAnswer1 == null) {
                break missingId;
            }

            id = R.id.lblAnswer2;
            TextView lblAnswer2 = ViewBindings.findChildViewById(rootView, id);
            if (lblAnswer2 == null) {
                break missingId;
            }

            id = R.id.lblAnswer3;
            TextView lblAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (lblAnswer3 == null) {
                break missingId;
            }

            id = R.id.lblQuestion;
            TextView lblQuestion = ViewBindings.findChildViewById(rootView, id);
            if (lblQuestion == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all ten lookups succeed. A root of
            // another type that still holds every child therefore ends in ClassCastException, not
            // in the missing-view error.
            return new FragmentQuestionPreviewItemBinding((ConstraintLayout) rootView, clAnswer1,
                    clAnswer2, clAnswer3, clQuizAnswerView, ivQuestion, layoutImage, lblAnswer1,
                    lblAnswer2, lblAnswer3, lblQuestion);
        }
        // Example: with lblAnswer2 absent, the six earlier lookups succeed and id holds
        // R.id.lblAnswer2. The message reads "Missing required view with ID:
        // <package>:id/lblAnswer2", and lblAnswer3 and lblQuestion are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
