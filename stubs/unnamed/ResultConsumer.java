// Plain stand-in for the ad SDK's result consumer.
package unnamed;

interface ResultConsumer<T> {
    void accept(T result);
}
