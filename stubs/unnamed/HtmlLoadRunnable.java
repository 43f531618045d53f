// Plain stand-in for the ad SDK's task loading HTML into a web view adapter.
package unnamed;

class HtmlLoadRunnable implements Runnable {
    HtmlLoadRunnable(WebViewAdapter adapter, String html) {
    }

    @Override
    public void run() {
    }
}
