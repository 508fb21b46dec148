/*
 * Turns one VisionMotionPacket into one Angle per gesture measure, with each constant of the
 * nested Unit enum holding its own evaluator lambda. Hand measures read single landmarks and
 * compare finger segments or directions. Body measures combine limb vectors with a forward
 * direction taken from the shoulder line, or compare two distances. All callers go through the
 * evaluate overloads, which run the lambda directly. The evaluateOpposite overloads first mirror
 * the packet, and the two-argument one also swaps the body side. Only HIP_FLEXION,
 * BILATERAL_SITTING_HIP_ABDUCTION_SUM and KNEE_FLEXION read the side; every other lambda ignores
 * it.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import pt.pelranor.algorithmsvision.vision.limbs.Hand

/** The gesture measures of the vision tasks, as angles. */
class VisionRom {
/**
 * Each constant passes its evaluator as a constructor argument, so adding a measure means adding a
 * constant with a lambda of the same (packet, side) -> Angle shape.
 */
enum class Unit(val gestureEvaluator: (VisionMotionPacket, BodySide?) -> Angle) {
    /**
     * Every !! in these lambdas throws when getLandmark finds nothing, so the packet must hold
     * each landmark a measure reads.
     */
    THUMB_TO_INDEX_ANGLE({ visionPacket, side ->
        val palmMiddle = visionPacket.getPosition(
            id = LandmarkName.CAMERA_PALM_THUMB
        )
        val thumbTip = visionPacket.getLandmark(Hand.Finger.THUMB.tip)!!.toVector2D()
        val wristMiddle = visionPacket.getPosition(
            id = LandmarkName.CAMERA_PALM_WRIST
        )
        val baseIndex = visionPacket.getLandmark(Hand.Finger.INDEX.base)!!.toVector2D()
        val angle = angleBetweenSegments(
            a1 = palmMiddle,
            a2 = thumbTip,
            b1 = wristMiddle,
            b2 = baseIndex
        )
        // The segment angle is halved before normalizing, so 80 degrees between the two segments
        // gives 40.
        Angle.normalized(angle.degrees * 0.5)
    }),

    THUMB_FLEXION_EXTENSION({ visionPacket, side ->
        val wristMiddle = LandmarkName.CAMERA_PALM_WRIST
        val thumbBase = visionPacket.getLandmark(Hand.Finger.THUMB.base)!!
        // Both vectors start at the same wrist pivot, so the angle compares the thumb and index
        // directions as seen from the wrist.
        val vecWristToThumb = visionPacket.landmarkRelation(
            pivot = wristMiddle,
            other = thumbBase
        )
        val baseIndex = visionPacket.getLandmark(Hand.Finger.INDEX.base)!!
        val vecWristToIndex = visionPacket.landmarkRelation(
            pivot = wristMiddle,
            other = baseIndex
        )
        // The index vector is measured within the plane defined by the wrist-to-thumb vector,
        // using PLUS_X as the fixed reference for the sign.
        vecWristToIndex.signedAngleInPlane(
            planeVector = vecWristToThumb,
            b = Vector3D.PLUS_X
        )
    }),

    THUMB_TO_INDEX_PROXIMAL_PHALANGE_ANGLE({ visionPacket, side ->
        val thumbBase = visionPacket.getLandmark(Hand.Finger.THUMB.base)!!.toVector2D()
        val thumbTip = visionPacket.getLandmark(Hand.Finger.THUMB.tip)!!.toVector2D()
        val indexBase = visionPacket.getLandmark(Hand.Finger.INDEX.base)!!.toVector2D()
        val indexDistal = visionPacket.landmarks[Hand.Finger.INDEX.proximalLandmark]!!.toVector2D()
        angleBetweenSegments(
            a1 = thumbBase,
            a2 = thumbTip,
            b1 = indexBase,
            b2 = indexDistal
        )
    }),

    THUMB_TO_INDEX_ANGLE_3D({ visionPacket, side ->
        val thumbTip = visionPacket.getLandmark(Hand.Finger.THUMB.tip)!!.toPoint2D()
        val thumbBase = visionPacket.getLandmark(Hand.Finger.THUMB.base)!!.toPoint2D()
        val thumbDirection = thumbTip - thumbBase
        val indexTip = visionPacket.getLandmark(Hand.Finger.INDEX.tip)!!.toPoint2D()
        val indexBase = visionPacket.getLandmark(Hand.Finger.INDEX.base)!!.toPoint2D()
        val indexDirection = indexTip - indexBase
        // Order matters: the index direction is the receiver and the thumb direction the target.
        indexDirection.signedAngleTo(thumbDirection)
    }),

    INDEX_TO_MIDDLE_ANGLE({ visionPacket, side ->
        angleBetweenFingers(
            packet = visionPacket,
            finger = Hand.Finger.INDEX,
            otherFinger = Hand.Finger.MIDDLE,
        )
    }),

