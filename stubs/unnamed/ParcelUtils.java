// Plain stand-in for the ad SDK's parcel helper: a boolean travels as an int.
package unnamed;

import android.os.Parcel;

final class ParcelUtils {
    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
