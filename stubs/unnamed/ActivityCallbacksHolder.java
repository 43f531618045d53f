// Plain stand-in for the ad SDK's holder of activity lifecycle callbacks; the notifiers only take it.
package unnamed;

class ActivityCallbacksHolder {
}
