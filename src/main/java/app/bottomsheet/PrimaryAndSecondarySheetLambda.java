package app.bottomsheet;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Holds one set of showSheet arguments and replays them each time a composer is passed in.
 */
public final class PrimaryAndSecondarySheetLambda implements iK.o {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean expanded;

    public PrimaryAndSecondarySheetLambda(boolean visible, Function0 onDismiss, Function0 onPrimary, Function0 onSecondary, boolean expanded, int count) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        // The second argument must be a non-null Integer or the check below throws; its value is
        // never read.
        S0.o composer = (S0.o) component;
        ((Integer) other).getClass();
        int l = Bp.h_2.j(1);
        PrimaryAndSecondarySheet.showSheet(this.visible, this.onDismiss, this.onPrimary, this.onSecondary, this.expanded, composer, l);
        return F_2.a;
    }
}
