/*
 * Singleton helper for image work. It creates capture files, deletes folders, loads server or
 * local images into several view types, and decodes, orients, compresses and Base64-encodes
 * photos. Each load method turns a server path into a URL and builds its own Picasso loader
 * through getAsyncRequestBuilder. It hands that loader to a callback that shuts it down when the
 * load ends. loadRotatedBitmap is the decoder under encodeToBase64 and compressToBase64, and
 * compressToBase64 overwrites its source file. lastImagePath is the only instance state and is
 * written by createImageFile.
 */
package app.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lorsano.utils.R;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.api.ApiCallbacks;
import app.constants.DateFormatPattern;
import app.util.RecyclerUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import pl.droidsonroids.gif.GifImageView;

public final class ImageUtils {
    /**
     * Created lazily by getInstance(); being public, other code can also read or replace it.
     */
    public static ImageUtils instance;

    /**
     * Absolute path of the file most recently made by createImageFile, kept so callers can read it
     * after that call returns.
     */
    public String lastImagePath;

    /**
     * Makes an empty .jpg named JPEG_<timestamp>_ plus the random digits createTempFile adds, so
     * two calls within the same second still get different files.
     */
    public File createImageFile(Context context) throws IOException {
        String image_name = "JPEG_" +
                new SimpleDateFormat(DateFormatPattern.DATE_YYYYMMdd_HHmmss.getShortValue()).format(new Date()) +
                "_";
        // getExternalFilesDir can return null when external storage is unavailable; createTempFile
        // then uses the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                image_name,
                ".jpg",
                storageDir
        );
        lastImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Deletes the children first, recursing into subdirectories, because File.delete() fails on a
     * non-empty directory. Errors while walking the tree are logged. The return value reflects
     * only the final delete of fileOrDirectory itself, so any child left behind makes it false.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                File[] fileArray = fileOrDirectory.listFiles();
                if (fileArray != null) {
                    for (File file : fileArray) {
                        if (file.isDirectory()) {
                            deleteRecursive(file);
                        } else {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);
        }
        return fileOrDirectory.delete();
    }

    // Builds a fresh image loader bound to the application context
    private static Picasso getAsyncRequestBuilder(Context context) {
        // Each call builds a new loader, cache and dispatcher; callbacks call shutdown() on it
        // once loading ends.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context applicationContext = context.getApplicationContext();
        // Downloads go through the downloader built by ApiClientFactory instead of Picasso's
        // default one.
        com.squareup.picasso.Downloader downloader = ApiClientFactory.getInstance().buildClient();
        return new Picasso.Builder(applicationContext).downloader(downloader).build();
    }

