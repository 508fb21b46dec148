/*
 * Replays WorkoutText.text with a stored modifier, long value and text option object. The mask
 * comes from the stored changed value with bit 0 set, so a stored 2 becomes updateChangedFlags(3).
 * The Integer passed to invoke only has its type checked.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final long value;
    public final androidx.compose.ui.text.b_2 options;
    public final int changed;

    public TextLambda(Modifier modifier, long value, androidx.compose.ui.text.b_2 options, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WorkoutText.text(this.modifier, this.value, this.options, composer, flags);
        return Unit.INSTANCE;
    }
}
