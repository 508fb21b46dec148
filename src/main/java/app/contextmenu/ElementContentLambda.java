package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.results.ResultSection;

import kotlin.jvm.functions.Function0;

/**
 * Composable lambda whose body is chosen by {@code kind}.
 */
public final class ElementContentLambda implements Function2 {
    /**
     * kind is fixed by the constructor. function is cast to ComposableLambda for kinds 0 and 2 and to
     * Function0 for kind 1, so the constructor decides which cast is valid.
     */
    public final int kind;
    public final Object target;
    public final int number;
    public final Object function;

    /**
     * Sets kind 1 for ResultSection. The flags argument is not stored.
     */
    public ElementContentLambda(int number, int flags, Modifier target, Function0 function) {
        kind = 1;
        this.target = target;
        this.number = number;
        this.function = function;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.target;
                    ComposableLambda content = (ComposableLambda) this.function;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // number gets its lowest bit set before RecomposeScopeImplKt.updateChangedFlags, e.g. 4 becomes 5.
                    ContextMenuAreas.area(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.target;
                    Function0 callback = (Function0) this.function;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // 385 is 256 + 128 + 1, so its lowest bit is already set.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                    ResultSection.Section(modifier, number, callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposableLambda content = (ComposableLambda) this.function;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    // Here the lowest bit is set on the result of RecomposeScopeImplKt.updateChangedFlags, not on number before
                    // the call as in kind 0.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(number) | 1;
                    content.d(this.target, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 2. target is passed unchanged as the first argument of content.d.
     */
    public ElementContentLambda(ComposableLambda function, Object target, int number) {
        kind = 2;
        this.function = function;
        this.target = target;
        this.number = number;
    }

    public ElementContentLambda(Modifier target, ComposableLambda function, int number) {
        kind = 0;
        this.target = target;
        this.function = function;
        this.number = number;
    }
}
