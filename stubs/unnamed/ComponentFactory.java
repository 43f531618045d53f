// Plain stand-in for the ad SDK's component factory: a Provider whose get returns Object.
package unnamed;

interface ComponentFactory extends Provider<Object> {
}
