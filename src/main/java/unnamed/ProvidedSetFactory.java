/*
 * Provider that returns the listener-binding set supplied by a module and puts the module's result
 * through a null check. Each get call asks the module again.
 */
package unnamed;

import java.util.Set;

public final class ProvidedSetFactory implements Provider {
    public final ListenerModule module;

    public ProvidedSetFactory(ListenerModule module) {
        this.module = module;
    }

    public static ProvidedSetFactory create(ListenerModule module) {
        return new ProvidedSetFactory(module);
    }

    public static Set<ListenerBinding<AdLoadListener>> provideSet(ListenerModule module) {
        Set<ListenerBinding<AdLoadListener>> set = module.provideListeners();
        Checks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }

    @Override
    public final Object get() {
        return provideSet(this.module);
    }
}
