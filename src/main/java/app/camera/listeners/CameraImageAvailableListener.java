/*
 * Receives each ImageReader callback, drops frames that arrive less than 25 ms after the last
 * accepted one, and hands accepted images to the shared BaseCameraSource for conversion.
 * Timestamps are microseconds derived from TimeUtils.getNanoTime, and the source's lastFrameTime
 * is the state the throttle reads and writes.
 */
package app.camera.listeners;

import Ar.z_2;

import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import com.talratix.computervisionlib.utils.TimeUtils;
import com.talratix.sessionmanager.camera.BaseCameraSource;

public final class CameraImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final BaseCameraSource source;

    public CameraImageAvailableListener(BaseCameraSource source) {
        this.source = source;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        BaseCameraSource source = this.source;
        String tag = BaseCameraSource.TAG;
        // acquireLatestImage discards older queued images and returns null when none is ready.
        Image image = reader.acquireLatestImage();
        try {
            TimeUtils.INSTANCE.getClass();
            long currentMicro = TimeUtils.getNanoTime() / 1000;
            // Process at most one frame every 25 ms
            if (currentMicro - source.lastFrameTime >= 25000L) {
                // Updated before the null check, so a null image still restarts the 25 ms window.
                source.lastFrameTime = currentMicro;
                if (image != null) {
                    source.convertImage(image, currentMicro);
                }
            }
        } catch (Exception e) {
            Log.e(BaseCameraSource.TAG, z_2.h(e));
        } finally {
            // Closing in finally returns every acquired image to the reader, including skipped
            // frames and failed conversions.
            if (image != null) {
                image.close();
            }
        }
    }
}
