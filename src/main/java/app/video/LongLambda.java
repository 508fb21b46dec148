package app.video;

import SJ.F_2;

import function.o;

public final class LongLambda implements o {
    public final long duration;
    public final int flags;

    public LongLambda(long duration, int flags) {
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // flags gets bit 0 forced on before Bp.h_2.j, so 2 becomes 3.
        VideoScreenKt.DurationText(this.duration, composer, Bp.h_2.j(this.flags | 1));
        return F_2.a;
    }
}
