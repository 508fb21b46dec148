/*
 * Callable that repeatedly calls a.a() until a.b equals the length of a.a, then sets d to CLOSED,
 * calls a.d.a() and returns a. Before each pass it blocks on e, and after each pass it reports
 * a.b, a.c and the current time to a.d.d. d moves from NONE to TRANSFER, and becomes CLOSED on
 * completion or on a non-a_2 failure. resume moves PAUSED back to TRANSFER and opens e.
 */
package io.runtime.velmerix.transfer;

import FJ.e_2;
import FJ.h_2;

import android.os.ConditionVariable;

import io.runtime.velmerix.managers.ImageManager;

import java.util.concurrent.Callable;

import xJ.a_2;
import xJ.c_2;

public final class TransferCallable implements Callable<h_2>, e_2 {
    public final ImageManager.b_2 a;
    /**
     * Created open, so block() returns at once until something closes it, and resume opens it
     * again.
     */
    public final ConditionVariable e = new ConditionVariable(true);

    public State d;

    public TransferCallable(ImageManager.b_2 a) {
        this.a = a;
        this.d = State.NONE;
    }

    @Override
    public h_2 call() throws a_2 {
        // If d is already CLOSED when call starts, a is returned at once and a.d is never called.
        if (d == State.CLOSED) return a;

        //noinspection InfiniteLoopStatement
        while (true) {
            // Check if the complete data have been transferred.
            if (a.a != null && a.b == a.a.length) {
                synchronized (this) {
                    d = State.CLOSED;
                    a.d.a();
                }
                return a;
            }

            // Wait for the OPEN state.
            e.block();

            // Close transfer if closed.
            if (d == State.CLOSED) return a;
            d = State.TRANSFER;

            try {
                a.a();
            } catch (final c_2 e) {
                // An a_2 failure propagates out of call with d left as TRANSFER. Any other c_2
                // closes the transfer and is reported to a.d.b.
                if (e instanceof a_2) {
                    throw (a_2) e;
                }
                synchronized (this) {
                    d = State.CLOSED;
                    a.d.b(e);
                }
                return a;
            }

            // Checking d again under the lock means that a close made while a.a() was running
            // suppresses the progress report.
            synchronized (this) {
                // Close transfer if closed.
                if (d == State.CLOSED) return a;

                // Report the current progress.
                final int offset = a.b;
                final int size = a.c;
                final long timestamp = System.currentTimeMillis();
                a.d.d(offset, size, timestamp);
            }
        }
    }

    @Override
    public synchronized void resume() {
        if (d == State.PAUSED) {
            d = State.TRANSFER;
            e.open();
        }
    }


    public enum State {
        NONE,
        TRANSFER,
        PAUSED,
        CLOSED
    }

}
