/*
 * Finishes a request once its capture stage is done. It returns early for a released session,
 * requires captureFuture to be done, and completes the session's result. It then posts an
 * ErrorDeliveryTask carrying the error to the processor's executor.
 */
package app.capture;

import androidx.camera.core.S_2;

import app.common.ChatViewModel;
import app.util2.FloatMath;

/**
 * Hands a capture error to the request's processor once the capture has completed.
 */
public final class FinalResultTask implements Runnable {
    public final CaptureRequestInfo request;
    public final S_2 error;

    public FinalResultTask(CaptureRequestInfo request, S_2 error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        var session = request.session;
        ChatViewModel.checkThread();
        if (session.released) {
            return;
        }
        // A final result arriving before captureFuture is done fails this check rather than
        // completing out of order.
        FloatMath.checkState(session.captureFuture.d.isDone(), "onImageCaptured() must be called before onFinalResult()");
        session.completeResult();
        ChatViewModel.checkThread();
        CaptureRequestProcessor processor = session.processor;
        processor.getExecutor().execute(new ErrorDeliveryTask(processor, error));
    }
}
