/*
 * Presents a CameraCaptureResult as a CameraX ImageInfo. The timestamp, the tag bundle and Exif
 * population pass straight to the wrapped result, a() converts the result's value, and d() answers
 * 0 without consulting the result at all.
 */
package app.camera.bridge;

import N.CameraCaptureResult;
import N.TagBundle;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.utils.ExifData;

public final class CaptureMetadataAdapter implements ImageInfo {
    public final CameraCaptureResult delegate;

    public CaptureMetadataAdapter(final CameraCaptureResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int a() {
        // Passes the delegate's a() result through toFlashState() instead of returning it as is.
        return this.delegate.a().toFlashState();
    }

    @Override
    public final TagBundle c() {
        return this.delegate.c();
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public final void b(final ExifData.Builder builder) {
        this.delegate.b(builder);
    }
}
