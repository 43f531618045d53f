// Plain stand-in for the ad SDK's version info: a major and a minor version.
package unnamed;

class VersionInfo {
    int majorVersion;
    int minorVersion;
}
