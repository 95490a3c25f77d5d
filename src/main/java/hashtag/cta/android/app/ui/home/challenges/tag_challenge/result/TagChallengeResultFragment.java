/*
 * Shows the end screen of a tag challenge. It reads the challenge and a colour from its arguments,
 * tints the background, fills the author header and tag list, and wires the buttons and a score
 * bottom sheet. On each resume while scoreSaved is false, it takes the total points and answered
 * questions from its parent TagChallengeFragment, shows the correct, wrong and percent figures,
 * and calls saveScore. saveScore posts one encrypted score payload; on a success code,
 * getChallengeScoresShort starts two requests for the same challenge. The short list feeds the
 * rank, the result list and the player count, and the full list feeds the podium and the
 * bottom-sheet table.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentTagChallengeResultBinding;
import hashtag.cta.android.app.databinding.LayoutTagChallengeScoreBottomSheetBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.TagChallengeScoreListResponse;
import hashtag.cta.android.app.model.response.TagChallengeScoreListShortResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryInterface;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.TagChallengeFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.info.TagChallengeResultTagAdapter;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.profile.ProfileActivity;
import hashtag.cta.android.app.utils.MathUtils;
import hashtag.cta.android.app.utils.crypto.CryptoHandler;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host activity must implement CategoryInterface, and counting, saving and restarting only
 * happen when the parent fragment is a TagChallengeFragment.
 */
