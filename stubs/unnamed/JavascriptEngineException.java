// Plain stand-in for the ad SDK's JavaScript engine failure.
package unnamed;

class JavascriptEngineException extends Exception {
    JavascriptEngineException(String message) {
        super(message);
    }
}
