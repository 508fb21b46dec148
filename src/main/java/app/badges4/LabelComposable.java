/*
 * Stores the arguments of AnimationsKt.Crossfade and replays them when invoked with a Composer.
 * The call keeps constructor order for value, state, style, text and modifier. flags is OR'd with
 * 1 and run through updateChangedFlags, and flags2 is passed last unchanged.
 */
package app.badges4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.animation.C_2;

public final class LabelComposable implements Function2 {
    public final int flags;
    public final int flags2;
    public final ComposableLambda modifier;
    public final Modifier state;
    public final C_2 style;
    public final String text;
    public final Object value;

    public LabelComposable(Object value, Modifier state, C_2 style, String text, ComposableLambda modifier, int flags, int flags2) {
        this.value = value;
        this.state = state;
        this.style = style;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        AnimationsKt.Crossfade(this.value, this.state, this.style, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
        return Unit.INSTANCE;
    }
}
