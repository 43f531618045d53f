/*
 * Working replacement for the image cropper library (Android-Image-Cropper, not served here).
 * The builder's settings travel in the Intent that start() opens ImageCropperActivity with; the
 * activity answers request 203 with RESULT_OK and the crop's file URI, or 204 and the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropper {
    public static Builder activity() {
        return new Builder();
    }

    /** The outcome in an ImageCropperActivity result; null without one. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        // The result is built from the Intent's data URI and its "error" extra. The library
        // instead reads a parcelled result extra and gives null when that extra is absent.
        return new CropImageView.CropResult(data.getData(), (Exception) data.getSerializableExtra("error"));
    }

    public static class Builder {
        final Intent intent = new Intent();

        public Builder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra("guidelines", guidelines);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            intent.putExtra("title", title);
            return this;
        }

        public Builder setDoneText(CharSequence text) {
            intent.putExtra("doneText", text);
            return this;
        }

        public Builder setAspectRatio(int x, int y) {
            intent.putExtra("aspectX", x).putExtra("aspectY", y);
            return this;
        }

        public Builder setDoneIcon(int resId) {
            intent.putExtra("doneIcon", resId);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, ImageCropperActivity.class), 203);
        }
    }
}
