// Plain stand-in for the ad SDK's ad signals.
package unnamed;

class AdSignals {
}
