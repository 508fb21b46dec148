/*
 * Replays a composable call with the Composer handed to invoke, using eight stored slots whose
 * last two are typed as FunctionBase. The slots are cast only inside invoke, so a slot holding the
 * wrong type is not caught at construction and throws a ClassCastException on the first invoke.
 * Both branches forward changed with its lowest bit set and defaults unchanged, and both return
 * Unit.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chart2.ChartLayoutKt;
import geometry.Offset2;
import layout.PaddingValues;
import results.FunctionBase;
import plot.Viewport;

import function.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Holds the arguments for one of two calls, chosen by mode: 0 calls OnLifecycleEvents, any other value
 * calls ChartLayout. The slots are untyped, so their contents must match the mode.
 */
public final class ComposableGroupRenderer implements Function2 {
    /**
     * Taken from the constructor's last argument, which comes after changed and defaults, so those
     * three ints are easy to mix up.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final FunctionBase seventh;
    public final FunctionBase eighth;
    public final int changed;
    /**
     * Default-argument mask, passed untouched as the final argument of both calls.
     */
    public final int defaults;

    public ComposableGroupRenderer(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, FunctionBase functionBase, FunctionBase functionBase2, int i2, int i3, int i4) {
        this.mode = i4;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = functionBase;
        this.eighth = functionBase2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                Function0 function03 = (Function0) this.fourth;
                Function0 function04 = (Function0) this.fifth;
                Function0 function05 = (Function0) this.sixth;
                Function0 function06 = (Function0) this.seventh;
                Function0 function07 = (Function0) this.eighth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // first is passed in uncast as an Object, while the seven remaining slots,
                // including the two FunctionBase ones, must all be Function0.
                AnimatedSlot.OnLifecycleEvents(this.first, function0, function02, function03, function04, function05, function06, function07, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier2 = (Modifier) this.first;
                Viewport viewport = (Viewport) this.second;
                Viewport viewport2 = (Viewport) this.third;
                Offset2 offset2 = (Offset2) this.fourth;
                Offset2 offset22 = (Offset2) this.fifth;
                PaddingValues paddingValues = (PaddingValues) this.sixth;
                Function2 function2 = (Function2) this.seventh;
                // In this branch seventh must be a Function2 and eighth a function.Function1,
                // whereas in mode 0 both had to be Function0.
                Function1 function1 = (Function1) this.eighth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // changed | 1 leaves an odd flag value alone and raises an even one by one, so 10
                // becomes 11.
                ChartLayoutKt.ChartLayout(modifier2, viewport, viewport2, offset2, offset22, paddingValues, function2, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
