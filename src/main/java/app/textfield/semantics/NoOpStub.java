/*
 * Holds a single static method that takes no arguments and does nothing.
 */
package app.textfield.semantics;

public final class NoOpStub {

    public static void noOp() {
    }
}
