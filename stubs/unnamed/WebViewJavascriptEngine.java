// Plain stand-in for the ad SDK's JavaScript engine backed by a web view adapter.
package unnamed;

class WebViewJavascriptEngine implements JavascriptEngine {
    WebViewJavascriptEngine(WebViewAdapter adapter) {
    }
}
