// Plain stand-in for the ad SDK's mediation adapter handle.
package unnamed;

interface AdapterHandle {
}
