package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Vector3D
import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import pt.pelranor.algorithmsvision.vision.limbs.Hand

/**
 * Gesture checks on single landmarks of a vision packet, shared by the gesture evaluators.
 *
 * Framing: a point is framed when it lies inside the image less the margin on each edge (a negative
 * margin lets the point lie that far outside). A framed point gives HUNDRED, a point outside ZERO,
 * and a landmark the packet lacks LOWEST (nothing found), which Percentage2.firstOrZero/lastOrZero
 * skip. Camera framing reads the camera image's normalised coordinates; preview framing first maps
 * them onto the preview, which shows the middle part of the image whose width is the packet's
 * frameWidth (1 = the whole image).
 *
 * Visibility: the landmark's visibility score scaled by the threshold (base 0.6, target 1.0 gives
 * 0% at 0.6 and 100% at 1.0); a missing landmark gives ZERO.
 */
object VisionGesture {

    fun visibility(packet: VisionMotionPacket, landmarkName: LandmarkName, threshold: Percentage2.FromValue): Percentage2 {
        val landmark = packet.getLandmark(landmarkName) ?: return Percentage2.ZERO
        return threshold.percentOf(landmark.visibility.toDouble())
    }

    fun cameraFraming(packet: VisionMotionPacket, landmarkName: LandmarkName, margin: FrameMargin): Percentage2 =
        pointFraming(ExecutionSide.BOTH, packet.getLandmark(landmarkName), margin)

    fun previewFraming(packet: VisionMotionPacket, landmarkName: LandmarkName, margin: FrameMargin): Percentage2 {
        val landmark = packet.getLandmark(landmarkName) ?: return Percentage2.LOWEST
        return evaluatePointFraming(landmark, packet.frameWidth, margin)
    }

    /** Frames a point given in camera coordinates on a preview showing the middle previewWidth of the image. */
    fun evaluatePointFraming(point: Vector3D, previewWidth: Double, margin: FrameMargin): Percentage2 {
        val x = 0.5 + (point.x - 0.5) / previewWidth
        return framed(x, point.y, margin, ExecutionSide.BOTH)
    }

    /**
     * Frames a camera point. LEFT checks the left, top and bottom edges, RIGHT the right, top and
     * bottom edges, any other side all four.
     */
    fun pointFraming(side: ExecutionSide, point: Vector3D?, margin: FrameMargin): Percentage2 {
        if (point == null) return Percentage2.LOWEST
        return framed(point.x, point.y, margin, side)
    }

    fun landmarkFramingSide(side: ExecutionSide, landmark: Vector3D?, margin: FrameMargin): Percentage2 =
        pointFraming(side, landmark, margin)

    private fun framed(x: Double, y: Double, margin: FrameMargin, side: ExecutionSide): Percentage2 {
        val leftOk = side == ExecutionSide.RIGHT || x >= margin.left
        val rightOk = side == ExecutionSide.LEFT || x <= 1.0 - margin.right
        val inside = leftOk && rightOk && y >= margin.top && y <= 1.0 - margin.bottom
        return if (inside) Percentage2.HUNDRED else Percentage2.ZERO
    }

    /**
     * Hand gestures read from the hand model's image landmarks, each as a percentage that reaches
     * HUNDRED (overflow) when the gesture is made. A finger joint counts as straight from 20° of
     * flexion down (0% at 60°) and as bent from 70° up (0% at 30°); a gesture of several fingers
     * or joints is as made as its least made part. Tip distances are measured in palm lengths
     * (wrist to middle-finger base). A missing landmark gives ZERO.
     */
    enum class Unit(private val measure: (VisionMotionPacket) -> Percentage2) {
        IS_THUMB_STRAIGHT({ straight(it, Hand.Finger.THUMB) }),
        IS_THUMB_STRAIGHT_CV({ straight(it, Hand.Finger.THUMB) }),
        IS_INDEX_STRAIGHT({ straight(it, Hand.Finger.INDEX) }),
        IS_MIDDLE_STRAIGHT({ straight(it, Hand.Finger.MIDDLE) }),
        IS_RING_STRAIGHT({ straight(it, Hand.Finger.RING) }),
        IS_PINKIE_STRAIGHT({ straight(it, Hand.Finger.PINKIE) }),
        /** The thumb tip away from the index base (half a palm length and more). */
        IS_THUMB_OPEN({ tipDistance(it, Hand.Finger.THUMB.tip, Hand.Finger.INDEX.base, Percentage2.FromValue(0.2, 0.5)) }),
        /** The thumb tip on the index base (a fifth of a palm length and less). */
        IS_THUMB_CLOSED({ tipDistance(it, Hand.Finger.THUMB.tip, Hand.Finger.INDEX.base, Percentage2.FromValue(0.5, 0.2)) }),
        INDEX_PINCH({ pinch(it, Hand.Finger.INDEX) }),
        MIDDLE_PINCH({ pinch(it, Hand.Finger.MIDDLE) }),
        RING_PINCH({ pinch(it, Hand.Finger.RING) }),
        PINKIE_PINCH({ pinch(it, Hand.Finger.PINKIE) }),
        /** Knuckles, middle and end joints of the four fingers bent. */
        FULL_FIST({ fingers(it, BENT, BENT, BENT) }),
        /** Knuckles straight, middle and end joints bent. */
        HOOK_HAND({ fingers(it, STRAIGHT, BENT, BENT) }),
        /** The middle joints of the four fingers bent, whatever the others. */
        HOOK_HAND_FINGERS_BENT({ fingers(it, null, BENT, null) }),
        /** Knuckles and middle joints bent, end joints straight. */
        STRAIGHT_FIST({ fingers(it, BENT, BENT, STRAIGHT) }),
        /** Knuckles bent, middle and end joints straight. */
        TABLE_TOP_HAND({ fingers(it, BENT, STRAIGHT, STRAIGHT) }),
        /** The palm faces the camera: its normal within 30° of the camera axis (0% at 60°). */
        IS_HAND_ON_CAMERA_PLANE({ palmFacing(it, Percentage2.FromValue(60.0, 30.0)) }),
        /** The same within 45° (0% at 75°). */
        IS_HAND_ON_CAMERA_PLANE_LOOSE({ palmFacing(it, Percentage2.FromValue(75.0, 45.0)) });

