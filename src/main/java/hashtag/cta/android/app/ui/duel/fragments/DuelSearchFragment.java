/*
 * Shows the duel matchmaking screen for a category passed in the fragment arguments: onCreateView
 * reads the category, then builds the header, the orbiting avatar animation, a looping search
 * sound and a randomly chosen robot offer. The two avatar animators and the MediaPlayer are
 * created during view setup and held in fields so onDestroy can cancel and release them.
 * displayEnemy, hideRobotView, goToVs and goToResult act on the inflated binding, so they only
 * work after onCreateView has returned a view. Tapping the robot offer passes the chosen robot to
 * the ScoreUpdateInterface taken from the host in onAttach.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentDuelSearchBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.duel.ModelRoom;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.model.duel.ScoreUpdateInterface;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.login.LoginService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DuelSearchFragment extends BaseFragment {
  /**
   * Inflated in onCreateView; every method that touches views reads through it, so none of them
   * may run before then.
   */
  private FragmentDuelSearchBinding binding;
  /**
   * Bundle key for the category; onCreateView reads the same literal string, so both must change
   * together.
   */
  private static final String ARG_CATEGORY = "INTENT_CATEGORY";
  /**
   * Read from the arguments in onCreateView, which returns early when it is missing, so the setup
   * methods always see a non-null value.
   */
  private ModelCardServ category;

  /**
   * Kept so onDestroy can cancel the endless orbit animations; both stay null until the first
   * layout pass creates them.
   */
  private ObjectAnimator circleAnim1;
  private ObjectAnimator circleAnim2;

  /**
   * Looping search sound, released and nulled in onDestroy; stays null if MediaPlayer.create
   * fails.
   */
  private MediaPlayer mediaPlayer;

  /**
   * Set only when the host context implements ScoreUpdateInterface; the robot offer's click
   * forwards to it.
   */
  private ScoreUpdateInterface mListener;

  /**
   * Shows either the category logo, loaded through Glide with full disk caching, or the category
   * title as text, depending on whether getIsCreatedUser() is 0; the other view is set GONE so
   * only one fills the header. Then loads the signed-in user's avatar into the first slot,
   * skipping it when no user is logged in.
   */
  private void displayCategoryDetail() {
    if (this.category.getIsCreatedUser() == 0) {
      this.binding.ivCategoryLogo.setVisibility(View.VISIBLE);
      this.binding.ivCategoryTitle.setVisibility(View.GONE);
      Glide.with(requireContext()).load(Url.getFullImageUrl(this.category.getLogoUrl()))
      .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
      .into(this.binding.ivCategoryLogo);
    } else {
      this.binding.ivCategoryLogo.setVisibility(View.GONE);
      this.binding.ivCategoryTitle.setVisibility(View.VISIBLE);
      this.binding.ivCategoryTitle.setText(this.category.getTitle());
    }

    ModelUser currentUser = LoginService.getCurrentUser();
    if (currentUser != null) {
      com.android.billingclient.api.GlideRequests.loadAvatar(currentUser, Glide.with(requireContext()))
      .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
      .into(this.binding.ivUser1);
    }
  }

  @SuppressLint("DefaultLocale")
  private void initView() {
    // The combined reward is twice the per-player duel XP, e.g. a duelXp of 50 shows 100 here and
    // 50 on each player.
    this.binding.extraPoint.setExtraPoint(this.category.getDuelXp() * 2);

    this.binding.extraPointUser1.setExtraPoint(this.category.getDuelXp());

    this.binding.extraPointUser2.setExtraPoint(this.category.getDuelXp());

    this.binding.layoutClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getActivity() returns null once the fragment is detached, hence the check before
        // finishing.
        Activity activity = getActivity();
        if (activity != null) {
          activity.finish();
        }
      }
    });

    // About half the avatar size. Subtracting it from the oval bounds below moves the path up and
    // left, because View.X and View.Y place each avatar layout by its top-left corner; e.g. a
    // width of 80 px and a border of 4 px give 40 - 2 = 38 px.
    int width      = getResources().getDimensionPixelSize(R.dimen.duel_search_avatar_width);
    int border     = getResources().getDimensionPixelSize(R.dimen.duel_search_avatar_border);
    int translateX = (width / 2) - (border / 2);
    // View bounds are only known after layout, so the orbit is built in a global layout callback.
    this.binding.ivSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed first so the orbit is built once; otherwise every later layout pass would start
        // two more endless animators and overwrite the fields.
        binding.ivSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int x1 = binding.ivSearch.getLeft();
        int y1 = binding.ivSearch.getTop() - translateX;
        int x2 = binding.ivSearch.getRight() - translateX;
        int y2 = binding.ivSearch.getBottom() - translateX;

        // both avatars circle the search view, starting on opposite sides
        Path path = new Path();
        // The oval is the search view's bounds shifted left and up by translateX. The sweep is 359
        // rather than 360 because arcTo treats the sweep mod 360, so 360 would give an empty arc.
        // Angles run clockwise from the 3 o'clock position, so 225 starts this avatar at the upper
        // left.
        path.arcTo(x1 - translateX, y1, x2, y2, 225, 359, true);

        // Animates X and Y together along the path; linear timing keeps a constant speed of one
        // lap every 8000 ms, repeating until onDestroy cancels it.
        circleAnim1 = ObjectAnimator.ofFloat(binding.layoutUser1, View.X, View.Y, path);
        circleAnim1.setInterpolator(new LinearInterpolator());
        circleAnim1.setDuration(8000);
        circleAnim1.setRepeatCount(ValueAnimator.INFINITE);
        circleAnim1.start();

        path = new Path();
        // Start angle 45 is 180 degrees from the first, at the lower right, and with the same
        // duration the two avatars stay opposite.
        path.arcTo(x1 - translateX, y1, x2, y2, 45, 359, true);

        circleAnim2 = ObjectAnimator.ofFloat(binding.layoutUser2, View.X, View.Y, path);
        circleAnim2.setInterpolator(new LinearInterpolator());
        circleAnim2.setDuration(8000);
        circleAnim2.setRepeatCount(ValueAnimator.INFINITE);
        circleAnim2.start();
      }
    });

    Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_vs_bounce);
    // Set after loading, so it overrides whatever interpolator the animation resource defines.
    anim.setInterpolator(new DecelerateInterpolator());
    this.binding.ivVs.startAnimation(anim);

    startSound();
  }

  /**
   * Stores the category under ARG_CATEGORY; fragment arguments are restored when the fragment is
   * re-created, so the category survives that.
   */
  public static DuelSearchFragment newInstance(ModelCardServ category) {
    DuelSearchFragment fragment = new DuelSearchFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_CATEGORY, category);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    if (context instanceof ScoreUpdateInterface) {
      mListener = (ScoreUpdateInterface) context;
    }
  }

  private void startSound() {
    // MediaPlayer.create returns null when the resource cannot be prepared, so playback is then
    // skipped; looping continues until onDestroy releases the player.
    mediaPlayer = MediaPlayer.create(requireContext(), R.raw.duel_search);
    if (mediaPlayer != null) {
      mediaPlayer.setLooping(true);
      mediaPlayer.start();
    }
  }

  /**
   * Puts the opponent in the second avatar slot with a white border of the standard avatar border
   * width. Bots use their local drawable id; other users load from their image URL and fall back
   * to the default avatar on error.
   */
  public void displayEnemy(ModelRoomUser enemyData) {
    this.binding.ivUser2.setBorderColor(ContextCompat.getColor(requireContext(), android.R.color.white));
    this.binding.ivUser2.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.duel_search_avatar_border));
    if (enemyData.isBot()) {
      this.binding.ivUser2.setImageResource(enemyData.getAvatarId());
    } else {
      Glide.with(requireContext())
          .load(Url.getFullImageUrl(enemyData.getImgUrl()))
          .error(R.drawable.ic_default_avatar)
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
          .into(this.binding.ivUser2);
    }
    this.binding.extraPointUser2.setVisibility(View.VISIBLE);
  }

  public void goToVs(ModelRoom enemyData) {
    DuelSearchFragmentDirections.ActionDuelSearchFragmentToDuelVsFragment action = DuelSearchFragmentDirections.actionDuelSearchFragmentToDuelVsFragment(enemyData);
    // Uses the navigation controller that owns this fragment's root view; the action carries the
    // room to the VS screen.
    Navigation.findNavController(binding.getRoot()).navigate(action);
  }

  public void goToResult(ModelRoom enemyData) {
    // Passes -100 for both point totals along with the room.
    DuelSearchFragmentDirections.ActionDuelSearchFragmentToDuelQuizResultFragment action = DuelSearchFragmentDirections.actionDuelSearchFragmentToDuelQuizResultFragment(enemyData, -100, -100);
    Navigation.findNavController(binding.getRoot()).navigate(action);
  }

  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentDuelSearchBinding.inflate(inflater, container, false);

    // The category arrives under the same key as ARG_CATEGORY; without it the host activity is
    // finished and no view is returned, so none of the setup below runs.
    Bundle args = getArguments();
    if (args != null) {
      this.category = args.getParcelable("INTENT_CATEGORY");
    }
    if (this.category == null) {
      requireActivity().finish();
      return null;
    }

    // initView starts the animations and sound, displayCategoryDetail fills the header and
    // showRobotView picks the robot; all of them read the binding and category set just above.
    initView();
    displayCategoryDetail();
    showRobotView();

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.circleAnim1 != null) {
      circleAnim1.cancel();
    }
    if (circleAnim2 != null) {
      circleAnim2.cancel();
    }
    if (this.mediaPlayer != null) {
      this.mediaPlayer.stop();
      this.mediaPlayer.release();
      this.mediaPlayer = null;
    }
  }

  /**
   * Builds the four local robots, picks one at random that differs from the last one shown, and
   * shows its offer.
   */
  public void showRobotView() {

    ArrayList<ModelRoomUser> robots = new ArrayList<ModelRoomUser>();
    robots.add(new ModelRoomUser(1, getString(R.string.robot_name_1), R.drawable.ic_robot_1, R.drawable.ic_robot_padding_1, 700, 900, 3, getString(R.string.duel_play_with_robot_name_1)));
    robots.add(new ModelRoomUser(2, getString(R.string.robot_name_2), R.drawable.ic_robot_2, R.drawable.ic_robot_padding_2, 700, 800, 4, getString(R.string.duel_play_with_robot_name_2)));
    robots.add(new ModelRoomUser(3, getString(R.string.robot_name_3), R.drawable.ic_robot_3, R.drawable.ic_robot_padding_3, 800, 900, 4, getString(R.string.duel_play_with_robot_name_3)));
    robots.add(new ModelRoomUser(4, getString(R.string.robot_name_4), R.drawable.ic_robot_4, R.drawable.ic_robot_padding_4, 700, 800, 5, getString(R.string.duel_play_with_robot_name_4)));

    int rndMin = 0;
    int rndMax = robots.size();
    int rnd    = -1;
    int oldRnd = Prefs.getInt("LAST_SHOWED_ROBOT", -1);

    // pick a robot different from the one shown last time
    while(true) {
      // Math.random() lies in [0, 1), so r lies in [0, 4) and truncation gives an index from 0 to
      // 3. With nothing stored, the default -1 never matches, so the first draw is kept; e.g. if 2
      // is stored and the draws are 2 then 0, robot 0 is shown.
      double r = (Math.random() * (rndMax - rndMin) + rndMin);
      rnd = (int) r;
      if (rnd != oldRnd) break;
    }
    ModelRoomUser robot = robots.get(rnd);
    this.binding.lblRobotName.setText(robot.getBotWannaPlayText());
    this.binding.ivRobot.setImageResource(robot.getAvatarId());
    System.out.println("robot text == " + robot.getBotWannaPlayText());

    this.binding.layoutRobot.setVisibility(View.VISIBLE);
    // Stored in Prefs so the next call avoids this robot.
    Prefs.putInt("LAST_SHOWED_ROBOT", rnd);
    this.binding.layoutRobot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.playWithRobot(robot);
      }
    });
  }

  /**
   * Slides the robot offer down and only sets it GONE when the animation ends, so the view stays
   * visible while it moves.
   */
  public void hideRobotView() {
    Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_robot_slide_down);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        binding.layoutRobot.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    this.binding.layoutRobot.startAnimation(anim);
  }
}
