/*
 * Holds one of two deferred calls chosen by kind. Kind 0, built by the nine-argument constructor,
 * replays WorkoutRestContent with seven Function0 callbacks. Kind 1, built by the eight-argument
 * constructor, re-invokes a ComposableLambda with six captured arguments. Both shapes share the
 * function field and the six Object slots and cast them back in invoke, so each constructor must
 * fill the positions its branch reads.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualContent implements Function2 {
    public final int kind;
    public final Function function;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    /**
     * Kind 1 stores the lambda in function, the Integer in first and the Boolean in sixth, which
     * are the slots the default branch casts back.
     */
    public DualContent(ComposableLambda composableLambda, Integer num, Object obj, Object obj2, Object obj3, Object obj4, Boolean bool, int flags) {
        this.kind = 1;
        this.function = composableLambda;
        this.first = num;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.sixth = bool;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.function;
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                Function0 function04 = (Function0) this.third;
                Function0 function05 = (Function0) this.fourth;
                Function0 function06 = (Function0) this.fifth;
                Function0 function07 = (Function0) this.sixth;
                Composer composer = (Composer) obj;
                // Fresh flags holding only the force bit make WorkoutRestContent run; this.flags
                // passes through as its last int argument.
                WorkoutRestContentKt.WorkoutRestContent(function0, function02, function03, function04, function05, function06, function07, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda composableLambda = (ComposableLambda) this.function;
                Integer num = (Integer) this.first;
                Boolean bool = (Boolean) this.sixth;
                Composer composer = (Composer) obj;
                // The force bit is OR-ed after normalizing, so bit 0 is set whatever
                // updateChangedFlags returns for the stored word.
                int differentBits = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                // second through fifth stay untyped and are passed as they are; only first and
                // sixth are cast, to Integer and Boolean.
                composableLambda.invoke(num, this.second, this.third, this.fourth, this.fifth, bool, composer, differentBits);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 puts the first callback in function and the other six in first through sixth, in the
     * order WorkoutRestContent takes them.
     */
    public DualContent(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i, int flags) {
        this.kind = 0;
        this.function = function0;
        this.first = function02;
        this.second = function03;
        this.third = function04;
        this.fourth = function05;
        this.fifth = function06;
        this.sixth = function07;
        this.flags = flags;
    }
}
