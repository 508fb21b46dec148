package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class FloatStyleComposable implements iK.o {
    public final float value;
    public final h1.k_2 style;
    public final int flags;

    /**
     * changedFlags is the second argument and style the third. invoke reorders them for
     * sliderSection.
     */
    public FloatStyleComposable(float value, int changedFlags, h1.k_2 style) {
        this.value = value;
        this.style = style;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Order is value, flags, composer, style. flags has bit 0 set, e.g. 0 becomes 1.
        SliderSectionKt.sliderSection(this.value, PermissionEffects.spreadBits(this.flags | 1),
                composer, this.style);
        return F_2.a;
    }
}
