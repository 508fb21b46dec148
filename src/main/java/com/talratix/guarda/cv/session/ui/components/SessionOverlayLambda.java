/*
 * Captures the 21 arguments of SessionScreen and repeats that call on invoke. These include
 * strings, session and tracking state, three ints, two longs, flags, callbacks, colours, skeleton
 * data and content slots. Two masks are computed in invoke: a forced primary mask built from the
 * constant 1, and a secondary mask from the stored extraBits.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel;
import com.talratix.guarda.cv.session.logic.controllers.SessionState;
import com.talratix.sessionmanager.inference.TrackingState;

import app.garteza.GarteZaUiState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionOverlayLambda implements Function2 {
    public final String title;
    public final SessionState state;
    public final String subtitle;
    public final int width;
    public final int height;
    public final long startTime;
    public final long endTime;
    public final boolean showHint;
    public final boolean showLabels;
    /**
     * Despite the name, this is given to SessionScreen as an ordinary argument between showLabels
     * and modifier, not as a changed mask.
     */
    public final int changedBits;
    public final Function1 modifier;
    public final Function0 onDismiss;
    public final GarteZaUiState colors;
    public final LandmarkSkeletonUpdater.SkeletonData palette;
    public final LandmarkVisualizationModel visualizationModel;
    public final TrackingState trackingState;
    public final Set landmarks;
    public final String label;
    public final Function1 contentModifier;
    public final Function2 content;
    public final Function0 onClick;
    public final int extraBits;

    /**
     * secondaryUnusedBits is not stored; every other parameter goes to the field of the same name.
     */
    public SessionOverlayLambda(String title, SessionState state, String subtitle, int width, int height,
                                long startTime, long endTime, boolean showHint, boolean showLabels, int changedBits,
                                Function1 modifier, Function0 onDismiss, GarteZaUiState colors,
                                LandmarkSkeletonUpdater.SkeletonData palette,
                                LandmarkVisualizationModel visualizationModel, TrackingState trackingState,
                                Set landmarks, String label,
                                Function1 contentModifier, Function2 content, Function0 onClick, int secondaryUnusedBits, int extraBits) {
        this.title = title;
        this.state = state;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
        this.showHint = showHint;
        this.showLabels = showLabels;
        this.changedBits = changedBits;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.palette = palette;
        this.visualizationModel = visualizationModel;
        this.trackingState = trackingState;
        this.landmarks = landmarks;
        this.label = label;
        this.contentModifier = contentModifier;
        this.content = content;
        this.onClick = onClick;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A non-Composer first argument or a null Integer throws here, before SessionScreen is
        // reached.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // Built from 1 alone, so the primary mask never carries the caller's bits.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        // extraBits is updated exactly as stored, with no bit 0 added. For example, 6 is passed as
        // updateChangedFlags(6), not 7.
        int extra = RecomposeScopeImplKt.updateChangedFlags(extraBits);
        // The order must match SessionScreen's parameter list exactly. Three Strings, three ints,
        // two longs, two Function1 and two Function0 sit among the arguments, so a swap could
        // still compile.
        SessionOverlayKt.SessionScreen(title, state, subtitle, width, height, startTime, endTime, showHint,
                showLabels, changedBits, modifier, onDismiss, colors, palette, visualizationModel,
                trackingState, landmarks, label, contentModifier, content, onClick,
                composer, mask, extra);
        return Unit.INSTANCE;
    }
}
