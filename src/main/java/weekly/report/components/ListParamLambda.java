package weekly.report.components;

import java.util.List;

public final class ListParamLambda implements iK.o {
    public final boolean $delayVisible;
    public final long $userId;
    public final iK.k_2 $palette;
    public final Object $sessions;
    public final int $$changed;
    public final h1.k_2 $modifier;

    public ListParamLambda(final h1.k_2 modifier, final boolean z, final List list, final long j, final iK.k_2 function1, final int i) {
        this.$modifier = modifier;
        this.$delayVisible = z;
        this.$sessions = list;
        this.$userId = j;
        this.$palette = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing obj2 and discarding the value still fails fast: a null or non-Number argument
        // throws before anything is drawn.
        S0.o composer = (S0.o) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on before the flags are passed, e.g. a stored 6 is passed as
        // j(7) and a stored 7 stays 7.
        ProgressReportSection.ProgressReportItems(this.$modifier, this.$delayVisible, (List) this.$sessions, this.$userId, this.$palette, composer, Bp.h_2.j(this.$$changed | 1));
        return SJ.F_2.a;
    }
}
