package app.home.cards;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

public final class FooterRestart implements iK.o {
    public final int kind;

    /**
     * Any int value selects kind 0 (showFooter); only the no-argument constructor gives kind 1.
     */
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
                S0.o composer = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                ListScreenKt.showFooter(composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            default:
                // Kind 1 expects firstArg as a VisionMotionPacket and secondArg as a BodySide, and
                // returns the result unchanged.
                return VisionRom$Unit.indexMiddlePrimaryAngle((VisionMotionPacket) firstArg, (BodySide) secondArg);
        }
    }
}
