package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

/**
 * Calls MetaInformationItem again with the captured arguments. iconRes is a boxed Integer and is
 * passed as is.
 */
public final class ButtonLambda implements o {
    public final k_2 modifier;
    public final String title;
    public final Integer iconRes;
    public final MetaInformationItemStyle style;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonLambda(k_2 modifier, String title, Integer iconRes,
                        MetaInformationItemStyle style, int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.title = title; this.iconRes = iconRes; this.style = style; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final S0.o composer = (S0.o) p1;
        // changedFlags gets its lowest bit set before h_2.j, while defaultFlags is forwarded
        // unchanged.
        MetaInformationItemKt.MetaInformationItem(modifier, title, iconRes, style, composer, h_2.j(this.changedFlags | 1), defaultFlags);
        return F_2.a;
    }
}
