package app.badges4;

import SJ.F_2;
import java.util.List;

/**
 * Forwards to BadgesGroupedAnimated with the stored values.
 */
public final class ListComposable implements iK.o {
    public final boolean enabled;
    public final int flags;
    public final long duration;
    public final List items;
    public final h1.k_2 state;

    public ListComposable(h1.k_2 state, boolean enabled, List items, long duration, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.items = items;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Only flags is altered, by setting its lowest bit, before the call.
        BadgesGroupedKt.BadgesGroupedAnimated(this.state, this.enabled, this.items, this.duration, composer, Bp.h_2.j(this.flags | 1));
        return F_2.a;
    }
}
