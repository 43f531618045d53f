// Plain stand-in for the ad SDK's network state reader.
package unnamed;

class NetworkStateReader {
}
