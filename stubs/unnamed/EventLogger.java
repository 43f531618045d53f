// Plain stand-in for the ad SDK's event logger.
package unnamed;

class EventLogger {
}
