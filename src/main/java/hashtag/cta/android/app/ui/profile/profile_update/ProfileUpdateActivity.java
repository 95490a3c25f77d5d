/*
 * Lets a signed-in user manage their profile: rename, replace the avatar from the camera, the
 * gallery or their Facebook picture, see which social account they used, open policy pages, log
 * out or delete the account. onCreate loads the current user and bails out if there is none, then
 * initView wires every control. Each server call runs on the io scheduler, delivers on the main
 * thread, and adds its Subscription to the inherited subscriptions. Successful profile changes are
 * written back into currentUser, saved to Realm with copyToRealmOrUpdate and, for name and photo,
 * announced with a REFRESH_USER_BROADCAST_MESSAGE broadcast.
 */
package hashtag.cta.android.app.ui.profile.profile_update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityProfileUpdateBinding;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.realm.ModelRecentCodeRealm;
import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.BaseResponse;
import hashtag.cta.android.app.model.response.LoggedAccountResponse;
import hashtag.cta.android.app.model.response.LoggedAccountResponseWrapper;
import hashtag.cta.android.app.model.response.UserProfileUpdateResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.nearby.ConfirmDialog;
import hashtag.cta.android.app.ui.login.LineHelperService;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.ImageUtils;
import hashtag.cta.android.app.utils.KeyboardUtils;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileUpdateActivity extends BaseActivity {

    /**
     * Response code that marks success. Every handler that checks a code treats any other value as
     * a failure and throws its message.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Set when the instance is constructed, so the result launchers and listeners below can use it
     * as their Context.
     */
    private final Context mContext = this;

    private ActivityProfileUpdateBinding binding;

    /**
     * Stays null only until onCreate; onCreate returns before initView when no user is logged in,
     * so later handlers can rely on it.
     */
    private ModelUser currentUser = null;
    /**
     * True while the name field is unlocked and the change button acts as Save; flipped only by
     * toggleNameEdit.
     */
    private boolean isEditing = false;
    /**
     * Blocks a second rename request while one is in flight; cleared in both onNext and onError of
     * updateUsername.
     */
    private boolean isClicked = false;

    /**
     * Absolute path of the file handed to the camera as EXTRA_OUTPUT; set in
     * dispatchTakePictureIntent before the camera is launched.
     */
    private String mCurrentPhotoPath;

    /**
     * Registered at field initialisation because the Activity Result API requires registration
     * before the activity is started. Handles the gallery pick: on RESULT_OK with data, ImageUtils
     * turns the returned intent into a bitmap that is shown and uploaded.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    Bitmap finalBitmap = ImageUtils.proceedImageFromIntent(mContext, data);
                    saveAndUploadImage(finalBitmap);
                }
            }
        });

    /**
     * Handles the camera result. Unlike the gallery path it decodes from mCurrentPhotoPath and
     * passes data, which may be null, along to ImageUtils.
     */
    private ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // A camera given EXTRA_OUTPUT may return no data: the photo is in the file.
                if (mCurrentPhotoPath != null) {
                    Bitmap finalBitmap = ImageUtils.proceedImageFromIntent(mCurrentPhotoPath, data);
                    saveAndUploadImage(finalBitmap);
                }
            }
        });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The status bar is painted black; the flag is needed for setStatusBarColor to have any
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.black));

        binding = ActivityProfileUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Check user is logged in or not?
        currentUser = LoginService.getCurrentUser();
        if (currentUser == null) {
            Toast.makeText(mContext, R.string.something_is_wrong, Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }

        initView();
    }

    @Override
    public final void onDestroy() {
        // Each API call in this class adds its Subscription to the inherited subscriptions
        // collection, and this base-class helper is called here as the screen is destroyed.
        super.onDestroy();

        clearSubscriptions();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        GestureDetector gestureDetector = new GestureDetector(mContext, new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeDown() {
                finish();
            }

        }));

        // Returning the detector's result means a touch counts as consumed only when the detector
        // reports that it handled it.
        View.OnTouchListener gestureListener = (v, event) -> gestureDetector.onTouchEvent(event);
        binding.layoutSettings.setOnTouchListener(gestureListener);
    }

    private void initView() {
        // Logout runs only after the user confirms in ConfirmDialog; cancelling does nothing.
        binding.lblLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(mContext, R.drawable.ic_confirm_header,
                    0, getString(R.string.profile_logout_confirm));
                dialog.setDialogOnClickListener(new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onClickProceed() {
                        proceedLogout();
                    }

                    @Override
                    public void onCancelProceed() {
                    }
                });
                dialog.showDialog();
            }
        });

        // The same button toggles between Change and Save. In edit mode an empty name returns
        // before toggleNameEdit, so the field stays editable; otherwise the rename is requested
        // and the field locks again. Example: tap Change, type "Ann", tap Save, and
        // updateUsername("Ann") is called while the UI returns to view mode.
        binding.lblChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditing) {
                    String newUsername = binding.etName.getText().toString();
                    if (newUsername.isEmpty()) return;

                    updateUsername(newUsername);
                }

                toggleNameEdit();
            }
        });

        binding.ivAvatar.setOnClickListener(v -> showSelectSourceDialog());

        // The upload label reuses the avatar's click handler, so both open the same photo source
        // dialog.
        binding.lblUploadPhoto.setOnClickListener(v -> binding.ivAvatar.performClick());

        binding.ivClose.setOnClickListener(v -> finish());


        initGestureDetector();

        binding.etName.setText(currentUser.getUsername());

        // With no stored social account name the server is asked for it. Otherwise the cached name
        // is shown and the icon and colour are chosen by an exact lower-case platform match. Any
        // other value keeps the layout's default icon.
        String accountName = currentUser.getSocialAccountName();
        String accountPlatform = currentUser.getSocialPlatform();
        if (accountName == null || accountName.isEmpty()) {
            getLoggedAccountInformation();
        } else {
            binding.lblSocialAccount.setText(accountName);

            switch (accountPlatform) {
                case "google":
                    binding.ivSocialAccount.setImageResource(R.drawable.ic_google);
                    binding.lblSocialAccount.setTextColor(ContextCompat.getColor(mContext, R.color.colorGoogle));
                    break;
                case "facebook":
                    binding.ivSocialAccount.setImageResource(R.drawable.ic_profile_update_facebook);
                    binding.lblSocialAccount.setTextColor(ContextCompat.getColor(mContext, R.color.colorFacebook));
                    break;
                case "line":
                    binding.ivSocialAccount.setImageResource(R.drawable.ic_profile_update_social_line);
                    binding.lblSocialAccount.setTextColor(ContextCompat.getColor(mContext, R.color.colorLine));
                    break;
                default:
                    break;
            }
        }

        // The keyboard's Done key goes through the same Save path as tapping the button; other
        // editor actions are left to the default handling.
        binding.etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.lblChangeName.performClick();
                return true;
            }
            return false;
        });

        RequestManager glide = Glide.with(mContext);
        // The avatar request built from currentUser is cached on disk with DiskCacheStrategy.ALL.
        GlideRequests.loadAvatar(currentUser, glide)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivAvatar);

        // Measured widths are only known after layout, so the change-name button is sized inside a
        // global layout callback. The listener removes itself first so the width is copied once,
        // making both buttons equally wide.
        ViewTreeObserver vto = binding.lblLogout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.lblLogout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int btnWidth = binding.lblLogout.getMeasuredWidth();
                ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.lblChangeName.getLayoutParams();
                params.width = btnWidth;
                binding.lblChangeName.setLayoutParams(params);
            }
        });

        // The four legal links share one rule: a stored CURRENT_LOCALE of "ja", in any case, opens
        // the Japanese page; any other value, or none (default "en"), opens the default page.
        binding.lblPrivacy.setOnClickListener(v -> {
            String locale = Prefs.getString("CURRENT_LOCALE", "en");
            if (locale.equalsIgnoreCase("ja")) {
                openLink("https://site.example/privacypolicy_jp.html");
            } else {
                openLink("https://site.example/privacypolicy.html");
            }
        });

        binding.lblTerms.setOnClickListener(v -> {
            String locale = Prefs.getString("CURRENT_LOCALE", "en");
            if (locale.equalsIgnoreCase("ja")) {
                openLink("https://site.example/termscondition_jp.html");
            } else {
                openLink("https://site.example/termscondition.html");
            }
        });

        binding.lblCopyrights.setOnClickListener(v -> {
            String locale = Prefs.getString("CURRENT_LOCALE", "en");
            if (locale.equalsIgnoreCase("ja")) {
                openLink("https://site.example/copyright_jp.html");
            } else {
                openLink("https://site.example/copyright.html");
            }
        });

        binding.lblRules.setOnClickListener(v -> {
            String locale = Prefs.getString("CURRENT_LOCALE", "en");
            if (locale.equalsIgnoreCase("ja")) {
                openLink("https://site.example/rules_jp.html");
            } else {
                openLink("https://site.example/rules.html");
            }
        });

        // Account deletion, like logout, needs confirmation in ConfirmDialog first.
        binding.deleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(mContext, R.drawable.ic_confirm_header,
                    0, getString(R.string.profile_delete_account_confirm));
                dialog.setDialogOnClickListener(new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onClickProceed() {
                        deleteAccount();
                    }

                    @Override
                    public void onCancelProceed() {
                    }
                });
                dialog.showDialog();
            }
        });

        binding.lblLocaleOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectLOCDialog(mContext).showDialog();
            }
        });
    }

    private void openLink(String url) {
        // Tries a Custom Tab first; if that throws, falls back to a plain ACTION_VIEW intent. If
        // no app can handle that either, only an error toast is shown.
        try {
            CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
            builder.launchUrl(mContext, Uri.parse(url));
        } catch (Exception ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
                Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void proceedLogout() {
        // Proceed to logout
        try {
            LineHelperService.getLineApiClient(mContext).logout();
        } catch (Exception e) {
            Timber.e("EXCEPTION: %s", e.getMessage());
        }

        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            Timber.e("EXCEPTION: %s", e.getMessage());
        }

        // A transaction is begun only if none is open, then the stored user and recent code tables
        // are emptied and committed in one step.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.delete(ModelUserRealm.class);
        realm.delete(ModelRecentCodeRealm.class);
        realm.commitTransaction();

        // Overwrites the stored OAuth access token, then closes the screen and sends the base
        // class's refresh broadcast.
        Prefs.putString("OAUTH_ACCESS_TOKEN", "");

        finish();
        sendRefreshBroadcast();
    }

    private void toggleNameEdit() {
        // Entering edit mode restyles the button as Save, unlocks and focuses the field, puts the
        // cursor after the existing text and opens the keyboard. Leaving it restores the Change
        // style and makes the field disabled and unfocusable.
        isEditing = !isEditing;
        if (isEditing) {
            binding.lblChangeName.setBackgroundResource(R.drawable.profile_update_name_editing_button_background);
            binding.lblChangeName.setTextColor(ContextCompat.getColor(mContext,
                R.color.profile_update_editing_button_color));
            binding.lblChangeName.setText(R.string.profile_update_save);
            binding.etName.setEnabled(true);
            binding.etName.setFocusable(true);
            binding.etName.setFocusableInTouchMode(true);
            binding.etName.requestFocus();
            binding.etName.setSelection(binding.etName.getText().length());
            KeyboardUtils.showKeyboard(this, binding.etName);
        } else {
            binding.lblChangeName.setBackgroundResource(R.drawable.profile_update_name_edit_button_background);
            binding.lblChangeName.setTextColor(ContextCompat.getColor(mContext,
                R.color.profile_update_edit_button_color));
            binding.lblChangeName.setText(R.string.profile_update_change);
            binding.etName.setEnabled(false);
            binding.etName.setFocusable(false);
            binding.etName.setFocusableInTouchMode(false);
        }
    }

    private void saveAndUploadImage(Bitmap bitmap) {
        // Show the photo, save it to the app's pictures directory and upload it
        Glide.with(mContext)
            .load(bitmap)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivAvatar);

        try {
            // The file name depends only on the user id, so each upload overwrites the same file
            // in the app's external pictures directory; for id 42 it is "Umpa_42.jpg". The bitmap
            // is written as JPEG at quality 100 and the stream is closed before the file is read
            // for upload.
            String outputFileName = "Umpa_" + currentUser.getId() + ".jpg";
            File exportDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(exportDir, outputFileName);
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // Sent as multipart form field "image" with the file's own name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", outputFileName,
                RequestBody.create(file, MediaType.parse("image/*")));

            // Any exception while writing the file or building the request is caught below and
            // reported with a toast; errors from the request itself go to onError.
            Subscription subscription = apiService.uploadProfilePhone(body)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfileUpdateResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(UserProfileUpdateResponse response) {
                        // A throw from onNext is routed by RxJava's wrapping subscriber to
                        // onError, so a non-success code reaches showError with the server's
                        // message.
                        if (response.getCode() != DEFAULT_CODE) {
                            throw new RuntimeException(response.getMessage());
                        }

                        // The server returns the stored image URL. It replaces the user's image
                        // URL, the user is upserted into Realm and other screens are told through
                        // the refresh broadcast.
                        String imageUrl = response.getData();
                        currentUser.setImgUrl(imageUrl);

                        ModelUserRealm modelUserRealm = new ModelUserRealm(currentUser);
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        realm.copyToRealmOrUpdate(modelUserRealm);
                        realm.commitTransaction();

                        Intent broadcastIntent = new Intent();
                        broadcastIntent.setAction("REFRESH_USER_BROADCAST_MESSAGE");
                        sendBroadcast(broadcastIntent);
                    }
                });

            subscriptions.add(subscription);
        } catch (Exception e) {
            Timber.e("Exception: %s", e.getMessage());
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteAccount() {
        // A non-cancelable progress dialog is shown unless it is already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // Both onNext and onError call proceedLogout, so local sign-out and data removal happen
        // whatever the server answers.
        Subscription subscription = apiService.deleteAccount(currentUser.getId())
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserProfileUpdateResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ProfileUpdateActivity.this.proceedLogout();
                }

                @Override
                public void onNext(UserProfileUpdateResponse userProfileUpdateResponse) {
                    ProfileUpdateActivity.this.proceedLogout();
                }
            });
        subscriptions.add(subscription);
    }

    private void updateUsername(String name) {
        // Skips the call while a rename is pending or when the name matches the current one
        // ignoring case. Example: current "Ann" and new "ann" sends nothing.
        if (isClicked || name.equalsIgnoreCase(currentUser.getUsername())) {
            return;
        }

        isClicked = true;

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        Subscription subscription = apiService.updateUsername(name)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserProfileUpdateResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                    isClicked = false;
                }

                @Override
                public void onNext(UserProfileUpdateResponse response) {
                    // The loading dialog is hidden and isClicked reset before the code check, so a
                    // rejected name still frees the button for another try.
                    hideLoading();
                    isClicked = false;
                    if (response.getCode() != DEFAULT_CODE) {
                        throw new RuntimeException(response.getMessage());
                    }

                    // The returned name is stored as the user's first name, saved to Realm and
                    // broadcast like a photo change.
                    String username = response.getData();
                    currentUser.setFirstName(username);

                    ModelUserRealm modelUserRealm = new ModelUserRealm(currentUser);
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }

                    realm.copyToRealmOrUpdate(modelUserRealm);
                    realm.commitTransaction();

                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("REFRESH_USER_BROADCAST_MESSAGE");
                    sendBroadcast(broadcastIntent);
                }
            });

        subscriptions.add(subscription);
    }

    /**
     * Sends the given locale to the server as the user's region; neither the response nor an error
     * is acted upon.
     */
    void updateUserRegion(String locale) {
        Subscription subscription = apiService.updateUserRegion(locale)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                }
            });

        subscriptions.add(subscription);
    }

    /**
     * Called from initView only when no social account name is cached; a successful result is
     * saved, so later visits skip the request.
     */
    private void getLoggedAccountInformation() {
        Subscription subscription = apiService.getLoggedAccountInformation()
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<LoggedAccountResponseWrapper>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }

                @Override
                public void onNext(LoggedAccountResponseWrapper loggedAccountResponseWrapper) {
                    if (loggedAccountResponseWrapper.getCode() != DEFAULT_CODE) {
                        throw new RuntimeException(loggedAccountResponseWrapper.getMessage());
                    }

                    LoggedAccountResponse response = loggedAccountResponseWrapper.getResponse();
                    // A success code with no account payload leaves the screen unchanged.
                    if (response == null) return;

                    String platform = response.getAccount();
                    String accName = response.getValue();

                    // Only google, facebook or line, in any case, with a non-null name are
                    // accepted; anything else returns without touching the UI or Realm.
                    if (platform == null || accName == null ||
                        !(platform.equalsIgnoreCase("google")
                            || platform.equalsIgnoreCase("facebook")
                            || platform.equalsIgnoreCase("line")))
                        return;

                    // Lowercasing makes the switch below and the stored platform match the
                    // lower-case keys that initView compares exactly. Example: "Google" becomes
                    // "google".
                    platform = platform.toLowerCase(Locale.ROOT);

                    binding.lblSocialAccount.setText(accName);

                    switch (platform) {
                        case "google":
                            binding.ivSocialAccount.setImageResource(R.drawable.ic_google);
                            binding.lblSocialAccount.setTextColor(ContextCompat.getColor(mContext, R.color.colorGoogle));
                            break;
                        case "facebook":
                            binding.ivSocialAccount.setImageResource(R.drawable.ic_profile_update_facebook);
                            binding.lblSocialAccount.setTextColor(ContextCompat.getColor(mContext, R.color.colorFacebook));
                            break;
                        case "line":
                            binding.ivSocialAccount.setImageResource(R.drawable.ic_profile_update_social_line);
                            binding.lblSocialAccount.setTextColor(ContextCompat.getColor(mContext, R.color.colorLine));
                            break;
                    }

                    // The account name and platform are kept on currentUser and upserted so the
                    // next initView can show them without a request.
                    currentUser.setSocialAccountName(accName);
                    currentUser.setSocialPlatform(platform);

                    ModelUserRealm modelUserRealm = new ModelUserRealm(currentUser);
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    realm.copyToRealmOrUpdate(modelUserRealm);
                    realm.commitTransaction();
                }
            });

        subscriptions.add(subscription);
    }

    private void showSelectSourceDialog() {
        // The Facebook import option is offered only when a Facebook access token exists and has
        // not expired.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedInWithFacebook = accessToken != null && !accessToken.isExpired();

        SelectPhotoSourceDialog dialog = new SelectPhotoSourceDialog(mContext,
            getString(R.string.select_photo_source_title), isLoggedInWithFacebook, false, true);
        dialog.setDialogOnClickListener(new SelectPhotoSourceDialog.SelectPhotoSourceDialogInterface() {
            @Override
            public void onOpenCameraClicked() {
                // Camera capture starts only once the CAMERA permission is granted.
                Permissions.check(mContext, Manifest.permission.CAMERA, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dispatchTakePictureIntent();
                    }
                });
            }

            @Override
            public void onSelectFromGalleryClicked() {
                // Gallery picking needs READ_EXTERNAL_STORAGE, then lets the user pick from
                // external images; the result arrives in activityResultLauncher.
                Permissions.check(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activityResultLauncher.launch(intent);
                    }
                });
            }

            @Override
            public void onImportFacebookImageClicked() {
                updatePhotoFromFacebook();
            }

            // The last source option has an empty handler, so choosing it does nothing here.
            @Override
            public void onSelectImageFromUnsplash() {
            }
        });

        dialog.showDialog();
    }

    private void dispatchTakePictureIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // An IOException while creating the file leaves photoFile null, and then the camera is not
        // launched at all. The path is recorded before launch because the camera callback decodes
        // from it.
        File photoFile = null;
        try {
            photoFile = ImageUtils.createImageFile(mContext);
            Objects.requireNonNull(photoFile);
            mCurrentPhotoPath = photoFile.getAbsolutePath();
        } catch (IOException ignore) {
            // Error occurred while creating the File
        }

        if (photoFile != null) {
            // The file's Uri is passed as EXTRA_OUTPUT so the camera writes the photo to that
            // file; a missing camera app is silently ignored.
            Uri photoURI = ImageUtils.getUriFromFile(mContext, photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            try {
                cameraResultLauncher.launch(cameraIntent);
            } catch (ActivityNotFoundException ignore) {
            }
        }
    }

    private void updatePhotoFromFacebook() {
        // Without a current Facebook profile, only an error toast is shown.
        Profile profile = Profile.getCurrentProfile();
        if (profile == null) {
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        // Asks for a 300 by 300 profile picture. Its URL is shown at once and sent to the server,
        // which returns the URL to store.
        Uri uri = profile.getProfilePictureUri(300, 300);
        String profileUrl = uri.toString();

        Glide.with(mContext).load(profileUrl)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivAvatar);

        Subscription subscription = apiService.updateProfilePhotoFromFacebook(profileUrl)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UserProfileUpdateResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }

                @Override
                public void onNext(UserProfileUpdateResponse response) {
                    // As in the other handlers, a non-success code throws inside onNext and ends
                    // in onError and showError.
                    if (response.getCode() != DEFAULT_CODE) {
                        throw new RuntimeException(response.getMessage());
                    }

                    // The returned URL becomes the user's image, is upserted to Realm and triggers
                    // the refresh broadcast, as in the upload path.
                    String imageUrl = response.getData();
                    currentUser.setImgUrl(imageUrl);

                    ModelUserRealm modelUserRealm = new ModelUserRealm(currentUser);
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    realm.copyToRealmOrUpdate(modelUserRealm);
                    realm.commitTransaction();

                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("REFRESH_USER_BROADCAST_MESSAGE");
                    sendBroadcast(broadcastIntent);
                }
            });
        subscriptions.add(subscription);
    }
}
