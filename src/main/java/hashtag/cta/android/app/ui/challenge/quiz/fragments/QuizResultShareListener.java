/*
 * Captures the quiz result layout as an image and routes it to a share target chosen from the
 * tapped share item. Ordinal 0 asks for storage write permission, saves the image, and hands off
 * to the fragment's own share method. Ordinal 2 saves to cache and fires a story-share intent,
 * ordinal 3 posts the cached image as a Facebook story background, and ordinal 1 closes the
 * activity. Each image branch briefly swaps which views are visible around the capture and then
 * restores them.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.widget.ShareDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import hashtag.cta.android.app.model.ModelShare;
import hashtag.cta.android.app.ui.challenge.share.ShareItemInterface;
import hashtag.cta.android.app.utils.ImageUtils;

import java.io.File;

class QuizResultShareListener implements ShareItemInterface {
    /**
     * Every binding, context and activity lookup goes through this fragment, so clicks must arrive
     * while it is attached, since requireContext and requireActivity throw otherwise.
     */
    private final QuizResultFragment fragment;

    public QuizResultShareListener(QuizResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void shareItemClicked(ModelShare model) {
        // Branching on the ordinal ties behaviour to the enum's declaration order, so reordering
        // its constants changes which branch runs; ordinals outside 0 to 3 do nothing.
        switch (model.getType().ordinal()) {
            case 0:
                PermissionHandler permissionHandler = new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // The logo is shown and the share row and score hidden only for the
                        // capture, then reverted right after saving.
                        fragment.getBinding().ivCtaLogo.setVisibility(View.VISIBLE);
                        fragment.getBinding().rvShare.setVisibility(View.INVISIBLE);
                        fragment.getScoreBinding().layoutScore.setVisibility(View.INVISIBLE);

                        File file = ImageUtils.saveImageFromView(
                                fragment.requireContext(),
                                fragment.getShareImageName(),
                                fragment.getBinding().layoutQuizResult
                        );

                        // Visibility is restored before the null check, so the screen returns to
                        // normal even when saving failed.
                        fragment.getBinding().ivCtaLogo.setVisibility(View.INVISIBLE);
                        fragment.getBinding().rvShare.setVisibility(View.VISIBLE);
                        fragment.getScoreBinding().layoutScore.setVisibility(View.VISIBLE);

                        // A null file means the save failed, and the share is skipped without
                        // telling the user.
                        if (file != null) {
                            fragment.shareResultImage();
                        }
                    }
                };
                // The null argument passes no rationale message for the permission request.
                Permissions.check(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, null, permissionHandler);
                break;
            case 2:
                // Same capture as ordinal 0, but saved to the cache directory, so no permission
                // check is made.
                fragment.getBinding().ivCtaLogo.setVisibility(View.VISIBLE);
                fragment.getBinding().rvShare.setVisibility(View.INVISIBLE);
                fragment.getScoreBinding().layoutScore.setVisibility(View.INVISIBLE);

                File file = ImageUtils.saveCacheImageFromView(
                        fragment.requireContext(),
                        fragment.getShareImageName(),
                        fragment.getBinding().layoutQuizResult
                );

                fragment.getBinding().ivCtaLogo.setVisibility(View.INVISIBLE);
                fragment.getBinding().rvShare.setVisibility(View.VISIBLE);
                fragment.getScoreBinding().layoutScore.setVisibility(View.VISIBLE);
                if (file != null) {
                    Uri backgroundAssetUri = ImageUtils.getUriFromFile(fragment.requireContext(), file);
                    Intent instagramAppIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                    // Grants the receiving app read access to the image URI, without which it
                    // could not open the file.
                    instagramAppIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    instagramAppIntent.setDataAndType(backgroundAssetUri, "image/*");
                    // If no installed app handles this action, the exception is swallowed and the
                    // share silently does nothing.
                    try{
                        fragment.startActivity(instagramAppIntent);
                    }catch(ActivityNotFoundException ignored){
                        // no app can handle the story intent
                    }
                }
                break;

            case 3:
                fragment.getBinding().ivCtaLogo.setVisibility(View.VISIBLE);
                fragment.getBinding().rvShare.setVisibility(View.INVISIBLE);
                fragment.getScoreBinding().layoutScore.setVisibility(View.INVISIBLE);

                File file1 = ImageUtils.saveCacheImageFromView(
                        fragment.requireContext(),
                        fragment.getShareImageName(),
                        fragment.getBinding().layoutQuizResult
                );

                fragment.getBinding().ivCtaLogo.setVisibility(View.INVISIBLE);
                fragment.getBinding().rvShare.setVisibility(View.VISIBLE);
                fragment.getScoreBinding().layoutScore.setVisibility(View.VISIBLE);
                if (file1 != null) {
                    Uri backgroundAssetUri = ImageUtils.getUriFromFile(fragment.requireContext(), file1);

                    // The cached image URI becomes the story's background asset and is shown
                    // through the Facebook share dialog.
                    SharePhoto photo = new SharePhoto.Builder().setImageUrl(backgroundAssetUri).build();
                    ShareStoryContent content = new ShareStoryContent.Builder().setBackgroundAsset(photo).build();

                    new ShareDialog(fragment.requireActivity()).show(content);
                }
                break;

            case 1:
                // Ordinal 1 shares nothing and just closes the hosting activity.
                fragment.requireActivity().finish();
                break;
        }
    }
}
