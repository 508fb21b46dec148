/*
 * Handles the outcome of a submitted capture request for its CaptureTracker owner. Success calls
 * a() on the owner's callback. Failure, unless the session in state is released, first reports a
 * BannerModel to the owner's error listener and then calls a() as well.
 */
package app.capture;

import androidx.camera.core.Q_2$a;
import androidx.camera.core.S_2;
import androidx.camera.core.impl.j_2;

import app.common.ChatViewModel;
import app.futures.FutureListener;

import java.util.ArrayList;

/**
 * Callbacks for capture futures.
 */
public final class CaptureFutureCallback implements FutureListener {
    public final CaptureTracker owner;
    public final BannerViewModel state;

    public CaptureFutureCallback(CaptureTracker owner, BannerViewModel state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Q_2$a) owner.callback).a();
    }

    @Override
    public final void onFailure(Throwable t) {
        // A released session gets neither an error report nor the a() call.
        if (((CaptureSession2) state.session).released) {
            return;
        }
        // Failures are tagged with b() of the first item, so state.items must be non-empty here.
        int stageId = ((j_2) ((ArrayList) state.items).get(0)).b();

        if (t instanceof S_2) {
            BannerModel failure = new BannerModel(stageId, (S_2) t);
            ChatViewModel.checkThread();
            owner.controller.settings.errorListener.accept(failure);
        } else {
            // Any other throwable is wrapped in an S_2 with a fixed message, so every BannerModel
            // carries an S_2.
            BannerModel failure = new BannerModel(
                    stageId, new S_2(
                    "Failed to submit capture request", t));
            ChatViewModel.checkThread();
            owner.controller.settings.errorListener.accept(failure);
        }

        ((Q_2$a) owner.callback).a();
    }
}
