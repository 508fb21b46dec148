package app.lorralia.visualsignals;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Calls LorraLiaSessionTab with the captured states, the two label lambdas and the click and
 * long-click callbacks.
 */
public final class ChipLambda implements iK.o {
    public final boolean enabled;
    public final boolean visible;
    /**
     * Unlike enabled and visible, selected is a boxed Boolean that can be null, and it is passed
     * on as is.
     */
    public final Boolean selected;
    public final iK.k_2 onLabel;
    public final iK.k_2 offLabel;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    public ChipLambda(boolean enabled, boolean visible, Boolean selected, iK.k_2 onLabel, iK.k_2 offLabel, Function0 onClick, Function0 onLongClick, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.onLabel = onLabel;
        this.offLabel = offLabel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Boolean selected = this.selected;
        iK.k_2 onLabel = this.onLabel;
        iK.k_2 offLabel = this.offLabel;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        // flags gains bit 0 here, so 4 becomes 5.
        int changed = Bp.h_2.j(flags | 1);
        LorraLiaSessionTabKt.LorraLiaSessionTab(enabled, visible, selected, onLabel, offLabel, onClick, onLongClick, composer, changed);
        return F_2.a;
    }
}
