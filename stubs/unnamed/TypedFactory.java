// Plain stand-in for the ad SDK's factory type: only names what the factory produces.
package unnamed;

interface TypedFactory<T> {
}
