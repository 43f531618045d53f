// Plain stand-in for the ad SDK's start observer.
package unnamed;

interface StartObserver {
    void onStarted();
}
