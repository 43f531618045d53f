// Plain stand-in for the ad SDK's flags: each flag answers with its default value.
package unnamed;

final class Flags {
    static final Flag<Boolean> gmsgFlag = new Flag<>(false);

    static final class Flag<T> {
        final T defaultValue;

        Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
