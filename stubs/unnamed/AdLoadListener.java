/*
 * Plain stand-in for the ad network's load listener (AdMob's native loader, not rebuilt): the
 * stand-in loaders report every load as failed through onAdFailedToLoad.
 */
package unnamed;

public interface AdLoadListener {
    default void onAdFailedToLoad(int errorCode) {
    }

    default void startSession() {
    }

    default void clearSession() {
    }
}
