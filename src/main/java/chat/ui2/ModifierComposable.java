package chat.ui2;

import ui.common.PermissionEffects;

public final class ModifierComposable implements iK.o {
    public final h1.k_2 modifier;
    public final boolean isEnabled;
    public final a1.i_2 colors;
    public final int paddingStart;
    public final int paddingEnd;

    public ModifierComposable(h1.k_2 modifier, boolean isEnabled, a1.i_2 colors, int paddingStart, int paddingEnd) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.colors = colors;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S0.o composer = (S0.o) arg1;
        ((Integer) arg2).getClass();
        // paddingStart serves as the flag word with its low bit set, so 6 becomes 7. paddingEnd
        // goes to Panel unchanged as the last argument.
        int bits_changed0 = PermissionEffects.spreadBits(paddingStart | 1);
        PanelKt.Panel(modifier, isEnabled, colors, composer, bits_changed0, paddingEnd);
        return SJ.F_2.a;
    }
}
