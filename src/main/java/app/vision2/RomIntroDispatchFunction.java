/*
 * Dispatches on mode. Mode 0 computes VisionRom.Unit.chestShoulderAngle from a motion packet and a
 * body side. Mode 1 returns whatever IntroStep.nightGradient yields for a Composer and an Integer.
 * Any other mode composes GlowEffectsKt.GlowBackground.
 */
package app.vision2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep;

import app.ui6.GlowEffectsKt;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;




public final class RomIntroDispatchFunction implements Function2 {
    public final int mode;

    /**
     * The byte is ignored and the mode comes from the second argument; the single-int constructor
     * instead fixes mode 2.
     */
    public RomIntroDispatchFunction(byte ignored, int mode) {
        this.mode = mode;
    }

    public RomIntroDispatchFunction(int ignored) {
        this.mode = 2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                return VisionRom.Unit.chestShoulderAngle((VisionMotionPacket) first, (BodySide) second);
            }
            case 1: {
                // Unlike the other Compose branches, this one passes the Integer on unchanged
                // rather than through updateChangedFlags, and it returns the call's own result
                // instead of Unit.INSTANCE.
                return IntroStep.nightGradient((Composer) first, (Integer) second);
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                GlowEffectsKt.GlowBackground(composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
