package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import activity.card.ActivityCardConfig;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Calls ActivitySurface again with the captured arguments. The second invoke argument is unused.
 */
public final class SurfaceLambda implements o {
    public final k_2 modifier;
    public final boolean isCompleted;
    public final ActivityCardConfig config;
    public final Function0 onClick;
    public final int changedFlags;

    public SurfaceLambda(k_2 modifier, boolean isCompleted, ActivityCardConfig config,
                         Function0 onClick, int changedFlags) { super(); this.modifier = modifier; this.isCompleted = isCompleted; this.config = config; this.onClick = onClick; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        // ORing 1 sets the lowest bit, e.g. changedFlags 8 becomes 9.
        ActivityCardPartsKt.ActivitySurface(modifier, isCompleted, config, onClick, composer, h_2.j(changedFlags | 1));
        return F_2.a;
    }
}
