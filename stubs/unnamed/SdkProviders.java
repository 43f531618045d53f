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

interface DeferredValue extends TypedProvider {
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

class InstanceProvider {
    static TypedProvider of(Object instance) {
        Checks.checkNotNull(instance);
        return wrap(instance);
    }

    static TypedProvider wrap(Object instance) {
        return () -> instance;
    }
}

class SetProviderFactory {
    static SetProviderBuilder builder(int providers, int collectionProviders) {
        return new SetProviderBuilder();
    }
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

class MapProviderFactory {
    static MapProviderBuilder builder(int size) {
        return new MapProviderBuilder();
    }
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

class FixedList extends ArrayList {
    static FixedListBuilder builder(int size) {
        return new FixedListBuilder();
    }
}

class FixedListBuilder {
    final FixedList list = new FixedList();

    void add(Object element) {
        list.add(element);
    }

    FixedList build() {
        return list;
    }
}

class FixedMap extends HashMap {
    static FixedMap of(Object... keysAndValues) {
        FixedMap map = new FixedMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}

class TaskExecutor {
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

class ArgumentChecks {
    static void requireNonNull(Object value) {
        Checks.checkNotNull(value);
    }
}
