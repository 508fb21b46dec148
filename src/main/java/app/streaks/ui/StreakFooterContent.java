/*
 * Composer callback that re-runs StreaksPagerContent with six captured values in constructor order
 * (items, toDayLabel, weeklyDays, title, content, weeklyContent), followed by the composer. Its
 * body matches StreakDayContent.
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Composer callback for StreaksPagerContent. The incoming flags are ignored, and 1 always goes
 * through RecomposeScopeImplKt.updateChangedFlags.
 */
public final class StreakFooterContent implements Function2 {
    public final Function2 $content;
    public final Function1 $title;
    public final Function0 $weeklyContent;
    public final List $items;
    public final long $toDayLabel;
    public final String $weeklyDays;

    /**
     * Argument order here is the order passed to StreaksPagerContent, so reordering one means
     * reordering the other.
     */
    public StreakFooterContent(List items, long toDayLabel, String weeklyDays, Function1 title, Function2 content, Function0 weeklyContent, int changed) {
        this.$items = items;
        this.$toDayLabel = toDayLabel;
        this.$weeklyDays = weeklyDays;
        this.$title = title;
        this.$content = content;
        this.$weeklyContent = weeklyContent;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The casts are unchecked: a non-Composer or non-Integer argument throws
        // ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        StreaksCelebrationScreenKt.StreaksPagerContent(this.$items, this.$toDayLabel, this.$weeklyDays, this.$title, this.$content, this.$weeklyContent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit.INSTANCE is the Object result that Function2 demands.
        return Unit.INSTANCE;
    }
}
