// Plain stand-in for the ad SDK's listener binding: a listener paired with the executor it runs on.
package unnamed;

import java.util.concurrent.Executor;

public class ListenerBinding<T> {
    public ListenerBinding(T listener, Executor executor) {
    }
}
