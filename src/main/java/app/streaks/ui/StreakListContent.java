package app.streaks.ui;

import com.talratix.guarda.domain.streaks.BackgroundType;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Composer callback that re-invokes StreaksContentSheet with the captured arguments.
 */
public final class StreakListContent implements iK.o {
    public final iK.o $badge;
    public final BackgroundType $bgType;
    public final String $bgUrl;
    public final iK.k_2 $confetti;
    public final boolean $enabled;
    public final int $flags;
    public final List $items;
    public final Function0 $onClose;
    public final long $toDayLabel;
    public final String $weeklyDays;

    /**
     * Argument order matches the call in invoke, not the field declaration order.
     */
    public StreakListContent(String weeklyDays, List items, boolean enabled, long toDayLabel, BackgroundType bgType, String bgUrl, iK.o badge, Function0 onClose, iK.k_2 confetti, int flags) {
        this.$weeklyDays = weeklyDays;
        this.$items = items;
        this.$enabled = enabled;
        this.$toDayLabel = toDayLabel;
        this.$bgType = bgType;
        this.$bgUrl = bgUrl;
        this.$badge = badge;
        this.$onClose = onClose;
        this.$confetti = confetti;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        S0.o composer = (S0.o) rawComposer;
        ((Integer) rawChanged).intValue();
        // The low bit is forced on before Bp.h_2.j, e.g. flags 4 become 5.
        StreaksCelebrationScreenKt.StreaksContentSheet(this.$weeklyDays, this.$items, this.$enabled, this.$toDayLabel, this.$bgType, this.$bgUrl, this.$badge, this.$onClose, this.$confetti, composer, Bp.h_2.j(this.$flags | 1));
        return SJ.F_2.a;
    }
}
