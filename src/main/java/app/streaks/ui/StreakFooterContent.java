package app.streaks.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Composer callback for StreaksPagerContent. The incoming flags are ignored, and 1 always goes
 * through Bp.h_2.j.
 */
public final class StreakFooterContent implements iK.o {
    public final iK.o $content;
    public final iK.k_2 $title;
    public final Function0 $weeklyContent;
    public final List $items;
    public final long $toDayLabel;
    public final String $weeklyDays;

    public StreakFooterContent(List items, long toDayLabel, String weeklyDays, iK.k_2 title, iK.o content, Function0 weeklyContent, int changed) {
        this.$items = items;
        this.$toDayLabel = toDayLabel;
        this.$weeklyDays = weeklyDays;
        this.$title = title;
        this.$content = content;
        this.$weeklyContent = weeklyContent;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        S0.o composer = (S0.o) rawComposer;
        ((Integer) rawChanged).intValue();
        // The call is identical to StreakDayContent's, so both render the same way.
        StreaksCelebrationScreenKt.StreaksPagerContent(this.$items, this.$toDayLabel, this.$weeklyDays, this.$title, this.$content, this.$weeklyContent, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
