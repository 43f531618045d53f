// Plain stand-in for the ad SDK's click tracker.
package unnamed;

interface ClickTracker {
    void recordClick();
}
