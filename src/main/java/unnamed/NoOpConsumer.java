/*
 * Result consumer that ignores every value it receives.
 */
package unnamed;

public final class NoOpConsumer<T> implements ResultConsumer<T> {
    @Override
    public final void accept(T obj) {
    }
}
