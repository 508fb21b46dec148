/*
 * Adjusts one side's foot landmarks, world and camera sets alike, while that side's hand reaches
 * for the foot. Each correct call compares the current VisionInput with the frame kept from the
 * previous call. When the shoulder-to-index angle and its rate of change are both low, the foot
 * either keeps its previous offset from the hand index (interpolateLandmarks) or is pulled toward
 * it (smoothLandmarks). The input is edited in place and then kept as the next previous frame.
 * onBodySidesChanged must run first, because side is read with !!.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkName.*
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Corrects the foot landmarks while the hand of the same side is close to the foot.
 */
class QuadricepsStretchFootCloseToHandCorrection: LandmarkCorrection {

    private val footLandmarks = listOf(ANKLE,HEEL,FOOT_INDEX)
    private val cameraFootLandmarks = listOf(CAMERA_ANKLE,CAMERA_HEEL,CAMERA_FOOT_INDEX)

    /**
     * Stored after this class has modified it, so offsets read from it on the next frame are the
     * corrected ones.
     */
    private var previousInput: VisionInput? = null
    private var side: BodySide? = null



    private var correcting = false

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        // Only the first side is used, and first() throws NoSuchElementException on an empty set.
        // Clearing previousInput makes the next frame pass through unchanged.
        side = bodySides.first()
        previousInput = null
        correcting = false
    }

    override fun correct(input: VisionInput) {
        if(previousInput == null){
            previousInput = input
            return
        }
        val footHandAngle = footToHandAngle(input,side!!)
        // Proceeds only at or below -10 degrees; otherwise only the state reset at the end runs.
        if(!(footHandAngle > footToHandAngleThreshold())){
            val previousFootHandAngle = footToHandAngle(previousInput!!,side!!)
            // Angle change over frameCount/1000: an angle of -20 after -25 with frameCount 100
            // gives 5 / 0.1 = 50, which is under the 70 limit, so correction is evaluated.
            val footHandAngleSpeed = (footHandAngle - previousFootHandAngle)/(input.frameCount/(1000.0))
            if(footHandAngleSpeed < footHandSpeedThreshold()){
                val index = INDEX
                val footIndex = FOOT_INDEX
                val previousIndexXZ = previousInput!!.getLandmark(index,side!!)!!.toVector2D()
                val previousFootIndexXZ = previousInput!!.getLandmark(footIndex,side!!)!!.toVector2D()
                // Previous hand-to-foot distance from toVector2D; it gates interpolation and is
                // the limit the current distance must exceed.
                val threshold = previousIndexXZ.distanceTo(previousFootIndexXZ)

                if (!(threshold > footIndexCorrectionMinRange())) {
                    val indexXZ = input.getLandmark(index,side!!)!!.toVector2D()
                    val footIndexXZ = input.getLandmark(footIndex,side!!)!!.toVector2D()
                    val distanceXZ = indexXZ.distanceTo(footIndexXZ)
                    // Interpolates only if the previous distance was at most 0.175 and the hand
                    // has since moved further away, e.g. 0.12 before and 0.15 now.
                    if (distanceXZ > threshold) {
                        interpolateLandmarks(input, footLandmarks, index, side!!)
                        interpolateLandmarks(input, cameraFootLandmarks, CAMERA_INDEX, side!!)
                        // correcting marks an ongoing run, so the pull toward the index happens
                        // only on the run's first frame; later frames of the run get only the
                        // offset blend.
                        if (!correcting){
                            smoothLandmarks(
                                    input,
                                    footLandmarks,
                                    HEEL,
                                    index,
                                    side!!
                            )
                            smoothLandmarks(
                                    input,
                                    cameraFootLandmarks,
                                    CAMERA_HEEL,
                                    CAMERA_INDEX,
                                    side!!
                            )
                        }
                        correcting = true
                        // Returning skips the reset below, so correcting stays true into the next
                        // frame.
                        previousInput = input
                        return
                    }
                }
                val knee = input.getLandmark(KNEE,side!!)!!.toVector2D()
                val heel = input.getLandmark(HEEL,side!!)!!.toVector2D()
                val handIndex = input.getLandmark(index,side!!)!!.toVector2D()
                // Angle at the knee between heel and hand index; under 30 degrees the foot is
                // pulled toward the hand without interpolation.
                val angle = (heel - knee).angleTo(handIndex-knee).degrees
                if(angle<knockKneeTransitionAngle()){
                    //Smooth foot
                    smoothLandmarks(
                            input,
                            footLandmarks,
                            HEEL,
                            index,
                            side!!
                    )
                    smoothLandmarks(
                            input,
                            cameraFootLandmarks,
                            CAMERA_HEEL,
                            CAMERA_INDEX,
                            side!!
                    )
                }
                correcting = false
            }
        }
        // Also reached when the angle or speed gate fails. The current correction run ends then.
        correcting = false
        previousInput = input
    }

/**
 * Signed angle in degrees of the shoulder-to-index vector, measured in the plane that matches the given side.
 */
