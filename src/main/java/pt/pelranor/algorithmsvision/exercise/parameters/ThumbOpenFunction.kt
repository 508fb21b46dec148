package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import app.util.functions.TwoArgFunction
import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class ThumbOpenFunction : TwoArgFunction<Any, Any, Any> {
    override fun apply(packetObject: Any, sideObject: Any): Any {
        // Both casts throw ClassCastException if the arguments are not a VisionMotionPacket and a
        // BodySide.
        val packet = packetObject as VisionMotionPacket
        val side = sideObject as BodySide

        // Validates the thumb angular position.
        val thumbBase = packet.getPosition(LandmarkName.CAMERA_THUMB_BASE)
        val thumbTip = packet.getPosition(LandmarkName.CAMERA_THUMB_TIP)

        // Index and middle finger bases.
        val indexBase = packet.getPosition(LandmarkName.CAMERA_INDEX_BASE)
        val middleBase = packet.getPosition(LandmarkName.CAMERA_MIDDLE_BASE)

        // Points relatively to thumb base.
        val thumbOrigin = thumbTip - thumbBase
        val indexOrigin = indexBase - thumbBase
        val middleOrigin = middleBase - thumbBase

        // Computes and stores angles.
        val thumbIndexAngle = thumbOrigin.angleTo(indexOrigin)
        val thumbMiddleAngle = thumbOrigin.angleTo(middleOrigin)
        val indexMiddleAngle = indexOrigin.angleTo(middleOrigin)

        // Open when the thumb-middle angle exceeds the thumb-index angle and twice the index-middle angle.
        return if (thumbMiddleAngle.isGreaterThan(thumbIndexAngle) && thumbMiddleAngle.isGreaterThan(Angle.fromDegrees(indexMiddleAngle.degrees * 2.0))) Percentage2.HUNDRED else Percentage2.ZERO
    }
}
