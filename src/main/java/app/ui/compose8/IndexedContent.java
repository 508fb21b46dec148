/*
 * Restart lambda that calls ReminderOptionChip again with the captured modifier, label, index,
 * enabled and selected flags and click callback.
 */
package app.ui.compose8;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




public final class IndexedContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Integer index;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;

    public IndexedContent(Modifier modifier, String str, Integer num, boolean z, boolean z2, Function0 function0, int i) {
        this.modifier = modifier;
        this.label = str;
        this.index = num;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedInt) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedInt).intValue();
        // The flags come from the constant 1, not from a captured value, so every call passes the
        // same flags whatever the caller's state was.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReminderOptionsKt.ReminderOptionChip(modifier, label, index, enabled, selected, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
