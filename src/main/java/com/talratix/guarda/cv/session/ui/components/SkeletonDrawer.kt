/*
 * Acts as a draw function: each call resolves segment endpoints into the caller's startLms and
 * endLms arrays, then draws three passes inside a clip. The passes are the highlighted-segment
 * path, one styled line per visible segment, and one circle per visible landmark. jointPath and
 * paintedJoints are cleared on every call and filled by the first pass. The landmark pass then
 * reads paintedJoints to decide which joints get a halo. Landmark x and y are used as fractions of
 * the canvas size.
 */
package com.talratix.guarda.cv.session.ui.components

import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.nativeCanvas
import com.talratix.computervisionlib.visualization.LandmarkToDraw
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.computervisionlib.visualization.SegmentToDraw.SegmentType
import pt.pelranor.algorithmsvision.vision.Landmark
import scaling.LayoutScale
import kotlin.math.sqrt

/**
 * Draws the exercise skeleton segments and landmarks, highlighting the selected joints.
 * Reuses pre-allocated paints and uses a Path for the highlighted segment lines.
 */
class SkeletonDrawer(
    val layout: LayoutScale,
    val skeleton: LandmarkVisualizationModel,
    val jointPath: Path,
    val paintedJoints: MutableSet<String>,
    val yOffset: Float?,
    val startLms: Array<Landmark?>,
    val numLandmarks: List<Landmark>,
    val endLms: Array<Landmark?>,
    val paintGuide: Paint,
    val landmarksToDraw: List<LandmarkToDraw>,
    val landmarkNames: List<Pair<String, String>>,
    val highlightEnabled: Boolean,
    val highlightedJoints: Set<String>,
    val paintJoint: List<Color>,
    val paintSegment: List<Color>,
    val guideColor: Color,
    val labels: List<String>,
    val paintHighlight: Paint,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val composeWidth = scope.size.width
        val composeHeight = scope.size.height
        val scale = layout.scaleFactor
        // startLms, endLms and landmarkNames are read by segment index, so each must hold at least
        // skeleton.joints.size entries. A null from resolveLandmark makes both passes skip that
        // segment.
        skeleton.joints.forEachIndexed { index, segment ->
            startLms[index] = resolveLandmark(segment.start, numLandmarks, layout)
            endLms[index] = resolveLandmark(segment.end, numLandmarks, layout)
        }
        // The path and set are reused across calls, so without this reset lines and painted joints
        // from earlier frames would pile up.
        jointPath.reset()
        paintedJoints.clear()
        // A null yOffset keeps the full height. Otherwise anything below yOffset is cut off:
        // yOffset 600 on an 800 px canvas hides the bottom 200 px.
        val clipBottom = yOffset ?: composeHeight
        scope.clipRect(bottom = clipBottom) {
            // Highlighted segments are collected into one path and drawn with the guide paint
            skeleton.joints.forEachIndexed { index, _ ->
                val start = startLms[index] ?: return@forEachIndexed
                val end = endLms[index] ?: return@forEachIndexed
                // Both ends need visibility above 0.5; a value of exactly 0.5 counts as hidden.
                if (start.visibility <= 0.5f || end.visibility <= 0.5f) return@forEachIndexed
                val (first, second) = landmarkNames[index]
                // A segment counts as highlighted only when both of its end names are highlighted.
                // Both names are then recorded so the landmark pass skips their halo.
                if (highlightEnabled && highlightedJoints.contains(first) && highlightedJoints.contains(second)) {
                    // A landmark at x 0.25 on a 400 px wide canvas lands at 100 px.
                    jointPath.moveTo(start.x.toFloat() * composeWidth, start.y.toFloat() * composeHeight)
                    jointPath.lineTo(end.x.toFloat() * composeWidth, end.y.toFloat() * composeHeight)
                    paintedJoints.add(first)
                    paintedJoints.add(second)
                }
            }
            // Drawn before the per-segment lines, so those lines paint over this stroke.
            drawContext.canvas.nativeCanvas.drawPath(jointPath, paintGuide)

            skeleton.joints.forEachIndexed { index, segment ->
                val start = startLms[index] ?: return@forEachIndexed
                val end = endLms[index] ?: return@forEachIndexed
                if (start.visibility <= 0.5f || end.visibility <= 0.5f) return@forEachIndexed
                val (first, second) = landmarkNames[index]
                val isHighlighted =
                    highlightEnabled && highlightedJoints.contains(first) && highlightedJoints.contains(second)
                var startOffset = Offset(start.x.toFloat() * composeWidth, start.y.toFloat() * composeHeight)
                var endOffset = Offset(end.x.toFloat() * composeWidth, end.y.toFloat() * composeHeight)
                val dx = endOffset.x - startOffset.x
                val dy = endOffset.y - startOffset.y
                val length = sqrt(dy * dy + dx * dx)
                val unitX = dx / length
                // The inset is 12 px times the scale. At scale 1, a segment from (100,50) to
                // (200,50) becomes (112,50) to (188,50) when neither end is connected.
                val inset = 12f * scale
                val type = segment.type
                val unitY = dy / length
                // Pull the line ends back from the joints unless the segment type connects to them
                if (type != SegmentType.CONNECTED_JOINTS_AND_LIMB) {
                    startOffset = Offset(unitX * inset + startOffset.x, unitY * inset + startOffset.y)
                }
                // CONNECTED_ENDING_SEGMENT pulls in only the start; CONNECTED_JOINTS_AND_LIMB
                // leaves both ends on their joints.
                if (type != SegmentType.CONNECTED_ENDING_SEGMENT && type != SegmentType.CONNECTED_JOINTS_AND_LIMB) {
                    endOffset = Offset(endOffset.x - unitX * inset, endOffset.y - unitY * inset)
                }
                // Only STANDALONE_TRUNK segments take the gradient branch. All others get a solid
                // highlight or guide color, with the same scaled 5 px round-capped stroke.
                if (type != SegmentType.STANDALONE_TRUNK) {
                    drawLine(
                        color = if (isHighlighted) highlightColor else guideColor,
                        start = startOffset,
                        end = endOffset,
                        strokeWidth = scale * 5f,
                        cap = StrokeCap.Round,
                    )
                } else {
                    // The gradient runs from the inset start to the inset end, using paintJoint
                    // colors when highlighted and paintSegment colors otherwise.
                    drawLine(
                        brush = Brush.linearGradient(
                            if (isHighlighted) paintJoint else paintSegment,
                            startOffset,
                            endOffset,
                        ),
                        start = startOffset,
                        end = endOffset,
                        strokeWidth = scale * 5f,
                        cap = StrokeCap.Round,
                    )
                }
            }

            // Landmarks are resolved again here instead of being read from startLms. labels is
            // indexed the same way, so it must be at least as long as landmarksToDraw.
            landmarksToDraw.forEachIndexed { index, landmarkToDraw ->
                val landmark = resolveLandmark(landmarkToDraw, numLandmarks, layout) ?: return@forEachIndexed
                if (landmark.visibility <= 0.5f) return@forEachIndexed
                val label = labels[index]
                val isHighlighted = highlightEnabled && highlightedJoints.contains(label)
                var radius = 6f * scale
                // Kind 1 landmarks are drawn at 70% size, so the radius drops from 6 to 4.2 px at
                // scale 1.
                if (landmarkToDraw.kind == 1) {
                    radius *= 0.7f
                }
                // Extra circle for highlighted joints that are not part of a highlighted segment
                if (isHighlighted && !paintedJoints.contains(label)) {
                    // The halo radius is 2.5 times the dot radius (15 px at scale 1) and is drawn
                    // before the dot, so the dot sits on top.
                    drawContext.canvas.nativeCanvas.drawCircle(
                        landmark.x.toFloat() * composeWidth,
                        landmark.y.toFloat() * composeHeight,
                        radius * 2.5f,
                        paintHighlight,
                    )
                }
                drawCircle(
                    color = if (isHighlighted) highlightColor else guideColor,
                    radius = radius,
                    center = Offset(landmark.x.toFloat() * composeWidth, landmark.y.toFloat() * composeHeight),
                )
            }
        }
    }
}
