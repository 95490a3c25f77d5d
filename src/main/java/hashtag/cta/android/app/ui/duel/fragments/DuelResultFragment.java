/*
 * Shows the end-of-duel result screen. onCreateView reads the room and both point totals from the
 * navigation arguments. initView then fills in the category logo, the avatars, the names and the
 * XP labels, and displayWinner picks the outcome and shows the matching crowns, status labels and
 * scores. The two totals are fields shared by these calls, so they must be set before
 * displayWinner runs. Both buttons close the host activity; the replay button first starts a new
 * DuelActivity with the same category.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentDuelResultBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.duel.ModelRoom;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.custom.ExtraPointSnackBar;
import hashtag.cta.android.app.ui.duel.DuelActivity;
import hashtag.cta.android.app.ui.login.LoginService;

import org.jetbrains.annotations.NotNull;

public class DuelResultFragment extends BaseFragment {

    private FragmentDuelResultBinding binding;
    /**
     * Set only in onCreateView when arguments exist; initView and displayWinner dereference it
     * without a null check, so it must be assigned before they run.
     */
    private ModelRoom duelRoom;
    /**
     * Both totals default to 0, so if no arguments are read they compare equal and displayWinner
     * takes the draw branch.
     */
    private float myTotalPoints = 0f;
    private float enemyTotalPoints = 0f;

    /**
     * getActivity returns null once the fragment is detached, hence the check before finishing.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) activity.finish();
    }

    // start duel with same category again
    private void startDuel(ModelCardServ category) {
        // A null category starts no new duel, but the screen still closes below.
        if (category != null) {
            Intent duelIntent = new Intent(requireContext(), DuelActivity.class);
            duelIntent.putExtra("INTENT_CATEGORY", category);
            startActivity(duelIntent);
        }
        // Finishing after startActivity keeps this result screen out of the back stack behind the
        // new duel.
        finishActivity();
    }

    @SuppressLint("DefaultLocale")
    private void displayWinner() {
        binding.lblWinner.setVisibility(View.VISIBLE);

        // Check if one of user lefted duel in waiting status
        if (myTotalPoints == -100f && enemyTotalPoints == -100f) {
            // This case grants the same doubled XP as a normal win: a duelXp of 15 shows "+ 30xp"
            // (this format has a space; the normal win format does not).
            ModelCardServ category = duelRoom.getCategory();
            if (category != null) {
                int duelXp = category.getDuelXp() * 2;
                ExtraPointSnackBar.show(requireContext(),  binding.layoutRoot,
                        getString(R.string.duel_quiz_you_are_winner), String.format("+ %dxp", duelXp),
                        R.drawable.ic_extra_point_plus);
            }

            binding.ivCrownUser1.setVisibility(View.VISIBLE);
            binding.lblStatusUser1.setVisibility(View.VISIBLE);
            binding.lblWonXpUser1.setVisibility(View.VISIBLE);
            binding.lblStatusUser2.setText(R.string.duel_quiz_lost);
            binding.lblStatusUser2.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed));
            binding.lblStatusUser2.setVisibility(View.VISIBLE);
            binding.ivUser2.setAlpha(0.61f);

            binding.lblWinner.setText(R.string.duel_quiz_enemy_left_duel);
            // Returning here leaves the score labels hidden and sends no XP refresh broadcast.
            return;
        }

        // Scores are shown with two decimals, so 7.5f becomes "7.50". No locale is passed, so the
        // device locale picks the decimal separator (for example "7,50").
        binding.lblScoreUser1.setText(String.format("%.2f", myTotalPoints));
        binding.lblScoreUser2.setText(String.format("%.2f", enemyTotalPoints));

        binding.lblScoreUser1.setVisibility(View.VISIBLE);
        binding.lblScoreUser2.setVisibility(View.VISIBLE);

        // Exact float equality decides a draw. A draw sends no refresh broadcast because the
        // broadcast sits only in the else branch.
        if (myTotalPoints == enemyTotalPoints) {
            // draw
            Toast.makeText(requireContext(), getString(R.string.duel_quiz_result_draw), 0).show();
            binding.lblWinner.setText(R.string.duel_quiz_result_draw);
        } else {
            ModelCardServ category = duelRoom.getCategory();
            boolean isWin = myTotalPoints > enemyTotalPoints;
            if (isWin) {
                // you are winner
                if (category != null) {
                    // The winner is shown twice the category's duel XP. With a duelXp of 10, the
                    // win shows "+20xp" and the loss branch shows "-10xp".
                    int duelXp = category.getDuelXp() * 2;
                    ExtraPointSnackBar.show(requireContext(),  binding.layoutRoot,
                            getString(R.string.duel_quiz_you_are_winner), String.format("+%dxp", duelXp),
                            R.drawable.ic_extra_point_plus);
                }

                binding.ivCrownUser1.setVisibility(View.VISIBLE);
                binding.lblStatusUser1.setVisibility(View.VISIBLE);
                binding.lblWonXpUser1.setVisibility(View.VISIBLE);
                binding.lblStatusUser2.setText(getString(R.string.duel_quiz_lost));
                binding.lblStatusUser2.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed));
                binding.lblStatusUser2.setVisibility(View.VISIBLE);
                binding.ivUser2.setAlpha(0.61f);

            } else {
                // your enemy is won
                binding.ivCrownUser2.setVisibility(View.VISIBLE);
                binding.lblStatusUser2.setVisibility(View.VISIBLE);
                binding.lblWonXpUser2.setVisibility(View.VISIBLE);
                binding.lblStatusUser1.setText(getString(R.string.duel_quiz_lost));
                binding.lblStatusUser1.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed));
                // On a loss, the left label is recoloured and its "+…xp" text set by initView is
                // replaced with the penalty. If category is null, the label stays hidden.
                binding.lblWonXpUser1.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
                binding.lblWonXpUser1.setExtraPointBackground(R.drawable.xp_view_red);
                if (category != null) {
                    binding.lblWonXpUser1.setExtraPoint(String.format("-%dxp", category.getDuelXp()));
                    binding.lblWonXpUser1.setVisibility(View.VISIBLE);
                }
                binding.lblStatusUser1.setVisibility(View.VISIBLE);
                binding.ivUser1.setAlpha(0.61f);
            }

            // getActivity serves as the Context. The broadcast is sent only while the fragment is
            // attached.
            Context context = getActivity();
            if (isAdded() && context != null) {
                Intent intent = new Intent();
                intent.setAction("REFRESH_XP_BROADCAST_MESSAGE");
                context.sendBroadcast(intent);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private void initView() {
        // The category read here is also captured by the replay click listener, so a replay uses
        // the category known when the view was created.
        ModelCardServ category = duelRoom.getCategory();
        if (category != null) {
            Glide.with(requireContext())
                    .load(Url.getFullImageUrl(category.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivCategoryLogo);

            // The badge shows the single duelXp while both won labels show double it: 10 gives a
            // badge of 10 and labels of "+20xp".
            int duelXp = category.getDuelXp() * 2;
            binding.extraPoint.setExtraPoint(category.getDuelXp());
            binding.lblWonXpUser1.setExtraPoint(String.format("+%dxp", duelXp));
            binding.lblWonXpUser2.setExtraPoint(String.format("+%dxp", duelXp));
        }

        // User1 views always hold the logged-in user and User2 views hold the enemy; displayWinner
        // relies on this mapping.
        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser != null) {
            com.android.billingclient.api.GlideRequests.loadAvatar(currentUser, Glide.with(requireContext()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivUser1);

            binding.lblNameUser1.setText(currentUser.getUsername());
        }

        ModelRoomUser enemy = duelRoom.getEnemy();
        if (enemy != null) {
            // Bot enemies use a local drawable resource. Real players load their image from the
            // server URL, with ic_default_avatar shown on error.
            if (enemy.isBot()) {
                binding.ivUser2.setImageResource(enemy.getPaddingAvatarId());
            } else {
                Glide.with(requireContext()).load(Url.getFullImageUrl(enemy.getImgUrl()))
                        .error(R.drawable.ic_default_avatar)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivUser2);
            }
            binding.lblNameUser2.setText(enemy.getUsername());
        }

        binding.layoutDuel.setOnClickListener(it -> startDuel(category));
        binding.layoutFinish.setOnClickListener(it -> finishActivity());
    }

    public DuelResultFragment() {
        // Required empty public constructor
    }

    /**
     * A fragment made this way carries no arguments, so onCreateView skips reading them and the
     * fields keep their defaults.
     */
    public static DuelResultFragment newInstance() {
        return new DuelResultFragment();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentDuelResultBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            // Each field is parsed with its own fromBundle call. fromBundle throws
            // IllegalArgumentException if room, myTotalPoints or enemyTotalPoints is missing.
            duelRoom = DuelResultFragmentArgs.fromBundle(getArguments()).getRoom();
            myTotalPoints = DuelResultFragmentArgs.fromBundle(getArguments()).getMyTotalPoints();
            enemyTotalPoints = DuelResultFragmentArgs.fromBundle(getArguments()).getEnemyTotalPoints();
        }
        // initView must run first because displayWinner, on a loss, overwrites the XP text and
        // colour that initView set.
        initView();
        displayWinner();
        return binding.getRoot();
    }
}
