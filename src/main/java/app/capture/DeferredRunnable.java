/*
 * Runs one deferred action chosen by kind: 0 calls cancelAll on a CaptureTracker, 1 passes a
 * SimulatedStoreBillingWrapper to its static a, and any other kind refreshes the service reached
 * through a ServiceHost.Handler.
 */
package app.capture;

import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper;

import v4.ServiceHost;

public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CaptureTracker) target).cancelAll();
                return;
            case 1:
                SimulatedStoreBillingWrapper.a((SimulatedStoreBillingWrapper) target);
                return;
            default:
                ((ServiceHost.Handler) target).outer.service.refresh();
        }
    }
}
