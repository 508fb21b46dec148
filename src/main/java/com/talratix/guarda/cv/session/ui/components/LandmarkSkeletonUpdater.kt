/*
 * Turns each frame's pose landmarks into skeleton data for drawing and publishes it through a
 * StateFlow. updateAnchors does the work. It rebuilds a name-and-side index map only when the
 * landmark model changes, builds synthetic torso top and bottom points, and derives a leg scale
 * clamped to 2..3, with 3 as the fallback. It then maps the landmarks into frame coordinates
 * before publishing. onReset clears the published data and marks tracking hidden. The companion
 * helpers are pure functions that find landmarks through the model's per-index metadata.
 */
package com.talratix.guarda.cv.session.ui.components

import com.talratix.sessionmanager.visualization.VisualComponentUpdater
import geometry.Rect2
import geometry.RectSize
import com.talratix.sessionmanager.inference.TrackingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import kotlin.math.absoluteValue

class LandmarkSkeletonUpdater : VisualComponentUpdater {

    /**
     * One frame's snapshot. It holds the model with frame-space landmarks, torso points built from
     * those frame-space landmarks, the leg scale, and the index map for that model.
     */
    data class SkeletonData(
        val landmarks: Pair<LandmarkModel, List<Landmark>>,
        val landmarksExtra: LinkedHashMap<LandmarkName, Landmark>,
        val skeletonScale: Float,
        val landmarkIndexMap: Map<Pair<LandmarkName, BodySide>, Int>
    )

    /**
     * Null before the first update and after every reset.
     */
    private val _skeletonState = MutableStateFlow<SkeletonData?>(null)
    val skeletonFlow: StateFlow<SkeletonData?> = _skeletonState.asStateFlow()

    /** Whether the member's skeleton is shown (OK) or not (HIDDEN, after a reset). */
    val trackingState = MutableStateFlow(TrackingState.HIDDEN)

    /**
     * Cache key for allLandmarksMap, which is rebuilt only when a different model instance or
     * value arrives.
     */
    private var lastModel: LandmarkModel? = null
    private var allLandmarksMap: Map<Pair<LandmarkName, BodySide>, Int> = emptyMap()

    override fun updateAnchors(
        modelWithLandmarks: Pair<LandmarkModel, List<Landmark>>,
        frameSize: RectSize,
        landmarkSpaceToFrameSpace: Rect2,
        cameraFrame: Rect2
    ) {
        val model = modelWithLandmarks.first
        val rawLandmarks = modelWithLandmarks.second

        if (model != lastModel) {
            lastModel = model
            // If two entries share the same name and side, toMap keeps the later one, so the last
            // index wins.
            allLandmarksMap = model.landmarks.mapIndexed { index, landmark ->
                (landmark.landmarkName to landmark.bodySide) to index
            }.toMap()
        }

        // These torso points come from raw landmark-space values and only feed the leg scale. The
        // published torso points are rebuilt below from frame-space landmarks.
        val modelMap = mapOf(model to rawLandmarks)
        val torsoLandmarks = buildTorsoLandmarks(modelMap, model)

        val legScale = if (torsoLandmarks.isNotEmpty()) {
            computeLegScale(modelMap, torsoLandmarks)
        } else {
            3f
        }

        // ORIGIN entries pass through untouched. Every other entry keeps its z, presence and
        // confidence.
        val frameLandmarks = rawLandmarks.map { landmark ->
            if (landmark == Landmark.ORIGIN) {
                landmark
            } else {
                // y is scaled by the mapping height over the frame height. Example: mapping 1600,
                // frame 1920, y 0.6 gives 0.5. x is scaled around 0.5 by the camera width over the
                // mapping width. Example: 1200/1000 with x 0.7 gives 0.2*1.2+0.5 = 0.74.
                val scaleY = landmarkSpaceToFrameSpace.height / frameSize.height * landmark.y
                val scaleX = cameraFrame.width.toDouble() / landmarkSpaceToFrameSpace.width
                val offsetX = (landmark.x - 0.5) * scaleX + 0.5
                Landmark(offsetX, scaleY, landmark.z, landmark.presence, landmark.confidence)
            }
        }

        val frameModelMap = mapOf(model to frameLandmarks)
        trackingState.value = TrackingState.OK
        _skeletonState.value = SkeletonData(
            landmarks = model to frameLandmarks,
            landmarksExtra = buildTorsoLandmarks(frameModelMap, model),
            skeletonScale = legScale,
            landmarkIndexMap = allLandmarksMap
        )
    }

    override fun onReset() {
        _skeletonState.value = null
        trackingState.value = TrackingState.HIDDEN
    }

