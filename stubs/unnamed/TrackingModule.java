// Plain stand-in for the ad SDK's tracking module; the engine factory only takes it.
package unnamed;

class TrackingModule {
}
