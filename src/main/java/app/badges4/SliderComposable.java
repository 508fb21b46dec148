/*
 * Carries the twelve inputs of SlidingComponentsAnimationKt.SlidingComponentsAnimation, plus two
 * flag ints, and replays that call when invoked with a Composer and an Integer. The values are
 * forwarded in constructor order, whatever their field names say. flags is OR'd with 1 and passed
 * through updateChangedFlags as the changed mask. flags2 is passed last, unchanged.
 */
package app.badges4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import h1.g_2;
import kotlin.jvm.functions.Function0;
import app.animation.j_2;

public final class SliderComposable implements Function2 {
    /**
     * end, modifier and trackEnd share the type Alignment, so swapping two of them at construction
     * compiles without error and only changes which slot each fills in the forwarded call.
     */
    public final Alignment end;
    public final int flags;
    public final int flags2;
    public final j_2 colors;
    public final boolean enabled;
    public final Alignment modifier;
    public final Function0 onChange;
    public final g_2 readOnly;
    public final boolean state;
    public final Modifier start;
    public final ComposableLambda thumb;
    public final ComposableLambda track;
    public final Alignment trackEnd;
    public final Boolean trackStart;

    /**
     * The parameter order is the call order in invoke. Keep the two in step when adding or moving
     * a parameter.
     */
    public SliderComposable(Modifier start, Alignment end, Alignment modifier, g_2 readOnly, Alignment trackEnd, boolean state, boolean enabled, Boolean trackStart, j_2 colors, Function0 onChange, ComposableLambda thumb, ComposableLambda track, int flags, int flags2) {
        this.start = start;
        this.end = end;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.trackEnd = trackEnd;
        this.state = state;
        this.enabled = enabled;
        this.trackStart = trackStart;
        this.colors = colors;
        this.onChange = onChange;
        this.thumb = thumb;
        this.track = track;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        Modifier startModifier = this.start;
        SlidingComponentsAnimationKt.SlidingComponentsAnimation(startModifier, this.end, this.modifier, this.readOnly, this.trackEnd, this.state, this.enabled, this.trackStart, this.colors, this.onChange, this.thumb, this.track, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
        return Unit.INSTANCE;
    }
}
