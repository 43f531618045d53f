package unnamed;

/**
 * Implements TypedFactory for FactoryProduct and declares no members of its own.
 */
public final class ProviderFactory implements TypedFactory<FactoryProduct> {
}