        fun evaluate(packet: VisionMotionPacket, side: BodySide?): Percentage2 = measure(packet)
    }

    private val STRAIGHT = Percentage2.FromValue(60.0, 20.0)
    private val BENT = Percentage2.FromValue(30.0, 70.0)

    private fun point(packet: VisionMotionPacket, name: LandmarkName): Vector3D? = packet.getLandmark(name)?.coordinates

    /** Flexion (degrees) at joint b between the segments a-b and b-c, or null when a point is missing. */
    private fun flexion(packet: VisionMotionPacket, a: LandmarkName, b: LandmarkName, c: LandmarkName): Double? {
        val pa = point(packet, a) ?: return null
        val pb = point(packet, b) ?: return null
        val pc = point(packet, c) ?: return null
        return (pb - pa).angleTo(pc - pb).degrees
    }

    private fun straight(packet: VisionMotionPacket, finger: Hand.Finger): Percentage2 {
        val angle = flexion(packet, finger.base, finger.proximalLandmark, finger.tip) ?: return Percentage2.ZERO
        return STRAIGHT.percentOf(angle)
    }

    private fun palmLength(packet: VisionMotionPacket): Double? {
        val wrist = point(packet, LandmarkName.CAMERA_PALM_WRIST) ?: return null
        val middle = point(packet, Hand.Finger.MIDDLE.base) ?: return null
        return wrist.distanceTo(middle)
    }

    private fun tipDistance(packet: VisionMotionPacket, a: LandmarkName, b: LandmarkName, range: Percentage2.FromValue): Percentage2 {
        val pa = point(packet, a) ?: return Percentage2.ZERO
        val pb = point(packet, b) ?: return Percentage2.ZERO
        val palm = palmLength(packet) ?: return Percentage2.ZERO
        return range.percentOf(pa.distanceTo(pb) / palm)
    }

    /** The thumb tip on the finger's tip (a tenth of a palm length and less; 0% at half). */
    private fun pinch(packet: VisionMotionPacket, finger: Hand.Finger): Percentage2 =
        tipDistance(packet, Hand.Finger.THUMB.tip, finger.tip, Percentage2.FromValue(0.5, 0.1))

    /** Each of the four fingers' knuckle, middle and end joints against the wanted shape (null: any). */
    private fun fingers(packet: VisionMotionPacket, knuckle: Percentage2.FromValue?, middle: Percentage2.FromValue?, end: Percentage2.FromValue?): Percentage2 {
        val parts = ArrayList<Percentage2>()
        for (finger in listOf(Hand.Finger.INDEX, Hand.Finger.MIDDLE, Hand.Finger.RING, Hand.Finger.PINKIE)) {
            val distal = LandmarkName.valueOf(finger.tip.name.replace("_TIP", "_DISTAL"))
            val joints = listOf(
                knuckle to flexion(packet, LandmarkName.CAMERA_PALM_WRIST, finger.base, finger.proximalLandmark),
                middle to flexion(packet, finger.base, finger.proximalLandmark, distal),
                end to flexion(packet, finger.proximalLandmark, distal, finger.tip),
            )
            for ((shape, angle) in joints) {
                if (shape == null) continue
                parts.add(if (angle == null) Percentage2.ZERO else shape.percentOf(angle))
            }
        }
        return parts.minOrNull() ?: Percentage2.ZERO
    }

    private fun palmFacing(packet: VisionMotionPacket, range: Percentage2.FromValue): Percentage2 {
        val wrist = point(packet, LandmarkName.CAMERA_PALM_WRIST) ?: return Percentage2.ZERO
        val index = point(packet, Hand.Finger.INDEX.base) ?: return Percentage2.ZERO
        val pinkie = point(packet, Hand.Finger.PINKIE.base) ?: return Percentage2.ZERO
        val normal = (index - wrist).cross(pinkie - wrist)
        val tilt = normal.angleTo(Vector3D.PLUS_Z).degrees
        // The palm or the back of the hand may face the camera: either way the hand is on the plane.
        return range.percentOf(minOf(tilt, 180.0 - tilt))
    }

}
