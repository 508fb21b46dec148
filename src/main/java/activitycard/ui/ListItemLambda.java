package activitycard.ui;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import java.util.List;

/**
 * Calls TagList again with the captured arguments. Only the first invoke argument, the composer,
 * is read.
 */
public final class ListItemLambda implements o {
    public final k_2 modifier;
    public final List tags;
    public final TagStyle tagStyle;
    public final boolean showAll;
    public final int changedFlags;
    public final int defaultFlags;

    public ListItemLambda(k_2 modifier, List tags,
                          TagStyle tagStyle, boolean showAll, int changedFlags, int defaultFlags) { super(); this.modifier = modifier; this.tags = tags; this.tagStyle = tagStyle; this.showAll = showAll; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final S0.o composer = (S0.o) p1;
        // changedFlags gets its lowest bit set (e.g. 2 becomes 3), while defaultFlags is forwarded
        // unchanged.
        TagListKt.TagList(modifier, tags, tagStyle, showAll, composer, h_2.j(changedFlags | 1), defaultFlags);
        return F_2.a;
    }
}
