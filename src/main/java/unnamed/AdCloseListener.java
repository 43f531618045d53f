/*
 * One callback, which a house-ad interstitial calls when it is closed.
 */
package unnamed;

public interface AdCloseListener {
    void onClose();
}
