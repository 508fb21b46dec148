/*
 * Lets the Compose runtime rerun CountLabel with the modifier and count captured at construction;
 * invoke casts its first argument to Composer, ignores the boxed second, and derives flags from
 * updateChangedFlags(1).
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




// Restart lambda that recomposes CountLabelWithIcon.CountLabel with its captured arguments.
public final class ComposeInvokerWithInt implements Function2 {
    public final Modifier modifier;
    public final int count;

    public ComposeInvokerWithInt(Modifier modifier, int count, int changed) {
        this.modifier = modifier;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        Composer composer2 = (Composer) composer;
        ((Integer) changing).intValue();
        int length1 = RecomposeScopeImplKt.updateChangedFlags(1);
        // CountLabel takes the composer between modifier and count, so the argument order differs
        // from the constructor's.
        CountLabelWithIcon.CountLabel(modifier, composer2, count, length1);
        return Unit.INSTANCE;
    }
}
