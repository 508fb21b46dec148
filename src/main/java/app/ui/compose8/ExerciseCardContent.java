/*
 * Restart lambda that calls ReminderActionCard again with the modifier, reminder schedule and
 * content slot it captured.
 */
package app.ui.compose8;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import app.chat.domain.ChatItem;




public final class ExerciseCardContent implements Function2 {
    public final Modifier modifier;
    public final ChatItem.ReminderSchedule exercise;
    public final Function1 content;
    public final int changed;

    public ExerciseCardContent(Modifier modifier, ChatItem.ReminderSchedule exerciseResponse, Function1 function1, int i) {
        this.modifier = modifier;
        this.exercise = exerciseResponse;
        this.content = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedInt) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedInt).intValue();
        // The incoming changed argument is ignored. The captured changed value, with bit 0 set
        // (the bit HeaderComposable passes to shouldExecute), goes through updateChangedFlags
        // before the call.
        ReminderActionCardKt.ReminderActionCard(modifier, exercise, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
