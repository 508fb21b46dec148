package com.talratix.guarda.common.ui.components.floatingactions;

import kotlin.Unit;

import function.o;

import n1.i0_2;

import java.util.List;

/**
 * Holds the arguments of one TooltipContainer call and replays them on every invoke with the
 * supplied composer.
 */
public final class ActionsListComposable implements o {
    public final h1.k_2 $modifier;
    public final i0_2 $textStyle;
    public final float $maxWidth;
    public final int $maxLines;
    public final boolean $open;
    public final long $containerColor;
    public final List $items;
    public final a1.i_2 $content;

    /**
     * flags is accepted but never stored.
     */
    public ActionsListComposable(h1.k_2 modifier, i0_2 textStyle, float maxWidth, int maxLines, boolean open,
                                       long containerColor, List items, a1.i_2 content,
                                       int flags) {
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$maxWidth = maxWidth;
        this.$maxLines = maxLines;
        this.$open = open;
        this.$containerColor = containerColor;
        this.$items = items;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // The second argument must be an Integer or the cast throws; its value is then unused.
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        // The final argument to TooltipContainer is recomputed from Bp.h_2.j(12582913) on each
        // call rather than taken from the incoming integer.
        int snapshotValue = Bp.h_2.j(12582913);

        TooltipFloatingActionKt.TooltipContainer(
                this.$modifier,
                this.$textStyle,
                this.$maxWidth,
                this.$maxLines,
                this.$open,
                this.$containerColor,
                this.$items,
                this.$content,
                composer,
                snapshotValue);

        return Unit.INSTANCE;
    }

}
