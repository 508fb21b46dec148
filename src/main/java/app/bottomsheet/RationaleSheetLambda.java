package app.bottomsheet;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import permission.PermissionInformation;

/**
 * Replays one RationaleSheet call against each composer passed in.
 */
public final class RationaleSheetLambda implements iK.o {
    public final boolean visible;
    public final Function0 onDismiss;
    public final PermissionInformation information;
    public final int changed;

    public RationaleSheetLambda(boolean visible, Function0 onDismiss, PermissionInformation information, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.information = information;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        // intValue on the next line throws on a null or non-Integer second argument.
        S0.o composer = (S0.o) component;
        ((Integer) other).intValue();
        // Bit 0 is forced on, e.g. changed 2 gives 3.
        int l = Bp.h_2.j(this.changed | 1);
        PermissionRationaleKt.RationaleSheet(this.visible, this.onDismiss, this.information, composer, l);
        return F_2.a;
    }
}
