/*
 * Replays an ItemPicker.ItemPicker call with a modifier, a string, a list, two Function1
 * callbacks, an untyped value and a boolean captured at construction.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import function.Function1;





public final class ChipListLambda implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final List f$2;
    public final Function1 f$3;
    /**
     * f$4 is typed as Object, so a value of any type can be captured. It is passed as is in the
     * fifth position.
     */
    public final Object f$4;
    public final Function1 f$5;
    public final boolean f$6;
    public final int f$7;
    public final int f$8;

    public ChipListLambda(Modifier modifier2, String str, List list, Function1 function1, Object obj, Function1 function12, boolean z, int i, int i2) {
        this.f$0 = modifier2;
        this.f$1 = str;
        this.f$2 = list;
        this.f$3 = function1;
        this.f$4 = obj;
        this.f$5 = function12;
        this.f$6 = z;
        this.f$7 = i;
        this.f$8 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // f$7 gets its lowest bit set before updateChangedFlags, so 0 becomes 1. f$8 is forwarded
        // unchanged.
        ItemPicker.ItemPicker(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1), this.f$8);
        return Unit.INSTANCE;
    }
}
