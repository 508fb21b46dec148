/*
 * Stores the inputs of SkeletonOverlayKt.drawSkeleton and calls it again when this Function2 is
 * invoked with a Composer and an Integer. Apart from its name it is the same as
 * LandmarkOverlayLambda and LandmarkOverlayAltLambda. The Integer is only unboxed, the stored
 * changedBits carries the mask, and extraBits is passed along unchanged.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel;
import com.talratix.sessionmanager.inference.TrackingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Set;

public final class LandmarkOverlayThirdLambda implements Function2 {
    public final LandmarkSkeletonUpdater.SkeletonData palette;
    public final LandmarkVisualizationModel visualizationModel;
    public final TrackingState trackingState;
    public final Modifier modifier;
    public final Set landmarks;
    /**
     * Can be null; nothing here substitutes a default before drawSkeleton receives it.
     */
    public final Float threshold;
    public final int changedBits;
    /**
     * Neither updated nor given bit 0, unlike changedBits.
     */
    public final int extraBits;

    public LandmarkOverlayThirdLambda(LandmarkSkeletonUpdater.SkeletonData palette,
                                      LandmarkVisualizationModel visualizationModel,
                                      TrackingState trackingState,
                                      Modifier modifier,
                                      Set landmarks,
                                      Float threshold,
                                      int changedBits,
                                      int extraBits) {
        this.palette = palette;
        this.visualizationModel = visualizationModel;
        this.trackingState = trackingState;
        this.modifier = modifier;
        this.landmarks = landmarks;
        this.threshold = threshold;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Setting bit 0 forces the drawing call. For example, changedBits 0 becomes 1 before
        // Compose updates it.
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        SkeletonOverlayKt.drawSkeleton(
                palette,
                visualizationModel,
                trackingState,
                modifier,
                landmarks,
                threshold,
                composer,
                j,
                extraBits
        );
        return Unit.INSTANCE;
    }
}
