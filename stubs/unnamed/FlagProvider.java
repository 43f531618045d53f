// Plain stand-in for the ad SDK's flag provider: answers every flag with its default.
package unnamed;

final class FlagProvider {
    private static final FlagProvider INSTANCE = new FlagProvider();

    static FlagProvider getInstance() {
        return INSTANCE;
    }

    static void ensureLoaded() {
    }

    <T> T getFlag(Flags.Flag<T> flag) {
        return flag.defaultValue;
    }
}
