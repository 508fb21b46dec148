/*
 * Adapts three callbacks to a two-argument function, chosen by variant. Variant 0 draws modifier
 * content, variant 1 turns two numbers into a RoutineAlarm for a callback and then clears a flag,
 * and the default draws an exercise item. The three Object fields hold that variant's inputs and
 * are cast when invoked. Every branch returns Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.C0_2;

import app.compose4.ExerciseItemKt;
import app.model3.Exercise2;
import app.routine.alarm.RoutineAlarm;
import function.Function1;
import results.FunctionBase;

public final class NavigationContentWrapper implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int i is not stored. i2 picks the variant, so this constructor serves variant 0, the
     * default branch, and any other value except 1.
     */
    public NavigationContentWrapper(Object obj, Object obj2, FunctionBase functionBase, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = functionBase;
    }

    public NavigationContentWrapper(Function1 function1, RoutineAlarm routineAlarm, MutableState mutableState2) {
        this.variant = 1;
        this.first = function1;
        this.second = routineAlarm;
        this.third = mutableState2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // The flags passed on come from updateChangedFlags(385), while the second argument
                // is only unboxed.
                ModifierHelpers.modifierContent((Modifier) this.first, (C0_2) this.second, (ComposableLambda) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            // The two numbers become a new RoutineAlarm for the callback, and only then is the
            // state set to false. For example, arguments 7 and 30 give RoutineAlarm(7, 30)
            // followed by false.
            case 1:
                ((RoutineAlarm) this.second).getClass();
                ((Function1) this.first).invoke(new RoutineAlarm(((Number) obj).intValue(), ((Number) obj2).intValue()));
                ((MutableState) this.third).setValue(Boolean.FALSE);
                break;
            default:
                ((Number) obj2).intValue();
                // Any variant other than 0 or 1 draws ExerciseItem, with the receiver's Integer
                // and callback as its arguments.
                ExerciseItemKt.ExerciseItem((Exercise2) this.first, (Integer) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
