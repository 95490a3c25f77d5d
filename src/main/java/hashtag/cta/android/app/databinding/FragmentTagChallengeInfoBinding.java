/*
 * Holds typed references to the twenty child views of the fragment_tag_challenge_info layout, plus
 * its ConstraintLayout root. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind a tree they already have. Both paths end in bind, which looks up every view by
 * id in a fixed order and builds the instance only when all of them are found. The first id that
 * finds nothing stops the lookups and is reported by name in a NullPointerException, so a partly
 * filled binding is never returned.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTagChallengeInfoBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, and getRoot returns it. Unlike the other fields, it is not
   * looked up by id; it is cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final LinearLayout checkedcontainer;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  /**
   * The lookup is generic and unchecked. If the view at this id is not a CircleImageView, bind
   * throws ClassCastException when the result is assigned, not the missing-view exception.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarArrow;

  @NonNull
  public final ImageView ivChallengeCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final CardView layoutNew;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final TextView lblChallengeTitle;

  @NonNull
  public final TextView lblPlayedUsersCount;

  @NonNull
  public final TextView lblPlayedUsersCount1;

  /**
   * bind only fetches this RecyclerView. This class sets no adapter and no layout manager, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final View topMask;

  /**
   * The constructor is private, so instances come only from bind and only after all twenty lookups
   * have succeeded. Every field is final and set exactly once here.
   */
  private FragmentTagChallengeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMask, @NonNull ImageView checked,
      @NonNull LinearLayout checkedcontainer, @NonNull LinearLayout container1,
      @NonNull LinearLayout container2, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarArrow, @NonNull ImageView ivChallengeCover,
      @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutMore,
      @NonNull CardView layoutNew, @NonNull LinearLayout layoutStart,
      @NonNull TextView lblChallengeTitle, @NonNull TextView lblPlayedUsersCount,
      @NonNull TextView lblPlayedUsersCount1, @NonNull RecyclerView rvTag, @NonNull View topMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.checked = checked;
    this.checkedcontainer = checkedcontainer;
    this.container1 = container1;
    this.container2 = container2;
    this.ivAvatar = ivAvatar;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivChallengeCover = ivChallengeCover;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.layoutClose = layoutClose;
    this.layoutMore = layoutMore;
    this.layoutNew = layoutNew;
    this.layoutStart = layoutStart;
    this.lblChallengeTitle = lblChallengeTitle;
    this.lblPlayedUsersCount = lblPlayedUsersCount;
    this.lblPlayedUsersCount1 = lblPlayedUsersCount1;
    this.rvTag = rvTag;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is never
    // attached, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; the view is added to it in the
    // next step, and only on request. Calling this with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_tag_challenge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagChallengeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below it, so the
    // return statement inside the block is reached only when all twenty views were found.
    missingId: {
      // Lookups run in the order the fields are declared, which decides which id gets reported.
      // For example, if both checked and ivClose are absent, the exception names checked, because
      // that lookup comes earlier.
      id = R.id.bottomMask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.checkedcontainer;
      LinearLayout checkedcontainer = ViewBindings.findChildViewById(rootView, id);
      if (checkedcontainer == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarArrow;
      ImageView ivAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.ivChallengeCover;
      ImageView ivChallengeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeCover == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      CardView layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.lblChallengeTitle;
      TextView lblChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeTitle == null) {
        break missingId;
      }

      id = R.id.lblPlayedUsersCount;
      TextView lblPlayedUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayedUsersCount == null) {
        break missingId;
      }

      id = R.id.lblPlayedUsersCount1;
      TextView lblPlayedUsersCount1 = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayedUsersCount1 == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.topMask;
      View topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of another class
      // therefore throws ClassCastException instead of the missing-view exception.
      return new FragmentTagChallengeInfoBinding((ConstraintLayout) rootView, bottomMask, checked,
          checkedcontainer, container1, container2, ivAvatar, ivAvatarArrow, ivChallengeCover,
          ivClose, ivMore, ivShare, layoutClose, layoutMore, layoutNew, layoutStart,
          lblChallengeTitle, lblPlayedUsersCount, lblPlayedUsersCount1, rvTag, topMask);
    }
    // id still holds the id whose lookup just failed, because each assignment comes right before
    // its lookup. For example, if the eighteen views before rvTag are found and rvTag is not, the
    // message names rvTag; getResourceName turns the number into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
