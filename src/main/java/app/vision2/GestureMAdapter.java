/*
 * Exposes VisionGesture.Unit.gestureM as an untyped TwoArgFunction that takes a motion packet and
 * then a body side.
 */
package app.vision2;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionGesture;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

import app.util.functions.TwoArgFunction;

public final class GestureMAdapter implements TwoArgFunction {
    @Override
    public final Object apply(Object packet, Object side) {
        // Arguments of the wrong type or in the wrong order fail the casts with
        // ClassCastException.
        return VisionGesture.Unit.gestureM((VisionMotionPacket) packet, (BodySide) side);
    }
}
