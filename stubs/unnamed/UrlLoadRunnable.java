// Plain stand-in for the ad SDK's task loading a URL into a web view adapter.
package unnamed;

class UrlLoadRunnable implements Runnable {
    UrlLoadRunnable(WebViewAdapter adapter, String url) {
    }

    @Override
    public void run() {
    }
}
