// Plain stand-in for the ad SDK's immutable byte string; only the empty one is used.
package unnamed;

final class ByteData {
    static final ByteData EMPTY = new ByteData();
}
