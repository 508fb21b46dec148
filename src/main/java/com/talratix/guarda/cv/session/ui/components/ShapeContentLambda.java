/*
 * Holds an expanded flag, four floats, two Function1 values, an int of flags and a
 * ComposableLambda, and calls AnimatedEnter with them when invoked. The caller's changedBits are
 * kept and forwarded with bit 0 set.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import app.game.components.SessionUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeContentLambda implements Function2 {
    public final boolean expanded;
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    public final float strokeWidth;
    public final Function1 background;
    public final Function1 foreground;
    /**
     * Passed to AnimatedEnter as an ordinary argument, not merged into the changed mask.
     */
    public final int flags;
    /**
     * Typed as the Compose runtime's ComposableLambda rather than a plain Function, and handed
     * over as given.
     */
    public final ComposableLambda modifier;
    public final int changedBits;

    public ShapeContentLambda(boolean expanded, float offsetX, float offsetY, float radius, float strokeWidth,
                              Function1 background, Function1 foreground, int flags, ComposableLambda modifier, int changedBits) {
        this.expanded = expanded;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.background = background;
        this.foreground = foreground;
        this.flags = flags;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // o1 must be an Composer and o2 a non-null Integer, or the cast or unboxing throws before
        // AnimatedEnter runs.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // For changedBits 16, the mask handed on is updateChangedFlags(17).
        int j = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The four floats are adjacent and share a type, so reordering them would still compile
        // but pass the wrong values.
        SessionUtilsKt.AnimatedEnter(expanded,  offsetX,  offsetY,  radius,  strokeWidth,
                background,  foreground,  flags,
                modifier, composer, j);
        return Unit.INSTANCE;
    }
}
