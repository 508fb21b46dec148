package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class SizedComposable implements iK.o {
    public final h1.k_2 style;
    public final int first;
    public final a2.f_2 shape;
    public final int flags;
    public final int extraFlags;

    /**
     * contentColor lands in style, text in first and style in shape. iconContent receives them in
     * that order.
     */
    public SizedComposable(h1.k_2 contentColor, int text, a2.f_2 style,
                           int changedFlags, int changedExtra) {
        this.style = contentColor;
        this.first = text;
        this.shape = style;
        this.flags = changedFlags;
        this.extraFlags = changedExtra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on for flags only; extraFlags is passed as stored.
        IntroComponentsKt.iconContent(this.style, this.first, this.shape, composer,
                PermissionEffects.spreadBits(this.flags | 1), this.extraFlags);
        return F_2.a;
    }
}
