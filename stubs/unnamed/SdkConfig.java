// Plain stand-in for the ad SDK's SDK config.
package unnamed;

class SdkConfig {
    static SdkConfig instance() {
        return new SdkConfig();
    }
}
