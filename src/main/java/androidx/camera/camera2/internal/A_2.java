package androidx.camera.camera2.internal;

import android.view.View;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.activities.adapter.MultipleFilesAdapter;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.internal.ui.messages.MyMultipleFilesMessageView;

/**
 * Dual-purpose adapter.  As an async function it closes the captured
 * {@link CaptureSession}, calls the captured object and returns the session's
 * release future; as an item click listener it forwards the click to
 * {@link MyMultipleFilesMessageView}.
 */
public final class A_2 implements P.a_2, OnItemClickListener {

    // --- capture variables ---
    public final Object a;
    public final Object d;

    /**
     * Field types depend on the interface used. apply expects a CaptureSession and an N.X_2, while
     * onItemClick expects a BaseMessage and the message view.
     */
    public A_2(Object session, Object future) {
        this.a = session;
        this.d = future;
    }


    @Override
    public com.google.common.util.concurrent.o apply(Object obj) {
            CaptureSession captureSession = (CaptureSession) this.a;
            N.N_2 opened = (N.X_2) this.d;
            // obj must be null or a Void, otherwise this cast throws.
            Void voidObj = (Void) obj;
            // Order: close the session, call a on the second capture, then return the session's
            // release future.
            captureSession.close();
            opened.a();
            return captureSession.release();
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
            MyMultipleFilesMessageView.b(
                    (BaseMessage) a,
                    (MyMultipleFilesMessageView) d,
                    view,
                    position,
                    (MultipleFilesAdapter.ImageFileInfo) item);
    }
}
