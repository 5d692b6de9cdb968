/*
 * Stand-in for the CanHub Android Image Cropper 3.x (com.canhub.cropper.CropImage), whose artifact is not served
 * here; it is not that library. It has only the members the app calls and crops nothing: start() opens the
 * system's image picker (ACTION_GET_CONTENT) under CROP_IMAGE_ACTIVITY_REQUEST_CODE, and getActivityResult()
 * hands the picked image back as it is, as its URI and, copied into the app's cache dir, as a file path.
 */
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * The picked image of the picker's answer, or null when there is no answer (picking cancelled).
     */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {

        /**
         * There is no crop step, so the title has nowhere to show.
         */
        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            return this;
        }

        /**
         * Opens the image picker; its answer arrives in the activity's onActivityResult under
         * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        public void start(Activity activity) {
            // Unlike the library, whose start() opens its own crop activity, this opens the system
            // picker directly.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uriContent;
        private Exception error;

        ActivityResult(Uri uriContent) {
            this.uriContent = uriContent;
        }

        /**
         * The picked image's URI, as the picker gave it (content:// or file://).
         */
        public Uri getUriContent() {
            return uriContent;
        }

        /**
         * Copies the picked image into the app's cache dir and returns the copy's path; uniqueName gives each
         * call a new file, otherwise the same file is overwritten. Null when there is no image or it cannot be
         * read; getError() then tells why.
         */
        public String getUriFilePath(Context context, boolean uniqueName) {
            if (uriContent == null) {
                return null;
            }
            String segment = uriContent.getLastPathSegment() == null ? "" : uriContent.getLastPathSegment();
            String extension = segment.lastIndexOf('.') > 0 ? segment.substring(segment.lastIndexOf('.')) : ".jpg";
            try (InputStream in = context.getContentResolver().openInputStream(uriContent)) {
                if (in == null) {
                    throw new java.io.FileNotFoundException("cannot open " + uriContent);
                }
                File file = uniqueName ? File.createTempFile("picked_", extension, context.getCacheDir())
                        : new File(context.getCacheDir(), "picked" + extension);
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        public Exception getError() {
            return error;
        }
    }
}
