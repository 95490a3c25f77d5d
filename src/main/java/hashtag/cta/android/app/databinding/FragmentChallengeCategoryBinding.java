/*
 * Wraps the fragment_challenge_category layout so callers reach its views through typed final
 * fields instead of repeated id lookups. A caller either uses one of the two inflate methods,
 * which create the view tree and pass it to bind, or hands an already inflated tree straight to
 * bind. bind resolves each required id below the root once, in a fixed order. It stops at the
 * first id that is absent and puts that id's resource name in the exception message. The resulting
 * object keeps nothing but view references and does not follow later changes to the tree.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;
import hashtag.cta.android.app.utils.custom_view.XPView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and is set once, there.
 */
public final class FragmentChallengeCategoryBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind passes the same root object here and as
   * layoutCategoryDetail, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answeredNumber;

  @NonNull
  public final LinearLayout countContainer;

  /**
   * The generic lookup's result is cast to XPView on assignment in bind, so a view of any other
   * class at this id fails there with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final XPView extraPoint;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGlove;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView labelPercent;

  /**
   * Not a separate child view: bind fills it with the root itself, so it is the same object that
   * getRoot returns, and changes made through either reference reach the same view.
   */
  @NonNull
  public final ConstraintLayout layoutCategoryDetail;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutCreateChallenge;

  @NonNull
  public final ConstraintLayout layoutDuel;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutStat;

  @NonNull
  public final TextView lblRank;

  @NonNull
  public final ProgressBar progressBarCount;

  @NonNull
  public final ProgressBar progressBarIndicator;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvCreateChallenge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuel;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Like extraPoint, this relies on the view at its id being a NoPaddingTextView; the same holds
   * for tvMyRank and tvMyTotalScore.
   */
  @NonNull
  public final NoPaddingTextView tvMyCorrectAnswerPercent;

  @NonNull
  public final NoPaddingTextView tvMyRank;

  @NonNull
  public final NoPaddingTextView tvMyTotalScore;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final LinearLayout userContainer;

  /**
   * CircleImageView comes from the de.hdodenhof library. The view at this id must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout userPercenContainer;

  @NonNull
  public final CircleImageView userPercentImage;

  @NonNull
  public final TextView userPercentTitle;

  @NonNull
  public final TextView userTitle;

  /**
   * Called only from bind. Many parameters share a type, such as the TextView and LinearLayout
   * arguments, so a swapped argument would still compile but would wire views to the wrong fields.
   */
  private FragmentChallengeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answeredNumber, @NonNull LinearLayout countContainer,
      @NonNull XPView extraPoint, @NonNull ImageView ivArrow, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageView ivClose, @NonNull ImageView ivGlove, @NonNull ImageView ivMore,
      @NonNull TextView labelPercent, @NonNull ConstraintLayout layoutCategoryDetail,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutCreateChallenge,
      @NonNull ConstraintLayout layoutDuel, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutStat, @NonNull TextView lblRank,
      @NonNull ProgressBar progressBarCount, @NonNull ProgressBar progressBarIndicator,
      @NonNull TextView questionNumber, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView tvCreateChallenge, @NonNull TextView tvDescription, @NonNull TextView tvDuel,
      @NonNull TextView tvErrorMessage, @NonNull NoPaddingTextView tvMyCorrectAnswerPercent,
      @NonNull NoPaddingTextView tvMyRank, @NonNull NoPaddingTextView tvMyTotalScore,
      @NonNull TextView tvQuestionCount, @NonNull LinearLayout userContainer,
      @NonNull CircleImageView userImage, @NonNull LinearLayout userPercenContainer,
      @NonNull CircleImageView userPercentImage, @NonNull TextView userPercentTitle,
      @NonNull TextView userTitle) {
    // Each argument goes into the field of the same name. Because the fields are final, these
    // references never change after construction.
    this.rootView = rootView;
    this.answeredNumber = answeredNumber;
    this.countContainer = countContainer;
    this.extraPoint = extraPoint;
    this.ivArrow = ivArrow;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.ivGlove = ivGlove;
    this.ivMore = ivMore;
    this.labelPercent = labelPercent;
    this.layoutCategoryDetail = layoutCategoryDetail;
    this.layoutClose = layoutClose;
    this.layoutCreateChallenge = layoutCreateChallenge;
    this.layoutDuel = layoutDuel;
    this.layoutIndicator = layoutIndicator;
    this.layoutMore = layoutMore;
    this.layoutStat = layoutStat;
    this.lblRank = lblRank;
    this.progressBarCount = progressBarCount;
    this.progressBarIndicator = progressBarIndicator;
    this.questionNumber = questionNumber;
    this.titleContainer = titleContainer;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvDescription = tvDescription;
    this.tvDuel = tvDuel;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMyCorrectAnswerPercent = tvMyCorrectAnswerPercent;
    this.tvMyRank = tvMyRank;
    this.tvMyTotalScore = tvMyTotalScore;
    this.tvQuestionCount = tvQuestionCount;
    this.userContainer = userContainer;
    this.userImage = userImage;
    this.userPercenContainer = userPercenContainer;
    this.userPercentImage = userPercentImage;
    this.userPercentTitle = userPercentTitle;
    this.userTitle = userTitle;
  }

  /**
   * Returns the same object that layoutCategoryDetail holds, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout_ attributes are not turned into layout params, and the
   * tree is attached nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentChallengeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. If inflate
    // did the attaching instead, it would return parent, and bind would then search under the
    // parent.
    View root = inflater.inflate(R.layout.fragment_challenge_category, parent, false);
    // Attachment happens only on request and needs a non-null parent, because addView is called on
    // it directly. The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; a partly filled binding is never returned.
   * rootView must be the layout's root ConstraintLayout, because it is cast to that type twice.
   */
  @NonNull
  public static FragmentChallengeCategoryBinding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path. Its only normal
    // exit is the return at its end, so reaching the code after the block means id still holds the
    // id that was not found.
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place.
      // Because lookups run in this order, only the first missing view in the sequence is reported
      // when several are absent.
      id = R.id.answeredNumber;
      // findChildViewById searches below rootView for a view with this id. A null result means the
      // inflated tree has no such view.
      TextView answeredNumber = ViewBindings.findChildViewById(rootView, id);
      if (answeredNumber == null) {
        break missingId;
      }

      id = R.id.countContainer;
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.extraPoint;
      XPView extraPoint = ViewBindings.findChildViewById(rootView, id);
      if (extraPoint == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGlove;
      ImageView ivGlove = ViewBindings.findChildViewById(rootView, id);
      if (ivGlove == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.labelPercent;
      TextView labelPercent = ViewBindings.findChildViewById(rootView, id);
      if (labelPercent == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot break. A root of another class fails at this
      // cast with a ClassCastException, once the earlier lookups have passed.
      ConstraintLayout layoutCategoryDetail = (ConstraintLayout) rootView;

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutCreateChallenge;
      LinearLayout layoutCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateChallenge == null) {
        break missingId;
      }

      id = R.id.layoutDuel;
      ConstraintLayout layoutDuel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuel == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutStat;
      LinearLayout layoutStat = ViewBindings.findChildViewById(rootView, id);
      if (layoutStat == null) {
        break missingId;
      }

      id = R.id.lblRank;
      TextView lblRank = ViewBindings.findChildViewById(rootView, id);
      if (lblRank == null) {
        break missingId;
      }

      id = R.id.progressBarCount;
      ProgressBar progressBarCount = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCount == null) {
        break missingId;
      }

      id = R.id.progressBarIndicator;
      ProgressBar progressBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIndicator == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvCreateChallenge;
      TextView tvCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChallenge == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuel;
      TextView tvDuel = ViewBindings.findChildViewById(rootView, id);
      if (tvDuel == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvMyCorrectAnswerPercent;
      NoPaddingTextView tvMyCorrectAnswerPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCorrectAnswerPercent == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      NoPaddingTextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tvMyTotalScore;
      NoPaddingTextView tvMyTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTotalScore == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userPercenContainer;
      LinearLayout userPercenContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPercenContainer == null) {
        break missingId;
      }

      id = R.id.userPercentImage;
      CircleImageView userPercentImage = ViewBindings.findChildViewById(rootView, id);
      if (userPercentImage == null) {
        break missingId;
      }

      id = R.id.userPercentTitle;
      TextView userPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPercentTitle == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. Since layoutCategoryDetail came from the
      // same cast, both fields hold one object.
      return new FragmentChallengeCategoryBinding((ConstraintLayout) rootView, answeredNumber,
          countContainer, extraPoint, ivArrow, ivCategoryLogo, ivClose, ivGlove, ivMore,
          labelPercent, layoutCategoryDetail, layoutClose, layoutCreateChallenge, layoutDuel,
          layoutIndicator, layoutMore, layoutStat, lblRank, progressBarCount, progressBarIndicator,
          questionNumber, titleContainer, tvCreateChallenge, tvDescription, tvDuel, tvErrorMessage,
          tvMyCorrectAnswerPercent, tvMyRank, tvMyTotalScore, tvQuestionCount, userContainer,
          userImage, userPercenContainer, userPercentImage, userPercentTitle, userTitle);
    }
    // getResourceName turns the numeric id into a string of the form package:id/entry. For
    // example, if labelPercent were the first view not found, id would still hold
    // R.id.labelPercent and the message would end in id/labelPercent. The local variable may share
    // the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though nothing was dereferenced, so a caller that
    // wants to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