    /**
     * For an empty path, clears the background and hides the view. Otherwise it shows the view,
     * loads the normalized URL and lets the callback set the final look. The frame drawable comes
     * from the context argument, while the loader is built on the view's context.
     */
    public void loadImageInto(
            Context context,
            String path,
            PorterShapeImageView view) {
        if (TextUtils.isEmpty(path)) {
            view.setBackground(null);
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Backslashes become slashes, and the base URL is prefixed unless already present:
        // "users\7.png" becomes the base URL + "users/7.png".
        String url = path.replace("\\", "/");
        // An empty base URL leaves the normalized path as it is.
        if (!TextUtils.isEmpty(ApiCallbacks.baseUrl))
            if (!url
                    .contains(
                            ApiCallbacks.baseUrl
                    ))
                url = ApiCallbacks.baseUrl + url;
        if (view == null || view.getContext() == null) return;
        final Picasso refresher =
                getAsyncRequestBuilder(view.getContext());
        refresher
                .load(url)
                .into(
                        view,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                // onSuccess() shows the view with the profile frame; onError()
                                // clears the background and hides the view.
                                view.setVisibility(View.VISIBLE);
                                view.setBackground(ContextCompat.getDrawable(context, R.drawable.frame_black_profilepic));
                                refresher.shutdown();
                            }

                            @Override
                            public void onError(Exception e) {
                                view.setBackground(null);
                                view.setVisibility(View.GONE);
                                refresher.shutdown();
                            }
                        });
    }

    /**
     * Loads a drawable resource into a GifImageView through a loader made for this call. A zero ID
     * throws IllegalArgumentException. The callback only shuts the loader down and changes no
     * views.
     */
    public void loadGifResource(
            int resourceId,
            GifImageView view) {
        if (view == null || view.getContext() == null) return;
        final Picasso refresher =
                getAsyncRequestBuilder(
                        view.getContext());
        if (resourceId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        refresher.load(resourceId)
                .into(
                        view,
                        new ImageReleaseCallback(refresher)
                );
    }

    /**
     * Loads a Uri with Picasso's fade-in turned off. noFade() changes the RequestCreator in place,
     * so its return value can be dropped.
     */
    public void loadUriInto(
            Uri imageUri,
            AppCompatImageView view) {
        if (view == null || view.getContext() == null) return;
        final Picasso refresher =
                getAsyncRequestBuilder(view.getContext());
        RequestCreator request = refresher.load(imageUri);
        request.noFade();
        request.into(
                view,
                new ImageCleanupCallback(refresher)
        );
    }

    /**
     * Like loadImageInto, but an empty path or a failed load leaves the view untouched, because
     * this callback only shuts the loader down.
     */
    public void loadPathInto(
            String path,
            AppCompatImageView view) {
        if (TextUtils.isEmpty(path)) return;
        String url = path.replace("\\", "/");
        if (!TextUtils.isEmpty(ApiCallbacks.baseUrl))
            if (!url
                    .contains(
                            ApiCallbacks.baseUrl
                    ))
                url = ApiCallbacks.baseUrl + url;
        if (view == null || view.getContext() == null) return;
        final Picasso refresher =
                getAsyncRequestBuilder(view.getContext());
        refresher
                .load(url)
                .into(
                        view,
                        new ImageCompleteCallback(refresher)
                );
    }

    /**
     * An empty path shows the initials of profileName at once. Otherwise PorterShapeImageCallback
     * switches to the initials only if the load fails and profileName is non-empty.
     */
    public void loadImageOrInitials(
            String path,
            PorterShapeImageView view,
            AppCompatTextView textView,
            String profileName) {
        if (TextUtils.isEmpty(path)) {
            view.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(AppUtils.getInstance().getInitials(profileName));
            return;
        }

        // Same normalization as loadImageInto: a path that already contains the base URL anywhere
        // is not prefixed, so full URLs pass through unchanged.
        String url = path.replace("\\", "/");
        if (!TextUtils.isEmpty(ApiCallbacks.baseUrl))
            if (!url
                    .contains(
                            ApiCallbacks.baseUrl
                    ))
                url = ApiCallbacks.baseUrl + url;
        if (view == null || view.getContext() == null) return;
        final Picasso refresher =
                getAsyncRequestBuilder(view.getContext());
        refresher
                .load(url)
                .into(
                        view,
                        new PorterShapeImageCallback(
                                view,
                                textView,
                                refresher,
                                profileName));
    }

    /**
     * The same as loadImageOrInitials for a circular image.
     */
    public void loadImageOrInitials(
            String path,
            CircularImageView view,
            AppCompatTextView textView,
            String profileName) {
        if (TextUtils.isEmpty(path)) {
            view.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(AppUtils.getInstance().getInitials(profileName));
            return;
        }

        String url = path.replace("\\", "/");
        if (!TextUtils.isEmpty(ApiCallbacks.baseUrl) && !url.contains(ApiCallbacks.baseUrl))
            url = ApiCallbacks.baseUrl + url;
        // view must be non-null here, since it is dereferenced without a check.
        if (view.getContext() == null) return;
        final Picasso refresher = getAsyncRequestBuilder(view.getContext());
        refresher.load(url).into(view, new CircularImageCallback(view, textView, refresher, profileName));
    }

    /**
     * The same as loadImageOrInitials for a round profile picture, with the loader built on the
     * given context.
     */
    public void loadImageAndToggleVisibility(
            Context context,
            CircleImageView view,
            AppCompatTextView textView,
            String path,
            String profileName) {
        if (TextUtils.isEmpty(path)) {
            view.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(AppUtils.getInstance().getInitials(profileName));
            return;
        }

        String url = path.replace("\\", "/");
        if (!TextUtils.isEmpty(ApiCallbacks.baseUrl) && !url.contains(ApiCallbacks.baseUrl))
            url = ApiCallbacks.baseUrl + url;
        // getAsyncRequestBuilder throws IllegalArgumentException for a null context. That check
        // comes after the path check, so an empty path with a null context still shows the
        // initials.
        final Picasso refresher = getAsyncRequestBuilder(context);
        refresher.load(url).into(view, new CircleImageCallback(view, textView, refresher, profileName));
    }

    /**
     * The dashboard's profile picture. An empty path, like a failed load, shows the placeholder.
     */
    public void setImage(
            Context context,
            PorterShapeImageView view,
            String path) {
        // Clears the background so the placeholder shows without the dashboard frame, the same
        // state PlaceholderImageCallback reaches on a failed load.
        if (TextUtils.isEmpty(path)) {
            view.setBackground(null);
            view.setImageResource(R.drawable.wrapper_profile_placeholder);
            return;
        }

        String url = path.replace("\\", "/");
        if (!TextUtils.isEmpty(ApiCallbacks.baseUrl) && !url.contains(ApiCallbacks.baseUrl))
            url = ApiCallbacks.baseUrl + url;
        final Picasso refresher = getAsyncRequestBuilder(context);
        refresher.load(url).into(view, new PlaceholderImageCallback(view, context, refresher));
    }

    /**
     * Created on the first call and reused by every later one.
     */
    public static ImageUtils getInstance() {
        if (instance == null) instance = new ImageUtils();

        return instance;
    }

    /**
     * A scale of -1 mirrors an axis: horizontal only gives scale(-1, 1). With both flags false the
     * matrix is identity and the image stays unchanged.
     */
    public Bitmap flipBitmap(
            Bitmap bitmap,
            boolean horizontal,
            boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(
                horizontal ? -1 : 1,
                vertical ? -1 : 1);
        return
                Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        matrix,
                        true);
    }

    /**
     * Returns null when the file is missing, empty or undecodable. Otherwise it encodes the
     * EXIF-rotated image as JPEG at quality 60 into Base64.DEFAULT, which wraps lines with
     * newlines. Unlike compressToBase64, it leaves the file as it was.
     */
    public String encodeToBase64(File file) {
        String base64 = null;
        if (file.exists() && file.length() > 0) {
            Bitmap bitmap = loadRotatedBitmap(file.getAbsolutePath());
            if (bitmap == null) return null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] imageBytes = baos.toByteArray();
            base64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return base64;
    }

    /**
     * Re-encodes at falling JPEG quality until the output is under 2,048,000 bytes or the quality
     * reaches 5. It then overwrites file with those bytes and returns them as Base64. It returns
     * null for a missing, empty or undecodable file, or when the write fails.
     */
    public String compressToBase64(File file) {
        String base64 = null;
        Bitmap bitmap = null;


        if (file.exists() && file.length() > 0) {
            // Starts at 105 because the loop subtracts 5 before each encode. The tries therefore
            // run at 100, 95, down to 5, at most 20 passes.
            int compressionQuality = 105;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Seeded at the limit so the loop always runs at least once.
            int ogByteArrayLength = 2048000;

            while (ogByteArrayLength >= 2048000 && compressionQuality > 5) {
                try {
                    outputStream.flush();
                    // reset() empties the stream so each pass measures only its own encode.
                    outputStream.reset();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                compressionQuality -= 5;

                // The file is decoded again on every pass; only the quality changes between
                // passes.
                bitmap =
                        loadRotatedBitmap(file.getAbsolutePath());
                if (bitmap == null) return null;

                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, outputStream);

                // Example: a 3,000,000-byte result at quality 100 loops again at 95, while a
                // 1,900,000-byte result ends the loop.
                ogByteArrayLength = outputStream.toByteArray().length;
            }

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(outputStream.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The Base64 string is built from the same bytes just written to the file.
            base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        }

        return base64;
    }

    /**
     * Decodes at full size in ARGB_8888 without applying EXIF rotation; any error, such as a
     * missing file, is printed and gives null.
     */
    public Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Takes the string's byte length, rounds it up to groups of 3, multiplies by 4, scales by the
     * fixed factor and divides by 1000. Example: 300 bytes gives 100 × 4 = 400, then about 0.225.
     * A null string throws.
     */
    public double estimateBase64Size(String base64) {
        // Size estimate derived from the Base64-encoded length
        return Math.ceil(base64.getBytes().length / 3.0) * 4.0 * 0.5624896334383812 / 1000.0;
    }

    /**
     * The authority must match a FileProvider declared in the manifest, or
     * FileProvider.getUriForFile throws IllegalArgumentException.
     */
    public Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(
                context,
                "com.lorsano.payment.fileprovider",
                file);
    }

    /**
     * Reads the EXIF orientation, which counts as normal when absent, and maps it to a rotation or
     * a mirror. Transpose, transverse and any other value return the bitmap unchanged. A path
     * ExifInterface cannot read throws IOException.
     */
    public Bitmap correctOrientation(
            Bitmap bitmap,
            String path)
            throws IOException {
        ExifInterface ei = new ExifInterface(path);
        float angle;
        int orientation =
                ei
                        .getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return flipBitmap(bitmap, true, false);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return flipBitmap(bitmap, false, true);
            default:
                return bitmap;
        }
        // Only the three rotate cases reach this point; the other cases have already returned.
        return rotateBitmap(bitmap, angle);
    }

    /**
     * Rotates about the origin, and createBitmap sizes the result to the rotated bounds: a 400×300
     * bitmap turned 90 degrees becomes 300×400.
     */
    public Bitmap rotateBitmap(
            Bitmap bitmap,
            float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return
                Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        matrix,
                        true);
    }

    /**
     * Decodes at full size and rotates by the EXIF orientation. Unlike correctOrientation, it
     * ignores the flip values. Returns null if the file cannot be decoded.
     */
    public Bitmap loadRotatedBitmap(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; those sizes
        // set the source rectangle used below.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        Bitmap bitmap =
                BitmapFactory
                        .decodeFile(
                                filePath,
                                new BitmapFactory.Options());
        if (bitmap == null) return null;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String orientString =
                exif.getAttribute(
                        ExifInterface.TAG_ORIENTATION);
        // A missing tag counts as normal orientation, and a non-numeric tag throws
        // NumberFormatException.
        int orientation =
                orientString != null
                        ? Integer.parseInt(
                        orientString)
                        : ExifInterface.ORIENTATION_NORMAL;
        // Any orientation other than the three rotations keeps 0, which makes the rotation below a
        // no-op.
        int rotationAngle = 0;
        if (orientation
                == ExifInterface.ORIENTATION_ROTATE_90)
            rotationAngle = 90;
        if (orientation
                == ExifInterface.ORIENTATION_ROTATE_180)
            rotationAngle = 180;
        if (orientation
                == ExifInterface.ORIENTATION_ROTATE_270)
            rotationAngle = 270;
        Matrix matrix = new Matrix();
        // Rotates about the centre; createBitmap then shifts the result to fit its bounds, so the
        // output size matches a rotation about the origin.
        matrix.setRotate(
                rotationAngle,
                (float) bitmap.getWidth() / 2,
                (float) bitmap.getHeight() / 2);
        // Both decodes use default options, so outWidth and outHeight equal the bitmap's size and
        // the whole image is kept.
        Bitmap rotatedBitmap =
                Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bounds.outWidth,
                        bounds.outHeight,
                        matrix, true);
        return rotatedBitmap;
    }
}