    /**
     * The plain and CV_ variants take the same finger pair and differ only in the helper they
     * call.
     */
    CV_INDEX_TO_MIDDLE_ANGLE({ visionPacket, side ->
        angleBetweenFingerSegments(
            packet = visionPacket,
            finger = Hand.Finger.INDEX,
            otherFinger = Hand.Finger.MIDDLE,
        )
    }),

    MIDDLE_TO_RING_ANGLE({ visionPacket, side ->
        angleBetweenFingers(
            packet = visionPacket,
            finger = Hand.Finger.MIDDLE,
            otherFinger = Hand.Finger.RING,
        )
    }),

    CV_MIDDLE_TO_RING_ANGLE({ visionPacket, side ->
        angleBetweenFingerSegments(
            packet = visionPacket,
            finger = Hand.Finger.MIDDLE,
            otherFinger = Hand.Finger.RING,
        )
    }),

    RING_TO_PINKIE_ANGLE({ visionPacket, side ->
        angleBetweenFingers(
            packet = visionPacket,
            finger = Hand.Finger.RING,
            otherFinger = Hand.Finger.PINKIE,
        )
    }),

    CV_RING_TO_PINKIE_ANGLE({ visionPacket, side ->
        angleBetweenFingerSegments(
            packet = visionPacket,
            finger = Hand.Finger.RING,
            otherFinger = Hand.Finger.PINKIE,
        )
    }),

    HIP_FLEXION({ visionPacket, side ->
        val vecBetweenShoulders = visionPacket.getSymmetricVector(
            landmarkName = LandmarkName.SHOULDER
        )
        val upperLegVector = visionPacket.getLimbVector(
            limbName = LimbName.UPPER_LEG
        )
        val up = Vector3D.PLUS_Y
        val projectedVec = vecBetweenShoulders.projectOntoPlane(
            normalVecPlane = up,
        ).run {
            // For LEFT the projected shoulder line is negated, so both sides measure against the
            // same facing direction; RIGHT and null keep it as is.
            if (side == BodySide.LEFT) negated() else this
        }
        upperLegVector.signedAngleInPlane(
            planeVector = up,
            b = projectedVec
        )
    }),

    BILATERAL_SITTING_HIP_ABDUCTION_SUM({ visionPacket, side ->
        val primaryUpperLegVector = visionPacket.getLimbVector(
            limbName = LimbName.UPPER_LEG
        )
        val secondaryUpperLegVector = visionPacket.getLimbVector(
            limbName = LimbName.OPPOSITE_UPPER_LEG
        )
        // RIGHT uses PLUS_Y and anything else, null included, uses MINUS_Y, which makes the sign
        // agree between the two sides.
        val up = if (side == BodySide.RIGHT) Vector3D.PLUS_Y else Vector3D.MINUS_Y
        primaryUpperLegVector.signedAngleInPlane(
            planeVector = secondaryUpperLegVector,
            b = up
        )
    }),

    KNEE_FLEXION({ visionPacket, side ->
        val upperLegVector = visionPacket.getLimbVector(
            limbName = LimbName.UPPER_LEG
        )
        val lowerLegVector = visionPacket.getLimbVector(
            limbName = LimbName.LOWER_LEG
        )
        val vecBetweenShoulders = visionPacket.getSymmetricVector(
            landmarkName = LandmarkName.SHOULDER
        )
        val forward = vecBetweenShoulders.projectOntoPlane(
            normalVecPlane = Vector3D.PLUS_Y,
        ).run {
            // Same side-dependent forward as HIP_FLEXION, so knee and hip share one reference.
            if (side == BodySide.LEFT) negated() else this
        }
        upperLegVector.signedAngleInPlane(
            planeVector = lowerLegVector,
            b = forward
        )
    }),

    HIP_FLEXION_CONSTRAINT({ visionPacket, side ->
        val upperLegVector = visionPacket.getLimbVector(
            limbName = LimbName.UPPER_LEG
        )
        val vecBetweenShoulders = visionPacket.getSymmetricVector(
            landmarkName = LandmarkName.SHOULDER
        )
        val upVector = Vector3D.PLUS_Y
        val forward = vecBetweenShoulders.projectOntoPlane(upVector)
        val angleBetweenLimbs = upperLegVector
            .angleTo(forward.negated())
        // The 90 degree offset makes a leg at right angles to the reversed forward read 0, and one
        // at 120 read 30.
        angleBetweenLimbs - Angle.DEGREES_90
    }),

