/*
 * Builds on-screen guidance drawables for exercises from a full-body vision packet, with one
 * singleton per kind of cue. Each object reads landmarks from the FULL_BODY packet and returns
 * null when that packet is missing. The arc cues size themselves from the chest vector and pass
 * the geometry to buildCircularArc, which places the arc and clamps the hand angle onto it.
 * computeArcMargin bounds the drawn band width by chest length. Landmark positions are used as
 * fractions of the frame, as the frameHeight scaling and the 0.5 centre tests show.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.parameters.CircularArcTrajectoryGuidance
import pt.pelranor.algorithmsvision.exercise.parameters.FeetCirclePosition
import pt.pelranor.algorithmsvision.exercise.parameters.FeetTargetLocationShape
import pt.pelranor.algorithmsvision.exercise.parameters.LinearTrajectoryGuidance
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueDrawable
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

sealed class VisualCueAssessmentMethod {

    object ANGLED_SHOULDER_RAISE_GUIDANCE : VisualCueAssessmentMethod(){

        override fun buildVisualCue( limbPackets: LinkedHashMap<LimbName,LimbPacket>, limbLength: Float?, side: BodySide): VisualCueDrawable? {
            val visionPacket = limbPackets[LimbName.FULL_BODY]?.visionPacket ?: return null

            val chest = visionPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
            // The arc radius is 3.8 chest lengths, so a chest length of 0.1 gives 0.38.
            val radius = (chest.length() * 3.8f).toFloat()
            val margin = computeArcMargin(chest)

            // The left-side angles mirror the right ones about the vertical: 180 − 35 = 145 and
            // 180 − (−5) = 185, so both arcs span 40°.
            val startAngle = Angle.fromDegrees(if(side == BodySide.RIGHT) 35.0 else 145.0)
            val stopAngle = Angle.fromDegrees(if(side == BodySide.RIGHT) -5.0 else 185.0)
            return buildCircularArc(startAngle, stopAngle,  side, visionPacket, radius, margin)
        }
    }

    object FRAMING_FEET_POSITION : VisualCueAssessmentMethod() {
        override fun buildVisualCue(
            limbPackets: LinkedHashMap<LimbName, LimbPacket>,
            limbLength: Float?,
            side: BodySide
        ): VisualCueDrawable? {

            val visionPacket = limbPackets[LimbName.FULL_BODY]?.visionPacket ?: return null
            val cameraFootIndex = visionPacket.getPosition(LandmarkName.CAMERA_FOOT_INDEX)
            val oppositeFootIndex = visionPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)
            // The foot with the greater y sets the circle centre in pixels. Feet at y 0.90 and
            // 0.92 in a 1280-pixel frame give 0.92 × 1280 = 1177.6.
            val imageHeightY = maxOf(cameraFootIndex.y, oppositeFootIndex.y) * visionPacket.frameHeight

            return FeetCirclePosition(centerY = imageHeightY.toFloat())

        }

    }

    object FRAMING_FEET_POSITION_TOO_FAR  : VisualCueAssessmentMethod(){
        override fun buildVisualCue( limbPackets: LinkedHashMap<LimbName,LimbPacket>, limbLength : Float?, side: BodySide):
                VisualCueDrawable? {

            val visionPacket = limbPackets[LimbName.FULL_BODY]?.visionPacket ?: return null
            val cameraFootIndex = visionPacket.getPosition(LandmarkName.CAMERA_FOOT_INDEX)
            val oppositeFootIndex = visionPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)
            // The extra offset grows as the chest angle value shrinks and is kept within
            // 0.01..0.1. A value of 1 gives 0.05, 0.25 gives 0.2, which is cut to 0.1, and 10
            // gives 0.005, which is raised to 0.01.
            val proportionedPixelsY = (0.05f / visionPacket.getLimbAngle(LimbName.CHEST).toFloat()).coerceIn(0.01f, 0.1f)
            val imageHeightY = (maxOf(cameraFootIndex.y, oppositeFootIndex.y) + proportionedPixelsY) * visionPacket.frameHeight

            return FeetCirclePosition(centerY = imageHeightY.toFloat())
        }

    }

    object SHOULDER_FLEXION_GUIDANCE : VisualCueAssessmentMethod(){
        override fun buildVisualCue( limbPackets: LinkedHashMap<LimbName,LimbPacket>, limbLength: Float?, side: BodySide): VisualCueDrawable? {

            val visionPacket = limbPackets[LimbName.FULL_BODY]?.visionPacket ?: return null
            val chest = visionPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
            val margin = computeArcMargin(chest)
            val cameraShoulderIndex = visionPacket.getPosition(LandmarkName.CAMERA_SHOULDER)
            val oppositeShoulderIndex = visionPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_SHOULDER)
            // The reference point is pushed 30% of the shoulder-to-shoulder x distance further
            // from the opposite shoulder, keeping the camera shoulder's y.
            val cameraShoulderIndexFinal = Vector2D(cameraShoulderIndex.x + (cameraShoulderIndex - oppositeShoulderIndex).x * 0.3, cameraShoulderIndex.y)

            // The guide is a vertical segment reaching 1.2 chest lengths on either side of that
            // point. With shoulder y 0.40 and chest length 0.1, the ends are 0.52 (center) and
            // 0.28 (trajectoryBound1).
            val imageHeightY = cameraShoulderIndexFinal.y + chest.length() * 1.2f
            val imageWidthX = cameraShoulderIndexFinal.x
            val center = Vector2D(imageWidthX,imageHeightY)

            val imageHeightFinalY = cameraShoulderIndexFinal.y - chest.length() * 1.2f
            val trajectoryBound1 = Vector2D(imageWidthX, imageHeightFinalY)

            val angleFinal = visionPacket.getPosition(LandmarkName.CAMERA_INDEX)
            // The hand marker follows CAMERA_INDEX's y, clamped into the segment, and always sits
            // on the segment's x.
            val anglePosition = if(angleFinal.y < imageHeightFinalY){
                Vector2D(imageWidthX, imageHeightFinalY)

            } else if(angleFinal.y > imageHeightY){
                Vector2D(imageWidthX, imageHeightY)

            }
            else{
                Vector2D(imageWidthX, angleFinal.y)
            }

            return LinearTrajectoryGuidance(center, trajectoryBound1,anglePosition, margin)
        }
    }


    object SHOULDER_ABDUCTION_GUIDANCE : VisualCueAssessmentMethod(){

        override fun buildVisualCue( limbPackets: LinkedHashMap<LimbName,LimbPacket>, limbLength: Float?, side: BodySide): VisualCueDrawable? {
            val visionPacket = limbPackets[LimbName.FULL_BODY]?.visionPacket ?: return null

            val chest = visionPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
            // With the start at 90° and a radius equal to the 1.2-chest-length pivot offset used
            // in buildCircularArc, the arc centre lands exactly on the adjusted shoulder point.
            val radius = (1.2f * chest.length()).toFloat()
            val margin = computeArcMargin(chest)

            val startAngle = Angle.fromDegrees(90.0)
            // The right side sweeps from 90° down to −90°, and the left side sweeps up to 270°,
            // which is the same half circle mirrored.
            val stopAngle = Angle.fromDegrees(if(side == BodySide.RIGHT) -90.0 else 270.0)
            return buildCircularArc(startAngle, stopAngle,  side, visionPacket, radius, margin)
        }
    }

    object FEET_TARGET_POSITIONING : VisualCueAssessmentMethod(){

        override fun buildVisualCue( limbPackets: LinkedHashMap<LimbName,LimbPacket>, limbLength: Float?, side: BodySide): VisualCueDrawable? {
            val visionPacket = limbPackets[LimbName.FULL_BODY]?.visionPacket ?: return null
            val cameraFootIndex = visionPacket.getPosition(LandmarkName.CAMERA_FOOT_INDEX)
            val x1 = cameraFootIndex.x
            val oppositeFootIndex = visionPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)
            val x2 =  oppositeFootIndex.x
            val cameraAnkle = visionPacket.getPosition(LandmarkName.CAMERA_ANKLE)
            val oppositeAnkle = visionPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_ANKLE)

            // The target sits on the foot row with the greater y, and its width comes from the
            // vertical distance between the foot and the hip.
            val imageHeight = maxOf(cameraFootIndex.y,oppositeFootIndex.y)
            val hip = visionPacket.getMidpoint(LandmarkName.CAMERA_HIP).toVector2D()
            val imageWidthDiff = kotlin.math.abs(imageHeight - hip.y)

            // limbLength is read as degrees and must be non-null. At 30° and a distance of 0.4,
            // the width is 0.577 × 0.4 ≈ 0.231 and the half-width is ≈ 0.115.
            val x2IMageWidthPaired =  kotlin.math.tan(limbLength!!.toDouble()/180*kotlin.math.PI)*imageWidthDiff
            var  x1ImageWidthPaired =  x2IMageWidthPaired/2

            // The target is placed beside whichever foot keeps it nearer the frame centre 0.5. For
            // RIGHT, if x2 + half-width lies farther from 0.5 than x1 − half-width, the target
            // spans x1 − width..x1. Otherwise it spans x2..x2 + width. The left branch mirrors
            // this with x1 + half-width and x2 − half-width.
            val targetPosition = if( side == BodySide.RIGHT) {

                if(kotlin.math.abs(x2 + x1ImageWidthPaired - 0.5) > kotlin.math.abs(x1 - x1ImageWidthPaired - 0.5))
                    Pair(x1 - x2IMageWidthPaired,x1)
                else Pair(x2,x2 + x2IMageWidthPaired)

            }else   {

                if(kotlin.math.abs(x1 + x1ImageWidthPaired - 0.5) < kotlin.math.abs(x2 - x1ImageWidthPaired - 0.5))
                    Pair(x1,x1 + x2IMageWidthPaired)
                else Pair(x2 - x2IMageWidthPaired,x2)
            }
             val left = Vector2D(targetPosition.first,imageHeight)
             val right = Vector2D(targetPosition.second,imageHeight)

            val chest = visionPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
            // The chest's 2D length is scaled by the 3D/2D length ratio of the chest vector when
            // getLimbVector returns one. A third of the result is passed as the shape's size.
            var physicalLength = chest.length().toFloat()

            visionPacket.getLimbVector(LimbName.CHEST)?.let { chestVector3D ->
                val chest2D = chestVector3D.toVector2D()
                val ratio = (chestVector3D.length() / chest2D.length()).toFloat()
                physicalLength *= ratio
            }

            return FeetTargetLocationShape(left, right,cameraFootIndex,oppositeFootIndex, cameraAnkle, oppositeAnkle, physicalLength/3f)
        }
    }

    companion object {

        /**
         * Keeps 35% of the chest length within 0.03..0.08. A length of 0.1 gives 0.035, 0.05 gives
         * 0.0175, which is raised to 0.03, and 0.5 gives 0.175, which is cut to 0.08.
         */
        private fun computeArcMargin(chest: Vector2D): Float {
            val raw = (0.35f * chest.length()).toFloat()
            val minMargin = 0.03f
            val maxMargin = 0.08f
            return max(minMargin, min(raw, maxMargin))
        }

        /**
         * scanningLimb sets the arc's direction. Only RIGHT and LEFT are tested, so any other side
         * never snaps the hand angle.
         */
        fun buildCircularArc(startAngle: Angle, stopAngle: Angle, scanningLimb: BodySide, visionPacket: VisionMotionPacket,
                             radius: Float, margin: Float): CircularArcTrajectoryGuidance {

            val chest = visionPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
            val cameraShoulderIndex = visionPacket.getPosition(LandmarkName.CAMERA_SHOULDER)
            val oppositeShoulderIndex = visionPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_SHOULDER)
            val cameraShoulderIndexFinal = Vector2D(cameraShoulderIndex.x + (cameraShoulderIndex - oppositeShoulderIndex).x * 0.3, cameraShoulderIndex.y)
            // The pivot is the adjusted shoulder moved 1.2 chest lengths along +y, the same as in
            // SHOULDER_FLEXION_GUIDANCE.
            val imageHeightY = cameraShoulderIndexFinal.y + chest.length() * 1.2f
            val imageWidthX = cameraShoulderIndexFinal.x


            // The centre is placed so that the circle's point at startAngle is the pivot: centre =
            // pivot − radius·(cos start, sin start).
            val centerX = imageWidthX - radius * cos(startAngle.radians).toFloat()
            val centerY = imageHeightY - radius * sin(startAngle.radians).toFloat()
            val center = Vector2D(centerX, centerY)


            val cameraIndex = visionPacket.getPosition(LandmarkName.CAMERA_INDEX)
            // The hand angle is measured around the arc centre with atan2 on the image
            // coordinates.
            var rawAngle = Angle.fromRadians(atan2(cameraIndex.y - centerY, cameraIndex.x - centerX))
            val realStartCycle = startAngle.wrapBelow(Angle.DEGREES_180)
            val realStopCycle = stopAngle.wrapBelow(Angle.DEGREES_180)
            val diffStart = rawAngle.wrapBelow(Angle.DEGREES_180).minus(realStartCycle)
            val diffStop = rawAngle.wrapBelow(Angle.DEGREES_180).minus(realStopCycle)

            // After wrapping, a RIGHT arc counts the angle as inside when it lies between stop and
            // start, and a LEFT arc when it lies between start and stop. For right abduction
            // (90..−90) with the hand at 0°, diffStart is −90 and diffStop is 90, so the angle is
            // inside.
            val outside = when (scanningLimb) {
                BodySide.RIGHT -> diffStart.degrees > 0 || diffStop.degrees < 0
                BodySide.LEFT -> diffStart.degrees < 0 || diffStop.degrees > 0
                else -> false
            }

            // Snap an angle outside the arc to the closer of its two ends
            if (outside) {
                // These distances use the unwrapped angles, and a tie picks stopAngle.
                val distStart = rawAngle.minus(startAngle).abs()
                val distStop = rawAngle.minus(stopAngle).abs()
                rawAngle = if (distStart.isLessThan(distStop)) startAngle else stopAngle
            }

            return CircularArcTrajectoryGuidance(center, radius, startAngle, stopAngle, rawAngle, margin)
        }
    }


    /**
     * The Float is passed through as-is. FEET_TARGET_POSITIONING reads it as degrees, and the
     * other objects here ignore it.
     */
    abstract fun buildVisualCue( limbPackets: LinkedHashMap<LimbName,LimbPacket>, limbAngle : Float?, side: BodySide): VisualCueDrawable?
}
