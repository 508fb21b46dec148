/*
 * Composer callback for StreaksPagerContent that, unlike StreakDayContent and StreakFooterContent,
 * reads the changed bits. It asks composer.shouldExecute, then either calls StreaksPagerContent
 * with the six captured values or skips the group.
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StreakHeaderContent implements Function2 {
    public final Function2 $content;
    public final Function1 $title;
    public final Function0 $weeklyContent;
    public final List $items;
    public final long $toDayLabel;
    public final String $weeklyDays;

    public StreakHeaderContent(List items, long toDayLabel, String weeklyDays, Function1 title, Function2 content, Function0 weeklyContent) {
        this.$items = items;
        this.$toDayLabel = toDayLabel;
        this.$weeklyDays = weeklyDays;
        this.$title = title;
        this.$content = content;
        this.$weeklyContent = weeklyContent;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Integer) rawChanged).intValue();
        // The first argument is false only when the low two bits equal 2. For example, changed 2
        // or 6 gives false with low bit 0, changed 3 gives true with low bit 1, and changed 0
        // gives true with 0.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passes 0 as flags, unlike the sibling callbacks, which pass RecomposeScopeImplKt.updateChangedFlags(1).
            StreaksCelebrationScreenKt.StreaksPagerContent(this.$items, this.$toDayLabel, this.$weeklyDays, this.$title, this.$content, this.$weeklyContent, composer, 0);
        } else {
            // Moves the composer past this group's existing content without calling
            // StreaksPagerContent.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
