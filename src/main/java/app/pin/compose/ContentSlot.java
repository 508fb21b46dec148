/*
 * Stores an index and, when invoked, renders the KeepPtCard caption for it with freshly computed
 * changed flags.
 */
package app.pin.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ContentSlot implements Function2 {
    public final int index;

    public ContentSlot(int index, int i) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast; a non-Integer throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1 alone, not from anything stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        KeepPtCardKt.showKeepPtCardCaption(this.index, composer, changed);
        return Unit.INSTANCE;
    }
}
