package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import activity.card.ActivityCardConfig;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Calls ItemCard again with the captured arguments. The second invoke argument is unused.
 */
public final class OutlinedFieldLambda implements o {
    public final k_2 modifier;
    public final ActivityCardConfig config;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public OutlinedFieldLambda(k_2 modifier, ActivityCardConfig config,
                               boolean enabled, Function0 onClick,
                               int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.config = config; this.enabled = enabled; this.onClick = onClick; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        // changedFlags gets its lowest bit set before h_2.j, while defaultFlags is forwarded
        // unchanged.
        ItemCardKt.ItemCard(modifier, config, enabled, onClick, (S0.o) c, h_2.j(changedFlags | 1), defaultFlags);
        return F_2.a;
    }
}
