/*
 * Captures the arguments of one TooltipFloatingAction call so Compose can rerun it as a function
 * of Composer and Integer. The constructor stores nineteen values in public final fields. invoke()
 * passes them back in the same order with the current Composer and a freshly computed last
 * argument, then returns Unit.
 */
package com.talratix.guarda.common.ui.components.floatingactions;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;



import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FloatingActionsComposable implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    /**
     * $index and $totalChildren are both ints and sit next to each other in the call below.
     * Exchanging them would compile but pass each value into the other's slot.
     */
    public final int $index;
    public final int $totalChildren;
    public final float $spacing;
    public final float $containerElevation;
    public final long $containerColor;
    /**
     * Stored as a long, like the two color fields, and forwarded unchanged.
     */
    public final long $startOffset;
    public final int $animationDelay;
    public final int $animationDuration;
    public final float $size;
    public final int $maxLines;
    public final long $tooltipColor;
    public final Shape $textStyle;
    public final boolean $enable;
    public final boolean $open;
    /**
     * $onClick takes no arguments, while $onItemClick takes one. Both are handed on without being
     * called here.
     */
    public final Function0 $onClick;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    public final List $children;

    /**
     * Each parameter maps to the field of the same name. Any added parameter needs a field, an
     * assignment and a matching slot in the call inside invoke().
     */
    public FloatingActionsComposable(
            Modifier modifier,
            String text,
            int index,
            int totalChildren,
            float spacing,
            float containerElevation,
            long containerColor,
            long startOffset,
            int animationDelay,
            int animationDuration,
            float size,
            int maxLines,
            long tooltipColor,
            Shape textStyle,
            boolean enable,
            boolean open,
            Function0 onClick,
            kotlin.jvm.functions.Function1 onItemClick,
            List children,
            int flags)
    {
        this.$modifier = modifier;
        this.$text = text;
        this.$index = index;
        this.$totalChildren = totalChildren;
        this.$spacing = spacing;
        this.$containerElevation = containerElevation;
        this.$containerColor = containerColor;
        this.$startOffset = startOffset;
        this.$animationDelay = animationDelay;
        this.$animationDuration = animationDuration;
        this.$size = size;
        this.$maxLines = maxLines;
        this.$tooltipColor = tooltipColor;
        this.$textStyle = textStyle;
        this.$enable = enable;
        this.$open = open;
        this.$onClick = onClick;
        this.$onItemClick = onItemClick;
        this.$children = children;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // The cast throws ClassCastException for a non-Composer. The following unboxing throws for
        // a non-Integer or a null.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The last argument to TooltipFloatingAction is recomputed from RecomposeScopeImplKt.updateChangedFlags(1) on every call,
        // not taken from the incoming integer.
        int snapshotValue = RecomposeScopeImplKt.updateChangedFlags(1);

        // The call is positional: nineteen stored values, then the Composer, then the computed
        // integer. It depends on the field order matching TooltipFloatingAction's parameters
        // exactly.
        TooltipFloatingActionKt.TooltipFloatingAction(
                this.$modifier,
                this.$text,
                this.$index,
                this.$totalChildren,
                this.$spacing,
                this.$containerElevation,
                this.$containerColor,
                this.$startOffset,
                this.$animationDelay,
                this.$animationDuration,
                this.$size,
                this.$maxLines,
                this.$tooltipColor,
                this.$textStyle,
                this.$enable,
                this.$open,
                this.$onClick,
                this.$onItemClick,
                this.$children,
                composer,
                snapshotValue);

        // Function2 needs an Object result, so Unit is returned.
        return Unit.INSTANCE;
    }
}
