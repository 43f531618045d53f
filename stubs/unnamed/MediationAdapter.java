// Plain stand-in for the ad SDK's mediation adapter interface.
package unnamed;

interface MediationAdapter {
}
