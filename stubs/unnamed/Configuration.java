// Plain stand-in for the ad SDK's configuration value.
package unnamed;

class Configuration {
}