    FOOT_HEIGHT({ visionPacket, side ->
        val upperLegVector = visionPacket.getLimbVector(
            limbName = LimbName.UPPER_LEG
        )
        val lowerLegVector = visionPacket.getLimbVector(
            limbName = LimbName.LOWER_LEG
        )
        val kneeVector = upperLegVector.normalized() + lowerLegVector.normalized()
        // Averaging the two unit vectors and scaling its height by 90 gives -90 when both are
        // (0,-1,0), so the negated result is 90; with both horizontal it is 0.
        val kneeDegreeValue = kneeVector.scaled(0.5).y * 90.0
        Angle.fromDegrees(-kneeDegreeValue)
    }),

    TORSO_FRONT_BACK_INCLINATION({ visionPacket, side ->
        val chestVector = visionPacket.getLimbVector(
            limbName = LimbName.CHEST
        )
        val vecBetweenShoulders = visionPacket.getSymmetricVector(
            landmarkName = LandmarkName.SHOULDER
        )
        val up = Vector3D.PLUS_Y
        // The forward direction is not flipped by side here, so the result is the same for either
        // side argument.
        val forward = vecBetweenShoulders.projectOntoPlane(up)
        chestVector.signedAngleInPlane(
            planeVector = up,
            b = forward
        )
    }),

    FEET_SHOULDER_WIDTH_APART({ visionPacket, side ->
        val vecBetweenShoulders = visionPacket.getPosition(
            id = LandmarkName.CAMERA_SHOULDER
        ).run {
            // The shoulder span is measured in camera coordinates as one shoulder's position minus
            // the opposite one.
            val oppositeShoulder = visionPacket.getLandmark(
                landmarkName = LandmarkName.OPPOSITE_CAMERA_SHOULDER
            )!!
            minus(oppositeShoulder.toVector2D())
        }
        val vecBetweenAnkles = visionPacket.getPosition(
            id = LandmarkName.CAMERA_ANKLE
        ).run {
            val oppositeAnkle = visionPacket.getLandmark(
                landmarkName = LandmarkName.OPPOSITE_CAMERA_ANKLE
            )!!
            minus(oppositeAnkle.toVector2D())
        }

        // Width ratio reported as an angle value, capped above 360
        val angle = vecBetweenShoulders.length() / vecBetweenAnkles.length()

        // If the ankles coincide, the floating-point division goes to infinity and takes this
        // branch; shoulders 0.4 apart over ankles 0.5 apart give 0.8 degrees.
        if (angle > 360.0)
            Angle.MAX_ANGLE
        else
            Angle.fromDegrees(angle)
    }),

    KNEE_INWARDS({ visionPacket, side ->
        val vecBetweenAnkles = visionPacket.getPosition(
            id = LandmarkName.CAMERA_ANKLE
        ).run {
            val oppositeAnkle = visionPacket.getLandmark(
                landmarkName = LandmarkName.OPPOSITE_CAMERA_ANKLE
            )!!
            minus(oppositeAnkle.toVector2D())
        }
        val vecBetweenKnees = visionPacket.getPosition(
            id = LandmarkName.CAMERA_KNEE
        ).run {
            val oppositeKnee = visionPacket.getLandmark(
                landmarkName = LandmarkName.OPPOSITE_CAMERA_KNEE
            )!!
            minus(oppositeKnee.toVector2D())
        }

        // Width ratio reported as an angle value, capped above 360
        val angle = vecBetweenAnkles.length() / vecBetweenKnees.length()

        if (angle > 360.0)
            Angle.MAX_ANGLE
        else
            Angle.fromDegrees(angle)
    }),

    UPWARD_TRUNK_ROTATION({ visionPacket, side ->
        val vecBetweenShoulders = visionPacket.getSymmetricVector(
            landmarkName = LandmarkName.SHOULDER
        )
        // Both axes are fixed, so the result depends only on the shoulder line and never on side.
        val normal = Vector3D.PLUS_X
        val forward = Vector3D.PLUS_Y
        vecBetweenShoulders.signedAngleInPlane(
            planeVector = normal,
            b = forward
        )
    });

    /**
     * Both the enum and the side argument pass straight through to the lambda, and null is allowed
     * only for the measures that ignore side.
     */
    fun evaluate(
        packet: VisionMotionPacket,
        bodySide: BodySide?
    ) = gestureEvaluator(packet, bodySide)

    /**
     * The !! makes a non-null side a precondition; the packet is mirrored and the side swapped
     * together, so side-dependent measures stay consistent.
     */
    fun evaluateOpposite(
        packet: VisionMotionPacket,
        bodySide: BodySide?
    ) = evaluate(
        packet = packet.mirrored(),
        bodySide = bodySide!!.opposite,
    )

    fun evaluate(
        packet: VisionMotionPacket,
    ) = evaluate(
        packet = packet,
        bodySide = null,
    )

    /**
     * Mirrors the packet but passes a null side, so use it only for measures that do not read
     * side.
     */
    fun evaluateOpposite(
        packet: VisionMotionPacket,
    ) = evaluate(
        packet = packet.mirrored(),
        bodySide = null,
    )
}
}
