package app.orders.status;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes ActionButtons. The flags always come from the constant 1, not from a stored value.
 */
public final class ButtonsLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ButtonsLambda(h1.k_2 modifier, boolean enabled, Function0 onConfirm, Function0 onDismiss, int i) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = Bp.h_2.j(1);
        ActionButtonsKt.ActionButtons(this.modifier, this.enabled, this.onConfirm, this.onDismiss, composer, updateChangedFlags);
        return SJ.F_2.a;
    }
}
