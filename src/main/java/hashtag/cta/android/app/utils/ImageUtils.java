package hashtag.cta.android.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {
    /**
     * Creates an empty JPEG file in the app's pictures directory for the camera to write into.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    /**
     * A content URI other apps may open, served by the app's FileProvider
     * (authority: package name + ".provider").
     */
    public static Uri getUriFromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * Decodes the image a gallery pick returned. Null when the intent has no image or it cannot be
     * read.
     */
    public static Bitmap proceedImageFromIntent(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes the photo the camera wrote to photoPath. The camera returns nothing else in the
     * intent. Null when the file cannot be decoded.
     */
    public static Bitmap proceedImageFromIntent(String photoPath, Intent data) {
        return photoPath != null ? BitmapFactory.decodeFile(photoPath) : null;
    }

    /**
     * Draws the view into imageName in the app's pictures directory. Null when nothing was saved.
     */
    public static File saveImageFromView(Context context, String imageName, View view) {
        return saveViewToFile(view, new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName));
    }

    /**
     * Draws the view into imageName in the app's cache directory, for sharing. Null when nothing was
     * saved.
     */
    public static File saveCacheImageFromView(Context context, String imageName, View view) {
        return saveViewToFile(view, new File(context.getCacheDir(), imageName));
    }

    private static File saveViewToFile(View view, File file) {
        // A view that has not been laid out has no size to draw.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
