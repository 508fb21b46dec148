package app.streaks.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Composer callback for StreaksPagerContent that decides from the incoming flags whether to emit
 * content.
 */
public final class StreakHeaderContent implements iK.o {
    public final iK.o $content;
    public final iK.k_2 $title;
    public final Function0 $weeklyContent;
    public final List $items;
    public final long $toDayLabel;
    public final String $weeklyDays;

    public StreakHeaderContent(List items, long toDayLabel, String weeklyDays, iK.k_2 title, iK.o content, Function0 weeklyContent) {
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
        int changed = ((Integer) rawChanged).intValue();
        // The second argument is false only when the low two bits equal 2, e.g. changed 6 (6 & 3
        // == 2). Changed 3 gives true.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            // Passes 0 as flags, unlike the sibling callbacks, which pass Bp.h_2.j(1).
            StreaksCelebrationScreenKt.StreaksPagerContent(this.$items, this.$toDayLabel, this.$weeklyDays, this.$title, this.$content, this.$weeklyContent, composer, 0);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
