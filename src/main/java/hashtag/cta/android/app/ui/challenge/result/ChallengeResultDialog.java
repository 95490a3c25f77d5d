/*
 * Builds a full-screen popup summarising a finished challenge: category or public logo, the
 * creator's name and avatar, the start and end times, and the current user's rank fetched from the
 * API. The rank request starts during construction and is cancelled when the popup is dismissed.
 * "Show result" opens either the empty-result or the full-result activity and then closes the
 * popup. Callers display and close it only through showDialog and dismissDialog.
 */
package hashtag.cta.android.app.ui.challenge.result;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ChallengeResultDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.user.UserService;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.TextUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChallengeResultDialog extends Dialog {
    /**
     * The window that actually appears is this inner Dialog, not the superclass instance, so every
     * view, listener and window setting is applied to it.
     */
    private final Dialog dialog;
    private Context context;

    public ChallengeResultDialog(@NonNull Context context, ModelChallenge challenge) {
        super(context);
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ChallengeResultDialogBinding binding = ChallengeResultDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        // Runs before the popup is shown, so the rank may appear after the popup is already
        // visible, or not at all.
        getChallengeScores(challenge, binding.tvRank);

        ModelCardServ category = challenge.getCategory();
        // A category logo takes priority. Without a category, only public challenges show their
        // own logo; otherwise the image view keeps its layout default.
        if (category != null) {
            Glide.with(context)
                    .load(Url.getFullImageUrl(category.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivCategoryLogo);
        } else {
            if (challenge.isPublicChallenge()) {
                Glide.with(context)
                        .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivCategoryLogo);
            }
        }

        ModelUser challengeUser = challenge.getUser();
        if (challengeUser != null) {
            binding.tvUsername.setText(challengeUser.getUsername());
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap()
                    .load(UserService.getUserAvatarUrl(challengeUser));
            requestBuilder
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);
        }

        // Only hours and minutes are shown, so a challenge running from 09:00 to 09:45 reads
        // "09:00 - 09:45" with no day.
        String startDateTimeString = DateUtils.getFormattedDateString(challenge.getStartDate(), "HH:mm");
        String endDateTimeString = DateUtils.getFormattedDateString(challenge.getEndDate(), "HH:mm");
        binding.tvChallengeDate.setText(String.format("%s - %s", startDateTimeString, endDateTimeString));


        binding.tvShowResult.setOnClickListener(v -> {
            //without any participants show the empty result screen
            int challengeParticipantCount = challenge.getTotalPlayerCount();
            // Zero players routes to the empty-result screen; any positive count opens the full
            // result. Both screens receive the challenge under the same "INTENT_CHALLENGE" key.
            if (challengeParticipantCount == 0) {
                Intent intent = new Intent(context, ChallengeResultEmptyActivity.class);
                intent.putExtra("INTENT_CHALLENGE", challenge);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ChallengeResultActivity.class);
                intent.putExtra("INTENT_CHALLENGE", challenge);
                context.startActivity(intent);
            }
            // Runs after startActivity, so the popup closes behind the newly opened screen.
            dismissDialog();
        });

        binding.layoutItem.setOnClickListener(v -> dismissDialog());
        binding.ivClose.setOnClickListener(v -> dismissDialog());

        // Matching the parent in both directions with a transparent background lets the layout
        // draw its own card over the dimmed screen.
        Window window = dialog.getWindow();
        if (window != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void getChallengeScores(ModelChallenge challenge, TextView tvRank) {
        ModelUser currentUser = LoginService.getCurrentUser();
        // With no logged-in user no request is made, so no dismiss listener is installed and the
        // rank text keeps its layout value.
        if (currentUser == null) {
            return;
        }

        Subscription subscription = ServiceGenerator.getApiService()
                .getChallengeScores(currentUser.getId(), challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GetScoreResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(GetScoreResponse getScoreResponse) {
                        int code = getScoreResponse.getCode();
                        if (code == 0) {
                            String lang = Prefs.getString("CURRENT_LOCALE", "en");
                            // English shows the rank as an ordinal built by TextUtils.getOrdinal;
                            // any other stored locale shows the plain number, so rank 3 becomes
                            // "3".
                            String rank = lang.equalsIgnoreCase("en") ? TextUtils.getOrdinal(getScoreResponse.getRank()) : String.valueOf(getScoreResponse.getRank());
                            tvRank.setText(context.getString(R.string.challenge_result_dialog_rank, rank));
                        } else {
                            // RxJava 1 hands an exception thrown in onNext to onError, which is
                            // empty here, so a nonzero code leaves the rank text unchanged.
                            throw new RuntimeException(getScoreResponse.getMessage());
                        }
                    }
                });
        // Cancels an in-flight request when the popup closes, so a late response does not write
        // into a dismissed view.
        dialog.setOnDismissListener(dialogInterface -> {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        });
    }

    public void dismissDialog() {
        // The isShowing check makes repeated calls harmless; the close icon, the background and
        // "show result" all call this method.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
