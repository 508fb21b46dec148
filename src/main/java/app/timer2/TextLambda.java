/*
 * Draws StarTagKt.StarCountBadge from a captured modifier and index each time it is invoked with a
 * Composer and an Integer.
 */
package app.timer2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;






public final class TextLambda implements Function2 {
    public final Modifier state;
    public final int index;
    public final int flags;

    public TextLambda(Modifier state, int index, int flags) {
        this.state = state;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) intArg).getClass();
        // Bit 0 is set on the captured flags before updateChangedFlags. For example, flags 6
        // becomes 7, and odd flags pass through unchanged.
        int bits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // StarCountBadge takes index before composer.
        StarTagKt.StarCountBadge(state, index, composer, bits);
        return Unit.INSTANCE;
    }
}
