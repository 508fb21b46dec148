package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.sessionmanager.inference.TrackingState
import pt.pelranor.algorithmsvision.vision.Landmark

/**
 * The member's skeleton over the camera: each landmark of [skeletonData] (frame coordinates, 0 to 1)
 * as a dot in the tracking state's colour. Nothing is drawn without a skeleton, a visualization model,
 * or while tracking is HIDDEN. (The tree's drawSkeleton in SkeletonOverlay.kt draws another version's
 * skeleton model.)
 */
@Composable
fun SkeletonCanvas(
    modifier: Modifier,
    skeletonData: LandmarkSkeletonUpdater.SkeletonData?,
    orderedLandmarkIds: Set<*>?,
    landmarkDetectionData: LandmarkVisualizationModel?,
    trackingState: TrackingState?,
) {
    if (skeletonData == null || landmarkDetectionData == null || trackingState == null ||
        trackingState == TrackingState.HIDDEN
    ) return
    val rgb = trackingState.displayColor
    val color = Color(rgb[0], rgb[1], rgb[2])
    Canvas(modifier) {
        val radius = 4.dp.toPx() * skeletonData.skeletonScale.coerceAtLeast(1f)
        skeletonData.landmarks.second.filter { it != Landmark.ORIGIN }.forEach { landmark ->
            drawCircle(color, radius, Offset(landmark.x.toFloat() * size.width, landmark.y.toFloat() * size.height))
        }
    }
}
