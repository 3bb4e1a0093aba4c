// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop). The only uCrop served here is built on the
// old support library and can't run in this AndroidX app. Written from the callers: it takes the
// input and output Uris that CoreFragment.startCrop puts in the Intent and crops at once, with no
// screen. The callers ask for a free-style crop and no aspect ratio or size, so the frame is the
// whole picture, written as JPEG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Crops the image at EXTRA_INPUT_URI into EXTRA_OUTPUT_URI and finishes with RESULT_OK and the
 * output Uri, or with UCrop.RESULT_ERROR and no data when the image can't be read or written.
 */
public class UCropActivity extends Activity {

    private static final String TAG = "UCropActivity";

    // The crop view and the aspect ratio options of a crop screen, for its listeners in app.crop.
    // This activity shows no screen, so they stay unset and empty.
    public GestureCropImageView mGestureCropImageView;
    public final List<ViewGroup> mCropAspectRatioViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap = decode(input);
            // The whole picture is decoded before the output is opened, since the callers give
            // the same file for both.
            try (OutputStream out = getContentResolver().openOutputStream(output, "wt")) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Can't write " + output);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Crop failed", e);
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Can't decode " + uri);
        }
        return bitmap;
    }
}
