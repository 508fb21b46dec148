/*
 * Wraps one deferred action chosen by kind, and the kind fixes the task's expected type. The
 * actions are: invoke a Function0, finish a capture session, unregister an observer, complete a
 * future with null, set a flag, trigger a scheduler dispatch, or mark a node for update.
 */
package app.interop;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import capture.CaptureSession;
import compat.ObserverRegistration;
import compat.StateObserver;
import layout.ShadowNode;
import scheduling.Scheduler;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object task;
    public final androidx.camera.core.Q_2.g_2 request;

    /**
     * Camera constructor that fixes kind 1; run() finishes the session, then calls b() on the request.
     */
    public ActionRunnable(CaptureSession session, androidx.camera.core.Q_2.g_2 request) {
        this.kind = 1;
        this.task = session;
        this.request = request;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.task;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return;
            case 1:
                ((CaptureSession) obj).finish();
                // request is null when the two-argument constructor is used, so kind 1 must come
                // from the camera constructor or this line throws.
                Objects.requireNonNull(request);
                ((androidx.camera.core.Q_2.e_2) request).b();
                return;
            case 2:
                ObserverRegistration registration = (ObserverRegistration) obj;
                StateObserver observer = registration.observer;
                // A registration with no observer has nothing to remove and is skipped.
                if (observer != null) {
                    registration.source.removeObserver(observer);
                    return;
                } else {
                    return;
                }
            case 3:
                ((androidx.concurrent.futures.b_2.a_2) obj).b(null);
                return;
            case 4:
                AtomicBoolean enabled = (AtomicBoolean) obj;
                enabled.set(true);
                return;
            case 5:
                Scheduler.Trigger trigger = (Scheduler.Trigger) obj;
                Scheduler scheduler = trigger.outer;
                // Dispatches only when a target is attached and at least one of the two low flag
                // bits is set.
                if (scheduler.target != null && (scheduler.flags & 3) != 0) {
                    scheduler.dispatch();
                    return;
                }
                return;
            default:
                ((ShadowNode) obj).updatePending = true;
                return;
        }
    }

    /**
     * General constructor that leaves request null; only kind 1 reads request.
     */
    public ActionRunnable(Object callback, int kind) {
        this.kind = kind;
        this.task = callback;
        this.request = null;
    }
}
