package app.ui.components;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

public final class ModifierHolderLambda implements iK.o {
    public final h1.k_2 modifier;
    public final int flags;
    public final boolean enabled;
    public final float weight;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ModifierHolderLambda(h1.k_2 modifier, int flags, boolean enabled, float weight, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.enabled = enabled;
        this.weight = weight;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o)composerArg;
        // changedArg must be an Integer; a null value throws NullPointerException when unboxed.
        int intValue = ((Integer)changedArg).intValue();
        // Bit 0 is forced on and the other bits come from the stored flags, so a stored 6 becomes
        // 7. defaultFlags is forwarded unchanged.
        int changedFlags = Bp.h_2.j(this.changedFlags | 1);
        NextButtonContent.NextButtonContent(this.modifier, this.flags, this.enabled, this.weight, this.onClick, composer, changedFlags, this.defaultFlags);
        return F_2.a;
    }
}
