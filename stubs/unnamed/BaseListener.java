// Plain stand-in for the ad SDK's base listener marker.
package unnamed;

interface BaseListener {
}
