// Plain stand-in for the ad SDK's message parser type.
package unnamed;

interface MessageParser<T> {
}
