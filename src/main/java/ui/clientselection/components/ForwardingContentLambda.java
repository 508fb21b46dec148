package ui.clientselection.components;

import kotlin.jvm.functions.Function0;

import v0.F_2;

/**
 * Forwards the captured arguments unchanged to ClientListKt.ClientListSearch.
 */
public final class ForwardingContentLambda implements iK.o {
    public final F_2 style;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final iK.k_2 onToggle;
    public final Function0 onDismiss;
    public final iK.k_2 onSelect;
    public final int flags;

    public ForwardingContentLambda(
            F_2 style, boolean isChecked, boolean isEnabled,
            iK.k_2 onToggle, Function0 onDismiss, iK.k_2 onSelect, int flags) {
        this.style = style;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming changed value is ignored apart from its type check. The stored flags get
        // bit 0 set before Bp.h_2.j is applied. For example, flags 6 becomes 7.
        int changedFlags = Bp.h_2.j(this.flags | 1);
        ClientListSearchKt.ClientListSearch(this.style, this.isChecked, this.isEnabled,
                this.onToggle, this.onDismiss, this.onSelect, composer, changedFlags);
        return SJ.F_2.a;
    }
}
