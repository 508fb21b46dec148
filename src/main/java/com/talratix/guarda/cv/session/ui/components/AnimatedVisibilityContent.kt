/*
 * Composes an exercise bar and, after it, a full-size skeleton canvas. It only forwards its
 * arguments, renamed to the callees' parameters.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.sessionmanager.inference.TrackingState
import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater.SkeletonData
import app.garteza.GarteZaUiState

@Composable
fun AnimatedVisibilityContent(
    scope: AnimatedVisibilityScope,
    state: GarteZaUiState,
    offsetHeightToLandmarkDetector: Int,
    startTrackingLandmarkId: Int,
    offsetHeightToNextPage: Int,
    onLandmarkDataUpdate: () -> Unit,
    skeletonData: SkeletonData?,
    trackingStatesMap: Set<*>?,
    lastLandmarkDetectionData: LandmarkVisualizationModel?,
    currentTrackingState: TrackingState?
) {
    // The three Int arguments go in order to exerciseListSize, maxRepetitions and maxSets, and
    // onLandmarkDataUpdate becomes startTrackingExercise.
    startExerciseBar(
        exerciseListSize = offsetHeightToLandmarkDetector,
        maxRepetitions = startTrackingLandmarkId,
        maxSets = offsetHeightToNextPage,
        startTrackingExercise = onLandmarkDataUpdate,
        uiState = state,
    )
    // The nullable set is passed as orderedLandmarkIds; null arguments are forwarded unchanged.
    SkeletonCanvas(
        modifier = Modifier.fillMaxSize(),
        skeletonData = skeletonData,
        orderedLandmarkIds = trackingStatesMap,
        landmarkDetectionData = lastLandmarkDetectionData,
        trackingState = currentTrackingState
    )
}
