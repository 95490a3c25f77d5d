/*
 * Runs the versus screen shown before a duel. It reads the room from the navigation arguments,
 * shows a snackbar with the duel XP cost, fills in both players' avatars, names and XP badges,
 * then starts a chained entrance animation and a sound. Listeners drive the animation chain: both
 * player panels animate in, and only when the second panel finishes does the VS image run three
 * scale animations in turn. goToQuiz and goToResult move on with the same room, and onDestroy
 * releases the media player created at start.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentDuelVsBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.duel.ModelRoom;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.custom.ExtraPointSnackBar;
import hashtag.cta.android.app.ui.login.LoginService;

import org.jetbrains.annotations.NotNull;

public class DuelVsFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * is inflated.
     */
    private FragmentDuelVsBinding binding;
    /**
     * Comes from the required "room" argument and stays null if the fragment has no arguments, as
     * with newInstance.
     */
    private ModelRoom duelRoom;
    /**
     * Null when MediaPlayer.create fails or after onDestroy has released it.
     */
    private MediaPlayer mediaPlayer;

    public static DuelVsFragment newInstance() {
        return new DuelVsFragment();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public View onCreateView(@NotNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDuelVsBinding.inflate(inflater, container, false);


        if (getArguments() != null) {
            final DuelVsFragmentArgs args = DuelVsFragmentArgs.fromBundle(getArguments());
            duelRoom = args.getRoom();
        }

        // Without a room or category the screen cannot be filled, so when an activity is attached
        // it is finished and null is returned instead of a view.
        if (null == duelRoom || null == duelRoom.getCategory()) {
            final Activity a = getActivity();
            if (null != a) {
                a.finish();
                return null;
            }
        }
        final ModelCardServ card = duelRoom.getCategory();
        // The cost text is formatted in the default locale; a duelXp of 20 is shown as "-20xp".
        ExtraPointSnackBar.show( requireContext(),
                binding.layoutRoot,
                getString(R.string.duel_quiz_xp_tax),
                String.format("-%dxp", card.getDuelXp()),
                R.drawable.ic_extra_point_minus
        );
        // initView needs binding, so it runs after inflation and before the root is returned.
        initView();

        return binding.getRoot();
    }

    /**
     * Fills both player panels, then starts the animation, wires the close button and plays the
     * sound.
     */
    private void initView() {
        final ModelCardServ card = duelRoom.getCategory();
        if (null != card) {
            binding.extraPointUser1.setExtraPoint(card.getDuelXp());
            binding.extraPointUser2.setExtraPoint(card.getDuelXp());
        }
        final ModelUser me = LoginService.getCurrentUser();

        if (null != me) {
            // The current user's avatar goes through the loadAvatar helper, with both source and
            // transformed images cached on disk.
            com.android.billingclient.api.GlideRequests.loadAvatar(me, Glide.with(requireContext()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivUser1);
            binding.lblNameUser1.setText(me.getUsername());
        }

        final ModelRoomUser enemy = duelRoom.getEnemy();
        if (null != enemy) {
            // Bots use a local drawable id; real players load their image from the full URL built
            // by Url.getFullImageUrl, falling back to ic_default_avatar on error.
            if (enemy.isBot()) {
                binding.ivUser2.setImageResource(enemy.getPaddingAvatarId());
            } else {
                Glide.with(requireContext())
                        .load(Url.getFullImageUrl(enemy.getImgUrl()))
                        .error(R.drawable.ic_default_avatar)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivUser2);
            }
            binding.lblNameUser2.setText(enemy.getUsername());
        }

        startAnim();

        // Closing finishes the whole host activity; the click does nothing once the fragment is
        // detached from it.
        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Activity a = getActivity();
                if (a != null) {
                    a.finish();
                }
            }
        });
        startSound();
    }

    /**
     * Starts the first panel at once. The second panel's listener begins the VS sequence, so the
     * VS image animates only after that panel has finished.
     */
    private void startAnim() {
        final Animation user1 = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_anim_user_1);
        binding.layoutUser1.startAnimation(user1);

        final Animation user2 = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_anim_user_2);

        user2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final Animation vsScaleAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_anim_vs_scale_1);
                vsScaleAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // ivVS is made visible only as its first scale starts.
                        binding.ivVS.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        startVSScaleNext();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.ivVS.startAnimation(vsScaleAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.layoutUser2.startAnimation(user2);
    }

    /**
     * MediaPlayer.create returns null when the sound cannot be prepared, and playback is skipped
     * in that case.
     */
    private void startSound() {
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.duel_vs);
        if (null != mediaPlayer)
            mediaPlayer.start();
    }

    /**
     * Second stage of the VS sequence. When it ends, the third animation runs; it has no listener,
     * so the chain stops there.
     */
    private void startVSScaleNext() {
        final Animation vsScaleAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_anim_vs_scale_2);
        vsScaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final Animation rotateAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_anim_vs_scale_3);
                binding.ivVS.startAnimation(rotateAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.ivVS.startAnimation(vsScaleAnim);
    }

    /**
     * Navigates to the quiz, carrying the room and question count and pairing both avatars as
     * shared elements under their existing transition names.
     */
    public void goToQuiz(int questionCount) {
        FragmentNavigator.Extras.Builder fragmentNavigatorExtras = new FragmentNavigator.Extras.Builder();
        fragmentNavigatorExtras.addSharedElement(binding.ivUser1, ViewCompat.getTransitionName(binding.ivUser1));
        fragmentNavigatorExtras.addSharedElement(binding.ivUser2, ViewCompat.getTransitionName(binding.ivUser2)).build();

        final DuelVsFragmentDirections.ActionDuelVsFragmentToDuelQuizFragment directions
                = DuelVsFragmentDirections.actionDuelVsFragmentToDuelQuizFragment(duelRoom, questionCount);
        // Navigation.findNavController throws IllegalStateException if no NavController can be
        // found for the root view.
        final NavController controller = Navigation.findNavController(binding.getRoot());
        controller.navigate(directions, fragmentNavigatorExtras.build());
    }

    /**
     * Skips the quiz and opens the result screen with the same room and point totals of -100f for
     * both players.
     */
    public void goToResult() {
        final NavController controller = Navigation.findNavController(binding.getRoot());
        final DuelVsFragmentDirections.ActionDuelVsFragmentToDuelQuizResultFragment directions
                = DuelVsFragmentDirections.actionDuelVsFragmentToDuelQuizResultFragment(duelRoom, -100f, -100f);
        controller.navigate(directions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then clears the field so the released instance is not
        // touched again.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
