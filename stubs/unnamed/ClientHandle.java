// Plain stand-in for the ad SDK's client handle.
package unnamed;

class ClientHandle {
}
