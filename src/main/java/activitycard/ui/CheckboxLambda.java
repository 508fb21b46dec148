package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import activity.card.ActivityCardConfig;

import h1.k_2;

import function.o;

/**
 * Calls ActivityCheckbox again. The constructor takes changedFlags first, matching the flag-first
 * call order below.
 */
public final class CheckboxLambda implements o {
    public final k_2 modifier;
    public final ActivityCardConfig config;
    public final boolean enabled;
    public final int changedFlags;

    public CheckboxLambda(int changedFlags, k_2 modifier, ActivityCardConfig config,
                          boolean enabled) { super(); this.modifier = modifier; this.config = config; this.enabled = enabled; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        // Setting the lowest bit turns changedFlags 4 into 5.
        ActivityCardPartsKt.ActivityCheckbox(h_2.j(changedFlags | 1), composer, modifier, config, enabled);
        return F_2.a;
    }
}
