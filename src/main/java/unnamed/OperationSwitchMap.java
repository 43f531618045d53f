/*
 * Gives each operation constant a case number from 1 to 7, stored at the constant's value minus
 * one, so value 1 reads slot 0.
 */
package unnamed;

// Maps operation values to the case numbers used in switch statements
public final class OperationSwitchMap {
    /**
     * The array is sized by the count of operation values; a slot that no case fills stays 0,
     * which matches none of the numbered cases.
     */
    public static final int[] SWITCH_MAP = new int[GeneratedMessage.Operation.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // own slot at 0 and the others still fill.
        try {
            SWITCH_MAP[GeneratedMessage.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            SWITCH_MAP[GeneratedMessage.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            SWITCH_MAP[GeneratedMessage.Operation.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e4) {
        }
        try {
            SWITCH_MAP[GeneratedMessage.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e5) {
        }
        try {
            SWITCH_MAP[GeneratedMessage.Operation.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e6) {
        }
        try {
            SWITCH_MAP[GeneratedMessage.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e7) {
        }
        try {
            SWITCH_MAP[GeneratedMessage.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e8) {
        }
    }
}
