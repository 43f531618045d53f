// Plain stand-in for the ad SDK's filter predicate.
package unnamed;

interface ItemFilter<T> {
    boolean test(T item);
}
