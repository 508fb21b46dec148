/*
 * Retry policies for camera initialization built on TimeoutRetryPolicy. CameraRetryPolicy wraps an
 * inner policy that returns d for failures of category 1 and e for the rest, and the timeout
 * wrapper may replace that decision with d once enough time has passed. ReportingRetryPolicy
 * builds on a CameraRetryPolicy, returns e when the base decision's b flag is set, and returns f
 * for an N.J_2.b_2 cause whose a field is positive.
 */
package app.core.compat;

import androidx.camera.core.l0_2;

public final class CameraRetryPolicy implements N.r0_2 {
    public final TimeoutRetryPolicy timeoutPolicy;

    public static final class ReportingRetryPolicy implements N.r0_2 {
        public final CameraRetryPolicy retryPolicy;

        /**
         * Wraps a fresh CameraRetryPolicy with the same timeout, so both report the same a().
         */
        public ReportingRetryPolicy(long timeoutMillis) {
            this.retryPolicy = new CameraRetryPolicy(timeoutMillis);
        }

        @Override
        public final long a() {
            return this.retryPolicy.timeoutPolicy.timeoutMillis;
        }

        @Override
        public final l0_2 b(long timeoutMillis) {
            // Returns a ReportingRetryPolicy rather than a plain one, so a copy with a new timeout
            // keeps the reporting branch.
            return new ReportingRetryPolicy(timeoutMillis);
        }

        @Override
        public final l0_2.a_2 c(RetryFailure retryFailure) {
            if (this.retryPolicy.timeoutPolicy.c(retryFailure).b) {
                return l0_2.a_2.e;
            }
            // Runs only when the base decision's b flag is false.
            Throwable cause = retryFailure.cause;
            if (cause instanceof N.J_2.b_2) {
                // This line is logged for every cause of this type, even when a is zero and the
                // result stays d.
                androidx.camera.core.c0_2.c("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                if (((N.J_2.b_2) cause).a > 0) {
                    return l0_2.a_2.f;
                }
            }
            return l0_2.a_2.d;
        }
    }

    @Override
    public final long a() {
        return this.timeoutPolicy.timeoutMillis;
    }

    @Override
    public final l0_2 b(long timeoutMillis) {
        return new CameraRetryPolicy(timeoutMillis);
    }

    @Override
    public final l0_2.a_2 c(RetryFailure failure) {
        return this.timeoutPolicy.c(failure);
    }

    public CameraRetryPolicy(long timeoutMillis) {
        // Each of a() and the inner policy's a() returns the same timeout. For example, under 5000
        // ms a category 0 failure after 100 ms gets e, and a category 1 failure gets d.
        this.timeoutPolicy = new TimeoutRetryPolicy(timeoutMillis, new l0_2() {
            @Override
            public final long a() {
                return timeoutMillis;
            }

            // Failures of category 1 are not retried.
            @Override
            public final l0_2.a_2 c(RetryFailure retryFailure) {
                return retryFailure.category == 1 ? l0_2.a_2.d : l0_2.a_2.e;
            }
        });
    }
}
