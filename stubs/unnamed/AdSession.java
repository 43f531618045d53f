// Plain stand-in for the ad SDK's measurement session.
package unnamed;

class AdSession {
}
