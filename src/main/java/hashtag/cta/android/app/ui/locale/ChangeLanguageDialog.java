/*
 * Lets the user pick between two locales, "mn" and "ja", and hands the choice to a callback. The
 * constructor builds a second, inner Dialog, and that inner dialog is the one shown, queried and
 * dismissed through showDialog, isShowingDialog and dismissDialog. The current pick lives in
 * CURRENT_LOCALE. It starts as the value stored under the "CURRENT_LOCALE" preference and changes
 * on each option tap, which also restyles both options and cross-fades their label colours. The
 * choose button passes the pick to setLocale. That method closes at once if the pick matches the
 * stored preference; otherwise it posts the callback 200 ms later, followed by dismissal.
 * Dismissing the inner dialog cancels that pending post.
 */
package hashtag.cta.android.app.ui.locale;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ChangeLanguageDialogBinding;

public class ChangeLanguageDialog extends Dialog {
    /**
     * Pick made inside this dialog; null until a stored preference or a tap sets it, and the
     * choose button does nothing while it is null.
     */
    private String CURRENT_LOCALE = null;
    private final ChangeLanguageInterface changeLanguageInterface;
    private final Context context;
    /**
     * Length in milliseconds of each label colour fade.
     */
    private final long COLOR_CHANGE_ANIMATION_DURATION = 250;
    /**
     * The window actually displayed; this object's own Dialog window is never shown by the code
     * here.
     */
    private Dialog dialog;
    /**
     * Handler and runnable are null until setLocale runs; the dismiss listener uses them to cancel
     * a pending callback.
     */
    private Handler handler;
    private Runnable runnable;

    public ChangeLanguageDialog(@NonNull Context context, ChangeLanguageInterface changeLanguageInterface) {
        super(context);
        this.context = context;
        this.changeLanguageInterface = changeLanguageInterface;
        // The inner dialog is built here, so it exists before any show or dismiss call.
        initView();
    }

    private void initView() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ChangeLanguageDialogBinding binding = ChangeLanguageDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        String LOCALE_KEY = "CURRENT_LOCALE";
        // A null result means nothing is stored: no option is highlighted, and the choose button
        // keeps its layout background until the first tap.
        String CURRENT_LOCALE_PREF = Prefs.getString(LOCALE_KEY, null);
        if (CURRENT_LOCALE_PREF != null) {
            CURRENT_LOCALE = CURRENT_LOCALE_PREF;
            // Only "mn" and "ja" get highlighted. Any other stored value still becomes
            // CURRENT_LOCALE and still styles the choose button, but leaves both options
            // unselected.
            switch (CURRENT_LOCALE_PREF) {
                case "mn": {
                    binding.layoutMongolia.setBackgroundResource(R.drawable.locale_option_selected);
                    binding.ivMongolia.setImageResource(R.drawable.ic_locale_selected);
                    binding.lblHelloInMongolia.setTextColor(ContextCompat.getColor(context, R.color.change_language_selected));
                    binding.lblHelloInJapan.setTextColor(ContextCompat.getColor(context, R.color.change_language_default));
                    binding.lblChooseYourCountry.setText(context.getString(R.string.change_language_dialog_please_choose_your_country_mn));
                    binding.lblChoose.setText(context.getString(R.string.change_language_dialog_choose_button_mn));
                    break;
                }
                case "ja": {
                    binding.layoutJapan.setBackgroundResource(R.drawable.locale_option_selected);
                    binding.ivJapan.setImageResource(R.drawable.ic_locale_selected);
                    binding.lblHelloInMongolia.setTextColor(ContextCompat.getColor(context, R.color.change_language_default));
                    binding.lblHelloInJapan.setTextColor(ContextCompat.getColor(context, R.color.change_language_selected));
                    binding.lblChooseYourCountry.setText(context.getString(R.string.change_language_dialog_please_choose_your_country_jp));
                    binding.lblChoose.setText(context.getString(R.string.change_language_dialog_choose_button_jp));
                    break;
                }
            }
            // The choose button looks active whenever a stored value exists, even one that matches
            // no option.
            binding.lblChoose.setBackgroundResource(R.drawable.change_language_dialog_choose_button);
        }

