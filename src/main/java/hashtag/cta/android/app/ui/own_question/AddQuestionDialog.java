/*
 * Presents a full-screen form for writing a quiz question with one correct answer, up to two wrong
 * answers and an optional picture, then creates it or edits it on the server. A picture comes from
 * the camera, the gallery, the Unsplash picker or a Giphy search, and is held either as a local
 * bitmap (uploadBitmap) or as a remote URL (uploadImageUrl); each pick keeps only one of the two.
 * save uploads a held bitmap first and then sends the question, choosing edit when the question
 * has a nonzero id and create otherwise. On each dismissal onDismiss rebuilds a draft from the
 * fields and hands it to the host unless a save succeeded. onResume shows the keyboard on the
 * field chosen by focusIndex after two short timers.
 */
package hashtag.cta.android.app.ui.own_question;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.themes.GPHTheme;
import com.giphy.sdk.ui.themes.GridType;
import com.giphy.sdk.ui.views.GiphyDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto;
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.AddQuestionDialogBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelQuestionCreateResponse;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.UploadPhotoResponse;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.custom.LoadingDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.profile.profile_update.SelectPhotoSourceDialog;
import hashtag.cta.android.app.utils.ImageUtils;
import hashtag.cta.android.app.utils.KeyboardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full-screen dialog for writing or editing a quiz question with one correct answer, up to two
 * wrong answers and an optional image or GIF. Whatever is typed is handed back to the host on
 * every dismissal that does not follow a successful save, and a later newInstance call with that
 * draft refills the fields.
 */
