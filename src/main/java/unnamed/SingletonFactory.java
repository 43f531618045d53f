/*
 * One shared factory instance, yet each get() call builds a new StatsCollector rather than reusing
 * one.
 */
package unnamed;

public final class SingletonFactory implements ComponentFactory {

  public static final SingletonFactory INSTANCE = new SingletonFactory();

  /** Returns an instance of {@link SingletonFactory}. */
  public static SingletonFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new StatsCollector();
  }
}
