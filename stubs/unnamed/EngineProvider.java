// Plain stand-in for the ad SDK's JavaScript engine provider; the failure task only takes it.
package unnamed;

class EngineProvider {
}
