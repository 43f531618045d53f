package unnamed;

import android.os.Parcelable;

/**
 * Extends Parcelable; its only member is the NULL marker string constant.
 */
public interface SafeParcelable extends Parcelable {
    public static final java.lang.String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
