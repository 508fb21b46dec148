package app.renvolin;

import ui.common.PermissionEffects;

import SJ.F_2;

import function.k_2;
import function.o;

import l1.p_2;

/**
 * Replays renvoLinOtherText with the label, flag, palette and content captured at
 * construction.
 */
public final class ScreenContentLambda implements o {
    public final String label;
    public final boolean enabled;
    public final p_2 palette;
    public final k_2 content;
    public final int changed;

    public ScreenContentLambda(String label, boolean enabled, p_2 palette, k_2 content, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.palette = palette;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).intValue();
        // o1 must be a non-null Integer or the cast and unboxing throw. The low bit is always
        // forced on: changed = 6 gives spreadBits(7).
        int $dirty = PermissionEffects.spreadBits(changed | 1);

        RenvoLinComponents.renvoLinOtherText(this.label, this.enabled, this.palette, this.content, composer, $dirty);
        return F_2.a;
    }
}
