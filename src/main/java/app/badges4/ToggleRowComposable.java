/*
 * Replays AnimatedVisibilityImpl.AnimatedVisibility with six captured values when invoked with a
 * Composer. Unlike the other wrappers, it builds the changed mask from the constant 200065 instead
 * of a stored field. Whatever the caller's changed bits were, the same value reaches
 * updateChangedFlags.
 */
package app.badges4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import k0.G0_2;
import k0.I0_2;

public final class ToggleRowComposable implements Function2 {
    public final G0_2 colors;
    public final boolean enabled;
    public final ComposableLambda modifier;
    public final I0_2 shape;
    public final Modifier state;
    public final String text;

    public ToggleRowComposable(boolean enabled, Modifier state, G0_2 colors, I0_2 shape, String text, ComposableLambda modifier, int i) {
        this.enabled = enabled;
        this.state = state;
        this.colors = colors;
        this.shape = shape;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The six values go in constructor order, with no ints in between.
        AnimatedVisibilityImpl.AnimatedVisibility(this.enabled, this.state, this.colors, this.shape, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(200065));
        return Unit.INSTANCE;
    }
}
