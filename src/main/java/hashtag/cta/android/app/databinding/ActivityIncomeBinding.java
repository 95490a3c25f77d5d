/*
 * Binds the views of the activity_income layout to typed fields. Callers inflate the layout
 * through either inflate method, which attaches the root to a parent on request and then calls
 * bind, or call bind on a root they already have. bind looks up eleven child views by id, in the
 * order the fields are declared, and returns an instance only if all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing view. Instances hold no state beyond
 * these view references.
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

import hashtag.cta.android.app.R;

public final class ActivityIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final LinearLayout layoutPlayed;

  @NonNull
  public final LinearLayout layoutTransaction;

  @NonNull
  public final TextView lblBack;

  @NonNull
  public final TextView lblIncome;

  @NonNull
  public final TextView lblIncomeDescription;

  @NonNull
  public final TextView lblIncomeValue;

  @NonNull
  public final TextView lblIncomeWarning;

  @NonNull
  public final TextView lblPlayed;

  @NonNull
  public final TextView lblPlayedCount;

  @NonNull
  public final ProgressBar pbIncome;

  /**
   * Private, so the only way to obtain an instance is bind, after every view has been found.
   */
  private ActivityIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIncome,
      @NonNull LinearLayout layoutPlayed, @NonNull LinearLayout layoutTransaction,
      @NonNull TextView lblBack, @NonNull TextView lblIncome,
      @NonNull TextView lblIncomeDescription, @NonNull TextView lblIncomeValue,
      @NonNull TextView lblIncomeWarning, @NonNull TextView lblPlayed,
      @NonNull TextView lblPlayedCount, @NonNull ProgressBar pbIncome) {
    this.rootView = rootView;
    this.ivIncome = ivIncome;
    this.layoutPlayed = layoutPlayed;
    this.layoutTransaction = layoutTransaction;
    this.lblBack = lblBack;
    this.lblIncome = lblIncome;
    this.lblIncomeDescription = lblIncomeDescription;
    this.lblIncomeValue = lblIncomeValue;
    this.lblIncomeWarning = lblIncomeWarning;
    this.lblPlayed = lblPlayed;
    this.lblPlayedCount = lblPlayedCount;
    this.pbIncome = pbIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller is responsible for placing getRoot() into a window or
   * container.
   */
  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's root and not
    // parent; the parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_income, parent, false);
    // Requires parent to be non-null when true; addView on a null parent throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id, then breaks out of this block on null, skipping the
    // return; for example, if lblIncomeWarning is absent, the first seven lookups succeed, id
    // equals R.id.lblIncomeWarning and the error path names that view.
    missingId: {
      id = R.id.ivIncome;
      ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = R.id.layoutPlayed;
      LinearLayout layoutPlayed = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayed == null) {
        break missingId;
      }

      id = R.id.layoutTransaction;
      LinearLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }

      id = R.id.lblBack;
      TextView lblBack = ViewBindings.findChildViewById(rootView, id);
      if (lblBack == null) {
        break missingId;
      }

      id = R.id.lblIncome;
      TextView lblIncome = ViewBindings.findChildViewById(rootView, id);
      if (lblIncome == null) {
        break missingId;
      }

      id = R.id.lblIncomeDescription;
      TextView lblIncomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblIncomeDescription == null) {
        break missingId;
      }

      id = R.id.lblIncomeValue;
      TextView lblIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (lblIncomeValue == null) {
        break missingId;
      }

      id = R.id.lblIncomeWarning;
      TextView lblIncomeWarning = ViewBindings.findChildViewById(rootView, id);
      if (lblIncomeWarning == null) {
        break missingId;
      }

      id = R.id.lblPlayed;
      TextView lblPlayed = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayed == null) {
        break missingId;
      }

      id = R.id.lblPlayedCount;
      TextView lblPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayedCount == null) {
        break missingId;
      }

      id = R.id.pbIncome;
      ProgressBar pbIncome = ViewBindings.findChildViewById(rootView, id);
      if (pbIncome == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the views are passed in the same order as
      // the constructor parameters.
      return new ActivityIncomeBinding((ConstraintLayout) rootView, ivIncome, layoutPlayed,
          layoutTransaction, lblBack, lblIncome, lblIncomeDescription, lblIncomeValue,
          lblIncomeWarning, lblPlayed, lblPlayedCount, pbIncome);
    }
    // getResourceName turns the failing id into a readable resource name for the exception
    // message; an id these resources do not know makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
