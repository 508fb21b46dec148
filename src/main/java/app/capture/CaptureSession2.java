/*
 * Tracks one capture request's processor and two futures, whose completers are filled in by
 * CallbackAdapter and ListenerAdapter as the futures are built. completeResult completes
 * requestFuture with null. release runs its cleanup only once, cancelling the processor's requests
 * and closing its surfaces.
 */
package app.capture;

import androidx.concurrent.futures.b_2;

import app.common.ChatViewModel;
import app.futures.FutureHandle;
import app.util2.FloatMath;

/**
 * Manages the state of a capture session.
 */
public final class CaptureSession2 {
    public final CaptureRequestProcessor processor;
    public final CaptureTracker owner;
    public final b_2.d_2 captureFuture;
    public b_2.a_2<Void> captureCompleter;
    public final b_2.d_2 requestFuture;
    public b_2.a_2<Void> requestCompleter;
    public FutureHandle pendingCallback;

    public boolean released = false;
    public boolean capturing = false;

    public CaptureSession2(CaptureRequestProcessor processor, CaptureTracker owner) {
        this.processor = processor;
        this.owner = owner;
        this.captureFuture = b_2.a(new CallbackAdapter(this, 0));
        this.requestFuture = b_2.a(new ListenerAdapter(this, 0));
    }

    public final void completeResult() {
        // A processor that finished without aborting needs nothing; an aborted or unfinished one
        // goes on to complete requestFuture.
        if (processor.isFinished() && !processor.isAborted()) {
            return;
        }
        if (!processor.isFinished()) {
            // For an unfinished processor, requestFuture must not already be done, so a repeat
            // call fails here.
            FloatMath.checkState(!requestFuture.d.isDone(), "The callback can only complete once.");
        }
        requestCompleter.b(null);
    }

    public final void release() {
        ChatViewModel.checkThread();
        if (released) {
            return;
        }
        released = true; // finish only once

        processor.cancelRequests();
        processor.closeSurfaces();
    }
}
