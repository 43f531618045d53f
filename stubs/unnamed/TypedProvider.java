// Plain stand-in for the ad SDK's provider interface: hands out one value on each get().
package unnamed;

public interface TypedProvider<T> {
    T get();
}
