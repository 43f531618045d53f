/*
 * Turns a photo file's EXIF orientation tag into a rotation of 0, 90, 180 or 270 degrees, and
 * falls back to 0 when the tag is missing or reading the file throws.
 */
package unnamed;

import android.media.ExifInterface;

public class ExifHelper {
    /** The rotation in degrees that the file's EXIF orientation asks for; 0 when it has none. */
    public static int getRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations fall to the default, so only pure rotations
            // give a nonzero angle.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
