/*
 * Redraws StarTagKt.StarTagAnimated with the captured modifier, index and value each time it is
 * invoked with a Composer and an Integer, then returns Unit.INSTANCE.
 */
package app.timer2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;






public final class ContentLambda implements Function2 {
    public final Modifier state;
    public final int index;
    public final Integer value;

    public ContentLambda(Modifier state, int index, Integer value, int unused) {
        this.state = state;
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) intArg).getClass();
        // The changed bits are always updateChangedFlags(1), whatever the captured fields and
        // intArg hold.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        StarTagKt.StarTagAnimated(state, index, value, composer, bits);
        return Unit.INSTANCE;
    }
}
