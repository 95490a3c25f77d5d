/*
 * Binds the small dialog layout of a challenge detail screen, which holds a container and one text
 * label, to typed fields. inflate produces the view tree and hands it to bind, and bind takes the
 * root plus two children. It either builds the binding or throws for the first missing child.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

/**
 * ViewBinding implementation for `challenge_detail_more_dialog.xml`.
 */
public final class ChallengeDetailMoreDialogBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView lblFinishChallenge;

  private ChallengeDetailMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout layoutMore,
      @NonNull TextView lblFinishChallenge) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.layoutMore = layoutMore;
    this.lblFinishChallenge = lblFinishChallenge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.challenge_detail_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailMoreDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root cast comes first here, so a root that is not a ConstraintLayout fails before
      // either child lookup runs.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.lblFinishChallenge;
      TextView lblFinishChallenge = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishChallenge == null) {
        break missingId;
      }

      return new ChallengeDetailMoreDialogBinding((ConstraintLayout) rootView, layoutItem,
          layoutMore, lblFinishChallenge);
    }
    // If both children are missing, only layoutMore is reported, because the lookup stops at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
