/*
 * Records a failure for retry policies: the time since a start instant, a cause and a category of
 * 0, 1 or 2.
 */
package app.core.compat;

import android.os.SystemClock;

public final class RetryFailure {
    public final Throwable cause;
    public final long elapsedMillis;
    public final int category;

    public RetryFailure(long startMillis, Exception exception) {
        // startMillis must come from SystemClock.elapsedRealtime. A start of 1000 read at 1600
        // gives 600.
        this.elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
        if (exception instanceof N.J_2.b_2) {
            this.category = 2;
            this.cause = exception;
            return;
        }
        // For a0_2, one level of cause is unwrapped, falling back to the exception itself. A u_2
        // cause gives category 2, an IllegalArgumentException gives 1 and anything else gives 0.
        if (exception instanceof androidx.camera.core.a0_2) {
            Throwable cause = exception.getCause();
            if (cause == null) {
                cause = exception;
            }
            this.cause = cause;
            if (cause instanceof androidx.camera.core.u_2) {
                this.category = 2;
                return;
            } else if (cause instanceof IllegalArgumentException) {
                this.category = 1;
                return;
            } else {
                this.category = 0;
                return;
            }
        }
        this.category = 0;
        this.cause = exception;
    }
}