    companion object {

        /**
         * Walks the landmark list in step with the model's metadata and returns the first entry
         * whose name and side match. It returns ORIGIN if the map has no list for the model or
         * nothing matches. getOrNull tolerates metadata shorter than the list.
         */
        private fun findLandmark(
            map: Map<LandmarkModel, List<Landmark>>,
            model: LandmarkModel,
            name: LandmarkName,
            side: BodySide
        ): Landmark {
            val landmarks = map[model] ?: return Landmark.ORIGIN
            val infos = model.landmarks
            for (i in landmarks.indices) {
                val info = infos.getOrNull(i)
                if (info != null && info.landmarkName == name && info.bodySide == side) {
                    return landmarks[i]
                }
            }
            return Landmark.ORIGIN
        }

        /**
         * Returns 3 unless a model named WORLD-something is present with both shoulders, both hips
         * and both torso points. The map from updateAnchors holds one model, so that model must
         * itself be the WORLD model. a is the length of the shoulder-midpoint minus hip-midpoint
         * vector divided by the length of its toVector2D form. d is the distance between the torso
         * top and bottom. Example: a 1.25 and d 0.2 give 2.5. With d 0.4 the result is 5, which is
         * clamped to 3.
         */
        private fun computeLegScale(
            modelsWithLandmarks: Map<LandmarkModel, List<Landmark>>,
            torsoLandmarks: Map<LandmarkName, Landmark>
        ): Float {
            // Only a world-space model gives the depth needed for the scale
            val worldModel = modelsWithLandmarks.keys.firstOrNull { it.name.startsWith("WORLD") } ?: return 3f

            val shoulderRight = findLandmark(modelsWithLandmarks, worldModel, LandmarkName.SHOULDER, BodySide.RIGHT)
            val shoulderLeft = findLandmark(modelsWithLandmarks, worldModel, LandmarkName.SHOULDER, BodySide.LEFT)
            val hipRight = findLandmark(modelsWithLandmarks, worldModel, LandmarkName.HIP, BodySide.RIGHT)
            val hipLeft = findLandmark(modelsWithLandmarks, worldModel, LandmarkName.HIP, BodySide.LEFT)

            val top = torsoLandmarks[LandmarkName.VIZ_TORSO_TOP]?.toPoint2D()
            val bottom = torsoLandmarks[LandmarkName.VIZ_TORSO_BOTTOM]?.toPoint2D()

            if (top == null || bottom == null ||
                shoulderRight == Landmark.ORIGIN || shoulderLeft == Landmark.ORIGIN ||
                hipRight == Landmark.ORIGIN || hipLeft == Landmark.ORIGIN
            ) {
                return 3f
            }

            val aHead = shoulderRight.midpoint(shoulderLeft)
            val aLegs = hipRight.midpoint(hipLeft)
            val a = aHead.minus(aLegs).length() / aHead.minus(aLegs).toVector2D().length()

            val d = top.minus(bottom).length()

            val legScale = (a * d * 10.0f).toFloat()
            return legScale.coerceIn(2f, 3f)
        }

        /**
         * Collects the CAMERA_SHOULDER and CAMERA_HIP landmarks per side; any side other than
         * RIGHT is counted as left. It returns an empty map unless all four are found.
         */
        private fun buildTorsoLandmarks(
            modelsWithLandmarks: Map<LandmarkModel, List<Landmark>>,
            currentModel: LandmarkModel
        ): LinkedHashMap<LandmarkName, Landmark> {
            val extra = LinkedHashMap<LandmarkName, Landmark>()
            val landmarks = modelsWithLandmarks[currentModel] ?: return extra

            var leftHip: Landmark? = null
            var leftShoulder: Landmark? = null
            var rightHip: Landmark? = null
            var rightShoulder: Landmark? = null

            for (i in landmarks.indices) {
                val landmark = landmarks[i]
                // Indexes the metadata directly, so model.landmarks must be at least as long as
                // the landmark list.
                val info = currentModel.landmarks[i]
                when (info.landmarkName) {
                    LandmarkName.CAMERA_SHOULDER -> {
                        if (info.bodySide == BodySide.RIGHT) rightShoulder = landmark
                        else leftShoulder = landmark
                    }
                    LandmarkName.CAMERA_HIP -> {
                        if (info.bodySide == BodySide.RIGHT) rightHip = landmark
                        else leftHip = landmark
                    }
                    else -> {}
                }
            }

            if (leftHip == null || rightHip == null || leftShoulder == null || rightShoulder == null) {
                return extra
            }

            // hipDiff and shoulderDiff hold midpoints. The bottom point sits 8% of the way from
            // the hip midpoint toward the shoulder midpoint.
            val hipDiff = leftHip.toPoint2D().midpoint(rightHip.toPoint2D())
            val shoulderDiff = leftShoulder.toPoint2D().midpoint(rightShoulder.toPoint2D())
            val torsoDiff = shoulderDiff.minus(hipDiff)
            val bottomMid = hipDiff.plus(torsoDiff.scaled(0.08))
            val leftTorsoSide = rightShoulder.toPoint2D().minus(leftShoulder.toPoint2D())
            // The angle between the torso axis and the shoulder line is folded into 0..90. Below
            // 70 degrees the top point stays at the shoulder midpoint. From 70 to 90 degrees it
            // moves up to 5% of the torso vector beyond the shoulders, away from the hips.
            // Example: 80 degrees gives (10/20)*0.05 = 0.025.
            var angle = torsoDiff.angleTo(leftTorsoSide).degrees.absoluteValue
            if (angle > 180.0) angle = 360.0 - angle
            if (angle > 90.0) angle = 180.0 - angle
            val angleScale = if (angle < 70.0) 0.0 else ((angle - 70.0) / 20.0) * 0.05
            val topMid = shoulderDiff.plus(torsoDiff.scaled(angleScale))

            // Each synthetic point takes the lower presence and the lower confidence of its pair,
            // and its z is fixed at 0.
            val presences = minOf(leftHip.presence, rightHip.presence)
            val confidences = minOf(leftHip.confidence, rightHip.confidence)
            extra[LandmarkName.VIZ_TORSO_BOTTOM] = Landmark(
                bottomMid.x, bottomMid.y, 0.0, presences, confidences
            )

            val presencesShoulder = minOf(leftShoulder.presence, rightShoulder.presence)
            val confidencesShoulder = minOf(leftShoulder.confidence, rightShoulder.confidence)
            extra[LandmarkName.VIZ_TORSO_TOP] = Landmark(
                topMid.x, topMid.y, 0.0, presencesShoulder, confidencesShoulder
            )

            return extra
        }
    }
}
