/*
 * Shows a card's cover image as a timed story page that lasts 10 seconds. onResume starts a
 * CountDownTimer that ticks every 10 ms and reports elapsed time through CategoryInterface; when
 * it runs out, the host moves on. Holding a finger down or opening the login dialog sets isPaused.
 * The running timer then cancels itself on its next tick and keeps the time left in timeRemaining,
 * and resuming starts a new timer from that time. Short taps on the right or left half of the
 * screen, and swipes, drive navigation.
 */
package hashtag.cta.android.app.ui.home.category.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentCategoryImageBinding;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.story.instruction.DefaultStoriesActivity;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class CategoryFragmentImage extends BaseFragment {

  private static final String ARG_PARAM_CATEGORY = "MODEL_CATEGORY";

  private FragmentCategoryImageBinding binding;
  /**
   * A press or the login dialog sets this flag. onTick reads it to stop the timer, and
   * resumeCountDownTimer reads it to decide whether to restart.
   */
  private boolean isPaused = false;
  /**
   * Lets onResume start the timer only once until onPause clears it, since the parent can call
   * onResume by hand as well as the system.
   */
  private boolean onResumeCalled = false;
  /**
   * Milliseconds left as of the last tick; a resumed timer starts from this value.
   */
  private long timeRemaining = 0;
  private CountDownTimer mCountDownTimer;
  private ModelCard category;
  private CategoryInterface categoryInterface;
  private int screenWidth = 0;

  public CategoryFragmentImage() {
  }

  private void cancelTimer() {
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
    }
  }


  private void displayCategoryDetail() {
    // DiskCacheStrategy.ALL keeps both the original and the transformed image in Glide's disk
    // cache.
    Glide.with(requireContext())
            .load(Url.getFullImageUrl(category.getImageUrl()))
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivCategoryCover);
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initGestureDetector() {
    GestureDetector gestureDetector =
            new GestureDetector(requireContext(),
                    new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
                      @Override
                      public void onSwipeDown() {
                        requireActivity().finish();
                      }

                      @Override
                      public void onSwipeLeft() {
                      }

                      @Override
                      public void onSwipeRight() {
                      }

                      @Override
                      public void onSwipeTop() {
                        // Swiping up acts as a tap on the how-to-use link, which opens the
                        // instructions screen.
                        binding.tvHowToUse.performClick();
                      }
                    }));

    binding.layoutCategoryDetail.setOnTouchListener(new View.OnTouchListener() {

      private static final int MAX_CLICK_DURATION = 200;
      private long startClickTime;

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Pass the touch event to the gesture detector
        boolean consumed = gestureDetector.onTouchEvent(event);

        int x = (int) event.getX();
        switch (event.getAction()) {
          case MotionEvent.ACTION_CANCEL:
            // A cancelled press gets no ACTION_UP, so the countdown it paused is resumed here.
            resumeCountDownTimer();
        }

        // Only events that the swipe detector did not use count as presses and taps.
        if (!consumed) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Record the press time and pause the countdown
            startClickTime = Calendar.getInstance().getTimeInMillis();
            pauseCountDownTimer();
            // Returning true for ACTION_DOWN makes the view keep receiving the later events of
            // this press, including ACTION_UP.
            return true;
          } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
            // Less than 200 ms between down and up counts as a tap; a longer hold only pauses and
            // then resumes. With screenWidth 1080, a tap at x 700 is past 540 and goes to the next
            // sub-category, while one at x 300 goes to the previous.
            if (clickDuration < MAX_CLICK_DURATION) {
              if ((screenWidth / 2) < x) {
                categoryInterface.onSubCategoryNext();
              } else {
                categoryInterface.onSubCategoryPrevious();
              }
            }
            if (isPaused) {
              // Call resumeCountDownTimer()
              resumeCountDownTimer();
              return true;
            }
          }
          return false;
        }

        return true;
      }
    });
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initView() {
    binding.tvCreateChallenge.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button acts only when no user is logged in; with a current user it does nothing
        // here.
        if (LoginService.getCurrentUser() == null) {
          showLoginDialog();
        }
      }
    });

    binding.tvHowToUse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(requireContext(), DefaultStoriesActivity.class));
      }
    });

    DisplayMetrics displayMetrics = new DisplayMetrics();
    // From API level 30 (R), metrics come from the activity's display with getRealMetrics; older
    // releases use the window manager's default display.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      requireActivity().getDisplay().getRealMetrics(displayMetrics);
    } else {
      requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    screenWidth = displayMetrics.widthPixels;

    initGestureDetector();
  }

  public static CategoryFragmentImage newInstance(ModelCard category) {
    CategoryFragmentImage fragment = new CategoryFragmentImage();
    Bundle args = new Bundle();

    args.putParcelable(ARG_PARAM_CATEGORY, category);

    fragment.setArguments(args);
    return fragment;
  }

  private void pauseCountDownTimer() {
    // Only the flag is set. The timer stops on its next tick, about 10 ms later, and that tick
    // stores the time left.
    isPaused = true;
  }

  private void resumeCountDownTimer() {
    // Returning when not paused stops a second resume from starting a second timer, such as
    // ACTION_UP after ACTION_CANCEL or a dialog dismiss.
    if (!isPaused) {
      return;
    }
    isPaused = false;
    startCountDownTimer(timeRemaining);
  }

  private void showLoginDialog() {
    LoginDialog dialog = new LoginDialog(requireContext(), new LoginInterface() {
      @Override
      public void onFacebookLoginClicked() {
        startActivity(new Intent(requireContext(), FacebookLoginActivity.class));
      }

      @Override
      public void onGoogleLoginClicked() {
        startActivity(new Intent(requireContext(), GoogleLoginActivity.class));
      }

      @Override
      public void onLineLoginClicked() {
        startActivity(new Intent(requireContext(), LineLoginActivity.class));
      }
    });
    dialog.setOnDismissDialogListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (isPaused) {
          resumeCountDownTimer();
        }
      }
    });
    dialog.showDialog();
    // The pause is set right after the dialog shows, and dismissing the dialog resumes from
    // timeRemaining.
    pauseCountDownTimer();
  }

  private void startCountDownTimer(long millisInFuture) {
    mCountDownTimer = new CountDownTimer(millisInFuture, 10) {

      @Override
      public void onFinish() {
        if (categoryInterface != null) {
          categoryInterface.onSubCategoryNext();
        }
        isPaused = false;
      }

      @Override
      public void onTick(long millisUntilFinished) {
        // Progress is elapsed time out of the full 10000 ms, not out of millisInFuture, so a
        // resumed timer carries on from where the bar stopped. If paused with 6200 ms left, the
        // bar is at 3800; the new 6200 ms timer starts there and reaches 10000 when it ends.
        categoryInterface.onProgressUpdate(
                (int) (10000L - millisUntilFinished));
        timeRemaining = millisUntilFinished;
        if (isPaused) {
          // The tick that sees the pause still reports progress and stores timeRemaining before
          // cancelling, so the elapsed time up to that tick is kept.
          cancel();
        }
      }
    };

    mCountDownTimer.start();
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
      category = getArguments().getParcelable(ARG_PARAM_CATEGORY);
    }
  }

  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentCategoryImageBinding.inflate(inflater, container, false);
    initView();
    displayCategoryDetail();
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling here keeps the timer from calling the host once the fragment is destroyed.
    cancelTimer();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Leaving the page resets it: the resume guard and pause flag are cleared, the timer stops and
    // the bar empties. The next onResume therefore starts a full 10 second run.
    onResumeCalled = false;
    isPaused = false;
    cancelTimer();
    categoryInterface.onProgressUpdate(0);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A second onResume with no onPause in between does nothing, so the timer never runs twice at
    // once.
    if (onResumeCalled) {
      return;
    }

    onResumeCalled = true;
    // If paused, the page carries on from timeRemaining; otherwise the bar's range is set to 10000
    // ms and a full run starts.
    if (isPaused) {
      resumeCountDownTimer();
    } else {
      categoryInterface.onProgressSetMax(10000);
      startCountDownTimer(10000L);
    }
  }
}
