package l0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



// Restart lambda that recomposes w0_2.a with its captured arguments.
public final class q0_2 implements Function2 {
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
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Captured flags are ORed with 1 before RecomposeScopeImplKt.updateChangedFlags, so an s of 4 becomes 5. The composer's
        // changing value is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(s | 1);
        w0_2.a(a, d, e, g, r, composer, changed);
        return Unit.INSTANCE;
    }
}
