// Plain stand-in for the ad SDK's ad event listener type.
package unnamed;

public interface AdEventListener {
    default void onPause() {
    }

    default void onResume() {
    }

    default void onImpression() {
    }
}
