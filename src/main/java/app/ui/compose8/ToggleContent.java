/*
 * Restart lambda that calls ReminderToggleAction again with the captured enabled and checked
 * flags, content composable and click callback.
 */
package app.ui.compose8;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import app.ui.reminder.ReminderToggleActionKt;


import kotlin.jvm.functions.Function0;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function2 content;
    public final Function0 onClick;

    public ToggleContent(boolean z, boolean z2, Function2 function2, Function0 function0, int i) {
        this.enabled = z;
        this.checked = z2;
        this.content = function2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedInt) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedInt).intValue();
        // The flags come from the constant 1, so each call passes the same value whatever the
        // caller's changed argument was.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReminderToggleActionKt.ReminderToggleAction(enabled, checked, content, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
