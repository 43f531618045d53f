// Plain stand-in for the ad SDK's settable result; nothing waits on it here.
package unnamed;

class SettableResult {
    void setException(Throwable throwable) {
    }
}
