package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater;

public final class PulsingScannerLambda implements o {
    public final boolean $animate;
    public final TargetPositionUpdater.TargetPosition $scanner;
    public final boolean $visible;

    public PulsingScannerLambda(boolean animate, boolean visible, TargetPositionUpdater.TargetPosition scanner, int changed) {
        this.$animate = animate;
        this.$visible = visible;
        this.$scanner = scanner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Calls PulsingIconKt.PulsingIcon, the form that takes a target position, not the
        // PulsingIcon.PulsingIcon used by PulsingIconLambda. changed is ignored in favour of a
        // fixed 1.
        PulsingIconKt.PulsingIcon(this.$animate, this.$visible, this.$scanner, (S0.o) p1, h_2.j(1));
        return F_2.a;
    }
}
