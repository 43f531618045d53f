// Plain stand-in for the ad SDK's start notifier.
package unnamed;

interface StartNotifier {
    void notifyStarted();
}
