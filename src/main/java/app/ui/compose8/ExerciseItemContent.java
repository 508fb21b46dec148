/*
 * Restart lambda that calls ReminderOptionList again with the reminder schedule, title, selection
 * flag, subtitle and content slot it captured.
 */
package app.ui.compose8;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.domain.ChatItem;



import function.Function1;

public final class ExerciseItemContent implements Function2 {
    public final int changed;
    public final ChatItem.ReminderSchedule item;
    public final String title;
    public final boolean selected;
    public final String subtitle;
    public final Function1 contentSlot;

    public ExerciseItemContent(ChatItem.ReminderSchedule reminderRecord, String str, boolean z, String str2, Function1 function1, int i) {
        this.item = reminderRecord;
        this.title = str;
        this.selected = z;
        this.subtitle = str2;
        this.contentSlot = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedInt) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedInt).intValue();
        // The incoming changed argument is ignored. The captured changed value with bit 0 set goes
        // through updateChangedFlags, so the list gets the caller's original flags plus that bit.
        ReminderOptionsKt.ReminderOptionList(item, title, selected, subtitle, contentSlot, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
