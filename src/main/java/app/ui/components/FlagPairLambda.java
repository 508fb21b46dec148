package app.ui.components;

import SJ.F_2;

public final class FlagPairLambda implements iK.o {
    public final int flagA;
    public final int flagB;
    public final boolean enabled;

    /**
     * The third int is not kept. Only flagA, flagB and enabled reach the call.
     */
    public FlagPairLambda(int flagA, int flagB, int changed, boolean enabled) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        int changedFlags = Bp.h_2.j(1);
        // Here the flag value comes before composer and enabled goes last.
        CounterHeader.showCounterHeader(this.flagA, this.flagB, changedFlags, composer, this.enabled);
        return F_2.a;
    }
}
