/*
 * Starts the system camera or crop screen for a fragment, writing into a new file in the app's
 * image directory, and returns that file's path; the fragment's onActivityResult gets the outcome.
 * Files are shared with the other app through ImagePickFileProvider.
 */
package com.mivatix.box.weight;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mivatix.lib.base.utils.AppUtils;

import java.io.File;
import java.io.IOException;

public class ImagePicker {

    private static final int GRANT_FLAGS =
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

    /**
     * Returns the path the photo will be written to, or null if no file could be made or no camera
     * app is there.
     */
    public static String startCamera(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        File out = newImageFile(context, "camera_");
        if (out == null) return null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return start(fragment, intent, requestCode, uriOf(context, out), out);
    }

    /**
     * Returns the path the cropped picture will be written to, or null if no file could be made or
     * no app handles the crop action.
     */
    public static String startCrop(Fragment fragment, int requestCode, String srcPath) {
        Context context = fragment.requireContext();
        File out = newImageFile(context, "crop_");
        if (out == null) return null;
        Uri src = uriOf(context, new File(srcPath));
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(src, "image/*")
                .putExtra("crop", "true")
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra("outputFormat", "JPEG");
        return start(fragment, intent, requestCode, uriOf(context, out), out);
    }

    private static String start(Fragment fragment, Intent intent, int requestCode, Uri output, File out) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The ClipData carries the write grant for EXTRA_OUTPUT to the other app.
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(GRANT_FLAGS);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    private static File newImageFile(Context context, String prefix) {
        try {
            return File.createTempFile(prefix, ".jpg", new File(AppUtils.getImageDir(context)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Uri uriOf(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".imagepick.fileprovider", file);
    }
}
