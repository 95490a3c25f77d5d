/*
 * Binds the views of the fragment_home_cards_new layout to typed final fields so callers reach
 * them without repeated id lookups. Objects are created through inflate, which inflates the layout
 * and passes its root to bind, or by calling bind directly on a root that already exists. bind
 * looks up each required child by id in a fixed order, and only when every lookup succeeds does it
 * call the private constructor, which copies the references into fields. The root must be a
 * LinearLayout, because bind casts it and getRoot returns it with that type. Once built, the
 * object only holds these references and never checks whether the views stay in the hierarchy.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentHomeCardsNewBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout; getRoot returns it, and
   * layoutRoot refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sixteen cardTitle fields are ordered by the text of their names, so cardTitle10 through
   * cardTitle16 come before cardTitle2; the constructor's parameters and the call in bind follow
   * the same order.
   */
  @NonNull
  public final TextView cardTitle1;

  @NonNull
  public final TextView cardTitle10;

  @NonNull
  public final TextView cardTitle11;

  @NonNull
  public final TextView cardTitle12;

  @NonNull
  public final TextView cardTitle13;

  @NonNull
  public final TextView cardTitle14;

  @NonNull
  public final TextView cardTitle15;

  @NonNull
  public final TextView cardTitle16;

  @NonNull
  public final TextView cardTitle2;

  @NonNull
  public final TextView cardTitle3;

  @NonNull
  public final TextView cardTitle4;

  @NonNull
  public final TextView cardTitle5;

  @NonNull
  public final TextView cardTitle6;

  @NonNull
  public final TextView cardTitle7;

  @NonNull
  public final TextView cardTitle8;

  @NonNull
  public final TextView cardTitle9;

  /**
   * There are sixteen CardView fields, matching the sixteen cardTitle fields in count and in
   * ordering, and each is found by its own id, separate from the title lookups.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView12;

  @NonNull
  public final CardView cardView13;

  @NonNull
  public final CardView cardView14;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final CardView cardView9;

  /**
   * This is not a looked-up child: bind casts the root itself, so layoutRoot and getRoot() are the
   * same object, and changes made through either one show in both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * There are six RecyclerView references, rvCards and rvCards1 through rvCards5; the binding sets
   * no adapter or layout manager on them, so callers must configure each one before it shows
   * items.
   */
  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvCards1;

  @NonNull
  public final RecyclerView rvCards2;

  @NonNull
  public final RecyclerView rvCards3;

  @NonNull
  public final RecyclerView rvCards4;

  @NonNull
  public final RecyclerView rvCards5;

  /**
   * There are six title containers, matching the six RecyclerView fields in count, each found by
   * its own id.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout titleContainer1;

  @NonNull
  public final LinearLayout titleContainer2;

  @NonNull
  public final LinearLayout titleContainer3;

  @NonNull
  public final LinearLayout titleContainer4;

  @NonNull
  public final LinearLayout titleContainer5;

  /**
   * There are six titleHashtag TextViews, with the same unnumbered-then-1-to-5 naming as the
   * containers and RecyclerViews.
   */
  @NonNull
  public final TextView titleHashtag;

  @NonNull
  public final TextView titleHashtag1;

  @NonNull
  public final TextView titleHashtag2;

  @NonNull
  public final TextView titleHashtag3;

  @NonNull
  public final TextView titleHashtag4;

  @NonNull
  public final TextView titleHashtag5;

  /**
   * view1 through view8 are typed as plain View, so bind accepts any view class with these ids,
   * and callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * The constructor is private, so bind is the only way in, and bind passes each argument only
   * after a null check. Arguments are positional, and many share a type, so swapping two TextView
   * arguments here or in bind would still compile but would store the wrong view in a field.
   */
  private FragmentHomeCardsNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTitle1, @NonNull TextView cardTitle10, @NonNull TextView cardTitle11,
      @NonNull TextView cardTitle12, @NonNull TextView cardTitle13, @NonNull TextView cardTitle14,
      @NonNull TextView cardTitle15, @NonNull TextView cardTitle16, @NonNull TextView cardTitle2,
      @NonNull TextView cardTitle3, @NonNull TextView cardTitle4, @NonNull TextView cardTitle5,
      @NonNull TextView cardTitle6, @NonNull TextView cardTitle7, @NonNull TextView cardTitle8,
      @NonNull TextView cardTitle9, @NonNull CardView cardView1, @NonNull CardView cardView10,
      @NonNull CardView cardView11, @NonNull CardView cardView12, @NonNull CardView cardView13,
      @NonNull CardView cardView14, @NonNull CardView cardView15, @NonNull CardView cardView16,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull CardView cardView5, @NonNull CardView cardView6, @NonNull CardView cardView7,
      @NonNull CardView cardView8, @NonNull CardView cardView9, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvCards,
      @NonNull RecyclerView rvCards1, @NonNull RecyclerView rvCards2,
      @NonNull RecyclerView rvCards3, @NonNull RecyclerView rvCards4,
      @NonNull RecyclerView rvCards5, @NonNull LinearLayout titleContainer,
      @NonNull LinearLayout titleContainer1, @NonNull LinearLayout titleContainer2,
      @NonNull LinearLayout titleContainer3, @NonNull LinearLayout titleContainer4,
      @NonNull LinearLayout titleContainer5, @NonNull TextView titleHashtag,
      @NonNull TextView titleHashtag1, @NonNull TextView titleHashtag2,
      @NonNull TextView titleHashtag3, @NonNull TextView titleHashtag4,
      @NonNull TextView titleHashtag5, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8) {
    // These are plain assignments with no checks, because bind has already rejected any missing
    // view before this point.
    this.rootView = rootView;
    this.cardTitle1 = cardTitle1;
    this.cardTitle10 = cardTitle10;
    this.cardTitle11 = cardTitle11;
    this.cardTitle12 = cardTitle12;
    this.cardTitle13 = cardTitle13;
    this.cardTitle14 = cardTitle14;
    this.cardTitle15 = cardTitle15;
    this.cardTitle16 = cardTitle16;
    this.cardTitle2 = cardTitle2;
    this.cardTitle3 = cardTitle3;
    this.cardTitle4 = cardTitle4;
    this.cardTitle5 = cardTitle5;
    this.cardTitle6 = cardTitle6;
    this.cardTitle7 = cardTitle7;
    this.cardTitle8 = cardTitle8;
    this.cardTitle9 = cardTitle9;
    this.cardView1 = cardView1;
    this.cardView10 = cardView10;
    this.cardView11 = cardView11;
    this.cardView12 = cardView12;
    this.cardView13 = cardView13;
    this.cardView14 = cardView14;
    this.cardView15 = cardView15;
    this.cardView16 = cardView16;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.cardView9 = cardView9;
    this.layoutRoot = layoutRoot;
    this.pbLoading = pbLoading;
    this.rvCards = rvCards;
    this.rvCards1 = rvCards1;
    this.rvCards2 = rvCards2;
    this.rvCards3 = rvCards3;
    this.rvCards4 = rvCards4;
    this.rvCards5 = rvCards5;
    this.titleContainer = titleContainer;
    this.titleContainer1 = titleContainer1;
    this.titleContainer2 = titleContainer2;
    this.titleContainer3 = titleContainer3;
    this.titleContainer4 = titleContainer4;
    this.titleContainer5 = titleContainer5;
    this.titleHashtag = titleHashtag;
    this.titleHashtag1 = titleHashtag1;
    this.titleHashtag2 = titleHashtag2;
    this.titleHashtag3 = titleHashtag3;
    this.titleHashtag4 = titleHashtag4;
    this.titleHashtag5 = titleHashtag5;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind, with the return type narrowed to
   * LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, the LayoutInflater ignores the
   * layout_ attributes on the layout's root tag.
   */
  @NonNull
  public static FragmentHomeCardsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; the parent, when given, is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_cards_new, parent, false);
    // The view is attached by hand only when asked; if attachToParent is true and parent is null,
    // addView throws a NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a LinearLayout and contains every listed id. Lookups run in a fixed
   * order and stop at the first failure, so when several views are absent, the exception names
   * only the earliest one: with cardView3 and pbLoading both missing, the message names cardView3,
   * because the card lookups run first.
   */
  @NonNull
  public static FragmentHomeCardsNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early with the id of the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the return at its end, so control reaches the throw
    // below only after a failed lookup, with id still holding that lookup's id.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView rather than the root itself. Its
      // generic result is cast to the declared variable type, so a view that has the right id but
      // the wrong class fails with a ClassCastException instead of returning null.
      id = R.id.cardTitle1;
      TextView cardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle1 == null) {
        break missingId;
      }

      id = R.id.cardTitle10;
      TextView cardTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle10 == null) {
        break missingId;
      }

      id = R.id.cardTitle11;
      TextView cardTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle11 == null) {
        break missingId;
      }

      id = R.id.cardTitle12;
      TextView cardTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle12 == null) {
        break missingId;
      }

      id = R.id.cardTitle13;
      TextView cardTitle13 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle13 == null) {
        break missingId;
      }

      id = R.id.cardTitle14;
      TextView cardTitle14 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle14 == null) {
        break missingId;
      }

      id = R.id.cardTitle15;
      TextView cardTitle15 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle15 == null) {
        break missingId;
      }

      id = R.id.cardTitle16;
      TextView cardTitle16 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle16 == null) {
        break missingId;
      }

      id = R.id.cardTitle2;
      TextView cardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle2 == null) {
        break missingId;
      }

      id = R.id.cardTitle3;
      TextView cardTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle3 == null) {
        break missingId;
      }

      id = R.id.cardTitle4;
      TextView cardTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle4 == null) {
        break missingId;
      }

      id = R.id.cardTitle5;
      TextView cardTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle5 == null) {
        break missingId;
      }

      id = R.id.cardTitle6;
      TextView cardTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle6 == null) {
        break missingId;
      }

      id = R.id.cardTitle7;
      TextView cardTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle7 == null) {
        break missingId;
      }

      id = R.id.cardTitle8;
      TextView cardTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle8 == null) {
        break missingId;
      }

      id = R.id.cardTitle9;
      TextView cardTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle9 == null) {
        break missingId;
      }

      // The sixteen CardView lookups follow all sixteen title lookups, so a missing title is
      // reported before any missing card.
      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView10;
      CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
      if (cardView10 == null) {
        break missingId;
      }

      id = R.id.cardView11;
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.cardView12;
      CardView cardView12 = ViewBindings.findChildViewById(rootView, id);
      if (cardView12 == null) {
        break missingId;
      }

      id = R.id.cardView13;
      CardView cardView13 = ViewBindings.findChildViewById(rootView, id);
      if (cardView13 == null) {
        break missingId;
      }

      id = R.id.cardView14;
      CardView cardView14 = ViewBindings.findChildViewById(rootView, id);
      if (cardView14 == null) {
        break missingId;
      }

      id = R.id.cardView15;
      CardView cardView15 = ViewBindings.findChildViewById(rootView, id);
      if (cardView15 == null) {
        break missingId;
      }

      id = R.id.cardView16;
      CardView cardView16 = ViewBindings.findChildViewById(rootView, id);
      if (cardView16 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.cardView9;
      CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
      if (cardView9 == null) {
        break missingId;
      }

      // This cast involves no lookup and so no missing-id path; a root that is not a LinearLayout
      // fails here with a ClassCastException, but only after all thirty-two card and title lookups
      // have succeeded.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // This is the only ProgressBar in the binding, and it is looked up right after the root
      // cast.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The six RecyclerView lookups run in name order, rvCards first, then rvCards1 through
      // rvCards5.
      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rvCards1;
      RecyclerView rvCards1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCards1 == null) {
        break missingId;
      }

      id = R.id.rvCards2;
      RecyclerView rvCards2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCards2 == null) {
        break missingId;
      }

      id = R.id.rvCards3;
      RecyclerView rvCards3 = ViewBindings.findChildViewById(rootView, id);
      if (rvCards3 == null) {
        break missingId;
      }

      id = R.id.rvCards4;
      RecyclerView rvCards4 = ViewBindings.findChildViewById(rootView, id);
      if (rvCards4 == null) {
        break missingId;
      }

      id = R.id.rvCards5;
      RecyclerView rvCards5 = ViewBindings.findChildViewById(rootView, id);
      if (rvCards5 == null) {
        break missingId;
      }

      // The title containers are checked only after all six RecyclerViews are found.
      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer1;
      LinearLayout titleContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer1 == null) {
        break missingId;
      }

      id = R.id.titleContainer2;
      LinearLayout titleContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer2 == null) {
        break missingId;
      }

      id = R.id.titleContainer3;
      LinearLayout titleContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer3 == null) {
        break missingId;
      }

      id = R.id.titleContainer4;
      LinearLayout titleContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer4 == null) {
        break missingId;
      }

      id = R.id.titleContainer5;
      LinearLayout titleContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer5 == null) {
        break missingId;
      }

      // The titleHashtag lookups come after the containers, so a missing container is reported
      // ahead of a missing hashtag title.
      id = R.id.titleHashtag;
      TextView titleHashtag = ViewBindings.findChildViewById(rootView, id);
      if (titleHashtag == null) {
        break missingId;
      }

      id = R.id.titleHashtag1;
      TextView titleHashtag1 = ViewBindings.findChildViewById(rootView, id);
      if (titleHashtag1 == null) {
        break missingId;
      }

      id = R.id.titleHashtag2;
      TextView titleHashtag2 = ViewBindings.findChildViewById(rootView, id);
      if (titleHashtag2 == null) {
        break missingId;
      }

      id = R.id.titleHashtag3;
      TextView titleHashtag3 = ViewBindings.findChildViewById(rootView, id);
      if (titleHashtag3 == null) {
        break missingId;
      }

      id = R.id.titleHashtag4;
      TextView titleHashtag4 = ViewBindings.findChildViewById(rootView, id);
      if (titleHashtag4 == null) {
        break missingId;
      }

      id = R.id.titleHashtag5;
      TextView titleHashtag5 = ViewBindings.findChildViewById(rootView, id);
      if (titleHashtag5 == null) {
        break missingId;
      }

      // The eight plain View lookups run last; because the variable type is View, any view class
      // with the id passes, so these can fail only when the id is absent.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // This is reached only when all 59 lookups returned a view. rootView is passed twice, once
      // as the root and once as layoutRoot, so the constructor receives 61 references in total.
      return new FragmentHomeCardsNewBinding((LinearLayout) rootView, cardTitle1, cardTitle10,
          cardTitle11, cardTitle12, cardTitle13, cardTitle14, cardTitle15, cardTitle16, cardTitle2,
          cardTitle3, cardTitle4, cardTitle5, cardTitle6, cardTitle7, cardTitle8, cardTitle9,
          cardView1, cardView10, cardView11, cardView12, cardView13, cardView14, cardView15,
          cardView16, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, cardView8,
          cardView9, layoutRoot, pbLoading, rvCards, rvCards1, rvCards2, rvCards3, rvCards4,
          rvCards5, titleContainer, titleContainer1, titleContainer2, titleContainer3,
          titleContainer4, titleContainer5, titleHashtag, titleHashtag1, titleHashtag2,
          titleHashtag3, titleHashtag4, titleHashtag5, view1, view2, view3, view4, view5, view6,
          view7, view8);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which layout view is absent rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException whose message is the fixed prefix joined to
    // the resource name; inflate does not catch it, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
