package app.game.screen;

import com.talratix.guarda.bluetooth.model.PositionState;

public final class PositionComposeLambda implements iK.o {
    public final Integer index;
    public final PositionState position;
    public final int flags;

    /**
     * index may be null. newWidth is stored as flags.
     */
    public PositionComposeLambda(Integer expectedHeight, PositionState pos, int newWidth) {
        this.index = expectedHeight;
        this.position = pos;
        this.flags = newWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // flags has its low bit set, so 6 becomes 7.
        GameScreens.PositionIndicator(this.index, this.position, composer, Bp.h_2.j(this.flags | 1));
        return SJ.F_2.a;
    }
}
