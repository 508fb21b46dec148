/*
 * Captures the arguments of one TooltipContainer call so Compose can replay it as a two-argument
 * function of Composer and Integer. The constructor copies eight of its arguments into public
 * final fields. invoke() forwards those same values on every call together with the current
 * Composer, then returns Unit.
 */
package com.talratix.guarda.common.ui.components.floatingactions;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;



import java.util.List;

public final class ActionsListComposable implements Function2 {
    public final Modifier $modifier;
    /**
     * Typed as Shape despite its name, and passed as TooltipContainer's second argument.
     */
    public final Shape $textStyle;
    public final float $maxWidth;
    public final int $maxLines;
    public final boolean $open;
    public final long $containerColor;
    public final List $items;
    public final ComposableLambda $content;

    /**
     * Field values are fixed here, so every later invoke() reuses exactly these arguments.
     */
    public ActionsListComposable(Modifier modifier, Shape textStyle, float maxWidth, int maxLines, boolean open,
                                       long containerColor, List items, ComposableLambda content,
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
        // Throws ClassCastException if the first argument is not a Composer. The unboxing below
        // throws ClassCastException on a non-Integer and NullPointerException on null.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The final argument to TooltipContainer is recomputed from RecomposeScopeImplKt.updateChangedFlags(12582913) on each
        // call rather than taken from the incoming integer.
        int snapshotValue = RecomposeScopeImplKt.updateChangedFlags(12582913);

        // Arguments are positional, so field order here must match TooltipContainer's parameter
        // list. Swapping two same-typed values, such as the float and int pair, would still
        // compile.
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

        // Unit serves as the Object result that Function2 requires.
        return Unit.INSTANCE;
    }

}
