package app.sessionsetup;

import com.talratix.guarda.cv.session.ui.components.FramingScanner;

/**
 * Re-invokes FramingScannerSection with its captured state, scale and modifier.
 */
public final class FramingScannerSection implements iK.o {
    public final int $$changed;
    public final h1.k_2 $modifier;
    public final float $scale;
    public final FramingScanner.BarRange $state;

    public FramingScannerSection(FramingScanner.BarRange $state, float $scale, h1.k_2 $modifier, int $$changed) {
        this.$state = $state;
        this.$scale = $scale;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // For example, a $$changed of 4 is passed to j as 5.
        FramingScannerKt.FramingScannerSection(this.$state, this.$scale, this.$modifier, (S0.o) p1, Bp.h_2.j(this.$$changed | 1));
        return SJ.F_2.a;
    }
}
