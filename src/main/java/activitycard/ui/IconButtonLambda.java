package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import activity.card.ActivityCardConfig;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Calls ActivityIconButton again with the captured arguments. Only the first invoke argument, the
 * composer, is read.
 */
public final class IconButtonLambda implements o {
    public final ActivityCardConfig config;
    public final k_2 modifier;
    public final boolean isCompleted;
    public final boolean isEnabled;
    public final TagStyle tagStyle;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonLambda(ActivityCardConfig config, k_2 modifier,
                            boolean isCompleted, boolean isEnabled, TagStyle tagStyle,
                            Function0 onClick, int changedFlags,
                            int defaultFlags) { super(); this.config = config; this.modifier = modifier; this.isCompleted = isCompleted; this.isEnabled = isEnabled; this.tagStyle = tagStyle; this.onClick = onClick; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        // changedFlags has its lowest bit set before h_2.j (e.g. 2 becomes 3), while defaultFlags
        // passes unchanged as the last argument.
        ActivityCardKt.ActivityIconButton(config, modifier, isCompleted, isEnabled, tagStyle, onClick, composer, h_2.j(changedFlags | 1), defaultFlags);
        return F_2.a;
    }
}
