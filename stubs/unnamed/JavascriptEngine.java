// Plain stand-in for the ad SDK's JavaScript engine type.
package unnamed;

interface JavascriptEngine {
}
