/*
 * Stores two ints, a nullable Integer and a boolean for ResultCardKt.ResultValueText and repeats
 * that call with the Composer handed to invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class NullableIntComposeLambda implements Function2 {
    public final int first;
    public final Integer nullable;
    public final boolean flag;
    public final int second;

    /**
     * The third parameter, end, is not stored; normalizedValue becomes second and position the
     * nullable field.
     */
    public NullableIntComposeLambda(int label, int normalizedValue, int end, Integer position, boolean isAnimating) {
        this.first = label;
        this.second = normalizedValue;
        this.nullable = position;
        this.flag = isAnimating;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Call order differs from field order: first, second, the fixed mask, the Composer, then
        // nullable and flag.
        ResultCardKt.ResultValueText(this.first, this.second, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.nullable, this.flag);
        return Unit.INSTANCE;
    }
}
