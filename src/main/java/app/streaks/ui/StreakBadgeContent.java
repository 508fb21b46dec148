package app.streaks.ui;

import com.talratix.guarda.domain.streaks.BackgroundType;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Composer callback that re-invokes StreaksCelebrationScreen with all captured arguments.
 */
public final class StreakBadgeContent implements iK.o {
    public final iK.o $badge;
    public final BackgroundType $bgType;
    public final String $bgUrl;
    public final iK.k_2 $confetti;
    public final int $defaults;
    public final boolean $enabled;
    public final boolean $visible;
    public final Function0 $onClose;
    public final int $flags;
    public final androidx.lifecycle.B_2 $state;
    public final List $items;
    public final int $flags1;
    public final long $toDayLabel;
    public final String $weeklyDays;

    /**
     * Argument order matches the call in invoke, not the field declaration order.
     */
    public StreakBadgeContent(androidx.lifecycle.B_2 state, List items, String weeklyDays, boolean enabled, boolean visible, long toDayLabel, BackgroundType bgType, String bgUrl, iK.o badge, Function0 onClose, iK.k_2 confetti, int flags, int flags1, int defaults) {
        this.$state = state;
        this.$items = items;
        this.$weeklyDays = weeklyDays;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$toDayLabel = toDayLabel;
        this.$bgType = bgType;
        this.$bgUrl = bgUrl;
        this.$badge = badge;
        this.$onClose = onClose;
        this.$confetti = confetti;
        this.$flags = flags;
        this.$flags1 = flags1;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        S0.o composer = (S0.o) rawComposer;
        ((Integer) rawChanged).intValue();
        // Only the first flags word gets its low bit set, e.g. 0 becomes 1. flags1 goes through
        // Bp.h_2.j unchanged, and defaults is passed raw.
        StreaksCelebrationScreenKt.StreaksCelebrationScreen(this.$state, this.$items, this.$weeklyDays, this.$enabled, this.$visible, this.$toDayLabel, this.$bgType, this.$bgUrl, this.$badge, this.$onClose, this.$confetti, composer, Bp.h_2.j(this.$flags | 1), Bp.h_2.j(this.$flags1), this.$defaults);
        return SJ.F_2.a;
    }
}
