/*
 * Shows a full-screen invite dialog for a challenge and offers several ways to share it: a photo
 * of a caller-supplied screen view to Facebook or an Instagram story, the share link through
 * Messenger, the clipboard or the system chooser, and saving that view as an image. The challenge
 * and optional link come from fragment arguments read in onCreate; the link can also arrive later
 * through setShareLink, and the view to capture only through setLayoutShareScreen. onCreateView
 * builds the progress dialog the capture methods need, fills the code and link labels, publishes a
 * Nearby invitation and wires every button. onDismiss closes the progress dialog, withdraws the
 * Nearby publication and then notifies a host activity that implements
 * ChallengeInviteDialogInterface.
 */
package hashtag.cta.android.app.ui.challenge.detail.invite;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessagesClient;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Constants;
import hashtag.cta.android.app.databinding.ChallengeInviteDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelCode;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.custom.FullScreenDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.BackgroundUtils;
import hashtag.cta.android.app.utils.ImageUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class ChallengeInviteDialog extends DialogFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so the challenge and link
     * survive the fragment being recreated from its arguments.
     */
    private static final String ARG_PARAM_CHALLENGE = "ARG_PARAM_CHALLENGE";
    private static final String ARG_PARAM_LINK = "ARG_PARAM_LINK";

    /**
     * Set only in onAttach when the host context implements the interface; stays null otherwise,
     * and then dismissal is not reported.
     */
    private ChallengeInviteDialogInterface challengeInviteDialogInterface;
    private ChallengeInviteDialogBinding binding;
    private ModelChallenge challenge;
    /**
     * May be null for the whole life of the dialog; every link-based action checks it and shows
     * the cannot-share toast instead.
     */
    private String shareLink;

    /**
     * Created in onCreateView; both capture methods call show and hide on it without a null check,
     * so they need the view to have been created first.
     */
    private ProgressDialog progressDialog;
    /**
     * Assigned together with nearbyMessage and only when an invitation is published; onDismiss
     * tests nearbyMessage alone before calling unpublish on this client, which relies on that
     * pairing.
     */
    private MessagesClient messagesClient;
    private Message nearbyMessage;

    //widgets for share
    private View layoutShareScreen;

    public ChallengeInviteDialog() {
    }

    /**
     * Builds the file name from the challenge code, e.g. code AB12 gives a name ending in
     * _AB12.jpg; without a code the current time in milliseconds is used, so each capture gets a
     * new name.
     */
    private String getShareImageName() {
        ModelCode modelCode = challenge.getCode();
        return "Umpa_Challenge_" + (modelCode != null ? modelCode.getCode() : String.valueOf(System.currentTimeMillis())) + ".jpg";
    }

    /**
     * Before onCreateView the binding is null and nothing happens here; onCreateView then shows
     * the link from the field itself.
     */
    private void initLink() {
        if (binding != null && shareLink != null) {
            binding.lblLink.setText(shareLink);
        }
    }

    /**
     * Use this when the link is already known; a null link is stored as a null entry and read back
     * as null.
     */
    public static ChallengeInviteDialog newInstance(boolean cancelable, ModelChallenge challenge, @Nullable String shareLink) {
        ChallengeInviteDialog challengeInviteDialog = new ChallengeInviteDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CHALLENGE, challenge);
        args.putString(ARG_PARAM_LINK, shareLink);
        challengeInviteDialog.setArguments(args);
        challengeInviteDialog.setCancelable(cancelable);
        return challengeInviteDialog;
    }

    /**
     * Leaves the link out of the arguments, so shareLink is null after onCreate until setShareLink
     * supplies one.
     */
    public static ChallengeInviteDialog newInstance(boolean cancelable, ModelChallenge challenge) {
        ChallengeInviteDialog challengeInviteDialog = new ChallengeInviteDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CHALLENGE, challenge);
        challengeInviteDialog.setArguments(args);
        challengeInviteDialog.setCancelable(cancelable);
        return challengeInviteDialog;
    }

    /**
     * Captures layoutShareScreen through ImageUtils.saveCacheImageFromView with the more, close
     * and score overlays hidden, and returns the file or null when no screen view was set; the
     * Facebook and Instagram buttons turn the result into a content Uri.
     */
    private File prepareCacheImage() {
        if (layoutShareScreen == null) {
            return null;
        }

        // These defaults are never written back, because each saved state is restored only when
        // its view was found.
        int moreState = 0;
        int closeState = 0;
        int scoreState = 0;

        View layoutMore = layoutShareScreen.findViewById(R.id.layoutMore);
        View layoutClose = layoutShareScreen.findViewById(R.id.layoutClose);
        View layoutScore = layoutShareScreen.findViewById(R.id.layoutScore);

        // Each overlay is hidden as INVISIBLE rather than GONE, so it keeps its space and the
        // captured layout does not shift.
        if (layoutMore != null) {
            moreState = layoutMore.getVisibility();
            layoutMore.setVisibility(View.INVISIBLE);
        }

        if (layoutClose != null) {
            closeState = layoutClose.getVisibility();
            layoutClose.setVisibility(View.INVISIBLE);
        }

        if (layoutScore != null) {
            scoreState = layoutScore.getVisibility();
            layoutScore.setVisibility(View.INVISIBLE);
        }

        progressDialog.show();

        String imageName = getShareImageName();
        File imageFile = ImageUtils.saveCacheImageFromView(requireActivity(), imageName, layoutShareScreen);

        progressDialog.hide();

        // Puts back the visibility each overlay had before, so the on-screen layout looks
        // unchanged after the capture.
        if (layoutMore != null) {
            layoutMore.setVisibility(moreState);
        }

        if (layoutClose != null) {
            layoutClose.setVisibility(closeState);
        }

        if (layoutScore != null) {
            layoutScore.setVisibility(scoreState);
        }

        return imageFile;
    }

    /**
     * Same hide, capture and restore steps as prepareCacheImage, but the capture goes through
     * ImageUtils.saveImageFromView; only the save-image button uses it.
     */
    private File prepareImage() {
        if (layoutShareScreen == null) {
            return null;
        }

        int moreState = 0;
        int closeState = 0;
        int scoreState = 0;

        View layoutMore = layoutShareScreen.findViewById(R.id.layoutMore);
        View layoutClose = layoutShareScreen.findViewById(R.id.layoutClose);
        View layoutScore = layoutShareScreen.findViewById(R.id.layoutScore);

        if (layoutMore != null) {
            moreState = layoutMore.getVisibility();
            layoutMore.setVisibility(View.INVISIBLE);
        }

        if (layoutClose != null) {
            closeState = layoutClose.getVisibility();
            layoutClose.setVisibility(View.INVISIBLE);
        }

        if (layoutScore != null) {
            scoreState = layoutScore.getVisibility();
            layoutScore.setVisibility(View.INVISIBLE);
        }

        progressDialog.show();

        String imageName = getShareImageName();
        File imageFile = ImageUtils.saveImageFromView(requireActivity(), imageName, layoutShareScreen);

        progressDialog.hide();

        if (layoutMore != null) {
            layoutMore.setVisibility(moreState);
        }

        if (layoutClose != null) {
            layoutClose.setVisibility(closeState);
        }

        if (layoutScore != null) {
            layoutScore.setVisibility(scoreState);
        }

        return imageFile;
    }

    /**
     * Returns false when the fragment has no dialog yet or no longer has one, rather than
     * throwing.
     */
    public boolean isDialogShowing(){
        if (getDialog() == null) {
            return false;
        }else{
            return getDialog().isShowing();
        }
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is accepted silently and simply gets no
        // dismissal callback.
        if (context instanceof ChallengeInviteDialogInterface) {
            challengeInviteDialogInterface = (ChallengeInviteDialogInterface) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, challenge stays null and onCreateView will throw on its first use.
        Bundle args = getArguments();
        if (args != null) {
            challenge = args.getParcelable(ARG_PARAM_CHALLENGE);
            shareLink = args.getString(ARG_PARAM_LINK, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChallengeInviteDialogBinding.inflate(inflater, container, false);

        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));

        // The challenge is dereferenced without a check, so every instance must be built through
        // newInstance with a non-null challenge.
        ModelCode modelCode = challenge.getCode();
        if (modelCode != null) {
            binding.lblCode.setText(modelCode.getCode());
        }

        // While the dialog is open, the invitation reaches players nearby who shake their phones
        // (MainActivity): who invites, the code, their avatar and the category logo.
        ModelUser currentUser = LoginService.getCurrentUser();
        // The invitation is published only when both a code and a logged-in user exist; otherwise
        // nearbyMessage stays null and onDismiss skips unpublishing.
        if (modelCode != null && currentUser != null) {
            // The category logo wins over the challenge's own logo whenever a category is set.
            String logoUrl = challenge.getCategory() != null ? challenge.getCategory().getLogoUrl() : challenge.getLogoUrl();
            // Null avatar or logo URLs become empty strings, so the joined text always carries
            // four fields in the same order: username, code, avatar, logo.
            String invitation = TextUtils.join(Constants.NEARBY_MESSAGE_SEPARATOR_CHARACTER, new String[]{currentUser.getUsername(),
                    modelCode.getCode(), Objects.toString(currentUser.getImgUrl(), ""), Objects.toString(logoUrl, "")});
            nearbyMessage = new Message(invitation.getBytes(StandardCharsets.UTF_8));
            messagesClient = Nearby.getMessagesClient(requireActivity());
            messagesClient.publish(nearbyMessage);
        }

        if (shareLink != null) {
            binding.lblLink.setText(shareLink);
        }

        // The code box background is chosen from the challenge color through BackgroundUtils.
        binding.layoutCode.setBackgroundResource(BackgroundUtils.getInviteCodeBackground(requireContext(), challenge.getColor()));

        // Tapping the item area closes the dialog, which runs onDismiss and its cleanup.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.layoutFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the captured screen as a photo rather than the link; a null file, meaning
                // no screen view was set, gives the generic error toast.
                File imageFile = prepareCacheImage();
                if (imageFile != null) {
                    Uri imageUri = ImageUtils.getUriFromFile(requireContext(), imageFile);
                    //share to facebook
                    SharePhoto sharePhoto = new SharePhoto.Builder().setImageUrl(imageUri).build();
                    SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
                    ShareDialog shareDialog = new ShareDialog(requireActivity());

                    shareDialog.show(sharePhotoContent);
                } else {
                    Toast.makeText(requireContext(), getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.layoutMessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Messenger gets the link itself, and only when the SDK reports it can show link
                // content; otherwise the cannot-share toast appears.
                if (shareLink != null && MessageDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareLink)).build();
                    MessageDialog.show(requireActivity(), linkContent);
                } else {
                    Toast.makeText(requireContext(), getString(R.string.cannot_share_dynamic_link), Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.layoutInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File imageFile = prepareCacheImage();
                if (imageFile != null) {
                    Uri imageUri = ImageUtils.getUriFromFile(requireContext(), imageFile);
                    Intent storiesIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                    // The read-grant flag lets the receiving app open the content Uri, which it
                    // could not read from this app otherwise.
                    storiesIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    storiesIntent.setDataAndType(imageUri, "image/*");
                    try {
                        startActivity(storiesIntent);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(requireContext(), getString(R.string.cannot_open_instagram), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.layoutCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached; then the tap does nothing at
                // all, not even a toast.
                Activity activity = getActivity();
                if (activity != null) {
                    if (shareLink != null) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The text is chosen in this order: teacher challenge, then own-question
                        // challenge, then category challenge. If there is no user or code, or a
                        // non-teacher, non-own-question challenge has no category, the bare link
                        // is copied.
                        String sharingText=shareLink;

                        ModelUser modelUser=challenge.getUser();
                        if (modelUser!=null && challenge.getCode()!=null){
                            if (modelUser.isTeacher()) //if this is teacher challenge
                                sharingText=getString(R.string.challenge_invite_dialog_share_teacher_challenge,challenge.getTitle(),challenge.getCode().getCode(),shareLink);
                                else{
                                if (challenge.isOwnQuestionChallenge())
                                    sharingText=getString(R.string.challenge_invite_dialog_share_own_question_challenge,modelUser.getUsername(),challenge.getCode().getCode(),shareLink);
                                else{
                                    if (challenge.getCategory()!=null) //shows if category for this challenge is not null
                                        sharingText=getString(R.string.challenge_invite_dialog_share_private_challenge,challenge.getCategory().getTitle(),modelUser.getUsername(),challenge.getCode().getCode(),shareLink);
                                }
                            }

                        }
                        // Whatever text was chosen, including the bare link, goes to the clipboard
                        // as plain text.
                        ClipData clip = ClipData.newPlainText("UMPA", sharingText);
                        clipboard.setPrimaryClip(clip);

                        // Confirms the copy with a full-screen notice instead of a toast.
                        FullScreenDialog fullScreenDialog = new FullScreenDialog(requireContext(), getString(R.string.link_copied), R.drawable.ic_copy_green);
                        fullScreenDialog.showDialog();
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.cannot_share_dynamic_link), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        binding.lblLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the link label behaves exactly like the copy button, including its
                // null-link toast.
                binding.layoutCopyLink.performClick();
            }
        });

        binding.layoutSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is saved only in onGranted; this handler defines no other callback.
                Permissions.check(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        //save image
                        File imageFile = prepareImage();
                        if (imageFile != null) {
                            showImageSavedDialog();
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        binding.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same text rules as the copy button: teacher, then own-question, then
                // category text, else the bare link.
                if (shareLink != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);

                    String sharingText = shareLink;

                    ModelUser modelUser=challenge.getUser();
                    if (modelUser!=null && challenge.getCode()!=null){
                        if (modelUser.isTeacher()) //if this is teacher challenge
                            sharingText=getString(R.string.challenge_invite_dialog_share_teacher_challenge,challenge.getTitle(),challenge.getCode().getCode(),shareLink);
                        else{
                            if (challenge.isOwnQuestionChallenge())
                                sharingText=getString(R.string.challenge_invite_dialog_share_own_question_challenge,modelUser.getUsername(),challenge.getCode().getCode(),shareLink);
                                else{
                                    if (challenge.getCategory()!=null) //shows if category for this challenge is not null
                                        sharingText=getString(R.string.challenge_invite_dialog_share_private_challenge,challenge.getCategory().getTitle(),modelUser.getUsername(),challenge.getCode().getCode(),shareLink);

                            }
                        }

                    }
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharingText);
                    shareIntent.setType("text/plain");
                    // Wrapping in a chooser makes the system ask which app receives the text
                    // instead of using a remembered default.
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.challenge_invite_dialog_share_title)));
                } else {
                    Toast.makeText(requireContext(), getString(R.string.cannot_share_dynamic_link), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closes the progress dialog so it cannot outlive this dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Withdraws the Nearby invitation, so nearby players stop receiving it once the dialog is
        // closed.
        if (nearbyMessage != null) {
            messagesClient.unpublish(nearbyMessage);
        }
        // The host is told only after the cleanup above has run.
        if (challengeInviteDialogInterface != null) {
            challengeInviteDialogInterface.onChallengeInviteDialogDismissed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws if there is no dialog, which would mean the fragment is not shown as a dialog.
        Objects.requireNonNull(getDialog());
        Window window = getDialog().getWindow();
        if (window != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
            // A transparent window background together with the match-parent size lets the
            // dialog's own layout fill the whole screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Applies the enter and exit animations from the style each time the dialog starts.
        dialog.getWindow().setWindowAnimations(R.style.InviteDialogTheme);
    }

    /**
     * Must be called before any share or save tap; until then both capture methods return null and
     * the user sees the error toast.
     */
    public void setLayoutShareScreen(View layoutShareScreen) {
        this.layoutShareScreen = layoutShareScreen;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
        // A null link is stored but not shown, so the label keeps its previous text; a non-null
        // link updates the label right away once the view exists.
        if (this.shareLink != null) {
            initLink();
        }
    }

    private void showImageSavedDialog() {
        FullScreenDialog fullScreenDialog = new FullScreenDialog(requireContext(), getString(R.string.saved_as_image), R.drawable.ic_save_image_green);
        fullScreenDialog.showDialog();
    }

    /**
     * Implemented by the host activity to learn when the dialog has closed; onAttach wires it up.
     */
    public interface ChallengeInviteDialogInterface {
        void onChallengeInviteDialogDismissed();
    }
}
