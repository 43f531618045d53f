/*
 * Factory callback that creates a value, possibly through reflective construction.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface Instantiator<T> {
    T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
