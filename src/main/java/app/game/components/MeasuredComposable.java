package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class MeasuredComposable implements iK.o {
    public final int first;
    public final int second;
    public final float weight;
    public final h1.e_2.c_2 colors;
    public final a2.f_2 shape;
    public final int flags;
    public final int extraFlags;

    /**
     * text is stored in colors and fontSize in shape. invoke passes them on in that order.
     */
    public MeasuredComposable(int resId, int label, float weightValue, h1.e_2.c_2 text,
                              a2.f_2 fontSize, int changedFlags, int changedExtra) {
        this.first = resId;
        this.second = label;
        this.weight = weightValue;
        this.colors = text;
        this.shape = fontSize;
        this.flags = changedFlags;
        this.extraFlags = changedExtra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Only flags gets bit 0 set before spreading; extraFlags passes as given. Swapping the two
        // would change what showIconWithText receives.
        GameScreenComponentsKt.showIconWithText(this.first, this.second, this.weight, this.colors,
                this.shape, composer,
                PermissionEffects.spreadBits(this.flags | 1), this.extraFlags);
        return F_2.a;
    }
}
