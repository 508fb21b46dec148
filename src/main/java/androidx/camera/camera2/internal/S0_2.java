/*
 * Runs on the owner's executor to switch external-flash AE mode. It drops any earlier listener,
 * records the wanted mode in owner.h and, if owner.c is true, registers a T0_2 that finishes the
 * completer once a matching capture result arrives. If owner.c is false, the completer fails at
 * once.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.b_2;

public final class S0_2 implements Runnable {

    public final V0_2 a;

    public final boolean d;

    public final b_2.a_2 e;

    public S0_2(V0_2 owner,
                           boolean enabled,
                           b_2.a_2 completer) {
        this.a = owner;
        this.d = enabled;
        this.e = completer;
    }

    @Override
    public final void run() {
        V0_2 owner = this.a;
        boolean enabled = this.d;
        b_2.a_2 completer = this.e;
        t_2 camera2CaptureSession = owner.a;
        T0_2 externalFlashAeListener = owner.i;
        // The old listener is removed even when the camera is inactive, so an earlier request's
        // T0_2 is no longer in session.b.a.
        camera2CaptureSession.b.a.remove(externalFlashAeListener);

        // owner.h is set before the active check, so the requested mode is stored even when the
        // request is rejected.
        owner.h = enabled;
        if (owner.c) {
            // The value from u() is what T0_2 later passes to t_2.q together with each result.
            long timestampNanoTime = owner.a.u();
            T0_2 newListener =
                    new T0_2(owner, timestampNanoTime, completer);
            owner.i = newListener;
            owner.a.j(newListener);
        } else {
            completer.d(new androidx.camera.core.m_2("Camera is not active."));
        }
    }
}
