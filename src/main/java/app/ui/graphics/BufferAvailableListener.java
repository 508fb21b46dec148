/*
 * Receives new buffers for an Allocation on behalf of a RenderBufferHolder and ignores them once
 * the holder is released.
 */
package app.ui.graphics;

import kotlin.Unit;
import android.renderscript.Allocation;


public final class BufferAvailableListener implements Allocation.OnBufferAvailableListener {
    public final RenderBufferHolder owner;

    public BufferAvailableListener(RenderBufferHolder renderBufferHolder) {
        this.owner = renderBufferHolder;
    }

    @Override
    public final void onBufferAvailable(Allocation allocation) {
        RenderBufferHolder renderBufferHolder = this.owner;
        if (!renderBufferHolder.released) {
            // ioReceive runs only while the holder is not released, and before pending is handed
            // on together with Unit.
            allocation.ioReceive();
            HH.D_2.y(renderBufferHolder.pending, Unit.INSTANCE);
        }
    }
}
