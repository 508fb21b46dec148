/*
 * Consumer given to a SurfaceRequest. When it receives the request's result, it releases the
 * Surface and then the SurfaceTexture it was built with; the result itself is only cast and is
 * never read.
 */
package app.camera.bridge;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import E2.Consumer;

public final class SurfaceReleaser implements Consumer {
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceReleaser(final Surface surface, final SurfaceTexture texture) {
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public final void accept(final Object p1) {
        final SurfaceRequest.Result result = (SurfaceRequest.Result)p1;
        this.surface.release();
        this.texture.release();
    }
}
