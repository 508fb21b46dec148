/*
 * Adapts iconContent to Function2. It captures a Modifier, an int, a Dp and two flag words, so the
 * icon can be rendered later with the same arguments.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class SizedComposable implements Function2 {
    public final Modifier style;
    public final int first;
    public final Dp shape;
    public final int flags;
    public final int extraFlags;

    /**
     * Fields are assigned by position, not by name: contentColor goes into style, text into first
     * and style into shape.
     */
    public SizedComposable(Modifier contentColor, int text, Dp style,
                           int changedFlags, int changedExtra) {
        this.style = contentColor;
        this.first = text;
        this.shape = style;
        this.flags = changedFlags;
        this.extraFlags = changedExtra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only flags gets bit 0 set and is run through updateChangedFlags, so 8 becomes 9.
        // extraFlags is passed raw as the last argument.
        IntroComponentsKt.iconContent(this.style, this.first, this.shape, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
