package app.ui.components;

import SJ.F_2;

public final class IntFlagLambda implements iK.o {
    public final int flags;

    public IntFlagLambda(int flags, int changed) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Only bit 0 is set. The flags field reaches CardContainer as data and is not merged into
        // this value.
        int changedFlags = Bp.h_2.j(1);
        CardContainer.CardContainer(this.flags, composer, changedFlags);
        return F_2.a;
    }
}
