// Plain stand-in for the ad SDK's page loaded callback; a PageLoadListener is one already.
package unnamed;

interface LoadedCallback {
    static LoadedCallback from(PageLoadListener listener) {
        return listener;
    }
}
