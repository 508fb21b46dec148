/*
 * Computes one scalar reading per enum constant from the landmarks of a VisionInput, for the body
 * side the caller names, and returns it as an Angle. Each constant overrides getRom and fetches
 * its landmarks with getLandmark and the !! operator, so a missing landmark throws
 * NullPointerException instead of producing a value. Most constants build limb or body-line
 * vectors by subtracting landmarks and measure them with signedAngleInPlane or angleTo. Several
 * others return a coordinate difference, a length or a ratio wrapped with Angle.fromDegrees. The
 * constants share no state: several call getSideVector, which takes its plane normal from the two
 * CAMERA_SHOULDER landmarks whatever side is asked for, and NONE returns Angle.NAN.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import com.alnotor.math.Vector3D
import kotlin.math.max

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName.*
import pt.pelranor.algorithmsvision.vision.VisionInput

enum class RomTask{

    KNEE_FLEXION_SIDEWAYS {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val hip = visionInput.getLandmark(HIP, bodySide)!!
            val knee = visionInput.getLandmark(KNEE, bodySide)!!
            val ankle = visionInput.getLandmark(ANKLE, bodySide)!!

            // The thigh runs from hip to knee and the shank from knee to ankle. Both are measured
            // about the one shared side vector, so the sign follows that vector's direction, not
            // bodySide.
            return (knee - hip).signedAngleInPlane(ankle - knee, getSideVector(visionInput))
        }
    },
    KNEE_FLEXION_SIDEWAYS_WITH_UPPER_LEG_CLOSER_TO_CAMERA {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            var hip = visionInput.getLandmark(HIP, bodySide)!!
            var legSide = bodySide
            val oppositeHip = visionInput.getLandmark(HIP, bodySide.opposite)!!
            // Uses the leg whose hip has the higher presence, and takes hip, knee and ankle all
            // from that one side. On equal presence the opposite side wins: 0.8 against 0.8 uses
            // bodySide.opposite.
            val knee = if(hip.presence > oppositeHip.presence) {
                visionInput.getLandmark(KNEE, bodySide)!!
            } else {
                hip = oppositeHip
                legSide = bodySide.opposite
                visionInput.getLandmark(KNEE, bodySide.opposite)!!
            }
            // legSide is updated in the else branch before this read, so the ankle always comes
            // from the same side as the chosen hip and knee.
            val ankle = visionInput.getLandmark(ANKLE, legSide)!!

            return (knee - hip).signedAngleInPlane(ankle - knee, getSideVector(visionInput))
        }
    },
    TRUNK_FRONT_BACK_INCLINATION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val hip = visionInput.getLandmark(HIP, bodySide)!!
            val shoulder = visionInput.getLandmark(SHOULDER, bodySide)!!
            // Despite its name, this vector is hip minus shoulder.
            val hipToShoulder = hip - shoulder

            // The normal comes from the CAMERA_SHOULDER line, not the SHOULDER landmarks used for
            // the trunk. It is right minus left whatever bodySide is, the same computation
            // getSideVector performs.
            val rightCameraShoulder = visionInput.getLandmark(CAMERA_SHOULDER, BodySide.RIGHT)!!
            val leftCameraShoulder = visionInput.getLandmark(CAMERA_SHOULDER, BodySide.LEFT)!!
            val shoulderLine = rightCameraShoulder - leftCameraShoulder

            val normal = shoulderLine.projectOntoPlane(Vector3D.PLUS_Y).normalized()

            return Vector3D.PLUS_Y.signedAngleInPlane(hipToShoulder, normal)

        }
    },
    CAMERA_SIDEWAYS_HIP_FLEXION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val cameraHip = visionInput.getLandmark(CAMERA_HIP, bodySide)!!
            val cameraKnee = visionInput.getLandmark(CAMERA_KNEE, bodySide)!!

            // Both vectors here are hip minus the other point, so the hip is their common end.
            val hipToKnee = cameraHip - cameraKnee

            val auxCameraHip =  visionInput.getLandmark(CAMERA_HIP, bodySide)!!
            val auxCameraShoulder =  visionInput.getLandmark(CAMERA_SHOULDER, bodySide)!!
            val hipToShoulder = auxCameraHip - auxCameraShoulder

            // MINUS_Z is a fixed axis, so unlike the side-vector readings this one takes no
            // account of how the shoulders are turned.
            return hipToKnee.signedAngleInPlane(hipToShoulder, Vector3D.MINUS_Z)
        }
    },
    UPPER_LEG_VERTICALITY {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // The thigh vector is hip minus knee, compared with MINUS_Y about the side vector.
            // LOWER_LEG_VERTICALITY, UPPER_ARM_VERTICALITY and SHOULDER_MEASURED_SHANK_FLEXION
            // follow the same pattern with other segments.
            val sideVector = getSideVector(visionInput)
            val hip = visionInput.getLandmark(HIP, bodySide)!!
            val knee = visionInput.getLandmark(KNEE, bodySide)!!
            val hipToKnee = hip - knee
            return hipToKnee.signedAngleInPlane(Vector3D.MINUS_Y, sideVector)
        }
    },
    CV_FACING_ANGLE_CAM_PINKIE_BASE_INDEX_BASE_WORLDX_WORLDXY {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {

            val pinkieBase = visionInput.getLandmark(CAMERA_PINKIE_BASE,bodySide)!!
            val indexBase = visionInput.getLandmark(CAMERA_INDEX_BASE,bodySide)!!
            // toVector2D drops the third component before the comparison with PLUS_X. angleTo
            // takes no plane normal, so this reading follows angleTo's own sign convention, not
            // the side vector.
            return (pinkieBase - indexBase).toVector2D().angleTo(Vector2D.PLUS_X)
        }
    },
    LOWER_LEG_VERTICALITY {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val sideVector = getSideVector(visionInput)
            val knee = visionInput.getLandmark(KNEE, bodySide)!!
            val ankle = visionInput.getLandmark(ANKLE, bodySide)!!
            val kneeToAnkle = knee - ankle
            return kneeToAnkle.signedAngleInPlane(Vector3D.MINUS_Y, sideVector)
        }
    },
    UPPER_ARM_VERTICALITY {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val sideVector = getSideVector(visionInput)
            val shoulder = visionInput.getLandmark(SHOULDER, bodySide)!!
            val elbow = visionInput.getLandmark(ELBOW, bodySide)!!
            val shoulderToElbow = shoulder - elbow
            return shoulderToElbow.signedAngleInPlane(Vector3D.MINUS_Y, sideVector)
        }
    },
    SHOULDERS_X_DISPLACEMENT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // The difference is bodySide minus opposite, so passing the other side flips the sign
            // of the returned x.
            val shoulders = visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!! - visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!

            // The raw x difference becomes the degree value, so the Angle carries a coordinate
            // offset: an x of 0.12 becomes 0.12 degrees.
            return Angle.fromDegrees(shoulders.x)
        }
    },
    SHOULDERS_TO_CHEST_RATIO_2D {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // Both the width here and the height below are measured after toVector2D, so only two
            // components count.
            val numerator = (visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!! - visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!).toVector2D().length()

            val aux = visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!)
            // The height is the distance from the shoulder midpoint to the hip midpoint. A width
            // of 0.3 over a height of 0.6 returns 0.5 as degrees.
            val playerHeight = (aux - visionInput.getLandmark(CAMERA_HIP,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_HIP,bodySide.opposite)!!)).toVector2D().length()
            return Angle.fromDegrees(numerator / playerHeight)
        }
    },
    SHOULDERS_Z_DISPLACEMENT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // Unlike SHOULDERS_X_DISPLACEMENT, this reads SHOULDER, not CAMERA_SHOULDER, and keeps
            // the z component. The sign still flips with bodySide.
            val shoulders = visionInput.getLandmark(SHOULDER,bodySide)!! - visionInput.getLandmark(SHOULDER,bodySide.opposite)!!
            return Angle.fromDegrees(shoulders.z)
        }
    },
    FEET_Y_DISPLACEMENT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // Only the y component of the 2D heel difference is kept. The height below is a full
            // length without toVector2D, unlike in SHOULDERS_TO_CHEST_RATIO_2D.
            val feet = (visionInput.getLandmark(CAMERA_HEEL,bodySide)!! - visionInput.getLandmark(CAMERA_HEEL,bodySide.opposite)!!).toVector2D()

            val aux = visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!)
            val playerHeight = (aux - visionInput.getLandmark(CAMERA_HIP,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_HIP,bodySide.opposite)!!)).length()

            // A heel y difference of -0.05 over a height of 0.5 returns -0.1. The sign follows
            // bodySide minus opposite.
            return Angle.fromDegrees(feet.y / playerHeight)
        }
    },
    SHOULDERS_CHEST_WIDTH {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // This is a length, so it is the same for either bodySide.
            val shoulders = (visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!! - visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!).length()
            return Angle.fromDegrees(shoulders)
        }
    },
    HIPS_X_DISPLACEMENT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // Same pattern as SHOULDERS_X_DISPLACEMENT with CAMERA_HIP. HIPS_Z_DISPLACEMENT below
            // reads the HIP landmarks instead.
            val hips = visionInput.getLandmark(CAMERA_HIP,bodySide)!! - visionInput.getLandmark(CAMERA_HIP,bodySide.opposite)!!
            return Angle.fromDegrees(hips.x)
        }
    },
    HIPS_Z_DISPLACEMENT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val hips = visionInput.getLandmark(HIP,bodySide)!! - visionInput.getLandmark(HIP,bodySide.opposite)!!
            return Angle.fromDegrees(hips.z)
        }
    },
    EARS_X_DISPLACEMENT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val ears = visionInput.getLandmark(CAMERA_EAR,bodySide)!! - visionInput.getLandmark(CAMERA_EAR,bodySide.opposite)!!
            return Angle.fromDegrees(ears.x)
        }
    },
    CV_CHEST_WIDTH_RATIO_CHEST_HEIGHT_CAMERA_FACING {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // Same as SHOULDERS_TO_CHEST_RATIO_2D, but both lengths keep the third component
            // because toVector2D is not applied.
            val numerator = (visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!! - visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!).length()

            val aux = visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!)
            val playerHeight = (aux - visionInput.getLandmark(CAMERA_HIP,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_HIP,bodySide.opposite)!!)).length()
            return Angle.fromDegrees(numerator / playerHeight)
        }
    },
    CV_CLOSEST_SHOULDER_TO_HIP_VERTICALITY {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val shoulderCoords =visionInput.getLandmark(CAMERA_SHOULDER, bodySide)!!
            val otherSideShoulderCoords =visionInput.getLandmark(CAMERA_SHOULDER, bodySide.opposite)!!
            // Keeps the shoulder with the smaller z, and the bodySide shoulder when the z values
            // are equal. A z of 0.2 on bodySide against 0.1 on the opposite side picks the
            // opposite shoulder.
            val shoulder =
                if(shoulderCoords.z > otherSideShoulderCoords.z) {
                    otherSideShoulderCoords
                } else {
                    shoulderCoords
                }

            val hipCoords =visionInput.getLandmark(CAMERA_HIP, bodySide)!!
            val otherSideHipCoords =visionInput.getLandmark(CAMERA_HIP, bodySide.opposite)!!
            // The hip is chosen the same way but independently, so the shoulder and the hip can
            // come from different sides.
            val hip = if(hipCoords.z > otherSideHipCoords.z) {
                otherSideHipCoords
            } else {
                hipCoords
            }

            // abs() drops the sign, so leaning one way or the other about PLUS_Y gives the same
            // value.
            return (hip - shoulder).signedAngleInPlane(Vector3D.PLUS_Z, Vector3D.PLUS_Y).abs()
        }
    },
    CV_EARS_WIDTH_RATIO_CHEST_HEIGHT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            // Ear width over the same shoulder-midpoint-to-hip-midpoint height as the chest
            // ratios, both taken as full lengths.
            val numerator = (visionInput.getLandmark(CAMERA_EAR, bodySide)!! - visionInput.getLandmark(CAMERA_EAR,bodySide.opposite)!!).length()

            val aux = visionInput.getLandmark(CAMERA_SHOULDER,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_SHOULDER,bodySide.opposite)!!)
            val playerHeight = (aux - visionInput.getLandmark(CAMERA_HIP,bodySide)!!.midpoint(visionInput.getLandmark(CAMERA_HIP,bodySide.opposite)!!)).length()
            return Angle.fromDegrees(numerator / playerHeight)
        }
    },
    BILATERAL_SHOULDER_MEASURED_SHANK_FLEXION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val sideVector = getSideVector(visionInput)

            val kneeToAnkle = visionInput.getLandmark(KNEE, bodySide)!! - visionInput.getLandmark(ANKLE, bodySide)!!
            // Both shanks are measured against MINUS_Y about the one shared side vector, so the
            // difference compares them in a common plane.
            val shankAngle = kneeToAnkle.signedAngleInPlane(Vector3D.MINUS_Y, sideVector)
            val oppositeKneeToAnkle = visionInput.getLandmark(KNEE, bodySide.opposite)!! - visionInput.getLandmark(ANKLE, bodySide.opposite)!!
            val oppositeShankAngle = oppositeKneeToAnkle.signedAngleInPlane(Vector3D.MINUS_Y, sideVector)
            // abs() makes the result the same whichever side is passed: 25 and 10 give 15 either
            // way.
            return (shankAngle - oppositeShankAngle).abs()
        }
    },
    SHOULDER_MEASURED_SHANK_FLEXION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val sideVector = getSideVector(visionInput)
            val knee = visionInput.getLandmark(KNEE, bodySide)!!
            val ankle = visionInput.getLandmark(ANKLE, bodySide)!!
            val kneeToAnkle = knee - ankle
            return kneeToAnkle.signedAngleInPlane(Vector3D.MINUS_Y, sideVector)
        }
    },
    LEG_DOUBLE_SEGMENT_VERTICALITY {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val sideVector = getSideVector(visionInput)
            val hip = visionInput.getLandmark(HIP, bodySide)!!
            val knee = visionInput.getLandmark(KNEE, bodySide)!!
            val hipToKnee = hip - knee
            // knee2 reads the same landmark as knee, so the sum works out to hip minus ankle.
            val knee2 = visionInput.getLandmark(KNEE, bodySide)!!
            val ankle = visionInput.getLandmark(ANKLE, bodySide)!!
            val kneeToAnkle = knee2 - ankle

            val sum = hipToKnee + kneeToAnkle
            return sum.signedAngleInPlane(Vector3D.MINUS_Y, sideVector)
        }
    },
    BILATERAL_SIDEWAYS_2D_FULL_LEG_VERTICALITY {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val sideHip = visionInput.getLandmark(CAMERA_HIP, bodySide)!!
            val sideKnee = visionInput.getLandmark(CAMERA_KNEE, bodySide)!!

            val hipToKnee = (sideHip - sideKnee).toVector2D()

            val kneeToAnkle = (visionInput.getLandmark(CAMERA_KNEE, bodySide)!! - visionInput.getLandmark(CAMERA_ANKLE, bodySide)!!).toVector2D()

            // As with LEG_DOUBLE_SEGMENT_VERTICALITY, the sum works out to CAMERA_HIP minus
            // CAMERA_ANKLE, here in 2D.
            val sideFullLeg = hipToKnee + kneeToAnkle

            val oppositeHip = visionInput.getLandmark(CAMERA_HIP, bodySide.opposite)!!
            val oppositeKnee = visionInput.getLandmark(CAMERA_KNEE, bodySide.opposite)!!

            val oppositeHipToKnee = (oppositeHip - oppositeKnee).toVector2D()

            val oppositeKneeToAnkle = (visionInput.getLandmark(CAMERA_KNEE, bodySide.opposite)!! - visionInput.getLandmark(CAMERA_ANKLE, bodySide.opposite)!!).toVector2D()
            val oppositeSideFullLeg = oppositeHipToKnee + oppositeKneeToAnkle

            // Each full leg is compared with MINUS_Y through angleTo and the absolute difference
            // is returned. 12 and 5 give 7 whatever bodySide is.
            val something = Vector2D.MINUS_Y
            val first = sideFullLeg.angleTo(something)
            val second = oppositeSideFullLeg.angleTo(something)
            return (first - second).abs()
        }
    },
    OPTICAL_SHANK_FLEXION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val knee = visionInput.getLandmark(KNEE, bodySide)!!
            val ankle = visionInput.getLandmark(ANKLE, bodySide)!!
            val oppositeKnee = visionInput.getLandmark(KNEE, bodySide.opposite)!!

            // Here sideVector is the shank from knee to ankle, not the shoulder-based vector from
            // getSideVector.
            val sideVector = ankle - knee

            // The plane normal is MINUS_Y crossed with the thigh of the leg whose knee has the
            // smaller z. When bodySide's knee has the larger z, the opposite thigh is used; equal
            // z uses bodySide's own thigh.
            val planeNormal = if (knee.z > oppositeKnee.z) {
                val oppositeHip = visionInput.getLandmark(HIP, bodySide.opposite)!!
                val upperLeg = oppositeKnee - oppositeHip
                Vector3D.MINUS_Y.cross(upperLeg)
            } else {
                val hip = visionInput.getLandmark(HIP, bodySide)!!
                val upperLeg = knee - hip
                Vector3D.MINUS_Y.cross(upperLeg)
            }

            return sideVector.signedAngleInPlane(Vector3D.PLUS_Y, planeNormal)
        }
    },
    ANKLES_DEPTH_DIFF_FACING_CAM {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val sideHip = visionInput.getLandmark(HIP, bodySide)!!
            val sideAnkle = visionInput.getLandmark(ANKLE, bodySide)!!

            // Both limbs are hip minus ankle, one for each side.
            val sideLimb = sideHip - sideAnkle

            val oppositeHip = visionInput.getLandmark(HIP, bodySide.opposite)!!
            val oppositeAnkle = visionInput.getLandmark(ANKLE, bodySide.opposite)!!

            val oppositeSideLimb = oppositeHip - oppositeAnkle

            // Measured about the fixed MINUS_X axis. abs() makes the result the same for either
            // bodySide.
            return sideLimb.signedAngleInPlane(oppositeSideLimb,  Vector3D.MINUS_X).abs()
        }
    },
    SHOULDER_FLEXION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val shoulders = visionInput.getLandmark(SHOULDER, bodySide)!! - visionInput.getLandmark(SHOULDER, bodySide.opposite)!!
            val arm = visionInput.getLandmark(ELBOW, bodySide)!! - visionInput.getLandmark(SHOULDER, bodySide)!!

            // shoulders is bodySide minus opposite, so flipping it for LEFT makes the rotation
            // axis point the same way for both sides. Flexion of either arm therefore gets the
            // same sign.
            val rotAxis = shoulders.projectOntoPlane(Vector3D.PLUS_Y)
            val sidedRotAxis = if(bodySide == BodySide.LEFT) rotAxis.negated() else rotAxis

            return arm.signedAngleInPlane(Vector3D.PLUS_Y, sidedRotAxis)
        }
    },
    MAX_CAM_SHOULDER_FLEXION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val arm = visionInput.getLandmark(CAMERA_ELBOW, bodySide)!! - visionInput.getLandmark(CAMERA_SHOULDER, bodySide)!!
            val oppositeArm = visionInput.getLandmark(CAMERA_ELBOW, bodySide.opposite)!! - visionInput.getLandmark(CAMERA_SHOULDER, bodySide.opposite)!!

            // Both arms are measured about this one axis, and the larger degree value wins. 30 and
            // 80 give 80, even if the larger one belongs to the opposite arm.
            val rotAxis = if(bodySide == BodySide.RIGHT) Vector3D.MINUS_Z else Vector3D.PLUS_Z

            val maxDegrees = max(arm.signedAngleInPlane(Vector3D.PLUS_Y, rotAxis).degrees,
                oppositeArm.signedAngleInPlane(Vector3D.PLUS_Y, rotAxis).degrees)
            return Angle.fromDegrees(maxDegrees)
        }
    },
    SIDE_DEPENDANT_TRUNK_ROTATION {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val shoulders = visionInput.getLandmark(SHOULDER, bodySide)!! - visionInput.getLandmark(SHOULDER, bodySide.opposite)!!

            // Swapping bodySide reverses the shoulder vector, so the two sides give angles half a
            // turn apart, not negatives of each other.
            return shoulders.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Y)
        }
    },
    FULL_TRUNK_ROTATION_GLOBAL_SIDE_DEPENDANT {
        override fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle {
            val shoulders = visionInput.getLandmark(SHOULDER, bodySide)!! - visionInput.getLandmark(SHOULDER, bodySide.opposite)!!
            val shouldersMid = visionInput.getLandmark(SHOULDER, bodySide)!!.midpoint(visionInput.getLandmark(SHOULDER, bodySide.opposite)!!)
            val hipsMid = visionInput.getLandmark(HIP, bodySide)!!.midpoint(visionInput.getLandmark(HIP, bodySide.opposite)!!)
            val spine = shouldersMid - hipsMid

            // The cross product is perpendicular to both spine and shoulder line. spine does not
            // depend on bodySide but shoulders reverses with it, so this normal also reverses
            // between sides.
            val horizontalPlaneNormal = spine.cross(shoulders)

            // For LEFT the measured angle is also negated, on top of the normal the shoulder order
            // has already reversed.
            return if(bodySide == BodySide.LEFT) horizontalPlaneNormal.signedAngleInPlane(Vector3D.MINUS_Z,  Vector3D.PLUS_Y).negate() else horizontalPlaneNormal.signedAngleInPlane(Vector3D.MINUS_Z,  Vector3D.PLUS_Y)
        }
    },
    NONE {
        // NONE reads no landmarks, so it never throws and returns Angle.NAN for any input.
        override fun getRom(visionInput: VisionInput, bodySide: BodySide) =
            Angle.NAN
    };

    /**
     * bodySide is the primary side; constants that compare both sides read bodySide.opposite for
     * the other one.
     */
    abstract fun getRom(visionInput: VisionInput, bodySide: BodySide): Angle

    // Unit vector along the camera shoulder line, projected onto the horizontal plane
    fun getSideVector(visionInput: VisionInput): Vector3D {
        // Always right minus left, so this vector, and every sign measured about it, ignores the
        // bodySide passed to getRom. It is recomputed on every call.
        val rightCameraShoulder = visionInput.getLandmark(CAMERA_SHOULDER, BodySide.RIGHT)!!
        val leftCameraShoulder = visionInput.getLandmark(CAMERA_SHOULDER, BodySide.LEFT)!!
        val shoulderLine = rightCameraShoulder - leftCameraShoulder

        return shoulderLine.projectOntoPlane(Vector3D.PLUS_Y).normalized()
    }
}
