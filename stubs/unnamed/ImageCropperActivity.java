/* Part of the cropper replacement (see ImageCropper). (Skeleton.) */
package unnamed;

import android.app.Activity;

public class ImageCropperActivity extends Activity {
}
