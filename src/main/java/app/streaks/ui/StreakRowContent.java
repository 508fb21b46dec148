/*
 * Composer callback that re-runs StreaksPager with the captured Modifier, y0.b_2, items,
 * toDayLabel, weeklyDays and content in constructor order, followed by the composer.
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class StreakRowContent implements Function2 {
    public final Function1 $content;
    /**
     * Holds the Modifier that is passed first to StreaksPager.
     */
    public final Modifier $state;
    public final y0.b_2 $title;
    public final List $items;
    public final long $toDayLabel;
    public final String $weeklyDays;

    public StreakRowContent(Modifier state, y0.b_2 title, List items, long toDayLabel, String weeklyDays, Function1 content, int changed) {
        this.$state = state;
        this.$title = title;
        this.$items = items;
        this.$toDayLabel = toDayLabel;
        this.$weeklyDays = weeklyDays;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The casts are unchecked; a non-Composer or non-Integer argument throws
        // ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever flags arrive.
        StreaksCelebrationScreenKt.StreaksPager(this.$state, this.$title, this.$items, this.$toDayLabel, this.$weeklyDays, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit.INSTANCE supplies the Object result that Function2 requires.
        return Unit.INSTANCE;
    }
}