public class TagChallengeResultFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM_TAG_CHALLENGE = "ARG_PARAM_TAG_CHALLENGE";
    private static final String ARG_PARAM_TAG_CHALLENGE_COLOR = "ARG_PARAM_TAG_CHALLENGE_COLOR";

    private FragmentTagChallengeResultBinding binding;
    private LayoutTagChallengeScoreBottomSheetBinding scoreBinding;
    private BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;
    private TagChallengeResultAdapter resultAdapter;
    private TagChallengeScoreAdapter scoreAdapter;

    private ModelChallenge challenge;
    private String color;

    /**
     * Copied from the parent in onResume: questions drives the answer counts, and totalPoints is
     * both sent as "score" and shown, truncated, next to the rank.
     */
    private ArrayList<ModelQuestion> questions;
    private float totalPoints = 0f;

    private CategoryInterface categoryInterface;

    /**
     * True from the moment a save request is built until it fails. onResume returns early while it
     * is true, so coming back to the screen does not post the score again.
     */
    private boolean scoreSaved = false;

    /**
     * Code the server returns for success in all three calls here; any other code is thrown as an
     * error inside onNext.
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * Keeps the challenge and colour in the arguments Bundle, so a fragment recreated by the
     * system still finds them in onCreate.
     */
    public static TagChallengeResultFragment newInstance(ModelChallenge challenge, String color) {
        TagChallengeResultFragment fragment = new TagChallengeResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_TAG_CHALLENGE, challenge);
        args.putString(ARG_PARAM_TAG_CHALLENGE_COLOR, color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // CategoryInterface.
        categoryInterface = (CategoryInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, challenge and color stay null, and initView reads both, so the
        // fragment is meant to be created through newInstance.
        if (getArguments() != null) {
            challenge = getArguments().getParcelable(ARG_PARAM_TAG_CHALLENGE);
            color = getArguments().getString(ARG_PARAM_TAG_CHALLENGE_COLOR);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTagChallengeResultBinding.inflate(inflater, container, false);
        // The bottom sheet is part of the fragment layout; scoreBinding gives initView and the
        // full-score callback direct access to it.
        scoreBinding = binding.layoutScoreDetailBottomSheet;
        // initView runs before the view is returned, so adapters and listeners exist before
        // onResume and the network callbacks fill them.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the inherited clearSubscriptions for the requests that saveScore and
        // getChallengeScoresShort added to subscriptions.
        clearSubscriptions();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Once a save is under way or done, later resumes leave the counts and lists as they are.
        if (scoreSaved) return;

        Fragment parentFragment = getParentFragment();
        // Outside a TagChallengeFragment, nothing is counted and no score is saved.
        if (parentFragment instanceof TagChallengeFragment) {
            TagChallengeFragment tagChallengeFragment = (TagChallengeFragment) parentFragment;
            totalPoints = tagChallengeFragment.getTotalPoints();
            System.out.println("challenge.totalPoints ==" + totalPoints);

            questions = tagChallengeFragment.getUserAnswers();
            System.out.println("challenge.questions ==" + questions);
            if (questions != null) {
                int answerCount = 0;
                // Only answers marked correct are counted. A question with a null user answer
                // therefore falls into the wrong count, which is the question count minus the
                // correct count.
                for (ModelQuestion question : questions) {
                    ModelAnswer userAnswer = question.getUserAnswer();
                    if (userAnswer != null && userAnswer.isCorrect()) {
                        answerCount++;
                    }
                }

                binding.lblCorrectAnswerCount.setText(String.valueOf(answerCount));
                binding.lblWrongAnswerCount.setText(String.valueOf(questions.size() - answerCount));
                // Integer division truncates. For example, 7 correct out of 9 gives 700 / 9 = 77%.
                // An empty list gives 0 rather than dividing by zero.
                int percent = questions.isEmpty() ? 0 : answerCount * 100 / questions.size();
                binding.lblPercent.setText(percent + "%");
            }
            // saveScore runs even when questions is null, using whatever totalPoints the parent
            // returned.
            saveScore();
        }
    }

    private void initView() {
        Drawable drawable = binding.mainRoot.getBackground();
        // Each of the three drawable types is recoloured through its own API, and any other
        // background keeps its colour. color must be a string Color.parseColor accepts, such as
        // "#FF5722", or parseColor throws IllegalArgumentException.
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor(color));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(Color.parseColor(color));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(Color.parseColor(color));
        }

        binding.rvScore.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Nested scrolling is turned off, so this list does not dispatch nested scroll events to
        // its parent.
        binding.rvScore.setNestedScrollingEnabled(false);
        resultAdapter = new TagChallengeResultAdapter(requireContext());
        binding.rvScore.setAdapter(resultAdapter);

        binding.layoutNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // categoryInterface is set in onAttach; the check covers taps that arrive while no
                // interface is assigned.
                if (categoryInterface != null) {
                    categoryInterface.onSubCategoryNext();
                }
            }
        });

        binding.avatarContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), ProfileActivity.class);
                // Opens the profile of the challenge's author, not the current player, passed as
                // the INTENT_USER extra.
                intent.putExtra("INTENT_USER", challenge.getUser());
                startActivity(intent);
            }
        });

        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close finishes the whole host activity, not just this fragment.
                requireActivity().finish();
            }
        });

        binding.layoutRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof TagChallengeFragment) {
                    TagChallengeFragment tagChallengeFragment = (TagChallengeFragment) parentFragment;
                    // Restarting is left to the parent fragment. With any other parent, the tap
                    // does nothing.
                    tagChallengeFragment.restartQuiz();
                }
            }
        });

        binding.layoutScoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands the score sheet only when it is not already expanded.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // The "challenge created" banner is shown each time the view is created and stays hidden
        // after a tap until then.
        binding.layoutChallengeCreated.setVisibility(View.VISIBLE);
        binding.layoutChallengeCreated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layoutChallengeCreated.setVisibility(View.GONE);
            }
        });

        ModelUser user = challenge.getUser();
        System.out.println("challenge.user ==" + challenge.getUser());
        // With no author, the avatar, username and title views keep their layout defaults.
        if (user != null) {
            // The same avatar is loaded twice, into ivAvatar and ivAvatarConst, and both requests
            // use DiskCacheStrategy.ALL, so Glide keeps both source and transformed images on
            // disk.
            RequestBuilder<Drawable> drawableRequestBuilder = GlideRequests.loadAvatar(user, Glide.with(requireContext()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));

            drawableRequestBuilder.into(binding.ivAvatar);
            GlideRequests.cached(DiskCacheStrategy.ALL, GlideRequests.loadAvatar(user, Glide.with(requireContext())))
                    .into(binding.ivAvatarConst);
            binding.lblUsername.setText(user.getUsername());
            binding.lblTitle.setText(challenge.getTitle());
            binding.lblNameConst.setText(user.getUsername());
        }

        TagChallengeResultTagAdapter tagAdapter = new TagChallengeResultTagAdapter(requireContext());
        binding.rvTag.setAdapter(tagAdapter);
        // The tag row lists the challenge's own tags.
        tagAdapter.setTags(challenge.getTags());

        // Score detail bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(scoreBinding.layoutScore);
        scoreBinding.rvScore.setLayoutManager(new LinearLayoutManager(requireContext()));
        scoreBinding.rvScore.setNestedScrollingEnabled(false);
        scoreAdapter = new TagChallengeScoreAdapter(requireContext());
        scoreBinding.rvScore.setAdapter(scoreAdapter);

        scoreBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the sheet only when it is not already collapsed.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Builds a JSON object with challenge_id, player_id, score and device_id, encrypts its text
     * with CryptoHandler.encrypt, and posts it through savePublicOwnScore. Only a success code
     * leads on to getChallengeScoresShort.
     */
    private void saveScore() {
        // When a save is already recorded, only the score lists are reloaded.
        if (scoreSaved) {
            // just get score list
            getChallengeScoresShort();
            return;
        }

        ModelUser user = LoginService.getCurrentUser();
        // With no logged-in user, nothing is posted, the progress bar stays hidden and no lists
        // are loaded.
        if (user == null) return;

        binding.pbLoading.setVisibility(View.VISIBLE);

        try {
            // Set before the request, so a resume during the call does not post the score again.
            // Both failure paths below clear it.
            scoreSaved = true;
            // ANDROID_ID is the per-device identifier from Settings.Secure, sent as device_id.
            String deviceId = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("challenge_id", challenge.getId());
            jsonObject.addProperty("player_id", user.getId());
            jsonObject.addProperty("score", totalPoints);
            jsonObject.addProperty("device_id", deviceId);

            String encryptedString = CryptoHandler.encrypt(jsonObject.toString());
            // subscribeOn(Schedulers.io()) runs the request off the main thread, and
            // observeOn(AndroidSchedulers.mainThread()) delivers the callbacks on the main thread,
            // where they may touch views.
            Subscription subscription = apiService.savePublicOwnScore(encryptedString).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clearing the flag lets the next onResume try the save again.
                            scoreSaved = false;
                            requestFailed(e);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            scoreSaved = true;
                            if (baseResponse.getCode() == SUCCESS_CODE) {
                                getChallengeScoresShort();
                            } else {
                                // In RxJava 1, subscribe wraps the Subscriber, so an exception
                                // thrown from onNext reaches onError. That resets scoreSaved and
                                // reports the message through requestFailed.
                                throw new RuntimeException(baseResponse.getMessage());
                            }
                        }
                    });
            subscriptions.add(subscription);
        } catch (Exception e) {
            e.printStackTrace();
            scoreSaved = false;
        }
    }

    /**
     * Starts two independent requests for the same challenge; their results can arrive in either
     * order, and each callback updates only its own views.
     */
    private void getChallengeScoresShort() {
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) return;

        // Only a successful short-list response hides this progress bar again.
        binding.pbLoading.setVisibility(View.VISIBLE);

        Subscription subscription = apiService.getTagChallengeShortScores(challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TagChallengeScoreListShortResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestFailed(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(TagChallengeScoreListShortResponse response) {
                        if (response.getCode() == SUCCESS_CODE) {
                            binding.pbLoading.setVisibility(View.GONE);

                            binding.layoutResult.setVisibility(View.VISIBLE);

                            ArrayList<ModelScore> scores = response.getScores();
                            // The row marked isMe supplies the rank, but the score shown is the
                            // local totalPoints cast to int, so 87.6 shows as 87. If no row is
                            // marked isMe, both labels keep their earlier text.
                            for (ModelScore item : scores) {
                                if (item.isMe()) {
                                    binding.lblRank.setText(String.valueOf(item.getRank()));
                                    binding.lblScore.setText(String.valueOf((int) totalPoints));
                                }
                            }
                            // The whole short list, including the player's own row, goes to the
                            // result adapter.
                            resultAdapter.setScores(scores);
                            binding.lblTotalUserCount.setText(MathUtils.getFormattedNumber(response.getUserCount()));
                        } else {
                            // Like the save call, this exception is passed to onError and then to
                            // requestFailed.
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);

        subscription = apiService.getTagChallengeScores(challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TagChallengeScoreListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestFailed(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(TagChallengeScoreListResponse response) {
                        if (response.getCode() == SUCCESS_CODE) {
                            ArrayList<ModelScore> scores = response.getScores();
                            // A null or empty list hides the podium and leaves the bottom-sheet
                            // adapter unchanged.
                            if (scores == null || response.getScores().isEmpty()) {
                                scoreBinding.layoutWinners.getRoot().setVisibility(View.GONE);
                            } else {
                                scoreBinding.layoutWinners.getRoot().setVisibility(View.VISIBLE);

                                ArrayList<ModelScore> items = response.getScores();
                                // The list is taken in server order: index 0 is first place, 1 is
                                // second and 2 is third.
                                final ModelScore firstPlace = items.get(0);
                                scoreBinding.layoutWinners.lblFirstPlace.setText(firstPlace.getUsername());
                                // "%.2f" formats with the default locale, so a score of 87.6 shows
                                // as "87.60", with the locale's decimal separator.
                                scoreBinding.layoutWinners.lblFirstPlaceScore.setText(String.format("%.2f", firstPlace.getScore()));
                                Glide.with(requireContext())
                                        .load(Url.getFullImageUrl(firstPlace.getImgUrl()))
                                        .error(R.drawable.ic_default_avatar)
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(scoreBinding.layoutWinners.ivFirstPlace);

                                ModelScore second;
                                // With a single score, the second and third places are hidden by
                                // the two else branches.
                                if (items.size() > 1) {
                                    second = items.get(1);
                                    scoreBinding.layoutWinners.layoutSecondPlace.setVisibility(View.VISIBLE);
                                    scoreBinding.layoutWinners.lblSecondPlace.setText(second.getUsername());
                                    scoreBinding.layoutWinners.lblSecondPlaceScore.setText(String.format("%.2f", second.getScore()));
                                    GlideRequests.cached(DiskCacheStrategy.ALL,
                                            Glide.with(requireContext())
                                                    .load(Url.getFullImageUrl(second.getImgUrl()))
                                                    .error(R.drawable.ic_default_avatar))
                                            .into(scoreBinding.layoutWinners.ivSecondPlace);
                                } else {
                                    scoreBinding.layoutWinners.layoutSecondPlace.setVisibility(View.GONE);
                                    scoreBinding.layoutWinners.lblSecondPlace.setVisibility(View.GONE);
                                    scoreBinding.layoutWinners.lblSecondPlaceScore.setVisibility(View.GONE);
                                }

                                ModelScore third;
                                if (items.size() > 2) {
                                    third = items.get(2);
                                    scoreBinding.layoutWinners.layoutThirdPlace.setVisibility(View.VISIBLE);
                                    scoreBinding.layoutWinners.lblThirdPlace.setText(third.getUsername());
                                    scoreBinding.layoutWinners.lblThirdPlaceScore.setText(String.format("%.2f", third.getScore()));
                                    GlideRequests.cached(DiskCacheStrategy.ALL,
                                            Glide.with(requireContext())
                                                    .load(Url.getFullImageUrl(third.getImgUrl()))
                                                    .error(R.drawable.ic_default_avatar))
                                            .into(scoreBinding.layoutWinners.ivThirdPlace);

                                    // subList(3, size) is copied into a new list of the rows after
                                    // the podium. With exactly three scores the list is empty.
                                    // TagChallengeScoreAdapter's fallback numbering assumes this
                                    // offset of three.
                                    ArrayList<ModelScore> tempScores = new ArrayList<>(items.subList(3, items.size()));
                                    scoreAdapter.setScores(tempScores);
                                } else {
                                    // With fewer than three scores, the bottom-sheet adapter is
                                    // not updated and keeps its earlier rows.
                                    scoreBinding.layoutWinners.layoutThirdPlace.setVisibility(View.GONE);
                                    scoreBinding.layoutWinners.lblThirdPlace.setVisibility(View.GONE);
                                    scoreBinding.layoutWinners.lblThirdPlaceScore.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


}
