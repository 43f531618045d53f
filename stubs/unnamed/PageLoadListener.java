// Plain stand-in for the ad SDK's page load listener: the LoadedCallback under another name.
package unnamed;

interface PageLoadListener extends LoadedCallback {
}
