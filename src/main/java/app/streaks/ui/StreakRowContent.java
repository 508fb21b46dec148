package app.streaks.ui;

import java.util.List;

/**
 * Composer callback that re-invokes StreaksPager with the captured state, title, items and
 * content.
 */
public final class StreakRowContent implements iK.o {
    public final iK.k_2 $content;
    public final h1.k_2 $state;
    public final y0.b_2 $title;
    public final List $items;
    public final long $toDayLabel;
    public final String $weeklyDays;

    public StreakRowContent(h1.k_2 state, y0.b_2 title, List items, long toDayLabel, String weeklyDays, iK.k_2 content, int changed) {
        this.$state = state;
        this.$title = title;
        this.$items = items;
        this.$toDayLabel = toDayLabel;
        this.$weeklyDays = weeklyDays;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        S0.o composer = (S0.o) rawComposer;
        ((Integer) rawChanged).intValue();
        // Always passes Bp.h_2.j(1), whatever flags arrive.
        StreaksCelebrationScreenKt.StreaksPager(this.$state, this.$title, this.$items, this.$toDayLabel, this.$weeklyDays, this.$content, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
