/*
 * Exposes VisionGesture.Unit.gestureS as an untyped TwoArgFunction that takes a motion packet and
 * then a body side.
 */
package app.vision2;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionGesture;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

import app.util.functions.TwoArgFunction;

public final class GestureSAdapter implements TwoArgFunction {
    @Override
    public final Object apply(Object packet, Object side) {
        // Arguments of the wrong type or in the wrong order fail the casts with
        // ClassCastException.
        return VisionGesture.Unit.gestureS((VisionMotionPacket) packet, (BodySide) side);
    }
}
