/*
 * Composer callback that re-invokes StreaksCelebrationScreen with fourteen captured values plus
 * the composer passed to invoke. The values go out in constructor order: state, items, weeklyDays,
 * enabled, visible, toDayLabel, bgType, bgUrl, badge, onClose and confetti, then the composer,
 * then the three flag words.
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.streaks.BackgroundType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StreakBadgeContent implements Function2 {
    public final Function2 $badge;
    public final BackgroundType $bgType;
    public final String $bgUrl;
    public final Function1 $confetti;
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
     * Parameters are in call order, not field declaration order, so callers must keep state first
     * and the three flag words last.
     */
    public StreakBadgeContent(androidx.lifecycle.B_2 state, List items, String weeklyDays, boolean enabled, boolean visible, long toDayLabel, BackgroundType bgType, String bgUrl, Function2 badge, Function0 onClose, Function1 confetti, int flags, int flags1, int defaults) {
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
        // The casts are unchecked; a wrong type in either argument throws ClassCastException
        // before StreaksCelebrationScreen runs.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Only the first flags word gets its low bit set, e.g. 0 becomes 1. flags1 goes through
        // RecomposeScopeImplKt.updateChangedFlags unchanged, and defaults is passed raw.
        StreaksCelebrationScreenKt.StreaksCelebrationScreen(this.$state, this.$items, this.$weeklyDays, this.$enabled, this.$visible, this.$toDayLabel, this.$bgType, this.$bgUrl, this.$badge, this.$onClose, this.$confetti, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.$flags1), this.$defaults);
        // Function2 must return an object, so Unit.INSTANCE stands in for no result.
        return Unit.INSTANCE;
    }
}
