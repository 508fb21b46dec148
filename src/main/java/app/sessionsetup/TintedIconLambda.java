package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

public final class TintedIconLambda implements o {
    public final boolean $enabled;

    /**
     * changed is not stored, so invoke always passes the fixed flag 1.
     */
    public TintedIconLambda(boolean enabled, int changed) {
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        SessionSetupComposables.RenderTintedIcon(this.$enabled, (S0.o) p1, h_2.j(1));
        return F_2.a;
    }
}
