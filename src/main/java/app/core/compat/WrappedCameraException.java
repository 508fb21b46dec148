/*
 * Checked exception that passes its message and cause unchanged to Exception.
 */
package app.core.compat;

public final class WrappedCameraException extends Exception {
    public WrappedCameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
