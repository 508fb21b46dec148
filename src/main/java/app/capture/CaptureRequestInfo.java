/*
 * Records, at construction, what a CaptureRequestProcessor reports for one request, together with
 * its session, sequence number, tag and completion future. stageCounts gets one zero per capture
 * config from the source, so its size matches the config list.
 */
package app.capture;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.core.compat.CaptureConfigSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Processing info of a capture request.
 */
public final class CaptureRequestInfo {
    public final CaptureSession2 session;
    public final int sequence;
    public final String tag;
    public final CaptureRequestProcessor processor;
    public final com.google.common.util.concurrent.o<Void> completionFuture;

    // Data from the processor.
    public final Rect cropRect;
    public final Matrix transform;
    public final int rotationDegrees;
    public final int targetRotation;

    // One counter per capture config, each starting at zero.
    public final ArrayList stageCounts;
    public int lastIndex = -1;

    public CaptureRequestInfo(
            CaptureConfigSource captureConfigSource,
            CaptureRequestProcessor processor,
            CaptureSession2 session,
            com.google.common.util.concurrent.o<Void> completionFuture,
            int lastSequence) {
        sequence = lastSequence;
        this.processor = processor;

        // Both calls run before the getters below, so rotation, crop and transform are read from
        // the processor as it stands after preparation and validation.
        processor.prepareRequest();

        processor.validateState();
        this.rotationDegrees = processor.getRotationDegrees();
        this.targetRotation = processor.getTargetRotation();
        this.cropRect = processor.getCropRect();
        this.transform = processor.getTransform();

        this.session = session;
        // Text of the source's hashCode, e.g. 255 becomes "255"; distinct sources can share a tag.
        this.tag = String.valueOf(captureConfigSource.hashCode());

        this.stageCounts = new ArrayList<>();
        List<androidx.camera.core.impl.k_2> captureConfigs = captureConfigSource.getCaptureConfigs();
        // A null list throws NullPointerException; three configs yield [0, 0, 0].
        for (var captureConfig : Objects.requireNonNull(captureConfigs)) {
            // Throws NullPointerException for a null entry before its counter is added.
            captureConfig.getClass();
            this.stageCounts.add(0);
        }

        this.completionFuture = completionFuture;
    }
}
