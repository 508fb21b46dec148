/*
 * Holds a single static method whose body is empty.
 */
package app.textfield.semantics;

public final class NoOpHolder {

    public static void noOp() {
    }
}
