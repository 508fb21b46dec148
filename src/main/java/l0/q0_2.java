package l0;

import SJ.F_2;

// Restart lambda that recomposes w0_2.a with its captured arguments.
public final class q0_2 implements iK.o {
    public final o0_2 a;
    public final o0_2.d_2 d;
    public final Object e;
    public final Object g;
    public final C_2 r;
    public final int s;

    public q0_2(o0_2 owner, o0_2.d_2 animationState, Object initialValue, Object targetValue, C_2 spec, int flags) {
        a = owner;
        d = animationState;
        e = initialValue;
        g = targetValue;
        r = spec;
        s = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        S0.o composer = (S0.o) o;
        ((Integer) o2).intValue();
        // Captured flags are ORed with 1 before Bp.h_2.j, so an s of 4 becomes 5. The composer's
        // changing value is ignored.
        int changed = Bp.h_2.j(s | 1);
        w0_2.a(a, d, e, g, r, composer, changed);
        return F_2.a;
    }
}
