/*
 * Dispatches on mode to one of three calls. Mode 0 returns VisionRom.Unit.thumbIndexAngle for a
 * motion packet and a body side. Mode 1 composes SupportScreenKt.SectionDivider, and any other
 * mode composes BadgeListKt.BadgeDivider; these last two take a Composer and an Integer.
 */
package app.vision2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation13.SupportScreenKt;

import app.ui.badge2.BadgeListKt;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;




public final class RomDispatchFunction implements Function2 {
    public final int mode;

    public RomDispatchFunction() {
        this.mode = 0;
    }

    /**
     * The first int is ignored and the second becomes the mode, so a call such as (5, 0) also
     * selects the angle function.
     */
    public RomDispatchFunction(int ignored, int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                return VisionRom.Unit.thumbIndexAngle((VisionMotionPacket) first, (BodySide) second);
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportScreenKt.SectionDivider(composer, mask);
                return Unit.INSTANCE;
            }
            // Every mode except 0 and 1 reaches this branch, for example 2.
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                BadgeListKt.BadgeDivider(composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