public class AddQuestionDialog extends DialogFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_QUESTION = "ARG_QUESTION";
    private static final String ARG_FOCUS_INDEX = "ARG_FOCUS_INDEX";

    /**
     * Which field gets the keyboard once the opening timers end: 0 question, 1 correct answer, 2
     * first wrong answer, 3 second wrong answer; any other value shows no keyboard.
     */
    private int focusIndex = 0;

    /**
     * Question passed in through the arguments, or null for a new one; a nonzero id makes
     * saveQuestion edit instead of create, and a successful create replaces it with the server's
     * question.
     */
    private ModelQuestion question;
    private ApiService apiService;
    /**
     * Create and edit requests, unsubscribed in onDestroy if still running.
     */
    private Subscription createQuestionSubscription, editQuestionSubscription;
    /**
     * Upload requests, unsubscribed and cleared in onDismiss.
     */
    private ArrayList<Subscription> subscriptions;
    /**
     * Set in onAttach from the host Context, which must implement this interface or the cast there
     * throws.
     */
    private AddQuestionDialogInterface addQuestionDialogInterface;
    private AddQuestionDialogBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Holds whichever of the two chained opening timers is pending, so onDismiss can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Local picture waiting to be uploaded; while it is non-null save takes the upload path.
     */
    private Bitmap uploadBitmap;
    /**
     * uploadImageUrl is the remote picture saved with the question; mCurrentPhotoPath is the file
     * the camera is told to write to.
     */
    private String uploadImageUrl, mCurrentPhotoPath;
    /**
     * Set only after the server accepts a save, so the dismissal that follows does not overwrite
     * the saved question with a draft.
     */
    private boolean questionSaved;

    static {
        // Loads the native library that provides getGiphyApiKey; it runs when the class loads,
        // before any instance is made.
        System.loadLibrary("signature");
    }

    /**
     * Giphy key handed to the Giphy dialog; its body lives in the native library loaded above.
     */
    public static native String getGiphyApiKey();

    /**
     * Result of the Unsplash picker: a picked photo becomes a remote URL and clears any held
     * bitmap, so save sends the URL without uploading.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if(data != null) {
                            ArrayList<UnsplashPhoto> photos = data.getParcelableArrayListExtra("EXTRA_PHOTOS");
                            // only the first picked photo is used
                            for(UnsplashPhoto photo: photos) {
                                // The regular-size URL of the photo with tracking parameters
                                // appended is what gets stored and later saved with the question.
                                String url = photo.getUrls().getRegular() + "&utm_source=UMPA&utm_medium=referral";
                                uploadImageUrl = url;
                                uploadBitmap = null;
                                displaySelectedImage(uploadImageUrl);

                                break;
                            }
                        }
                    }
                }
            });

    /**
     * Gallery result: the picked image is turned into a bitmap by ImageUtils and shown;
     * displaySelectedImage(Bitmap) also stores it for upload.
     */
    private final ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if(data != null) {
                            Bitmap image = ImageUtils.proceedImageFromIntent(requireContext(), data);
                            displaySelectedImage(image);
                        }
                    }
                }
            });

    /**
     * Camera result; the photo is expected at mCurrentPhotoPath, which dispatchTakePictureIntent
     * set before launching.
     */
    private final ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if(data != null) {
                            Bitmap image = ImageUtils.proceedImageFromIntent(mCurrentPhotoPath, data);
                            displaySelectedImage(image);
                        } else if(mCurrentPhotoPath != null) {
                            Bitmap image = BitmapFactory.decodeFile(mCurrentPhotoPath);
                            if(image != null) {
                                displaySelectedImage(image);
                            }
                        }
                    }
                }
            });

    /**
     * Wires the text fields, picture buttons and dismissal gestures, and fills the form from
     * question when one was passed in; must run after binding is inflated.
     */
    private void initView() {
        binding.etQuestion.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.etQuestion.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateButtons();
            }
        });
        binding.etCorrectAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The answer box looks enabled only while its field holds at least one character.
                if(editable.length() > 0) {
                    binding.layoutCorrectAnswer.setBackgroundResource(R.drawable.item_own_question_enabled);
                } else {
                    binding.layoutCorrectAnswer.setBackgroundResource(R.drawable.item_own_question_disabled);
                }
                validateButtons();
            }
        });
        binding.etWrongAnswer1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length() > 0) {
                    binding.layoutWrongAnswer1.setBackgroundResource(R.drawable.item_own_question_enabled);
                } else {
                    binding.layoutWrongAnswer1.setBackgroundResource(R.drawable.item_own_question_disabled);
                }
                validateButtons();
            }
        });
        binding.etWrongAnswer2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length() > 0) {
                    binding.layoutWrongAnswer2.setBackgroundResource(R.drawable.item_own_question_enabled);
                } else {
                    binding.layoutWrongAnswer2.setBackgroundResource(R.drawable.item_own_question_disabled);
                }
                validateButtons();
            }
        });
        // Done on the last field closes the dialog, and onDismiss then hands the typed text to the
        // host as a draft.
        binding.etWrongAnswer2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_DONE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // A tap on the root layout dismisses the dialog the same way, keeping the draft.
        binding.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Prefill from an existing question or a draft; setText triggers the watchers above, so
        // the answer boxes get their enabled look as well.
        if(question != null) {
            binding.etQuestion.setText(question.getQuestion());
            if (question.getAnswers() != null) {
                int wrongOrder = 0;
                // Answer order decides placement: the correct one goes to its own field, the first
                // wrong one to the first wrong field, and every later wrong one to the second, so
                // with three wrong answers the last one is shown.
                for(ModelAnswer answer: question.getAnswers()) {
                    if(answer.isCorrect()) {
                        binding.etCorrectAnswer.setText(answer.getAnswer());
                    } else {
                        if(wrongOrder == 0) {
                            binding.etWrongAnswer1.setText(answer.getAnswer());
                        } else {
                            binding.etWrongAnswer2.setText(answer.getAnswer());
                        }
                        wrongOrder++;
                    }
                }
            }
            // A stored URL is shown first; a draft bitmap, if also present, replaces it below, so
            // a local picture wins.
            String imgUrl = question.getQuestionImgUrl();
            if(imgUrl != null && !imgUrl.isEmpty()) {
                uploadImageUrl = imgUrl;
                uploadBitmap = null;
                displaySelectedImage(imgUrl);
            }
            if(question.getUploadBitmap() != null) {
                uploadBitmap = question.getUploadBitmap();
                uploadImageUrl = null;
                displaySelectedImage(uploadBitmap);
            }
        }

        binding.lblSelectGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPHSettings settings = new GPHSettings();
                settings.setGridType(GridType.waterfall);
                settings.setTheme(GPHTheme.Automatic);
                settings.setMediaTypeConfig(new GPHContentType[]{GPHContentType.gif});

                // The Giphy dialog shows GIFs only, in a waterfall grid, with the key from the
                // native library.
                GiphyDialogFragment giphyDialogFragment = GiphyDialogFragment.Companion.newInstance(settings, getGiphyApiKey(), false);
                giphyDialogFragment.setGifSelectionListener(new GiphyDialogFragment.GifSelectionListener() {
                    @Override
                    public void didSearchTerm(@NonNull String s) {

                    }

                    @Override
                    public void onDismissed(@NonNull GPHContentType gphContentType) {

                    }

                    @Override
                    public void onGifSelected(@NonNull Media media, @Nullable String s, @NonNull GPHContentType gphContentType) {
                        // The original rendition's GIF URL is stored; media without an original
                        // rendition is ignored.
                        Image image = media.getImages().getOriginal();
                        if(image != null) {
                            uploadImageUrl = image.getGifUrl();
                            uploadBitmap = null;
                            displaySelectedImage(uploadImageUrl);
                        }
                    }
                });
                giphyDialogFragment.show(getChildFragmentManager(), "gifs_dialog");
            }
        });
        binding.layoutSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectSourceDialog();
            }
        });
        // This swaps the visible layouts and clears uploadBitmap and uploadImageUrl, so no image
        // goes into the save or the draft built in onDismiss.
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadBitmap = null;
                uploadImageUrl = null;
                binding.layoutImage.setVisibility(View.GONE);
                binding.layoutAddImage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The question may be null for a new one; it is stored as a Parcelable, so the dialog works on
     * the copy restored in onCreate.
     */
    public static AddQuestionDialog newInstance(ModelQuestion question, int focusIndex) {
        AddQuestionDialog dialog = new AddQuestionDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, question);
        args.putInt(ARG_FOCUS_INDEX, focusIndex);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Assumes showLoading ran earlier, since loadingDialog is only created there.
     */
    private void hideLoading() {
        loadingDialog.dismissDialog();
    }

    /**
     * Common failure path for upload, create and edit: hides the loading dialog and shows the
     * error message as a toast.
     */
    private void requestFailed(Throwable t) {
        hideLoading();
        Toast.makeText(requireContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves what the fields hold: a picked bitmap is uploaded first and its URL saved with the
     * question.
     */
    void save() {
        if(uploadBitmap != null) {
            uploadPhoto();
        } else {
            saveQuestion(uploadImageUrl);
        }
    }

    /**
     * Writes the bitmap to a new image file, sends it as a multipart part named image and, on
     * success, saves the question with the returned URL.
     */
    private void uploadPhoto() {
        showLoading();
        try {
            File imageFile = ImageUtils.createImageFile(requireContext());
            try (OutputStream os = new FileOutputStream(imageFile)) {
                // JPEG at quality 100; the try-with-resources closes the stream before the file is
                // read for the request.
                uploadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            RequestBody requestFile = RequestBody.create(imageFile, MediaType.parse("image/*"));
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);
            // Added to subscriptions so that onDismiss can unsubscribe it if the dialog closes
            // mid-upload.
            subscriptions.add(apiService.uploadPhoto(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UploadPhotoResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            requestFailed(e);
                        }

                        @Override
                        public void onNext(UploadPhotoResponse response) {
                            // Code 0 means success; the bitmap is cleared so a later save does not
                            // upload it again, and saveQuestion shows the same reused loading
                            // dialog.
                            if(response.getCode() == 0) {
                                uploadImageUrl = response.getImgUrl();
                                uploadBitmap = null;
                                saveQuestion(uploadImageUrl);
                            } else {
                                // RxJava's subscriber wrapper turns an exception thrown from
                                // onNext into onError, so this ends in requestFailed with the
                                // server's message.
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    }));
        } catch (IOException e) {
            requestFailed(e);
        }
    }

    /**
     * Opens the source chooser; camera and gallery ask for their permission first, and the
     * Facebook option does nothing here.
     */
    private void showSelectSourceDialog() {
        SelectPhotoSourceDialog dialog = new SelectPhotoSourceDialog(
                requireContext(),
                getString(R.string.tag_challenge_create_select_image),
                false,
                true,
                false
        );
        dialog.setDialogOnClickListener(new SelectPhotoSourceDialog.SelectPhotoSourceDialogInterface() {
            @Override
            public void onImportFacebookImageClicked() {
            }

            @Override
            public void onOpenCameraClicked() {
                // The camera is started only after the CAMERA permission is granted; a denial
                // leaves the form unchanged.
                Permissions.check(requireContext(), Manifest.permission.CAMERA, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dispatchTakePictureIntent();
                    }
                });
            }

            @Override
            public void onSelectFromGalleryClicked() {
                Permissions.check(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Gallery pick through ACTION_PICK on external images, after
                        // READ_EXTERNAL_STORAGE is granted.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryResultLauncher.launch(intent);
                    }
                });
            }

            @Override
            public void onSelectImageFromUnsplash() {
                // Starts the Unsplash picker; its result arrives in activityResultLauncher.
                activityResultLauncher.launch(UnsplashPickerActivity.Companion.getStartingIntent(requireContext(), false));
            }
        });
        dialog.showDialog();
    }

    /**
     * Creates the target file, records its path for cameraResultLauncher and starts the camera
     * with that file as EXTRA_OUTPUT.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        // If the file cannot be created the IOException leaves photoFile null, and nothing is
        // launched.
        try {
            photoFile = ImageUtils.createImageFile(requireContext());
            Objects.requireNonNull(photoFile);
            mCurrentPhotoPath = photoFile.getAbsolutePath();
        } catch (IOException ex) {
        }
        if (photoFile != null) {
            Uri photoURI = ImageUtils.getUriFromFile(requireContext(), photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            try {
                // With no camera app the ActivityNotFoundException is caught and nothing happens.
                cameraResultLauncher.launch(takePictureIntent);
            } catch (ActivityNotFoundException e) {}
        }
    }

    /**
     * Shows a remote picture; its size is measured against the screen width to choose how the view
     * is bounded.
     */
    private void displaySelectedImage(String imageUrl) {
        binding.layoutImage.setVisibility(View.VISIBLE);
        binding.layoutAddImage.setVisibility(View.GONE);
        DisplayMetrics metrics = new DisplayMetrics();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(metrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        int width = metrics.widthPixels;
        // Height cap is screen width divided by 2.5, cast to int: a 1080-pixel-wide screen gives
        // 432.
        int maxHeight = (int) (width / 2.5);

        // Loaded as a bitmap only to read its size; it skips the memory cache and keeps only the
        // source data on disk.
        Glide.with(requireContext())
                .asBitmap()
                .load(Url.getFullImageUrl(imageUrl))
                .error(R.drawable.ic_photo_quiz_error)
                .apply(new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The dialog may have been closed before the image arrived.
                        if(!isAdded()) {
                            return;
                        }
                        int boundedWidth = resource.getWidth();
                        int boundedHeight = resource.getHeight();
                        // A picture at least as wide as the screen and taller than wide keeps its
                        // aspect ratio up to the cap (1200x1600 on a 1080 screen is capped at 432
                        // high); any other picture gets a fixed 432-pixel-high view (800x600, for
                        // example).
                        if(boundedWidth >= width && boundedHeight > boundedWidth) {
                            binding.ivQuestion.setMaxHeight(maxHeight);
                            binding.ivQuestion.setAdjustViewBounds(true);
                        } else {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                            params.height = maxHeight;
                            binding.ivQuestion.setLayoutParams(params);
                        }
                        // GIFs are reloaded so they animate
                        if(imageUrl.contains("giphy")) {
                            // The URL is loaded again without asBitmap so Glide can play the GIF,
                            // and this time it is cached fully on disk.
                            Glide.with(requireContext())
                                    .load(Url.getFullImageUrl(imageUrl))
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(binding.ivQuestion);
                        } else {
                            binding.ivQuestion.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Shows the error drawable set on the request when the picture cannot be
                        // loaded.
                        binding.ivQuestion.setImageDrawable(errorDrawable);
                    }
                });
    }

    /**
     * Shows a local bitmap and records it as the picture to upload; the parameter shadows the
     * field, hence the explicit this below.
     */
    private void displaySelectedImage(Bitmap uploadBitmap) {
        binding.layoutImage.setVisibility(View.VISIBLE);
        binding.layoutAddImage.setVisibility(View.GONE);
        Glide.with(requireContext())
                .load(uploadBitmap)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivQuestion);
        // Setting the field here is what lets the gallery and camera callbacks hand over their
        // bitmap just by calling this method, and clearing the URL keeps one picture at a time.
        this.uploadBitmap = uploadBitmap;
        uploadImageUrl = null;
    }

    /**
     * Called by every text watcher; reads the four fields and returns false, and no caller uses
     * the result.
     */
    private boolean validateButtons() {
        String strQuestion = binding.etQuestion.getText().toString();
        String strCorrectAnswer = binding.etCorrectAnswer.getText().toString();
        String strWrongAnswer1 = binding.etWrongAnswer1.getText().toString();
        String strWrongAnswer2 = binding.etWrongAnswer2.getText().toString();

        return false;
    }

    /**
     * Creates the loading dialog once and reuses it, so the upload and the following save share
     * one instance.
     */
    private void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext(), false, R.drawable.own_question_loading_dialog_background);
        }
        loadingDialog.showDialog();
    }

    /**
     * Builds the answers JSON from the trimmed fields and sends it with the question text and
     * imageUrl, which may be null when no picture is held.
     */
    private void saveQuestion(String imageUrl) {
        ModelUser user = LoginService.getCurrentUser();
        // Without a logged-in user a toast is shown and nothing is sent; no loading dialog has
        // been opened at that point.
        if(user == null) {
            Toast.makeText(requireContext(), R.string.something_is_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();

        // A draft that was never saved carries no id and is created.
        if(question != null && question.getId() != 0) {
            String questionText = binding.etQuestion.getText().toString().trim();
            String strCorrectAnswer = binding.etCorrectAnswer.getText().toString().trim();
            String strWrongAnswer1 = binding.etWrongAnswer1.getText().toString().trim();
            String strWrongAnswer2 = binding.etWrongAnswer2.getText().toString().trim();

            JsonArray answers = new JsonArray();
            // Example: stored answers wrong id 5, correct id 7, wrong id 9 give correctAnswer id 7
            // and wrongAnswers [5, 9].
            ArrayList<ModelAnswer> modelAnswers = question.getAnswers();
            // The stored answer marked correct keeps its id; the others are kept in order as the
            // stored wrong answers.
            ModelAnswer correctAnswer = null;
            ArrayList<ModelAnswer> wrongAnswers = new ArrayList<>();
            if(modelAnswers != null) {
                for(ModelAnswer answer: modelAnswers) {
                    if(answer.isCorrect()) {
                        correctAnswer = answer;
                    } else {
                        wrongAnswers.add(answer);
                    }
                }
            }

            JsonObject objCorrect = new JsonObject();
            // With no stored correct answer the object goes without an id.
            if(correctAnswer != null) {
                objCorrect.addProperty("id", correctAnswer.getId());
            }
            objCorrect.addProperty("answer", strCorrectAnswer);
            objCorrect.addProperty("is_correct", 1);
            answers.add(objCorrect);

            // Stored wrong answer ids are matched by position, the first stored wrong answer for
            // the first field and the second for the second. An empty field is left out of the
            // request rather than sent blank.
            if(!strWrongAnswer1.isEmpty()) {
                JsonObject objWrong1 = new JsonObject();
                // Continuing the example, the first field gets id 5 and the second id 9; if the
                // first field is empty the second still takes id 9 from its position.
                if(wrongAnswers.size() >= 1) {
                    ModelAnswer wrongAnswer1 = wrongAnswers.get(0);
                    if(wrongAnswer1 != null) {
                        objWrong1.addProperty("id", wrongAnswer1.getId());
                    }
                }
                objWrong1.addProperty("answer", strWrongAnswer1);
                objWrong1.addProperty("is_correct", 0);
                answers.add(objWrong1);
            }
            if(!strWrongAnswer2.isEmpty()) {
                JsonObject objWrong2 = new JsonObject();
                if(wrongAnswers.size() >= 2) {
                    ModelAnswer wrongAnswer2 = wrongAnswers.get(1);
                    if(wrongAnswer2 != null) {
                        objWrong2.addProperty("id", wrongAnswer2.getId());
                    }
                }
                objWrong2.addProperty("answer", strWrongAnswer2);
                objWrong2.addProperty("is_correct", 0);
                answers.add(objWrong2);
            }
            // Edit request by question id; its result arrives on the main thread, where Toasts and
            // view calls are allowed.
            editQuestionSubscription = apiService.editOwnQuestionWithPhoto(question.getId(), questionText, answers.toString(), imageUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ModelQuestionCreateResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            requestFailed(e);
                        }

                        @Override
                        public void onNext(ModelQuestionCreateResponse modelQuestionCreateResponse) {
                            // The loading dialog is hidden before the response is checked, so both
                            // success and error close it.
                            hideLoading();
                            if(modelQuestionCreateResponse.getCode() == 0 && modelQuestionCreateResponse.getQuestion() != null) {
                                Toast.makeText(requireContext(), getString(R.string.add_question_saved_successfully), Toast.LENGTH_SHORT).show();
                                // The dismiss below also triggers onDismiss, which then hands
                                // the host no draft, so this server question is kept.
                                questionSaved = true;
                                addQuestionDialogInterface.onQuestionEdited(modelQuestionCreateResponse.getQuestion());
                                dismiss();
                            } else {
                                // Turned into onError by RxJava, so requestFailed shows the
                                // message; it hides the already hidden loading dialog again.
                                throw new RuntimeException(modelQuestionCreateResponse.getMessage());
                            }
                        }
                    });
        } else {
            // Create path: same trimmed fields, but answers carry no ids, and the correct answer
            // is always sent even when its field is empty.
            String questionText = binding.etQuestion.getText().toString().trim();
            String strCorrectAnswer = binding.etCorrectAnswer.getText().toString().trim();
            String strWrongAnswer1 = binding.etWrongAnswer1.getText().toString().trim();
            String strWrongAnswer2 = binding.etWrongAnswer2.getText().toString().trim();

            JsonArray answers = new JsonArray();

            JsonObject objCorrect = new JsonObject();
            objCorrect.addProperty("answer", strCorrectAnswer);
            objCorrect.addProperty("is_correct", 1);
            answers.add(objCorrect);

            if(!strWrongAnswer1.isEmpty()) {
                JsonObject objWrong1 = new JsonObject();
                objWrong1.addProperty("answer", strWrongAnswer1);
                objWrong1.addProperty("is_correct", 0);
                answers.add(objWrong1);
            }
            if(!strWrongAnswer2.isEmpty()) {
                JsonObject objWrong2 = new JsonObject();
                objWrong2.addProperty("answer", strWrongAnswer2);
                objWrong2.addProperty("is_correct", 0);
                answers.add(objWrong2);
            }
            // Create request; like the edit path, it is not in subscriptions and is only
            // unsubscribed in onDestroy.
            createQuestionSubscription = apiService.createOwnQuestionWithPhoto(questionText, answers.toString(), imageUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ModelQuestionCreateResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            requestFailed(e);
                        }

                        @Override
                        public void onNext(ModelQuestionCreateResponse modelQuestionCreateResponse) {
                            hideLoading();
                            if(modelQuestionCreateResponse.getCode() == 0 && modelQuestionCreateResponse.getQuestion() != null) {
                                Toast.makeText(requireContext(), getString(R.string.add_question_saved_successfully), Toast.LENGTH_SHORT).show();
                                // The created question replaces the local one before it goes to
                                // the host, so it is the server's version the host receives.
                                question = modelQuestionCreateResponse.getQuestion();
                                questionSaved = true;
                                addQuestionDialogInterface.onQuestionEdited(question);
                                dismiss();
                            } else {
                                // Routed to onError and requestFailed like the edit path.
                                throw new RuntimeException(modelQuestionCreateResponse.getMessage());
                            }
                        }
                    });
        }
    }
    /**
     * False before the Dialog has been created as well as once it is hidden.
     */
    public boolean isDialogShowing() {
        if(getDialog() == null) {
            return false;
        }
        return getDialog().isShowing();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement AddQuestionDialogInterface.
        addQuestionDialogInterface = (AddQuestionDialogInterface) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Without arguments question stays null and focusIndex 0, which means a new question
            // with the keyboard on the question field.
            question = getArguments().getParcelable(ARG_QUESTION);
            focusIndex = getArguments().getInt(ARG_FOCUS_INDEX, 0);
        }

        // Created here, before onCreateView, so uploads and requests have a list and a service
        // ready.
        subscriptions = new ArrayList<>();
        apiService = ServiceGenerator.getApiService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; DialogFragment places the root view in its own window.
        binding = AddQuestionDialogBinding.inflate(inflater, container, false);
        initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops create or edit callbacks from reaching views after the fragment is destroyed.
        if(createQuestionSubscription != null && !createQuestionSubscription.isUnsubscribed()) {
            createQuestionSubscription.unsubscribe();
        }
        if(editQuestionSubscription != null && !editQuestionSubscription.isUnsubscribed()) {
            editQuestionSubscription.unsubscribe();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels whichever opening timer is pending so the keyboard is not shown after the dialog
        // closes.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Reads binding, so it assumes onCreateView ran before the dialog can be dismissed.
        String questionText = binding.etQuestion.getText().toString().trim();
        String strCorrectAnswer = binding.etCorrectAnswer.getText().toString().trim();
        String strWrongAnswer1 = binding.etWrongAnswer1.getText().toString().trim();
        String strWrongAnswer2 = binding.etWrongAnswer2.getText().toString().trim();

        // This draft is rebuilt from the fields on every dismissal but is handed to the host only
        // when no save succeeded. It keeps the id of the question it edits; an id of -1 marks answers that have not
        // been saved, and empty fields are skipped. The correct answer comes first when present,
        // matching the order initView expects.
        ModelQuestion question = new ModelQuestion();
        if(this.question != null) {
            question.setId(this.question.getId());
        }
        question.setQuestion(questionText);
        ArrayList<ModelAnswer> answers = new ArrayList<>();
        if(!strCorrectAnswer.isEmpty()) {
            answers.add(new ModelAnswer(-1, strCorrectAnswer, 1));
        }
        if(!strWrongAnswer1.isEmpty()) {
            answers.add(new ModelAnswer(-1, strWrongAnswer1, 0));
        }
        if(!strWrongAnswer2.isEmpty()) {
            answers.add(new ModelAnswer(-1, strWrongAnswer2, 0));
        }
        question.setAnswers(answers);

        // The picture goes into the draft as-is; after any pick at most one of these two is
        // non-null.
        question.setUploadBitmap(uploadBitmap);
        question.setQuestionImgUrl(uploadImageUrl);

        // The host gets the draft only when no save succeeded, and onDialogDismissed on every
        // dismissal.
        if(addQuestionDialogInterface != null) {
            if(!questionSaved) {
                addQuestionDialogInterface.onQuestionEdited(question);
            }
            addQuestionDialogInterface.onDialogDismissed();
        }
        // Unsubscribes uploads still running so their callbacks do not call saveQuestion after the
        // dialog is closed.
        if(subscriptions != null) {
            for(Subscription subscription: subscriptions) {
                subscription.unsubscribe();
            }
            subscriptions.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog window fill the screen with a transparent background so the layout
        // draws its own backdrop.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The timers are not started without an Activity, because the keyboard needs one.
        final Activity activity = getActivity();
        if(activity == null) {
            return;
        }
        // hide the preview after a short delay, then show the keyboard on the focused field
        countDownTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // After 500 ms the preview image is hidden.
                binding.ivPreview.setVisibility(View.GONE);
                // Replaces the field, so onDismiss cancels this second timer rather than the
                // finished first one.
                countDownTimer = new CountDownTimer(300, 300) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // 300 ms later the keyboard opens on the field chosen by focusIndex.
                        switch (focusIndex) {
                            case 0:
                                KeyboardUtils.showKeyboard(requireActivity(), binding.etQuestion);
                                break;
                            case 1:
                                KeyboardUtils.showKeyboard(requireActivity(), binding.etCorrectAnswer);
                                break;
                            case 2:
                                KeyboardUtils.showKeyboard(requireActivity(), binding.etWrongAnswer1);
                                break;
                            case 3:
                                KeyboardUtils.showKeyboard(requireActivity(), binding.etWrongAnswer2);
                                break;
                        }
                    }
                }.start();
            }
        }.start();
    }
}
