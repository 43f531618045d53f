// Plain stand-ins for the ad SDK's provider and factory helpers: caching and instance providers,
// set and map providers built from member providers, fixed lists and maps, shared executors.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

interface LazyValue extends TypedProvider {
}

interface DeferredValue extends LazyValue {
}

class SingletonProvider implements DeferredValue {
    private TypedProvider source;
    private Object value;

    SingletonProvider(TypedProvider source) {
        this.source = source;
    }

    static TypedProvider cached(TypedProvider source) {
        return new SingletonProvider(source);
    }

    static DeferredValue lazy(TypedProvider source) {
        return new SingletonProvider(source);
    }

    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}

class CachingProviders extends SingletonProvider {
    private CachingProviders() {
        super(null);
    }
}

class InstanceProvider {
    static TypedProvider of(Object instance) {
        Checks.checkNotNull(instance);
        return wrap(instance);
    }

    static TypedProvider wrap(Object instance) {
        return () -> instance;
    }
}

class InstanceProviders extends InstanceProvider {
    static TypedProvider ofNullable(Object instance) {
        return wrap(instance);
    }
}

class SetProviderFactory {
    static ProviderSetBuilder builder(int providers, int collectionProviders) {
        return new ProviderSetBuilder();
    }
}

class ProviderSets extends SetProviderFactory {
}

class SetProviderBuilder {
    final List<TypedProvider> providers = new ArrayList<>();
    final List<TypedProvider> collectionProviders = new ArrayList<>();

    void addProvider(TypedProvider provider) {
        providers.add(provider);
    }

    void addCollectionProvider(TypedProvider provider) {
        collectionProviders.add(provider);
    }

    TypedProvider build() {
        return () -> {
            Set set = new LinkedHashSet();
            for (TypedProvider p : providers) {
                set.add(p.get());
            }
            for (TypedProvider p : collectionProviders) {
                set.addAll((Collection) p.get());
            }
            return set;
        };
    }
}

class ProviderSetBuilder extends SetProviderBuilder {
    void add(TypedProvider provider) {
        addProvider(provider);
    }

    void addAll(TypedProvider provider) {
        addCollectionProvider(provider);
    }
}

class MapProviderFactory {
    static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder();
    }
}

class ProviderMaps extends MapProviderFactory {
}

class MapProviderBuilder {
    final Map<Object, TypedProvider> providers = new LinkedHashMap<>();

    void put(Object key, TypedProvider provider) {
        providers.put(key, provider);
    }

    TypedProvider build() {
        return () -> {
            Map map = new LinkedHashMap();
            providers.forEach((k, p) -> map.put(k, p.get()));
            return map;
        };
    }
}

class ProviderMapBuilder extends MapProviderBuilder {
}

class ReadOnlyList extends ArrayList {
    static FixedListBuilder builderWithCapacity(int size) {
        return new FixedListBuilder();
    }
}

class FixedList extends ReadOnlyList {
    static FixedListBuilder builder(int size) {
        return builderWithCapacity(size);
    }
}

class ReadOnlyListBuilder {
    final FixedList list = new FixedList();

    void add(Object element) {
        list.add(element);
    }

    FixedList build() {
        return list;
    }
}

class FixedListBuilder extends ReadOnlyListBuilder {
}

class ReadOnlyMap extends HashMap {
    static FixedMap of(Object... keysAndValues) {
        FixedMap map = new FixedMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}

class FixedMap extends ReadOnlyMap {
}

class WorkExecutor {
}

class TaskExecutor extends WorkExecutor {
}

class BackgroundExecutorFactory {
    static final TaskExecutor EXECUTOR = new TaskExecutor();

    static TaskExecutor executor() {
        return EXECUTOR;
    }

    static TypedProvider provider() {
        return BackgroundExecutorFactory::executor;
    }
}

class AlternateExecutorFactory {
    static final TaskExecutor EXECUTOR = new TaskExecutor();

    static TaskExecutor executor() {
        return EXECUTOR;
    }
}

class SharedExecutors extends BackgroundExecutorFactory {
}

class SecondaryExecutors extends AlternateExecutorFactory {
}

class ArgumentChecks {
    static void requireNonNull(Object value) {
        Checks.checkNotNull(value);
    }
}
