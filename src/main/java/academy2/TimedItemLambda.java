package academy2;

import SJ.F_2;

import academy3.AcademySection;

/**
 * Repeats TimedSection for one section at the captured timestamp.
 */
public final class TimedItemLambda implements iK.o {
    public final AcademySection section;
    public final long timestamp;
    public final iK.q_2 onItemClick;
    public final int defaults;

    public TimedItemLambda(AcademySection section, long timestamp, iK.q_2 onItemClick, int i, int defaults) {
        this.section = section;
        this.timestamp = timestamp;
        this.onItemClick = onItemClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // The flags are always a constant 1, while defaults is passed through as captured.
        AcademyScreenKt.TimedSection(this.section, this.timestamp, this.onItemClick, composer, Bp.h_2.j(1), this.defaults);
        return F_2.a;
    }
}