        binding.layoutMongolia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option already picked is a no-op; the check ignores case, so a
                // stored "MN" also counts.
                if (CURRENT_LOCALE != null && CURRENT_LOCALE.equalsIgnoreCase("mn")) return;
                binding.layoutMongolia.setBackgroundResource(R.drawable.locale_option_selected);
                binding.ivMongolia.setImageResource(R.drawable.ic_locale_selected);
                binding.layoutJapan.setBackgroundResource(R.drawable.locale_option_default);
                binding.ivJapan.setImageResource(R.drawable.ic_locale_default);
                binding.lblChooseYourCountry.setText(context.getString(R.string.change_language_dialog_please_choose_your_country_mn));
                binding.lblChoose.setText(context.getString(R.string.change_language_dialog_choose_button_mn));
                // Two 250 ms animations run together. This label fades from the default to the
                // selected colour, while the Japan label fades from selected back to default.
                int colorFrom = context.getResources().getColor(R.color.change_language_default);
                int colorTo = context.getResources().getColor(R.color.change_language_selected);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(COLOR_CHANGE_ANIMATION_DURATION);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        binding.lblHelloInMongolia.setTextColor((int) animator.getAnimatedValue());
                    }
                });
                colorAnimation.start();

                // The Japan label runs this fade even when it was not selected before, for example
                // on the first tap with nothing stored, so it briefly flashes the selected colour.
                ValueAnimator revertColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, colorFrom);
                revertColorAnimation.setDuration(COLOR_CHANGE_ANIMATION_DURATION);
                revertColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        binding.lblHelloInJapan.setTextColor((int) animator.getAnimatedValue());
                    }
                });
                revertColorAnimation.start();

                // Recorded after the visuals change; the choose button reads this value.
                CURRENT_LOCALE = "mn";
                // Turns on the choose button's active look, which is needed when no stored value
                // set it earlier.
                binding.lblChoose.setBackgroundResource(R.drawable.change_language_dialog_choose_button);
            }
        });

        binding.layoutJapan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the Mongolia handler with the two options swapped.
                if (CURRENT_LOCALE != null && CURRENT_LOCALE.equalsIgnoreCase("ja")) return;
                binding.layoutJapan.setBackgroundResource(R.drawable.locale_option_selected);
                binding.ivJapan.setImageResource(R.drawable.ic_locale_selected);
                binding.layoutMongolia.setBackgroundResource(R.drawable.locale_option_default);
                binding.ivMongolia.setImageResource(R.drawable.ic_locale_default);
                binding.lblChooseYourCountry.setText(context.getString(R.string.change_language_dialog_please_choose_your_country_jp));
                binding.lblChoose.setText(context.getString(R.string.change_language_dialog_choose_button_jp));
                int colorFrom = context.getResources().getColor(R.color.change_language_default);
                int colorTo = context.getResources().getColor(R.color.change_language_selected);
                // The Japan label fades in to the selected colour while the Mongolia label fades
                // out below.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(COLOR_CHANGE_ANIMATION_DURATION);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        binding.lblHelloInJapan.setTextColor((int) animator.getAnimatedValue());
                    }
                });
                colorAnimation.start();

                ValueAnimator revertColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, colorFrom);
                revertColorAnimation.setDuration(COLOR_CHANGE_ANIMATION_DURATION);
                revertColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        binding.lblHelloInMongolia.setTextColor((int) animator.getAnimatedValue());
                    }
                });
                revertColorAnimation.start();


                CURRENT_LOCALE = "ja";
                binding.lblChoose.setBackgroundResource(R.drawable.change_language_dialog_choose_button);
            }
        });

        binding.lblChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is picked yet, so the tap is ignored.
                if (CURRENT_LOCALE == null) return;
                setLocale(CURRENT_LOCALE);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the delayed callback when the dialog closes first, so
                // optionLanguageSelected is not called after the window is gone.
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // Fills the screen with a transparent window background, so only the layout's own
            // drawables are visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    private void setLocale(final String LOCALE) {
        // Compared against the stored preference, with "en" as the default when none exists. For
        // example, if "ja" is stored and picked, the dialog simply closes and the callback never
        // runs.
        if (LOCALE.equalsIgnoreCase(Prefs.getString("CURRENT_LOCALE", "en"))) {
            dismissDialog();
            return;
        }
        // The no-argument Handler posts to the calling thread's looper, here the UI thread running
        // the click.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                changeLanguageInterface.optionLanguageSelected(LOCALE);
                dismissDialog();
            }
        };
        // After 200 ms the callback runs and then the dialog closes. A second tap before then
        // replaces handler and runnable without cancelling the first post.
        handler.postDelayed(runnable, 200);
    }

    public void dismissDialog() {
        // Skips the dismiss when there is no dialog or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowingDialog() {
        if (dialog != null) return dialog.isShowing();
        return false;
    }

    public void setOnDismissDialogListener(DialogInterface.OnDismissListener listener) {
        // A Dialog holds one dismiss listener, so this replaces the one set in initView, and
        // dismissal then no longer cancels a pending callback.
        dialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (dialog != null) dialog.show();
    }

    public interface ChangeLanguageInterface {
        /**
         * Receives the pick made in the dialog, which at the time of the tap differs, ignoring
         * case, from the stored preference.
         */
        void optionLanguageSelected(String LOCALE);
    }
}
