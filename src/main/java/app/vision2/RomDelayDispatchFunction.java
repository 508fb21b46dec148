/*
 * Acts as one of two unrelated Function2 values, chosen by constructor. The no-argument form
 * computes VisionRom.Unit.middleRingPrimaryAngle from a motion packet and a body side. The int
 * form composes MfaSetupKt.SetupContent from a Composer and an Integer.
 */
package app.vision2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;



import mfa.change.ui.MfaSetupKt;


public final class RomDelayDispatchFunction implements Function2 {
    public final int mode;

    /**
     * The argument is ignored; any int selects mode 1.
     */
    public RomDelayDispatchFunction(int ignored) {
        this.mode = 1;
    }

    public RomDelayDispatchFunction() {
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            // Arguments must match the mode: passing a Composer here, or a packet to mode 1, fails
            // a cast.
            case 0: {
                return VisionRom.Unit.middleRingPrimaryAngle((VisionMotionPacket) first, (BodySide) second);
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                MfaSetupKt.SetupContent(composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