private fun footToHandAngle(input: VisionInput, side: BodySide): Double {
    val shoulderXZ = input.getLandmark(CAMERA_SHOULDER,side)!!
    val indexXZ = input.getLandmark(CAMERA_INDEX,side)!!
    val shoulderToIndexVector = (indexXZ - shoulderXZ)
    // Only the plane axis given to signedAngleInPlane differs: MINUS_Z for RIGHT, PLUS_Z for any
    // other side.
    return when (side) {
        BodySide.RIGHT -> {
            shoulderToIndexVector.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.MINUS_Z).degrees
        }
        else -> {
            shoulderToIndexVector.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_Z).degrees
        }
    }
}


    /**
     * Moves the landmarks relative to the reference, blending their previous and current offsets
     * by a weight that depends on the frame time.
     */
    private fun interpolateLandmarks(input: VisionInput, landmarks: List<LandmarkName>, reference: LandmarkName, side: BodySide) {
        // Weight of the previous offset, 15 / (frameCount/1000 + 15): frameCount 30 gives about
        // 0.998, so the old offset almost wins outright, and frameCount 15000 gives 0.5.
        val outofSightWeight = 15.0 / (input.frameCount/(1000.0) + 15.0)
        val currentReference = previousInput!!.getLandmark(reference,side)!!
        val newReference = input.getLandmark(reference,side)!!
        landmarks.forEach {
            val previousNonCorrectedLandmark = previousInput!!.getLandmark(it,this.side!!)!!
            val nonCorrectedLandmark = input.getLandmark(it,this.side!!)!!
            // Offsets from the reference in both frames are blended and added back to the current
            // reference, so the foot follows the hand while keeping its earlier offset.
            val previousMove = previousNonCorrectedLandmark - currentReference
            val move = nonCorrectedLandmark - newReference
            val interpolatedValue = Landmark(
                    previousMove.x * outofSightWeight + move.x * (1 - outofSightWeight)+newReference.x,
                    previousMove.y * outofSightWeight + move.y * (1 - outofSightWeight)+newReference.y,
                    previousMove.z * outofSightWeight + move.z * (1 - outofSightWeight)+newReference.z,
                    (previousNonCorrectedLandmark.presence * outofSightWeight + nonCorrectedLandmark.presence * (1 - outofSightWeight)).toFloat(),
                    (previousNonCorrectedLandmark.confidence * outofSightWeight + nonCorrectedLandmark.confidence * (1 - outofSightWeight)).toFloat())
            input.setLandmark(it, this.side!!, interpolatedValue)
        }
    }

    /**
     * Shifts the landmarks by the displacement between the two reference points,
     * blended with their current positions.
     */
    private fun smoothLandmarks(
            input: VisionInput,
            landmarks: List<LandmarkName>,
            previousReferencePoint: LandmarkName,
            referencePoint: LandmarkName,
            side: BodySide) {
        val previousReference = input.getLandmark(previousReferencePoint,side)!!
        val reference = input.getLandmark(referencePoint,side)!!
        // Computed once before the loop, so rewriting HEEL or CAMERA_HEEL inside the loop does not
        // change the shift for the other landmarks.
        val deltaReferences = reference - previousReference
        landmarks.forEach {
            val pastLandmark = input.getLandmark(it, side)!!
            val nextLandmark = pastLandmark+ deltaReferences
            // Each coordinate goes 75% of the way to its shifted value: heel x 0.2, index x 0.6
            // and ankle x 0.3 give a shifted 0.7 and a result of 0.075 + 0.525 = 0.6. Presence and
            // confidence move toward the reference's values.
            val interpolatedValue = Landmark(
                    move(pastLandmark.x,nextLandmark.x),
                    move(pastLandmark.y,nextLandmark.y),
                    move(pastLandmark.z,nextLandmark.z),
                    move(pastLandmark.presence,reference.presence),
                    move(pastLandmark.confidence,reference.confidence))
            input.setLandmark(it, side, interpolatedValue)
        }
    }

    /**
     * Blend a1·0.25 + a2·0.75; the Float overload computes in Double and converts back.
     */
    private fun move(a1: Double, a2: Double) = a1 * (1 - previousKeptFactor()) + a2 * previousKeptFactor()
    private fun move(a1: Float, a2: Float) = (a1 * (1 - previousKeptFactor()) + a2 * previousKeptFactor()).toFloat()

    /**
     * Weight of the shifted value when smoothing.
     */
    private fun previousKeptFactor() = 0.75

    /**
     * Shoulder-to-index angle in degrees above which no correction is made.
     */
    private fun footToHandAngleThreshold() = -10.0

    /**
     * Angular speed in degrees per second of the shoulder-to-index vector below which the correction is evaluated.
     */
    private fun footHandSpeedThreshold() = 70.0

    /**
     * Largest previous hand-to-foot distance for which the foot landmarks are interpolated.
     */
    private fun footIndexCorrectionMinRange() = 0.175

    /**
     * Angle in degrees at the knee between heel and index below which the foot is smoothed.
     */
    private fun knockKneeTransitionAngle() = 30.0
}
