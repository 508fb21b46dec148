/*
 * Static method with an empty body; calling it has no effect.
 */
package app.interop;

public final class NoOpHelper {
    public static void noOp() {
    }
}
