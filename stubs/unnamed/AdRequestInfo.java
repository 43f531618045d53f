// Plain stand-in for the ad SDK's ad request info.
package unnamed;

class AdRequestInfo {
}
