/*
 * Draws a pose skeleton on a Canvas. drawSkeleton resolves each joint's two endpoints through
 * findLandmark, strokes one blurred glow path under every complete joint, then draws a gradient
 * line per joint and dots for the landmarks those joints touch. findLandmark takes the two torso
 * visualization points from vizLandmarks and every other point through landmarkIndexMap into the
 * pose's landmark list. Paints, the path, the name set and the endpoint arrays are remembered,
 * then reset or overwritten on each draw, so frames reuse them instead of allocating.
 */
package com.talratix.guarda.cv.session.ui.components

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import com.talratix.computervisionlib.visualization.LandmarkToDraw
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.sessionmanager.inference.TrackingState
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName

/** Overlay the skeleton — optimized for performance with caching */
@Composable
internal fun drawSkeleton(
    skeleton: LandmarkSkeletonUpdater.SkeletonData?,
    visualizationModel: LandmarkVisualizationModel?,
    trackingState: TrackingState,
    modifier: Modifier,
    highlightedNames: Set<String> = emptySet(),
    strokeWidthOverride: Float? = null
) {
    // A null skeleton draws nothing.
    val skeletonData = skeleton ?: return
    val scale = skeletonData.skeletonScale
    val landmarks = skeletonData.pose.landmarks

    // An empty pose, a missing model or the HIDDEN state draws nothing at all.
    if (landmarks.isEmpty() || visualizationModel == null || trackingState == TrackingState.HIDDEN) return

    val displayColor = trackingState.displayColor
    // The first three entries of displayColor are used as red, green and blue.
    val trackingColor = Color(displayColor[0], displayColor[1], displayColor[2])
    // Joints are recoloured only in the NOT_OK state and only when names to highlight are given.
    val highlight = trackingState == TrackingState.NOT_OK && highlightedNames.isNotEmpty()

    // Rebuilt only when tracking state or scale changes; with scale 1, the stroke is 25 px wide,
    // the blur radius is about 3.33 and the alpha is 179 of 255.
    val glowPaint = remember(trackingState, scale) {
        Paint().apply {
            isAntiAlias = true
            color = SkeletonGlowColor.toArgb()
            style = Paint.Style.STROKE
            strokeWidth = 5f * (scale * 5f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            maskFilter = BlurMaskFilter(scale / 3f * 10f, BlurMaskFilter.Blur.NORMAL)
            alpha = 179
        }
    }
    val glowFillPaint = remember(trackingState, scale) {
        // Copies the glow settings but fills, so the landmark halos match the joint glow.
        Paint(glowPaint).apply { style = Paint.Style.FILL }
    }
    val path = remember { Path() }
    // Records which "SIDE_NAME" keys belong to a drawn joint; only those landmarks get dots.
    val drawnLandmarkNames = remember { LinkedHashSet<String>() }
    // "SIDE_NAME" keys of both ends of every joint
    val jointNames = remember(visualizationModel) {
        visualizationModel.joints.map { segment ->
            val start = segment.start
            val end = segment.end.landmark
            Pair(
                "${start.landmark.side.name}_${segment.start.landmark.landmarkName.name}",
                "${end.side.name}_${end.landmarkName.name}"
            )
        }
    }
    val orderedLandmarks = remember(visualizationModel) { visualizationModel.landmarks.toList() }
    val landmarkNames = remember(visualizationModel) {
        orderedLandmarks.map { "${it.landmark.side.name}_${it.landmark.landmarkName.name}" }
    }
    val startLandmarks = remember(visualizationModel) {
        // Holds the endpoints found in the first pass, indexed like joints, so the second pass
        // does not look them up again.
        arrayOfNulls<Landmark>(visualizationModel.joints.size)
    }
    val endLandmarks = remember(visualizationModel) {
        arrayOfNulls<Landmark>(visualizationModel.joints.size)
    }
    val trackingGradient = remember(trackingColor) { listOf(trackingColor, Color.Transparent) }
    val baseGradient = remember { listOf(SkeletonGlowColor, Color.Transparent) }

    Canvas(modifier = modifier.fillMaxSize()) {
        val nativeCanvas = drawContext.canvas.nativeCanvas
        // The remembered path and name set still hold the previous frame's data and must be
        // cleared before reuse.
        path.reset()
        drawnLandmarkNames.clear()
        visualizationModel.joints.forEachIndexed { index, segment ->
            val start = findLandmark(segment.start, landmarks, skeletonData)
            val end = findLandmark(segment.end, landmarks, skeletonData)
            startLandmarks[index] = start
            endLandmarks[index] = end
            // A joint with either endpoint unresolved adds no glow segment.
            if (start != null && end != null) {
                path.moveTo(start.x, start.y)
                path.lineTo(end.x, end.y)
            }
        }
        // The glow path is drawn first so the gradient lines and dots are painted over it.
        nativeCanvas.drawPath(path, glowPaint)
        // jointNames shares its ordering with visualizationModel.joints, so each index matches the
        // stored endpoint arrays.
        jointNames.forEachIndexed { index, (startName, endName) ->
            val start = startLandmarks[index] ?: return@forEachIndexed
            val end = endLandmarks[index] ?: return@forEachIndexed
            drawnLandmarkNames += startName
            drawnLandmarkNames += endName
            val highlighted = highlight && (startName in highlightedNames || endName in highlightedNames)
            val startOffset = Offset(start.x, start.y)
            val endOffset = Offset(end.x, end.y)
            // Each line fades from its colour at the start point to transparent at the end point.
            drawLine(
                brush = Brush.linearGradient(
                    colors = if (highlighted) trackingGradient else baseGradient,
                    start = startOffset,
                    end = endOffset
                ),
                start = startOffset,
                end = endOffset,
                strokeWidth = strokeWidthOverride ?: (scale * 5f),
                cap = StrokeCap.Round
            )
        }
        // Landmarks are checked in model order, using the precomputed key at the same index.
        orderedLandmarks.forEachIndexed { index, landmarkToDraw ->
            if (landmarkNames[index] !in drawnLandmarkNames) return@forEachIndexed
            val landmark = findLandmark(landmarkToDraw, landmarks, skeletonData) ?: return@forEachIndexed
            // Draws a glowing halo of radius 5 × scale, then a solid dot of radius 3 × scale in
            // the tracking colour.
            nativeCanvas.drawCircle(landmark.x, landmark.y, scale * 5f, glowFillPaint)
            drawCircle(
                color = trackingColor,
                radius = scale * 3f,
                center = Offset(landmark.x, landmark.y)
            )
        }
    }
}

/** Helper function to find landmark using cached map */
internal fun findLandmark(
    landmarkToDraw: LandmarkToDraw,
    orderedLandmarks: List<Landmark>,
    skeletonData: LandmarkSkeletonUpdater.SkeletonData
): Landmark? {
    // Resolves a drawable landmark to a point in the current pose, or null when it has none.
    val landmarkWithSide = landmarkToDraw.landmark
    val landmarkName = landmarkWithSide.landmarkName
    // Handle VIZ points (VIZ_TORSO_TOP, VIZ_TORSO_BOTTOM)
    if (landmarkName == LandmarkName.VIZ_TORSO_TOP ||
        landmarkName == LandmarkName.VIZ_TORSO_BOTTOM) {
        // The two torso visualization points come straight from vizLandmarks and may be null when
        // absent.
        return skeletonData.vizLandmarks[landmarkName]
    }

    val key = landmarkName to landmarkWithSide.side
    // Other landmarks are keyed by name and side together, so left and right points with the same
    // name map to different indices.
    val index = skeletonData.landmarkIndexMap[key]

    // An index outside the list yields null; for example, index 5 into a three-item list returns
    // null.
    return if (index != null && index in orderedLandmarks.indices) {
        orderedLandmarks[index]
    } else {
        null
    }
}
