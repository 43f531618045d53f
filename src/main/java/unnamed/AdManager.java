/*
 * Sends the user to a promoted app's store page by starting a VIEW intent on an address built from
 * its package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdManager {
    /** Opens the store page of the app with the given package name. */
    public static void openLink(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
