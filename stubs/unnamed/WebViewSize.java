// Plain stand-in for the ad SDK's web view size.
package unnamed;

class WebViewSize {
    static WebViewSize defaultSize() {
        return new WebViewSize();
    }
}
