/*
 * Wraps a delegate policy and replaces its decision with d once the time budget is used up.
 */
package app.core.compat;

import androidx.camera.core.l0_2;

public final class TimeoutRetryPolicy implements l0_2 {
    public final long timeoutMillis;
    public final l0_2 delegate;

    public TimeoutRetryPolicy(long timeoutMillis, l0_2 delegate) {
        // Checks that the timeout is non-negative.
        E2.g_2.d(timeoutMillis >= 0L, "Timeout must be non-negative.");
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public final long a() {
        return this.timeoutMillis;
    }

    @Override
    public final l0_2.a_2 c(RetryFailure retryFailure) {
        l0_2.a_2 decision = this.delegate.c(retryFailure);
        long timeout = this.timeoutMillis;
        // Zero disables the limit. With 5000 and a decision whose a is 1000, an elapsed 3500 keeps
        // the decision (3500 < 4000), while 4200 yields d.
        return (timeout <= 0L || retryFailure.elapsedMillis < timeout - decision.a) ? decision : l0_2.a_2.d;
    }
}
