// Plain stand-in for the ad SDK's task loading a script into a web view adapter.
package unnamed;

class ScriptLoadRunnable implements Runnable {
    ScriptLoadRunnable(WebViewAdapter adapter, String script) {
    }

    @Override
    public void run() {
    }
}
