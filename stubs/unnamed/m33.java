// Plain stand-in for the ad SDK's untyped provider: a Provider whose get returns Object.
package unnamed;

interface m33 extends Provider<Object> {
}
