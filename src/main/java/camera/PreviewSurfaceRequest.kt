/*
 * Surface request built from only a format and size, whose surface future is always the shared
 * CompletedFutures.EMPTY.
 */
package camera

import android.util.Size
import android.view.Surface
import app.core.compat.DeferredSurface
import com.google.common.util.concurrent.ListenableFuture
import core.futures.CompletedFutures

class PreviewSurfaceRequest(
    format: Int,
    size: Size,
) : DeferredSurface(format, size) {
    override fun getSurface(): ListenableFuture<Surface?> = CompletedFutures.EMPTY
}
