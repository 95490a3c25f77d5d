/*
 * Shows one card as a short story of pages: the card's image or video page, followed by its
 * challenge sheet, each with its own progress bar in a row at the top. onCreate reads the card and
 * user from the arguments, then onCreateView builds the page list and the bars and shows page
 * currentIndex in the container through the child fragment manager. showNext and showPrevious step
 * through the pages and hand off to CategoryInterface past either end. onProgressSetMax and
 * onProgressUpdate drive only the bar of the page being shown.
 */
package hashtag.cta.android.app.ui.home.category.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentCategoryBinding;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCard;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CategoryFragment extends Fragment {

  private static final String ARG_CATEGORY = "ARG_CATEGORY";
  private static final String ARG_USER = "ARG_USER";
  /**
   * Index of the shown page in fragments and of its bar in progressBars; showNext and showPrevious
   * keep it between 0 and the last page.
   */
  private int currentIndex = 0;
  private ArrayList<Fragment> fragments;
  private FragmentCategoryBinding binding;
  private ModelCard category;
  private CategoryInterface categoryInterface;
  private ArrayList<ProgressBar> progressBars;
  /**
   * Bar of the page being shown; it is null until setCurrentFragment first runs, so progress calls
   * made before then are ignored.
   */
  private ProgressBar currentProgressBar;
  private ModelUserCard modelUserCard;

  public CategoryFragment() {
  }

  private void displayCategoryDetail() {
  }

  private void initView() {
    fragments = new ArrayList<>();
    // The card's own page comes first: its video when it has one, else its cover image.
    String videoUrl = category.getVideoUrl();
    fragments.add(videoUrl == null || videoUrl.isEmpty() ? CategoryFragmentImage.newInstance(category) : CategoryFragmentVideo.newInstance(category));
    // The challenge sheet follows, so two progress bars are built and showNext at the sheet goes
    // to the host.
    fragments.add(CategoryChallengeFragment.newInstance(category, modelUserCard));
    binding.layoutClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        requireActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing_anim);
      }
    });

    // init progress bar layout
    progressBars = new ArrayList<>();
    // Each bar gets width 0 and weight 1, so the bars share the row equally, with marginXSmall as
    // a right-hand gap after each one.
    int progressBarSpace = getResources().getDimensionPixelSize(R.dimen.marginXSmall);
    for (int i = 0; i < fragments.size(); i++) {
      ProgressBar progressBar = (ProgressBar) getLayoutInflater()
              .inflate(R.layout.item_story_progress_bar,
                      binding.layoutProgress, false);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
              getResources().getDimensionPixelSize(R.dimen.story_progress_bar_height), 1f);
      layoutParams.setMargins(
              layoutParams.leftMargin,
              layoutParams.topMargin,
              progressBarSpace,
              layoutParams.bottomMargin);
      progressBar.setLayoutParams(layoutParams);
      binding.layoutProgress.addView(progressBar);
      progressBars.add(progressBar);
    }

    // currentIndex is still 0 here and every bar now exists, so this shows the first page.
    setCurrentFragment();
  }

  public static CategoryFragment newInstance(ModelCard category, ModelUserCard modelUserCard) {
    CategoryFragment fragment = new CategoryFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_CATEGORY, category);
    args.putParcelable(ARG_USER, modelUserCard);
    fragment.setArguments(args);
    return fragment;
  }

  private void setCurrentFragment() {
    if (fragments == null) {
      return;
    }

    // progressBars holds one bar per page, built in the same order, so currentIndex picks the bar
    // that matches the page.
    currentProgressBar = progressBars.get(currentIndex);

    FragmentManager manager = getChildFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    // replace drops whichever page was in the container, so only one child page sits there at a
    // time.
    transaction.replace(R.id.container, fragments.get(currentIndex));
    transaction.commit();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the attaching context does not implement CategoryInterface.
    categoryInterface = (CategoryInterface) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      category = getArguments().getParcelable(ARG_CATEGORY);
      modelUserCard = getArguments().getParcelable(ARG_USER);
    }
  }

  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentCategoryBinding.inflate(inflater, container, false);
    initView();
    displayCategoryDetail();
    return binding.getRoot();
  }

  public void onProgressSetMax(int max) {
    if (currentProgressBar != null) {
      currentProgressBar.setMax(max);
    }
  }

  public void onProgressUpdate(int time) {
    if (currentProgressBar != null) {
      currentProgressBar.setProgress(time);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // This local list shadows the field; it holds the child manager's pages, and the last one gets
    // onResume called by hand. CategoryFragmentImage's own flag turns a repeated call into a
    // no-op.
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    if (fragments.size() > 0) {
      fragments.get(fragments.size() - 1).onResume();
    }
  }

  public void showNext() {
    if (fragments == null) {
      return;
    }

    // With two pages at index 1, the check is 1 + 1 >= 2, so the host's onCategoryNext runs and
    // the index stays where it is.
    if (currentIndex + 1 >= fragments.size()) {
      if (categoryInterface != null) {
        categoryInterface.onCategoryNext();
      }
    } else {
      currentIndex++;
      // The bar is filled before setCurrentFragment swaps currentProgressBar, so the page being
      // left shows as finished.
      if (currentProgressBar != null) {
        currentProgressBar.setProgress(currentProgressBar.getMax());
      }
      setCurrentFragment();
    }
  }

  public void showPrevious() {
    if (currentIndex - 1 < 0) {
      if (categoryInterface != null) {
        categoryInterface.onCategoryPrev();
      }
    } else {
      currentIndex--;
      // The bar of the page being left is emptied before the index moves back. The earlier page's
      // bar is then moved only by that page's own progress calls.
      if (currentProgressBar != null) {
        currentProgressBar.setProgress(0);
      }
      setCurrentFragment();
    }
  }

}
