// Plain stand-in for the ad SDK's web view creation failure.
package unnamed;

class WebViewCreationException extends Exception {
}
