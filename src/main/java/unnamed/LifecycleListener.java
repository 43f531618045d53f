/*
 * Extends BaseListener and adds no methods of its own.
 */
package unnamed;

public interface LifecycleListener extends BaseListener {
}
