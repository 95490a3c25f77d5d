/*
 * Shows one category's challenge details in a bottom sheet that opens fully expanded, and drives
 * its create, duel, statistics and owner actions. The category and an optional owner card come in
 * through the arguments bundle, which onCreate reads; onCreateView then inflates the binding,
 * wires the buttons and fills the header. Each onResume refetches the rank and question statistics
 * and runs the create-permission check, which swaps the create button between its enabled and
 * disabled forms. Every Rx request joins the inherited subscriptions set, which onStop and
 * onDestroy clear. Cards are turned into ModelCard or ModelCardServ by a parcel round trip
 * wherever the target expects the other class.
 */
package hashtag.cta.android.app.ui.home.category.detail;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentChallengeCategoryBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.CheckCanCreateChallengeResponse;
import hashtag.cta.android.app.model.stat.ModelCategoryQA;
import hashtag.cta.android.app.model.stat.ModelCategoryQAWrapper;
import hashtag.cta.android.app.model.stat.ModelCategoryRank;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.base.BaseBottomSheetDialogFragment;
import hashtag.cta.android.app.ui.challenge.add_challenge.AddChallengeActivity;
import hashtag.cta.android.app.ui.custom.DeleteConfirmDialog;
import hashtag.cta.android.app.ui.duel.DuelActivity;
import hashtag.cta.android.app.ui.duel.DuelNotEnoughXPDialog;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.TagChallengeFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.info.TagChallengeMoreDialog;
import hashtag.cta.android.app.ui.home.extra_point.ExtraPointActivity;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.own_question.AddOwnQuestionChallengeActivity;
import hashtag.cta.android.app.ui.stat.CategoryStatActivity;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryChallengeFragment extends BaseBottomSheetDialogFragment {
    public static final String TAG = "CategoryChallenge";
    /**
     * Assigned in onCreateView. Every view update in this class goes through it, including the
     * ones made from network callbacks and click listeners.
     */
    private FragmentChallengeCategoryBinding binding;
    /**
     * Always held as a ModelCardServ. It is read from the arguments in onCreate and replaced by
     * the edited card when the edit screen returns RESULT_OK.
     */
    private ModelCardServ category;
    /**
     * True from the moment a create-permission request is sent until it fails or onStop cancels it
     * while pending. While true, onResume does not send the request again.
     */
    private boolean checkedCanCreateChallenge = false;
    /**
     * Kept apart from the shared set so that onStop can tell whether this one request is still
     * running.
     */
    private Subscription canCreateSubscription;
    /**
     * Optional owner card from newInstance. When it is present, displayCategoryDetail uses its id
     * to decide whether the more menu is shown and its image as the avatar.
     */
    private ModelUserCard modelUserCard;
    /**
     * Last rank percentage as a whole number. getStat computes it from the server's fraction, for
     * example 0.62 becomes 62.
     */
    private int percent;
    private boolean fetchingStat = false;

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed. The Activity Result API requires this to happen before the fragment is started.
     */
    private final ActivityResultLauncher<Intent> editChallengeResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled edit, or one that returns no data, leaves the current category
                    // and view untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The edit screen returns the card under INTENT_CATEGORY. It is
                            // converted back into ModelCardServ, because that is the class this
                            // fragment stores.
                            category = asCard(data.getParcelableExtra("INTENT_CATEGORY"), ModelCardServ.CREATOR);
                            displayChallengeDetail();
                        }
                    }
                }
            });

    /**
     * Runs at most one check per fragment instance. The flag is set before the request so repeated
     * onResume calls do not stack requests. It is cleared in onError, or in onStop while the request
     * is still pending, so the next onResume retries. Without a logged-in user nothing is sent and
     * the flag stays false.
     */
    private void checkCanCreateChallenge() {
        if (checkedCanCreateChallenge) {
            return;
        }
        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        checkedCanCreateChallenge = true;
        // Sends the user id and category id. The result is observed on the main thread, so onNext
        // can change views directly.
        Subscription subscription = apiService.checkCanCreateChallenge(currentUser.getId(), category.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CheckCanCreateChallengeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // requestFailed is only called while the fragment is attached. The flag is
                        // reset in every case, so the next onResume sends the request again.
                        if (isAdded()) {
                            requestFailed(e);
                        }
                        checkedCanCreateChallenge = false;
                    }

                    @Override
                    public void onNext(CheckCanCreateChallengeResponse checkCanCreateChallengeResponse) {
                        // Only code 0 together with status 1 enables creation. For example, code 0
                        // with status 2, or any nonzero code, disables the button and shows the
                        // server's message.
                        if (checkCanCreateChallengeResponse.getCode() == 0) {
                            if (checkCanCreateChallengeResponse.getStatus() == 1) {
                                enableCreateButton();
                            } else {
                                disableCreateButton(checkCanCreateChallengeResponse.getMessage());
                            }
                        } else {
                            disableCreateButton(checkCanCreateChallengeResponse.getMessage());
                        }
                    }
                });
        // Stored after subscribe so onStop can check isUnsubscribed. Once the response has
        // completed, the subscription reports unsubscribed and the flag stays true.
        canCreateSubscription = subscription;
        subscriptions.add(subscription);
    }

    /**
     * The message takes the place of the question count. INVISIBLE keeps the count's space in the
     * layout, so the row does not shift. From then on a tap shows the message as a long toast
     * instead of opening the create screen.
     */
    private void disableCreateButton(String a) {
        binding.tvQuestionCount.setVisibility(View.INVISIBLE);
        binding.tvErrorMessage.setVisibility(View.VISIBLE);
        binding.tvErrorMessage.setText(a);
        binding.layoutCreateChallenge.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.category_detail_create_challenge_disabled_background));
        binding.layoutCreateChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(requireContext(), a, Toast.LENGTH_LONG).show();
            }
        });
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void displayCategoryDetail() {
        binding.extraPoint.setExtraPoint(category.getDuelXp());
        ModelUser currentUser = LoginService.getCurrentUser();
        // The personal-percent block only appears for a logged-in user. Its title is HTML text
        // built with the user's first name.
        if (currentUser != null) {
            binding.userPercenContainer.setVisibility(View.VISIBLE);
            binding.userPercentTitle.setText(Html.fromHtml(getString(R.string.precent_title_indicator, currentUser.getFirstName())));

            RequestBuilder<Drawable> requestBuilder = GlideRequests.loadAvatar(currentUser, Glide.with(requireContext()));
            // Both listener methods return false, so Glide still places the result or the error
            // into the target in its normal way.
            requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(binding.userPercentImage);
        }
        binding.tvDescription.setText(Html.fromHtml(getString(R.string.category_detail_create_challenge_info, category.getTitle())));
        if (category.getIsCreatedUser() == 0) {
            binding.layoutMore.setVisibility(View.GONE);
            // Built-in categories always show five questions, whatever count the category carries.
            binding.tvQuestionCount.setText(getString(R.string.challenge_question_count, 5));
            binding.ivCategoryLogo.setVisibility(View.VISIBLE);
            binding.userContainer.setVisibility(View.GONE);
            Glide.with(requireContext()).load(Url.getFullImageUrl(category.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(binding.ivCategoryLogo);
        } else {
            binding.tvQuestionCount.setText(getString(R.string.challenge_question_count, category.getQuestionCount()));
            binding.ivCategoryLogo.setVisibility(View.GONE);
            binding.userContainer.setVisibility(View.VISIBLE);
            binding.userTitle.setText(category.getTitle());
            Glide.with(requireContext()).load(Url.getFullImageUrl(category.getUserInfo().getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(binding.userImage);

            // The returns in both branches end the method for a logged-out user. The owner button
            // and the later avatar loads are then skipped, and layoutMore keeps whatever
            // visibility it already had.
            if (modelUserCard != null) {
                if (currentUser == null) {
                    return;
                }
                if (modelUserCard.getId() == currentUser.getId()) {
                    binding.layoutMore.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutMore.setVisibility(View.GONE);
                }

                String imgUrl = null;
                // The owner card's image is loaded only when it has a URL. Otherwise the avatar
                // from the category's user info stays.
                if (modelUserCard.getImgUrl() != null) {
                    imgUrl = modelUserCard.getImgUrl();
                    RequestBuilder<Drawable> requestBuilder2 = Glide.with(requireContext())
                            .load(Url.getFullImageUrl(imgUrl));
                    GlideRequests.cached(DiskCacheStrategy.ALL, requestBuilder2)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(binding.userImage);
                }
            } else {
                if (currentUser == null) {
                    return;
                }

            }

            // Reached only with a logged-in user. The creator id in the category's user info
            // decides the more button here, and this overrides the decision made from
            // modelUserCard above.
            if (category.getUserInfo().getId() == currentUser.getId()) {
                binding.layoutMore.setVisibility(View.VISIBLE);
            } else {
                binding.layoutMore.setVisibility(View.GONE);
            }
            // This is the last request into userImage. Glide cancels earlier requests on the same
            // view, so the category creator's image is the one shown.
            RequestBuilder<Drawable> requestBuilder2 = Glide.with(requireContext())
                    .load(Url.getFullImageUrl(category.getUserInfo().getImgUrl()));
            GlideRequests.cached(DiskCacheStrategy.ALL, requestBuilder2)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(binding.userImage);
        }
    }

    /**
     * Runs after an edit returns. It re-renders the logo or avatar with a scale-up animation,
     * where fill-after keeps the final scaled state, and then refreshes both statistics.
     */
    private void displayChallengeDetail() {
        Animation animation = AnimationUtils.loadAnimation(requireContext(),
                R.anim.tag_challenge_scale_up);
        animation.setFillAfter(true);

        ModelUser currentUser = LoginService.getCurrentUser();

        if (category.getIsCreatedUser() == 0) {
            binding.userTitle.setVisibility(View.GONE);
            binding.userImage.setVisibility(View.GONE);
            binding.ivCategoryLogo.setVisibility(View.VISIBLE);
            binding.ivCategoryLogo.startAnimation(animation);
            Glide.with(requireContext()).load(Url.getFullImageUrl(category.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivCategoryLogo);
        } else {
            // For user-created categories the title and avatar are only refreshed and animated
            // when the current user is the creator. Otherwise the views keep their earlier state.
            if (currentUser != null && category.getUserInfo().getId() == currentUser.getId()) {
                binding.userTitle.setVisibility(View.VISIBLE);
                binding.userImage.setVisibility(View.VISIBLE);
                binding.ivCategoryLogo.setVisibility(View.GONE);
                binding.userTitle.setText(category.getTitle());
                binding.userImage.startAnimation(animation);
                Glide.with(requireContext()).load(Url.getFullImageUrl(category.getUserInfo().getImgUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.userImage);
            }

        }
        getStat();
        getStatQA();
    }

    /**
     * Restores the count text and the normal background. The new click listener checks login again
     * at tap time: a logged-out user gets the login dialog, anyone else opens AddChallengeActivity
     * with the category.
     */
    private void enableCreateButton() {
        binding.tvQuestionCount.setVisibility(View.VISIBLE);
        binding.tvErrorMessage.setVisibility(View.INVISIBLE);
        binding.layoutCreateChallenge.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.category_detail_create_challenge_background));
        binding.layoutCreateChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelUser currentUser = LoginService.getCurrentUser();
                if (currentUser == null) {
                    showLoginDialog();
                } else {
                    Intent intent = new Intent(requireContext(), AddChallengeActivity.class);
                    intent.putExtra("INTENT_CATEGORY", category);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * With no user logged in, no request is sent. The bar animates from 0 to 5 over 300 ms in the
     * lowest band colour, and the percent label text is left unchanged.
     */
    private void getStat() {

        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser == null) {
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(binding.progressBarIndicator, "progress",
                    0, 5);
            progressAnimator.setDuration(300);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.start();
            binding.labelPercent.setTextColor(getResources().getColor(R.color.progress_color_1));
            binding.progressBarIndicator.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.progress_color_1)));
            return;
        }

        int userID = currentUser.getId();

        ApiService service = ServiceGenerator.getApiService();

        // Fetches the user's rank in this category. The response is handled on the main thread.
        Subscription subscription = service.getCategoryRank(category.getId(), userID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCategoryRank>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        fetchingStat = false;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ModelCategoryRank modelCategoryRank) {
                        System.out.println("ModelCategoryRank = " + modelCategoryRank);
                        // Any code other than 0 throws inside onNext. RxJava 1 passes an exception
                        // thrown there to onError, which clears fetchingStat, and the bar, label
                        // and stat click stay as they were.
                        if (modelCategoryRank.getCode() != 0) {
                            throw new RuntimeException(modelCategoryRank.getMessage());
                        }
                        // The stat area only becomes clickable after a successful response. It
                        // opens CategoryStatActivity with the category converted to ModelCard and
                        // the rank object.
                        binding.layoutStat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(requireContext(), CategoryStatActivity.class);
                                intent.putExtra("INTENT_CATEGORY", asCard(category, ModelCard.CREATOR));
                                intent.putExtra("INTENT_STAT_CATEGORY_RANK", modelCategoryRank);
                                startActivity(intent);
                            }
                        });

                        // getPercent is a fraction and the cast truncates it. For example, 0.756
                        // times 100 gives 75.
                        percent = (int) (modelCategoryRank.getPercent() * 100);
                        System.out.println("ModelCategoryRank = " + percent);
                        percent = (int) (modelCategoryRank.getPercent() * 100);

                        ObjectAnimator progressAnimator = null;
                        // A zero result still draws a 5-point sliver over 300 ms, the same as the
                        // logged-out case, while the label reads 0%. Any other value animates to
                        // the real percent over 500 ms.
                        if (percent == 0) {
                            progressAnimator = ObjectAnimator.ofInt(binding.progressBarIndicator, "progress", 0, 5);
                            progressAnimator.setDuration(300);
                        } else {
                            progressAnimator = ObjectAnimator.ofInt(binding.progressBarIndicator, "progress", 0, percent);
                            progressAnimator.setDuration(500);
                        }
                        progressAnimator.setInterpolator(new DecelerateInterpolator());
                        int color = 0;
                        // Colour bands: 0 to 59 uses colour 1, 60 to 79 colour 2, and 80 to 100
                        // colour 3, so 75 selects colour 2. A value outside 0 to 100 leaves color
                        // at 0, which is a fully transparent tint and label.
                        if (percent >= 0 && percent <= 59) {
                            color = getResources().getColor(R.color.progress_color_1);
                        } else if (percent >= 60 && percent <= 79) {
                            color = getResources().getColor(R.color.progress_color_2);
                        } else if (percent >= 80 && percent <= 100) {
                            color = getResources().getColor(R.color.progress_color_3);
                        }
                        binding.progressBarIndicator.setProgressTintList(ColorStateList.valueOf(color));
                        binding.labelPercent.setTextColor(color);
                        binding.labelPercent.setText(percent + "%");

                        progressAnimator.start();
                    }
                });
        subscriptions.add(subscription);
        return;
    }

    /**
     * Uses the second service from ServiceGenerator. A logged-out user sends nothing, and the
     * answered count container keeps its layout state.
     */
    private void getStatQA() {

        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser == null) {
            return;
        }

        // The request is keyed only by the category id, not by the user.
        Subscription subscription = ServiceGenerator.getApiServiceNewServ().getCardsQA(category.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ModelCategoryQAWrapper>() {
                    @Override
                    public void onCompleted() {
                        System.out.println("here1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("here2");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ModelCategoryQAWrapper categoryQAResponse) {
                        System.out.println("here3");
                        System.out.println("ModelCategoryRank = " + categoryQAResponse);

                        // This service reports success as code 200, unlike the 0 used by the rank
                        // and create checks. Any other code throws and reaches onError.
                        if (categoryQAResponse.getCode() != 200) {
                            throw new RuntimeException(categoryQAResponse.getMessage());
                        }

                        // This local variable hides the category field within onNext. It holds the
                        // question statistics, not the card.
                        ModelCategoryQA category = categoryQAResponse.getCategoryQAS();

                        int correctAnswer = category.getQuestionsAnswered();
                        int maxCorrectAnswer = category.getQuestionsNumber();

                        binding.answeredNumber.setText("" + correctAnswer);
                        binding.questionNumber.setText(" / " + category.getQuestionsNumber());

                        int total2 = category.getQuestionsNumber();

                        // When answered is at least the total, the bar is set to total of total,
                        // which is full. Because this branch takes every case where answered is at
                        // least the total, a total of 0 with a non-negative answered count never
                        // reaches the division below.
                        if (correctAnswer >= maxCorrectAnswer) {
                            binding.progressBarCount.setMax(total2);
                            binding.progressBarCount.setProgress(total2);
                            binding.countContainer.setVisibility(View.VISIBLE);
                        } else {
                            // Percentage of answered questions
                            int total = category.getQuestionsAnswered() * 100;
                            // Integer division truncates the result. For example, 7 of 20 answered
                            // gives 700 / 20 = 35, and 1 of 3 gives 33.
                            int totalCount = total / total2;
                            System.out.println("total == " + total);
                            System.out.println("totalCount == " + totalCount);
                            binding.progressBarCount.setMax(100);
                            binding.progressBarCount.setProgress(totalCount);
                            binding.countContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
        subscriptions.add(subscription);
        return;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        binding.layoutCreateChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelUser currentUser = LoginService.getCurrentUser();
                if (currentUser == null) {
                    showLoginDialog();
                    return;
                }
            }
        });

        // The duel button only appears when the category allows duels. Otherwise it is hidden and
        // its listener is removed.
        if (category.isDuelAvailable()) {
            binding.layoutDuel.setVisibility(View.VISIBLE);
            binding.layoutDuel.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {
                    ModelUser currentUser = LoginService.getCurrentUser();
                    if (currentUser == null) {
                        showLoginDialog();
                    } else {
                        int extraPoint = category.getDuelXp();
                        // The user's extra points must at least equal the duel's XP cost. For
                        // example, 40 points against a cost of 50 opens the not-enough-XP dialog
                        // instead of starting the duel.
                        boolean hasEnoughXP = currentUser.getExtraPoint() >= extraPoint;
                        if (!hasEnoughXP) {
                            DuelNotEnoughXPDialog dialog = new DuelNotEnoughXPDialog(requireContext(), extraPoint, category);
                            dialog.setDialogClickListener(new DuelNotEnoughXPDialog.DialogClickListener() {
                                @Override
                                public void onClickProceed() {
                                    Intent intent = new Intent(requireContext(), ExtraPointActivity.class);
                                    startActivity(intent);
                                }
                            });
                            // When the dialog closes, the onResume refresh runs again, refetching
                            // both statistics and the create check.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    onResume();
                                }
                            });
                            dialog.showDialog();
                        } else {
                            Intent intent = new Intent(requireContext(), DuelActivity.class);
                            intent.putExtra("INTENT_CATEGORY", category);
                            startActivity(intent);
                        }
                    }
                }
            });
        } else {
            binding.layoutDuel.setVisibility(View.GONE);
            binding.layoutDuel.setOnClickListener(null);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(displayMetrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        ViewTreeObserver viewTreeObserver = binding.layoutDuel.getViewTreeObserver();
        // After the first layout pass, the duel button's measured height is copied to the create
        // button so both have the same height. The listener removes itself, so this runs only
        // once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.layoutDuel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = binding.layoutDuel.getMeasuredHeight();
                // The cast requires layoutCreateChallenge to sit directly inside a
                // ConstraintLayout.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) binding.layoutCreateChallenge.getLayoutParams();
                marginLayoutParams.height = height;
                binding.layoutCreateChallenge.setLayoutParams(marginLayoutParams);
            }
        });
    }

    /**
     * Opens the owner menu for this category, with callbacks for delete, edit and viewing results.
     */
    private void onMoreClicked(View view) {
        TagChallengeMoreDialog moreDialog = new TagChallengeMoreDialog(requireContext(),
                category,
                new TagChallengeMoreDialog.ChallengeMoreClickInterface() {
                    @Override
                    public void onDeleteChallengeClicked() {
                        DeleteConfirmDialog dialog = new DeleteConfirmDialog(requireContext(),
                                getString(R.string.tag_challenge_delete_confirm_title),
                                getString(R.string.tag_challenge_delete_confirm_body, category.getTitle()));
                        dialog.setDialogOnClickListener(new DeleteConfirmDialog.DialogClickListener() {
                            @Override
                            public void onCancelProceed() {
                                dialog.dismissDialog();
                            }

                            @Override
                            public void onClickProceed() {
                                // Delete asks the server to remove this public own challenge. On
                                // success a broadcast is sent and the sheet stays open. A failure
                                // goes to requestFailed.
                                Subscription subscription = apiService.deletePublicOwnChallenge(
                                                category.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<BaseResponse>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                requestFailed(e);
                                            }

                                            @Override
                                            public void onNext(BaseResponse baseResponse) {
                                                Intent intent = new Intent();
                                                // The action string must match what the home
                                                // screen's receiver listens for, or the list there
                                                // is not refreshed.
                                                intent.setAction("REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE");
                                                requireContext().sendBroadcast(intent);
                                            }
                                        });
                                subscriptions.add(subscription);

                            }
                        });
                        dialog.showDialog();
                    }

                    @Override
                    public void onEditChallengeClicked() {
                        Intent intent = new Intent(requireContext(), AddOwnQuestionChallengeActivity.class);
                        intent.putExtra("INTENT_CATEGORY", asCard(category, ModelCard.CREATOR));
                        // Editing goes through the launcher, so a RESULT_OK return lands in the
                        // callback that redraws the detail.
                        editChallengeResultLauncher.launch(intent);
                    }

                    @Override
                    public void onResultChallengeClicked() {
                        Fragment parentFragment = getParentFragment();
                        // Results are only shown when this sheet is hosted by a
                        // TagChallengeFragment. Under any other parent, the tap does nothing.
                        if (parentFragment instanceof TagChallengeFragment) {
                            ((TagChallengeFragment) parentFragment).getResult();
                        }
                    }

                });
        moreDialog.showDialog();
    }

    /**
     * The category is stored as a ModelCardServ, which onCreate reads back. The user card is
     * stored as given and may be null.
     */
    public static CategoryChallengeFragment newInstance(ModelCard cat, ModelUserCard modelUserCard) {
        CategoryChallengeFragment fragment = new CategoryChallengeFragment();
        Bundle argument = new Bundle();
        argument.putParcelable("MODEL_CATEGORY", asCard(cat, ModelCardServ.CREATOR));
        argument.putParcelable("MODEL_USER", modelUserCard);

        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * ModelCard and ModelCardServ write the same parcel, so a card of one class is read back as the
     * other.
     */
    private static <T> T asCard(Parcelable card, Parcelable.Creator<T> creator) {
        // Writing leaves the parcel's cursor at the end, so it is set back to 0 before reading.
        // recycle returns the parcel to its pool once the new object has been built.
        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private void showLoginDialog() {
        // Each option starts its own login activity without waiting for a result. When the user
        // returns, onResume runs the statistics fetches and the create check again.
        LoginDialog loginDialog = new LoginDialog(requireContext(), new LoginInterface() {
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
        loginDialog.showDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance always sets both keys. A null category would fail later, because initView
        // and displayCategoryDetail read it directly.
        if (getArguments() != null) {
            category = getArguments().getParcelable("MODEL_CATEGORY");
            modelUserCard = getArguments().getParcelable("MODEL_USER");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Opening expanded and skipping the collapsed state means a downward drag dismisses the
        // sheet instead of stopping at a peek height.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setSkipCollapsed(true);
        return dialog;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChallengeCategoryBinding.inflate(inflater, container, false);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // A minimum height equal to the screen height makes the expanded sheet fill the screen.
        binding.layoutCategoryDetail.setMinHeight(displayMetrics.heightPixels);

        // initView must run after the binding is inflated, because it reads binding and category.
        initView();
        displayCategoryDetail();

        binding.layoutMore.setOnClickListener(this::onMoreClicked);
        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the set unsubscribes every request still in flight.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The statistics are fetched again on every resume. The create check, by contrast, only
        // runs when its flag is false.
        getStat();
        getStatQA();
        checkCanCreateChallenge();
    }

    @Override
    public void onStop() {
        super.onStop();

        // A still-pending check is about to be cancelled by the clear below, so the flag is reset
        // and the next onResume sends the check again.
        if (canCreateSubscription != null && !canCreateSubscription.isUnsubscribed()) {
            checkedCanCreateChallenge = false;
        }
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
