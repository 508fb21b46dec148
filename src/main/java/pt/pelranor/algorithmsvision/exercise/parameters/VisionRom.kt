/*
 * Derives body geometry from the landmarks of a vision motion packet: limb and chest vectors,
 * vectors and midpoints across body sides, and signed angles between finger segments. Each helper
 * reads packet.landmarks and asserts with !! that each landmark it needs is present, so a missing
 * landmark throws a NullPointerException. The two finger helpers project landmarks to 2D and share
 * angleBetweenSegments, which signs the angle from the segments' relative layout. The chest vector
 * reuses midpointVector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Line2D
import com.alnotor.math.Vector2D
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.SourceLimb
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import pt.pelranor.algorithmsvision.vision.limbs.Hand

/**
 * Returns the vector from the proximal to the distal landmark of the limb, for example elbow minus
 * shoulder for the upper arm. Limbs without a case yield Vector3D.NAN instead of throwing.
 */
fun limbVector(packet: VisionMotionPacket, name: LimbName): Vector3D {
    val landmarks = packet.landmarks
    val landmarkA: LandmarkName
    val landmarkB: LandmarkName

    return when (name.sourceLimb) {
        SourceLimb.UPPER_ARM -> {
            landmarkA = LandmarkName.SHOULDER
            landmarkB = LandmarkName.ELBOW
            if (name.isOpposite)
                // isOpposite maps both ends to their opposite-side landmarks, so the same
                // subtraction order gives the mirrored limb.
                landmarks[landmarkB.opposite]!! - landmarks[landmarkA.opposite]!!
            else
                landmarks[landmarkB]!! - landmarks[landmarkA]!!
        }

        SourceLimb.FOREARM -> {
            landmarkA = LandmarkName.ELBOW
            landmarkB = LandmarkName.WRIST
            if (name.isOpposite)
                landmarks[landmarkB.opposite]!! - landmarks[landmarkA.opposite]!!
            else
                landmarks[landmarkB]!! - landmarks[landmarkA]!!
        }

        SourceLimb.UPPER_LEG -> {
            landmarkA = LandmarkName.HIP
            landmarkB = LandmarkName.KNEE
            if (name.isOpposite)
                landmarks[landmarkB.opposite]!! - landmarks[landmarkA.opposite]!!
            else
                landmarks[landmarkB]!! - landmarks[landmarkA]!!
        }

        SourceLimb.LOWER_LEG -> {
            landmarkA = LandmarkName.KNEE
            landmarkB = LandmarkName.ANKLE
            if (name.isOpposite)
                landmarks[landmarkB.opposite]!! - landmarks[landmarkA.opposite]!!
            else
                landmarks[landmarkB]!! - landmarks[landmarkA]!!
        }

        SourceLimb.HAND -> {
            landmarkA = LandmarkName.WRIST
            landmarkB = LandmarkName.INDEX
            if (name.isOpposite)
                landmarks[landmarkB.opposite]!! - landmarks[landmarkA.opposite]!!
            else
                landmarks[landmarkB]!! - landmarks[landmarkA]!!
        }

        // Hip midpoint minus shoulder midpoint, so the chest vector points from between the
        // shoulders to between the hips.
        SourceLimb.CHEST -> midpointVector(packet, LandmarkName.HIP) - midpointVector(
            packet,
            LandmarkName.SHOULDER
        )

        else -> Vector3D.NAN
    }
}

/**
 * Points from the opposite-side landmark to the named one, so passing the opposite name negates
 * the result.
 */
fun vectorBetweenOppositeLandmarks(
    packet: VisionMotionPacket,
    name: LandmarkName
): Vector3D {
    val landmarks = packet.landmarks
    return landmarks[name]!! - landmarks[name.opposite]!!
}

/**
 * Both fingers run from base to tip after being dropped to 2D, so depth plays no part in the
 * angle.
 */
fun angleBetweenFingers(
    packet: VisionMotionPacket,
    finger: Hand.Finger,
    otherFinger: Hand.Finger
): Angle {
    val landmarks = packet.landmarks
    // First finger vector
    val a1 = landmarks[finger.base]!!.toVector2D()
    val a2 = landmarks[finger.tip]!!.toVector2D()
    // Second finger vector
    val b1 = landmarks[otherFinger.base]!!.toVector2D()
    val b2 = landmarks[otherFinger.tip]!!.toVector2D()
    return angleBetweenSegments(a1, a2, b1, b2)
}

/**
 * Works like angleBetweenFingers, but each segment ends at the finger's proximal landmark instead
 * of its tip.
 */
fun angleBetweenFingerSegments(
    packet: VisionMotionPacket,
    finger: Hand.Finger,
    otherFinger: Hand.Finger
): Angle {
    val landmarks = packet.landmarks
    // First finger vector
    val a1 = landmarks[finger.base]!!.toVector2D()
    val a2 = landmarks[finger.proximalLandmark]!!.toVector2D()
    // Second finger vector
    val b1 = landmarks[otherFinger.base]!!.toVector2D()
    val b2 = landmarks[otherFinger.proximalLandmark]!!.toVector2D()
    return angleBetweenSegments(a1, a2, b1, b2)
}

/**
 * Averages the landmark with its opposite, so (2,0,0) and (4,2,0) give (3,1,0).
 */
fun midpointVector(packet: VisionMotionPacket, name: LandmarkName): Vector3D {
    val landmarks = packet.landmarks
    return (landmarks[name]!! + landmarks[name.opposite]!!).scaled(0.5)
}

/**
 * Returns the angle from segment a to segment b and negates it when the segments converge or
 * cross.
 */
fun angleBetweenSegments(
    a1: Vector2D,
    a2: Vector2D,
    b1: Vector2D,
    b2: Vector2D
): Angle {
    val vectorA = (a2 - a1)
    val vectorB = (b2 - b1)
    val vectorAp = (b2 - a2)
    val vectorBp = (b1 - a1)
    val angle = vectorA.angleTo(vectorB)
    // Tips that are no farther apart than the bases count as converging, ties included, and negate
    // the angle without the line tests.
    if (vectorAp.length() <= vectorBp.length()) {
        return -angle
    }
    val line1 = Line2D(a1, a2)
    val line2 = Line2D(b1, b2)

    // Each pair of checks asks whether a segment's start and the point one direction step further
    // along it lie on the same side of the other line.
    val orientation1 = line1.orientation(b1)
    val orientation1b = line1.orientation(b1 + line2.direction)
    val orientation2 = line2.orientation(a1)
    val orientation2b = line2.orientation(a1 + line1.direction)
    // The angle keeps its sign only when the segments do not cross
    if ((orientation1 == orientation1b ||
        orientation2 == orientation2b)
        && !(orientation1 == Line2D.PointToLineOrientation.COLLINEAR
        && line1.isOnSegment(b1))
        && !(orientation1b == Line2D.PointToLineOrientation.COLLINEAR
        && line1.isOnSegment(b1 + line2.direction))
        && !(orientation2 == Line2D.PointToLineOrientation.COLLINEAR
        && line2.isOnSegment(a1))
        && !(orientation2b == Line2D.PointToLineOrientation.COLLINEAR
        && line2.isOnSegment(a1 + line1.direction))
    ) {
        return angle
    } else {
        return -angle
    }
}
