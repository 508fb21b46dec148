package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import activity.card.ActivityCardConfig;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Calls ActivityChip again with the captured arguments. Only the first invoke argument, the
 * composer, is read.
 */
public final class ChipLambda implements o {
    public final ActivityCardConfig config;
    public final boolean showTags;
    public final k_2 modifier;
    public final boolean enabled;
    public final TagStyle tagStyle;
    public final Function0 onClick;
    public final int changedFlags;

    public ChipLambda(ActivityCardConfig config, boolean showTags, k_2 modifier,
                      boolean enabled, TagStyle tagStyle, Function0 onClick,
                      int changedFlags) { super(); this.config = config; this.showTags = showTags; this.modifier = modifier; this.enabled = enabled; this.tagStyle = tagStyle; this.onClick = onClick; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        // ORing 1 sets the lowest bit, so changedFlags 4 becomes 5 and 5 stays 5.
        ActivityCardKt.ActivityChip(config, showTags, modifier, enabled, tagStyle, onClick, composer, h_2.j(changedFlags | 1));
        return F_2.a;
    }
}
