/*
 * Working replacement for the image cropper library (Android-Image-Cropper, not served here).
 * (Skeleton: the activity comes with the crop issue.)
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropper {
    public static Builder activity() {
        return new Builder();
    }

    public static CropImageView.b getActivityResult(Intent data) {
        return null;
    }

    public static class Builder {
        public Builder setGuidelines(CropImageView.Guidelines guidelines) { return this; }
        public Builder setTitle(CharSequence title) { return this; }
        public Builder setDoneText(CharSequence text) { return this; }
        public Builder setAspectRatio(int x, int y) { return this; }
        public Builder setDoneIcon(int resId) { return this; }
        public void start(Activity activity) { }
    }
}
