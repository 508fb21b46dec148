/*
 * Replays SelectorWheelDialog.ShowSelectorWheel with a modifier, a string, an int, a map, a list,
 * another string and a Function3.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;

import function.Function3;





public final class MapListLambda implements Function2 {
    public final String f$0;
    public final int f$1;
    public final Map f$2;
    public final List f$3;
    public final String f$4;
    public final Function3 f$5;
    public final Modifier f$6;
    public final int f$8;

    /**
     * The constructor takes the modifier first but stores it as f$6, and invoke moves it back to
     * the first argument. Field numbers here do not follow call order.
     */
    public MapListLambda(Modifier modifier2, String str, int i, Map map, List list, String str2, Function3 function3, int i2, int i3) {
        this.f$0 = str;
        this.f$1 = i;
        this.f$2 = map;
        this.f$3 = list;
        this.f$4 = str2;
        this.f$5 = function3;
        this.f$6 = modifier2;
        this.f$8 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The change word is the constant 1 passed through updateChangedFlags. f$8, the
        // constructor's i3, is forwarded raw.
        SelectorWheelDialog.ShowSelectorWheel(this.f$6, this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.f$8);
        return Unit.INSTANCE;
    }
}
