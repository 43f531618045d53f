// Plain stand-in for the ad SDK's stop notifier.
package unnamed;

interface StopNotifier {
    void notifyStopped();
}
