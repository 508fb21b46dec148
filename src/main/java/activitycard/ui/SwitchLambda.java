package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import n1.I_2;

/**
 * Calls ActivityCountBadge again with the captured arguments. Only the first invoke argument, the
 * composer, is read.
 */
public final class SwitchLambda implements o {
    public final k_2 modifier;
    public final boolean isVisible;
    public final int count;
    public final I_2 backgroundColor;
    public final I_2 textColor;
    public final int changedFlags;
    public final int defaultFlags;

    public SwitchLambda(k_2 modifier, boolean isVisible, int count,
                        I_2 backgroundColor, I_2 textColor,
                        int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.isVisible = isVisible; this.count = count; this.backgroundColor = backgroundColor; this.textColor = textColor; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        // changedFlags gets its lowest bit set before h_2.j, e.g. 6 becomes 7. defaultFlags passes
        // unchanged.
        ActivityCardPartsKt.ActivityCountBadge(modifier, isVisible, count, backgroundColor, textColor, composer, h_2.j(changedFlags | 1), defaultFlags);
        return F_2.a;
    }
}
