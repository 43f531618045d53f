// Plain stand-in for the ad SDK's reference to a JavaScript engine.
package unnamed;

class EngineReference {
    void release() {
    }
}
