// Plain stand-in for the ad SDK's stats collector.
package unnamed;

class StatsCollector {
}
