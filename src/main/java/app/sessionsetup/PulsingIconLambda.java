package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

public final class PulsingIconLambda implements o {
    public final boolean $animate;

    /**
     * changed comes first here and is not stored, so invoke always passes flag 1.
     */
    public PulsingIconLambda(int changed, boolean animate, boolean visible) {
        this.$animate = animate;
        this.$visible = visible;
    }

    public final boolean $visible;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        PulsingIcon.PulsingIcon(this.$animate, this.$visible, (S0.o) p1, h_2.j(1));
        return F_2.a;
    }
}
