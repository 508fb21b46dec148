/*
 * Replays DropdownMenus.showDropdownMenu with a modifier, a boolean, a callback, three floats, a
 * list and a composable lambda captured at construction.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;




import kotlin.jvm.functions.Function0;




public final class SliderLambda implements Function2 {
    public final Modifier f$0;
    public final boolean f$1;
    public final Function0 f$2;
    /**
     * f$3 to f$5 are three floats in a row that reach showDropdownMenu by position. Swapping them
     * compiles but changes which value each parameter gets.
     */
    public final float f$3;
    public final float f$4;
    public final float f$5;
    public final List f$6;
    public final ComposableLambda f$7;
    public final int f$8;
    public final int f$9;

    public SliderLambda(Modifier modifier2, boolean z, Function0 function0, float f, float f2, float f3, List list, ComposableLambda composableLambda, int i, int i2) {
        this.f$0 = modifier2;
        this.f$1 = z;
        this.f$2 = function0;
        this.f$3 = f;
        this.f$4 = f2;
        this.f$5 = f3;
        this.f$6 = list;
        this.f$7 = composableLambda;
        this.f$8 = i;
        this.f$9 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // f$8 gets bit 0 forced before updateChangedFlags, so 8 becomes 9, and f$9 reaches the
        // callee as it is.
        DropdownMenus.showDropdownMenu(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1), this.f$9);
        return Unit.INSTANCE;
    }
}
