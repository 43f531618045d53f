/*
 * Plain stand-in for the ad SDK's generated message base. Operation numbers the calls a message
 * answers in dynamicMethod; values() lists them all.
 */
package unnamed;

abstract class GeneratedMessage {
    static final class Operation {
        static final int NEW_MUTABLE_INSTANCE = 1;
        static final int NEW_BUILDER = 2;
        static final int BUILD_MESSAGE_INFO = 3;
        static final int GET_DEFAULT_INSTANCE = 4;
        static final int GET_PARSER = 5;
        static final int GET_MEMOIZED_IS_INITIALIZED = 6;
        static final int SET_MEMOIZED_IS_INITIALIZED = 7;

        static int[] values() {
            return new int[] {
                NEW_MUTABLE_INSTANCE, NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE,
                GET_PARSER, GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED,
            };
        }
    }
}
