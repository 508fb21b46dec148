package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import activity.card.ActivityCardConfig;

import function.o;

/**
 * Calls ActivityBadge again with the captured arguments and the composer from the first invoke
 * argument.
 */
public final class BadgeLambda implements o {
    public final ActivityCardConfig config;
    public final float aspectRatio;
    public final iK.k_2 modifier;
    public final int changedFlags;

    public BadgeLambda(ActivityCardConfig config, float aspectRatio, iK.k_2 modifier,
                       int changedFlags) { super(); this.config = config; this.aspectRatio = aspectRatio; this.modifier = modifier; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        // Setting the lowest bit turns changedFlags 0 into 1.
        ActivityCardPartsKt.ActivityBadge(config, aspectRatio, modifier, composer, h_2.j(changedFlags | 1));
        return F_2.a;
    }
}
