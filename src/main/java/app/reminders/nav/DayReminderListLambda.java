/*
 * Packs the arguments of ReminderDaysComposables.DayReminderList into a Function2. invoke takes a
 * Composer and an Integer whose value is unused, forwards the stored list, item content and
 * selection list, and returns Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class DayReminderListLambda implements Function2 {
    public final List itemList;
    public final Function2 itemContent;
    public final List selectionList;

    /**
     * changedFlags is accepted but not kept.
     */
    public DayReminderListLambda(List itemList, Function2 itemContent, List selectionList, int changedFlags) {
        this.itemList = itemList;
        this.itemContent = itemContent;
        this.selectionList = selectionList;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags handed on are always 3073 passed through updateChangedFlags, whatever the
        // caller's flags were.
        int bits = RecomposeScopeImplKt.updateChangedFlags(3073);
        ReminderDaysComposables.DayReminderList(this.itemList, this.itemContent, this.selectionList, composer, bits);
        return Unit.INSTANCE;
    }
}
