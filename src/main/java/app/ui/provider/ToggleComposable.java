package app.ui.provider;

import SJ.F_2;

import function.o;

import kotlin.jvm.functions.Function0;

public final class ToggleComposable implements o {
    public final boolean isVisible;
    public final Function0 onDismiss;

    /**
     * flags is not stored.
     */
    public ToggleComposable(int flags, Function0 onDismiss, boolean isVisible) {
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // j always receives 1.
        int updatedFlags = Bp.h_2.j(1);
        CallSectionComponents.CallDismissDialog(isVisible, onDismiss, composer, updatedFlags);
        return F_2.a;
    }
}
