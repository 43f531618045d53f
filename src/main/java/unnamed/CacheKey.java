/*
 * Immutable cache key that is equal only when timestamp, version and key all match. The key
 * comparison accepts null keys.
 */
package unnamed;

public final class CacheKey {
    public final String key;
    public final long timestamp;
    public final int version;

    public CacheKey(long timestamp, String key, int version) {
        this.timestamp = timestamp;
        this.key = key;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return cacheKey.timestamp == this.timestamp && cacheKey.version == this.version
                && java.util.Objects.equals(cacheKey.key, this.key);
    }

    @Override
    public final int hashCode() {
        // Hashes only the timestamp, truncated to its low 32 bits, so 2^32 + 5 hashes to 5. Equal
        // keys always share a timestamp, so this stays consistent with equals.
        return (int) this.timestamp;
    }
}
