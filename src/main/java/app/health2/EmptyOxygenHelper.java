/*
 * Offers a single static method that does nothing when called.
 */
package app.health2;

/**
 * Empty-body helper.
 */
public final class EmptyOxygenHelper {

    public static void noOp() {}
}
