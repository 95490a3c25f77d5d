/*
 * Binds the fragment_add_own_question_challenge_info layout, whose root is a FrameLayout holding
 * nineteen looked-up views. These are a title field, avatar and challenge images, several nested
 * layouts, labels, an index RecyclerView and a separator. inflate creates the tree and passes its
 * root to bind, which resolves every id in a fixed order and returns a holder only when all are
 * present. Every field is final and set once, so a holder stays tied to the tree it was built
 * from, and a new tree needs another call to bind or inflate.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class FragmentAddOwnQuestionChallengeInfoBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the tree. It is not among the looked-up ids and is reached only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etChallengeTitle;

  /**
   * Typed as CircleImageView, so the view with the ivAvatar id must be that class or a subclass.
   * Otherwise bind throws ClassCastException at this lookup.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivChallengeImage;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ConstraintLayout layoutChallengeInfo;

  @NonNull
  public final CardView layoutChallengePreview;

  @NonNull
  public final ConstraintLayout layoutFinish;

  @NonNull
  public final LinearLayout layoutIndex;

  @NonNull
  public final LinearLayout layoutIndexContainer;

  @NonNull
  public final FrameLayout layoutPrevious;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextView lblChallengeTitle;

  @NonNull
  public final TextView lblFinish;

  @NonNull
  public final TextView lblPublic;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final TextView lblWarning;

  @NonNull
  public final RecyclerView rvIndex;

  /**
   * Typed as plain View, so any view class carrying the separatorLine id satisfies bind.
   */
  @NonNull
  public final View separatorLine;

  private FragmentAddOwnQuestionChallengeInfoBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etChallengeTitle, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivChallengeImage, @NonNull ImageView ivUploadImage,
      @NonNull ConstraintLayout layoutChallengeInfo, @NonNull CardView layoutChallengePreview,
      @NonNull ConstraintLayout layoutFinish, @NonNull LinearLayout layoutIndex,
      @NonNull LinearLayout layoutIndexContainer, @NonNull FrameLayout layoutPrevious,
      @NonNull LinearLayout layoutTags, @NonNull LinearLayout layoutWarning,
      @NonNull TextView lblChallengeTitle, @NonNull TextView lblFinish, @NonNull TextView lblPublic,
      @NonNull TextView lblUsername, @NonNull TextView lblWarning, @NonNull RecyclerView rvIndex,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.etChallengeTitle = etChallengeTitle;
    this.ivAvatar = ivAvatar;
    this.ivChallengeImage = ivChallengeImage;
    this.ivUploadImage = ivUploadImage;
    this.layoutChallengeInfo = layoutChallengeInfo;
    this.layoutChallengePreview = layoutChallengePreview;
    this.layoutFinish = layoutFinish;
    this.layoutIndex = layoutIndex;
    this.layoutIndexContainer = layoutIndexContainer;
    this.layoutPrevious = layoutPrevious;
    this.layoutTags = layoutTags;
    this.layoutWarning = layoutWarning;
    this.lblChallengeTitle = lblChallengeTitle;
    this.lblFinish = lblFinish;
    this.lblPublic = lblPublic;
    this.lblUsername = lblUsername;
    this.lblWarning = lblWarning;
    this.rvIndex = rvIndex;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOwnQuestionChallengeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOwnQuestionChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use parent's layout params, yet bind
    // still receives the FrameLayout root. Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_add_own_question_challenge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOwnQuestionChallengeInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // One labelled block holds all nineteen lookups. Any null result breaks out with id still set
    // to that lookup and skips the constructor call.
    missingId: {
      id = R.id.etChallengeTitle;
      EditText etChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etChallengeTitle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChallengeImage;
      ImageView ivChallengeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeImage == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.layoutChallengeInfo;
      ConstraintLayout layoutChallengeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeInfo == null) {
        break missingId;
      }

      id = R.id.layoutChallengePreview;
      // findChildViewById returns the found view without a type check. A view of the wrong class
      // therefore surfaces as ClassCastException at this assignment, not as the missing-view
      // exception.
      CardView layoutChallengePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengePreview == null) {
        break missingId;
      }

      id = R.id.layoutFinish;
      ConstraintLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.layoutIndex;
      LinearLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.layoutIndexContainer;
      LinearLayout layoutIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndexContainer == null) {
        break missingId;
      }

      id = R.id.layoutPrevious;
      FrameLayout layoutPrevious = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrevious == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.layoutWarning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.lblChallengeTitle;
      TextView lblChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeTitle == null) {
        break missingId;
      }

      id = R.id.lblFinish;
      TextView lblFinish = ViewBindings.findChildViewById(rootView, id);
      if (lblFinish == null) {
        break missingId;
      }

      id = R.id.lblPublic;
      TextView lblPublic = ViewBindings.findChildViewById(rootView, id);
      if (lblPublic == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.lblWarning;
      TextView lblWarning = ViewBindings.findChildViewById(rootView, id);
      if (lblWarning == null) {
        break missingId;
      }

      id = R.id.rvIndex;
      // bind sets nothing on the views it finds, so an adapter for rvIndex must be attached by
      // whoever uses the holder.
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups succeed. A root of another
      // type therefore throws ClassCastException only when every id was present.
      return new FragmentAddOwnQuestionChallengeInfoBinding((FrameLayout) rootView, etChallengeTitle,
          ivAvatar, ivChallengeImage, ivUploadImage, layoutChallengeInfo, layoutChallengePreview,
          layoutFinish, layoutIndex, layoutIndexContainer, layoutPrevious, layoutTags, layoutWarning,
          lblChallengeTitle, lblFinish, lblPublic, lblUsername, lblWarning, rvIndex, separatorLine);
    }
    // Example: with the first twelve lookups found and lblChallengeTitle absent, id equals
    // R.id.lblChallengeTitle and the message names that resource, even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
