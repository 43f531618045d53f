/*
 * Two mutable static ints, 60000 and 10000, which any caller may reassign.
 */
package unnamed;

public final class Timeouts {
    public static int timeoutMs = 60000;
    public static int retryDelayMs = 10000;
}
