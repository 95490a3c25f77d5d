/*
 * Final step of building a quiz challenge: the user sets a title, a cover image and tags here, and
 * the question list comes from the host activity. The cover can come from the gallery, the camera
 * or the Unsplash picker. Gallery and camera images are kept as a pending bitmap, while Unsplash
 * picks and an existing card's image are kept as a URL. On Finish the input is validated, then
 * each question bitmap is uploaded one at a time, then the cover bitmap if there is one, and
 * finally createChallenge sends everything as JSON strings. It calls the update endpoint when a
 * card was passed to newInstance and the create endpoint otherwise. On success it sends a refresh
 * broadcast, shows a dialog and finishes the host activity when that dialog is dismissed.
 */
package hashtag.cta.android.app.ui.own_question;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto;
import com.unsplash.pickerandroid.photopicker.data.UnsplashUrls;
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentAddOwnQuestionChallengeInfoBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.model.response.CreateChallengeResponse;
import hashtag.cta.android.app.model.response.UploadPhotoResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.own_question.add_tag.AddTagActivity;
import hashtag.cta.android.app.ui.own_question.index.OwnQuestionInfoIndexAdapter;
import hashtag.cta.android.app.ui.profile.profile_update.SelectPhotoSourceDialog;
import hashtag.cta.android.app.utils.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds the shared form state (cover bitmap or URL, tags, questions, upload queue) that the
 * launcher callbacks, the Finish handler and the upload chain all read and write on the main
 * thread.
 */
public class AddOwnQuestionChallengeInfoFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the card and onCreate reads it back.
     */
    private static final String ARG_PARAM_CHALLENGE = "ARG_PARAM_CHALLENGE";
    /**
     * Assigned in onAttach only when the host context implements the interface; while it is null,
     * tapping Previous does nothing.
     */
    private AddQuestionDialogInterface addQuestionDialogInterface;
    private FragmentAddOwnQuestionChallengeInfoBinding binding;
    /**
     * Pending cover image from the gallery or camera. When it is non-null, checkCreateChallenge
     * uploads it before creating the challenge. It is set back to null after a successful upload
     * or an Unsplash pick.
     */
    private Bitmap uploadCoverBitmap;
    /**
     * Created by each showWarning that starts a new animation and cancelled in onDestroy.
     */
    private CountDownTimer warningCountDownTimer;
    /**
     * Challenge being edited; null means a new challenge. This choice decides between the update
     * and create endpoints and what result is returned to the host.
     */
    private ModelCard card;
    /**
     * Cover URL sent to the server. It is set by displaySelectedImage, by the Unsplash callback
     * and after a cover upload succeeds.
     */
    private String challengeCoverImageUrl;
    /**
     * Replaced by reference in onResume and onQuestionsChanged, so it can become null if the host
     * supplies null; the Finish handler checks for that.
     */
    private ArrayList<ModelQuestion> questions = new ArrayList<>();
    /**
     * Upload queue of questions that carry a bitmap. Index 0 is uploaded next and is removed only
     * after its upload succeeds.
     */
    private ArrayList<ModelQuestion> questionUploadImages = new ArrayList<>();
    /**
     * Replaced as a whole by the AddTagActivity result. A tag with id above zero is treated as
     * existing and any other tag as new.
     */
    private ArrayList<ModelTag> tags = new ArrayList<>();
    private OwnQuestionInfoIndexAdapter ownQuestionIndexAdapter;

    /*
     * SelectImageFromUnsplash
     * */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only a RESULT_OK result that carries data changes the cover; a cancelled
                    // picker leaves the current cover as it is.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // First of all, check whether any image has been picked.
                            ArrayList<UnsplashPhoto> selectedPhotos = data.getParcelableArrayListExtra("EXTRA_PHOTOS");

                            // The loop reads the first photo and breaks at once, so only one photo
                            // is used; an empty list leaves the cover unchanged.
                            if (selectedPhotos != null) {
                                // Use the first picked photo
                                for (UnsplashPhoto item : selectedPhotos) {
                                    // Get only the picked photo.
                                    UnsplashUrls url = item.getUrls();
                                    // The regular-size URL with this fixed suffix appended is the
                                    // exact string later sent to the server as the cover URL.
                                    String selectedPhotoUrl = url.getRegular() + "&utm_source=UMPA&utm_medium=referral";
                                    // Setting the URL clears uploadCoverBitmap, so an earlier
                                    // gallery or camera bitmap is not uploaded instead.
                                    challengeCoverImageUrl = selectedPhotoUrl;
                                    uploadCoverBitmap = null;
                                    // Besides loading the preview, this call assigns
                                    // challengeCoverImageUrl again with the same value.
                                    displaySelectedImage(challengeCoverImageUrl);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
    );

    /*
     * SelectImageFromGallery
     * */
    private ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // ImageUtils decodes the picked image. displayImage then stores it as
                            // the pending cover, and that bitmap wins over any earlier URL in
                            // checkCreateChallenge.
                            Bitmap bmp = ImageUtils.proceedImageFromIntent(requireContext(), data);
                            displayImage(bmp);
                        }
                    }
                }
            }
    );

    /*
     * TakePhotoFromCamera
     * */
    private String mCurrentPhotoPath;
    /**
     * Reads back the file that dispatchTakePictureIntent created and whose path it stored in
     * mCurrentPhotoPath before launching the camera.
     */
    private final ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // When the camera returns no data Intent, the photo is decoded straight
                        // from the file whose URI was passed as EXTRA_OUTPUT.
                        Bitmap bmp = data != null
                                ? ImageUtils.proceedImageFromIntent(mCurrentPhotoPath, data)
                                : BitmapFactory.decodeFile(mCurrentPhotoPath);
                        displayImage(bmp);
                    }
                }
            }
    );

    /*
     * AddTags
     * */
    private ActivityResultLauncher<Intent> tagResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The returned list replaces the old one, so tags the user removed
                            // disappear. If the extra is missing, tags becomes null, which
                            // drawTags and the Finish validation both handle.
                            tags = data.getParcelableArrayListExtra("INTENT_SELECTED_TAGS");
                            drawTags();
                        }
                    }
                }
            }
    );

    /**
     * Called once all question images are uploaded. A pending cover bitmap is uploaded first, and
     * uploadCoverImage then calls createChallenge with the returned URL; otherwise the stored URL
     * is used directly.
     */
    private void checkCreateChallenge() {
        if (uploadCoverBitmap != null) {
            uploadCoverImage(uploadCoverBitmap);
        } else {
            createChallenge(challengeCoverImageUrl);
        }
    }

    /**
     * Serializes tags and questions into JSON array strings for the API. For example, tags {id 5,
     * "a"} and {id 0, "b"} give tagIds [{"id":5}] and newTags [{"name":"b"}].
     */
    private void createChallenge(String coverImageUrl) {
        String challengeTitle = binding.etChallengeTitle.getText().toString();
        // Get challenge tags
        JsonArray tagIds = new JsonArray();
        JsonArray newTags = new JsonArray();
        for (ModelTag tag : tags) {
            JsonObject tagObject = new JsonObject();
            // Tags with a positive id already exist and are sent by id. Any other tag is sent by
            // name in newTags.
            if (tag.getId() > 0) {
                tagObject.addProperty("id", tag.getId());
                tagIds.add(tagObject);
            } else {
                tagObject.addProperty("name", tag.getName());
                newTags.add(tagObject);
            }
        }
        // Get challenge questions
        JsonArray questionArray = new JsonArray();
        for (ModelQuestion question : questions) {
            JsonObject questionObject = new JsonObject();
            // Questions and answers with an id above zero send that id so the server can match
            // existing entries; new ones are sent without an id.
            if (question.getId() > 0) {
                questionObject.addProperty("id", question.getId());
            }
            questionObject.addProperty("question", question.getQuestion());
            // The URL set by uploadQuestionImage, or the one the question already had. A null
            // value is written by Gson as JSON null.
            questionObject.addProperty("img_url", question.getQuestionImgUrl());
            ArrayList<ModelAnswer> answerList = question.getAnswers();
            JsonArray answerArray = new JsonArray();
            for (ModelAnswer answer : answerList) {
                JsonObject answerObject = new JsonObject();
                if (answer.getId() > 0) {
                    answerObject.addProperty("id", answer.getId());
                }
                answerObject.addProperty("answer", answer.getAnswer());
                answerObject.addProperty("is_correct", answer.isCorrect());
                answerArray.add(answerObject);
            }
            questionObject.add("answers", answerArray);
            questionArray.add(questionObject);
        }

        // The loading dialog stays open until onNext dismisses it, or until the request fails and
        // goes to requestFailed.
        showLoadingDialog(false);

        if (card != null) {
            // The local card is changed too, so the card returned in INTENT_CATEGORY carries the
            // new title and cover.
            card.setTitle(challengeTitle);
            card.setLogoUrl(coverImageUrl);

            Subscription createChallenge = apiService.updatePublicOwnChallenge(
                    card.getId(),
                    challengeTitle,
                    coverImageUrl,
                    tagIds.toString(),
                    newTags.toString(),
                    questionArray.toString()
            ).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CreateChallengeResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            requestFailed(e);
                        }

                        @Override
                        public void onNext(CreateChallengeResponse response) {
                            dismissLoadingDialog();
                            // A code of 0 means success. Any other code throws here, and RxJava
                            // 1's subscriber wrapper sends that exception to onError, so it ends
                            // in requestFailed with the server message.
                            if (response.getCode() == 0) {
                                // Finish this Activity and refresh home challenges
                                FragmentActivity parent = requireActivity();
                                // Set result back to refresh home tag challenges
                                Intent broadCastIntent = new Intent();
                                // Sent right away, before the dialog, so screens listening for
                                // this action can refresh while the user still sees the dialog.
                                broadCastIntent.setAction("REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE");
                                parent.sendBroadcast(broadCastIntent);
                                // The host activity finishes only after the success dialog is
                                // dismissed, so the user always sees the confirmation first.
                                DialogInterface.OnDismissListener dialogInterface = new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        Intent returnIntent = new Intent();
                                        // In update mode the edited card goes back to the caller;
                                        // the create path at 323 returns RESULT_OK without data.
                                        returnIntent.putExtra("INTENT_CATEGORY", card);
                                        parent.setResult(Activity.RESULT_OK, returnIntent);
                                        parent.finish();
                                    }
                                };
                                // Popup challenge created
                                ChallengeCreatedDialog dialog = new ChallengeCreatedDialog(requireContext());
                                dialog.setOnDismissListener(dialogInterface);
                                dialog.showDialog();
                            } else {
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    });
            subscriptions.add(createChallenge);
        } else {
            // card stays null, so a retry after a failed create creates again.
            Subscription createChallenge = apiService.createPublicOwnChallenge(
                    challengeTitle, coverImageUrl, tagIds.toString(), newTags.toString(), questionArray.toString()
            ).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CreateChallengeResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            requestFailed(e);
                        }

                        @Override
                        public void onNext(CreateChallengeResponse response) {
                            dismissLoadingDialog();
                            if (response.getCode() == 0) {
                                // Finish this Activity and refresh home challenges
                                FragmentActivity parent = requireActivity();
                                // Set result back to refresh home tag challenges
                                Intent broadCastIntent = new Intent();
                                broadCastIntent.setAction("REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE");
                                parent.sendBroadcast(broadCastIntent);
                                DialogInterface.OnDismissListener dialogInterface = new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Create mode has no card object to return, so the caller
                                        // only learns that the call succeeded.
                                        parent.setResult(Activity.RESULT_OK);
                                        parent.finish();
                                    }
                                };
                                // Popup challenge created
                                ChallengeCreatedDialog dialog = new ChallengeCreatedDialog(requireContext());
                                dialog.setOnDismissListener(dialogInterface);
                                dialog.showDialog();
                            } else {
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    });
            subscriptions.add(createChallenge);
        }
    }

    /**
     * Creates the target file first and records its path for cameraResultLauncher. If the file
     * cannot be created, the camera is not launched and the cover stays unchanged.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        File photoFile = null;
        try {
            photoFile = ImageUtils.createImageFile(requireContext());
            mCurrentPhotoPath = photoFile.getAbsolutePath();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // Passing this URI as EXTRA_OUTPUT tells the camera app to write the full photo to the
            // file at mCurrentPhotoPath.
            Uri uri = ImageUtils.getUriFromFile(requireContext(), photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                // ActivityNotFoundException is thrown when no app handles the capture intent; it
                // is ignored, so nothing visible happens.
                cameraResultLauncher.launch(takePictureIntent);
            } catch (ActivityNotFoundException exception) {
            }
        }
    }

    /**
     * Fills in the form when editing. Showing the card's image through displaySelectedImage also
     * sets challengeCoverImageUrl, so cover validation passes without a new pick. Tags are drawn
     * in both modes.
     */
    private void displayChallengeInfo() {
        if (card != null) {
            binding.etChallengeTitle.setText(card.getTitle());
            System.out.println("ene yu yen" + card.getImageUrl());
            displaySelectedImage(card.getImageUrl());
        }
        drawTags();
    }

    /**
     * Shows the bitmap and keeps it as the pending cover upload. challengeCoverImageUrl is left as
     * it was, but checkCreateChallenge uses the bitmap first.
     */
    private void displayImage(Bitmap bmp) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(requireContext()).load(bmp).apply(options).into(binding.ivChallengeImage);
        uploadCoverBitmap = bmp;
    }

    /**
     * The parameter shadows the field. The raw value is stored for the API, and only the image
     * load goes through Url.getFullImageUrl.
     */
    private void displaySelectedImage(String challengeCoverImageUrl) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(requireContext()).load(Url.getFullImageUrl(challengeCoverImageUrl)).apply(options).into(binding.ivChallengeImage);
        this.challengeCoverImageUrl = challengeCoverImageUrl;
    }

    /**
     * Rebuilds the tag row from scratch each time. It shows at most two "#name" chips and then a
     * "..." chip that opens AddTagActivity; with no tags it shows a single insert-tag chip. For
     * example, five tags show "#a", "#b", "...".
     */
    @SuppressLint("SetTextI18n")
    private void drawTags() {
        binding.layoutTags.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                // Caps the visible chips at two; the rest are reachable only through the "..."
                // chip.
                if (i == 2) break;
                ModelTag tag = tags.get(i);
                TextView warningView = (TextView) getLayoutInflater().inflate(R.layout.list_item_selected_tag, binding.layoutTags, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Only the tag chips get a right margin; the trailing "..." chip has none.
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.marginSmall);
                warningView.setLayoutParams(layoutParams);
                warningView.setText("#" + tag.getName());
                binding.layoutTags.addView(warningView);
            }

            TextView warningView = (TextView) getLayoutInflater().inflate(R.layout.list_item_selected_tag, binding.layoutTags, false);
            warningView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            warningView.setText("...");
            warningView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent addTagIntent = new Intent(requireContext(), AddTagActivity.class);
                    // Passes the current selection so AddTagActivity can start from it, since its
                    // result replaces the whole list.
                    addTagIntent.putParcelableArrayListExtra("INTENT_SELECTED_TAGS", tags);
                    tagResultLauncher.launch(addTagIntent);
                }
            });
            binding.layoutTags.addView(warningView);
        } else {
            TextView addTagView = (TextView) getLayoutInflater().inflate(R.layout.list_item_selected_tag, binding.layoutTags, false);
            addTagView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            addTagView.setText(getString(R.string.own_question_challenge_insert_tag));
            addTagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent addTagIntent = new Intent(requireContext(), AddTagActivity.class);
                    addTagIntent.putParcelableArrayListExtra("INTENT_SELECTED_TAGS", tags);
                    tagResultLauncher.launch(addTagIntent);
                }
            });
            binding.layoutTags.addView(addTagView);
        }
    }

    /**
     * Must run after the binding is inflated. It wires the Previous, image, Finish and title
     * listeners, the user preview and the question index list.
     */
    private void initView() {
        // Initial functions
        binding.layoutPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addQuestionDialogInterface != null) {
                    addQuestionDialogInterface.onPreviousClicked();
                }
            }
        });
        binding.ivUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectSourceDialog();
            }
        });
        // Checks questions, then cover, then title, then tags; the first failure shows its warning
        // and stops. Only if all pass does the upload and create chain start.
        binding.lblFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get questions list
                if (questions == null) {
                    showWarning(getString(R.string.tag_challenge_create_validate_questions));
                    return;
                }
                // Validate quiz
                boolean validate = true;
                // Set when any question before the first invalid one has a bitmap; it matters only
                // when every question is valid.
                boolean alreadySelectedImage = false;
                // An empty question list skips this loop, so validate stays true and the check
                // passes.
                for (ModelQuestion question : questions) {
                    if (question == null || !question.isValidQuestion()) {
                        validate = false;
                        break;
                    } else if (question.getUploadBitmap() != null) {
                        alreadySelectedImage = true;
                    }
                }
                if (!validate) {
                    showWarning(getString(R.string.tag_challenge_create_validate_questions));
                    return;
                }

                // Validate cover image
                if (uploadCoverBitmap == null && challengeCoverImageUrl == null) {
                    showWarning(getString(R.string.tag_challenge_create_validate_cover));
                    return;
                }
                // Validate challenge title
                String challengeTitle = binding.etChallengeTitle.getText().toString();
                // Only an empty title fails; whitespace alone passes.
                if (challengeTitle.isEmpty()) {
                    showWarning(getString(R.string.tag_challenge_create_validate_title));
                    return;
                }
                // Validate challenge tags, must be at least 1 tag
                if (tags == null || tags.size() < 1) {
                    showWarning(getString(R.string.tag_challenge_create_validate_tag));
                    return;
                }
                // Start with upload images and/or create challenge object
                if (alreadySelectedImage) {
                    // Queues questions with bitmaps in list order, so their images upload in that
                    // order.
                    for (ModelQuestion question : questions) {
                        if (question.getUploadBitmap() != null) {
                            questionUploadImages.add(question);
                        }
                    }
                    // uploadQuestionImage calls itself after each success and calls
                    // checkCreateChallenge once the queue is empty.
                    uploadQuestionImage();
                } else {
                    checkCreateChallenge();
                }
            }
        });
        binding.etChallengeTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etChallengeTitle.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.etChallengeTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every edit of the title into the preview label.
                binding.lblChallengeTitle.setText(s);
            }
        });

        // The avatar and username preview is skipped when no user is logged in.
        ModelUser user = LoginService.getCurrentUser();
        if (user != null) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideRequests.loadAvatar(user, Glide.with(requireContext()))
                    .apply(options)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);
            binding.lblUsername.setText(user.getUsername());
        }
        // Horizontal index of questions; its data is set in onResume and onQuestionsChanged,
        // because questions are not loaded yet at this point.
        binding.rvIndex.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rvIndex.setNestedScrollingEnabled(false);
        ownQuestionIndexAdapter = new OwnQuestionInfoIndexAdapter(requireContext());
        binding.rvIndex.setAdapter(ownQuestionIndexAdapter);
    }

    /**
     * Offers the image sources. The gallery needs READ_EXTERNAL_STORAGE and the camera needs
     * CAMERA; each launches only after the permission is granted. The Unsplash picker needs no
     * permission, and the remaining option does nothing here.
     */
    private void showSelectSourceDialog() {
        SelectPhotoSourceDialog dialog = new SelectPhotoSourceDialog(requireContext(),
                getString(R.string.tag_challenge_create_select_image), false, true, false);
        dialog.setDialogOnClickListener(
                new SelectPhotoSourceDialog.SelectPhotoSourceDialogInterface() {
                    @Override
                    public void onSelectFromGalleryClicked() {
                        Permissions.check(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                galleryResultLauncher.launch(photoPickerIntent);
                            }
                        });
                    }

                    @Override
                    public void onOpenCameraClicked() {
                        Permissions.check(requireContext(), Manifest.permission.CAMERA, null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dispatchTakePictureIntent();
                            }
                        });
                    }

                    @Override
                    public void onSelectImageFromUnsplash() {
                        // The result arrives in activityResultLauncher, which takes the first
                        // picked photo.
                        activityResultLauncher.launch(UnsplashPickerActivity.Companion.getStartingIntent(requireContext(), false));
                    }

                    @Override
                    public void onImportFacebookImageClicked() {

                    }
                }
        );
        dialog.showDialog();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app's external pictures folder and uploads
     * it as the multipart field "image". On success it saves the URL and goes on to
     * createChallenge. Exceptions while building the request are caught and shown as a toast.
     */
    private void uploadCoverImage(Bitmap bmp) {
        try {
            ModelUser user = LoginService.getCurrentUser();
            if (user == null) {
                Toast.makeText(
                        requireContext(),
                        getString(R.string.something_is_wrong), Toast.LENGTH_SHORT
                ).show();
                return;
            }

            // Show loading dialog
            showLoadingDialog(false);
            // Generate file
            String fileName = "Umpa_" + System.currentTimeMillis() + ".jpg";
            File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Save the bmp to a file
            File imageCache = new File(storageDir, fileName);
            OutputStream os = new BufferedOutputStream(new FileOutputStream(imageCache));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            // Create Multipart file
            RequestBody requestFile = RequestBody.create(imageCache, MediaType.parse("image/*"));
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", fileName, requestFile);
            // Upload the cover photo
            Subscription uploadPhoto = apiService.uploadPhoto(body)
                    .subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            if (response.getCode() == 0) {
                                String avatar_url = response.getImgUrl();
                                challengeCoverImageUrl = avatar_url;
                                // Clearing the bitmap means a later retry after a failed create
                                // reuses the uploaded URL instead of uploading again.
                                uploadCoverBitmap = null;
                                createChallenge(challengeCoverImageUrl);
                            } else {
                                // Thrown inside onNext, so it reaches onError and requestFailed
                                // with the server message.
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    });
            subscriptions.add(uploadPhoto);
        } catch (Exception e) {
            Timber.e("Exception: %s", e.getMessage());
            Toast.makeText(
                    requireContext(),
                    getString(R.string.something_is_wrong),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Works through the queue one upload at a time, and each success starts the next. For example,
     * three queued questions make three uploads and then call checkCreateChallenge. A failure
     * stops the chain and leaves the failed question at the head of the queue.
     */
    private void uploadQuestionImage() {
        if (questionUploadImages.isEmpty()) {
            checkCreateChallenge();
        } else {
            // Reads the head without removing it, so it leaves the queue only after its upload
            // succeeds.
            ModelQuestion question = questionUploadImages.get(0);
            try {
                ModelUser user = LoginService.getCurrentUser();
                if (user == null) {
                    Toast.makeText(
                            requireContext(),
                            getString(R.string.something_is_wrong), Toast.LENGTH_SHORT
                    ).show();
                    return;
                }

                // Show loading dialog
                showLoadingDialog(false);
                // Generate file
                String fileName = "Umpa_" + System.currentTimeMillis() + ".jpg";
                File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // Save the bmp to a file
                File imageCache = new File(storageDir, fileName);
                OutputStream os = new BufferedOutputStream(new FileOutputStream(imageCache));
                // Compressed the same way as the cover, to a quality-100 JPEG in the app's
                // external pictures folder.
                question.getUploadBitmap().compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();
                // Create Multipart file
                RequestBody requestFile = RequestBody.create(imageCache, MediaType.parse("image/*"));
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", fileName, requestFile);
                // Upload the question photo
                Subscription uploadPhoto = apiService.uploadPhoto(body)
                        .subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                                if (response.getCode() == 0) {
                                    String url = response.getImgUrl();
                                    // The question object is the same one held in questions, so
                                    // createChallenge sends this URL as img_url.
                                    question.setQuestionImgUrl(url);
                                    // Remove this question from upload list
                                    questionUploadImages.remove(0);
                                    // Upload next question
                                    uploadQuestionImage();
                                } else {
                                    throw new RuntimeException(response.getMessage());
                                }
                            }
                        });
                subscriptions.add(uploadPhoto);
            } catch (Exception e) {
                Timber.e("Exception: %s", e.getMessage());
                Toast.makeText(
                        requireContext(),
                        getString(R.string.something_is_wrong),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    /**
     * Passing a card opens edit mode. A null card is stored as null, so onCreate leaves card null
     * and the fragment runs in create mode.
     */
    public static AddOwnQuestionChallengeInfoFragment newInstance(ModelCard card) {
        AddOwnQuestionChallengeInfoFragment fragment = new AddOwnQuestionChallengeInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CHALLENGE, card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface leaves the Previous button without
        // effect.
        if (context instanceof AddQuestionDialogInterface) {
            addQuestionDialogInterface = (AddQuestionDialogInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before onCreateView, so card is ready when displayChallengeInfo runs.
        if (getArguments() != null) {
            card = getArguments().getParcelable(ARG_PARAM_CHALLENGE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentAddOwnQuestionChallengeInfoBinding.inflate(getLayoutInflater(), container, false);

        // initView sets up the listeners and adapter; displayChallengeInfo then fills in the
        // title, cover and tags using the same binding.
        initView();
        displayChallengeInfo();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending hide so its onFinish cannot run, with its requireContext call, after the
        // fragment is destroyed.
        if (warningCountDownTimer != null) {
            warningCountDownTimer.cancel();
        }
    }

    /**
     * Stores the caller's list by reference. The adapter is null until onCreateView, so earlier
     * calls only update the field.
     */
    public void onQuestionsChanged(ArrayList<ModelQuestion> updateQuestions) {
        questions = updateQuestions;
        if (ownQuestionIndexAdapter != null) {
            ownQuestionIndexAdapter.setQuestions(questions);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity parent = getActivity();
        // Refreshes questions from the host activity each time the fragment resumes; with any
        // other host the last list is kept.
        if (parent instanceof AddOwnQuestionChallengeActivity) {
            AddOwnQuestionChallengeActivity activity = (AddOwnQuestionChallengeActivity) parent;
            questions = activity.getQuestions();
        }
        if (ownQuestionIndexAdapter != null) {
            ownQuestionIndexAdapter.setQuestions(questions);
        }
    }

    /**
     * The text always updates. If the warning is already visible, no new animation or timer
     * starts, and the running timer hides it. Otherwise the show animation runs, a 2 second timer
     * starts when it ends, and the hide animation then sets the layout to GONE.
     */
    public void showWarning(String warning) {
        binding.lblWarning.setText(warning);
        if (binding.layoutWarning.getVisibility() == View.VISIBLE) {
            return;
        }
        // Show animation
        Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.warning_anim_show);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Count down to hide warning after 2s
                warningCountDownTimer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Hide warning
                        // Show animation
                        Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.warning_anim_hide);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Setting GONE is what lets the next showWarning call run the show
                                // animation again.
                                binding.layoutWarning.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        binding.layoutWarning.startAnimation(anim);
                    }
                }.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.layoutWarning.setVisibility(View.VISIBLE);
        binding.layoutWarning.startAnimation(anim);
    }
}
