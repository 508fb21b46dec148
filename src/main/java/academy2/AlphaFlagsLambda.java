package academy2;

import SJ.F_2;

public final class AlphaFlagsLambda implements iK.o {
    public final float value;
    public final int defaults;

    public AlphaFlagsLambda(float value, int i, int defaults) {
        this.value = value;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Argument order differs from the other classes here: value, flags, defaults, and the
        // composer last.
        AcademyScreenKt.AlphaContent(this.value, Bp.h_2.j(1), this.defaults, composer);
        return F_2.a;
    }
}
