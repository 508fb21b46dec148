package app.badges4;

import SJ.F_2;
import h1.e_2;
import h1.g_2;
import kotlin.jvm.functions.Function0;
import app.animation.j_2;

/**
 * Forwards twelve stored values to SlidingComponentsAnimation in constructor order.
 */
public final class SliderComposable implements iK.o {
    public final e_2 end;
    public final int flags;
    public final int flags2;
    public final j_2 colors;
    public final boolean enabled;
    public final e_2 modifier;
    public final Function0 onChange;
    public final g_2 readOnly;
    public final boolean state;
    public final h1.k_2 start;
    public final a1.i_2 thumb;
    public final a1.i_2 track;
    public final e_2 trackEnd;
    /**
     * trackStart is a boxed Boolean, so it may be null; it is passed on as is.
     */
    public final Boolean trackStart;

    public SliderComposable(h1.k_2 start, e_2 end, e_2 modifier, g_2 readOnly, e_2 trackEnd, boolean state, boolean enabled, Boolean trackStart, j_2 colors, Function0 onChange, a1.i_2 thumb, a1.i_2 track, int flags, int flags2) {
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
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        h1.k_2 startModifier = this.start;
        // flags is masked with its lowest bit set; flags2 is passed unchanged.
        SlidingComponentsAnimationKt.SlidingComponentsAnimation(startModifier, this.end, this.modifier, this.readOnly, this.trackEnd, this.state, this.enabled, this.trackStart, this.colors, this.onChange, this.thumb, this.track, composer, Bp.h_2.j(this.flags | 1), this.flags2);
        return F_2.a;
    }
}
