/*
 * Serves two unrelated Function2 roles, chosen by kind. Kind 0 re-runs ListScreenKt.showFooter on
 * a Composer. Kind 1 forwards a VisionMotionPacket and a BodySide to
 * VisionRom$Unit.indexMiddlePrimaryAngle and returns its result instead of Unit.INSTANCE.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

public final class FooterRestart implements Function2 {
    /**
     * Set to 0 by the int constructor, whose int is dropped, and to 1 by the no-argument
     * constructor.
     */
    public final int kind;

    public FooterRestart(int unused) {
        this.kind = 0;
    }

    public FooterRestart() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ListScreenKt.showFooter(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so firstArg and secondArg must be a
                // VisionMotionPacket and a BodySide or the casts throw.
                return VisionRom$Unit.indexMiddlePrimaryAngle((VisionMotionPacket) firstArg, (BodySide) secondArg);
        }
    }
}
