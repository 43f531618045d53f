package unnamed;

/**
 * Narrows TypedProvider under the name Provider, adding no members.
 */
public interface Provider<T> extends TypedProvider<T> {
}
