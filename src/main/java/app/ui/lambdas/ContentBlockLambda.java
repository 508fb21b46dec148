/*
 * Stores the arguments of one WorkoutProgressCompleted call and replays it when Compose invokes
 * this function with a Composer. The three Integer values may be null and are forwarded unchanged,
 * and the result is always Unit.
 */
package app.ui.lambdas;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;


public final class ContentBlockLambda implements Function2 {
    public final int columns;
    public final Integer maxWidth;
    public final Integer minWidth;
    public final Function0 onClick;
    public final Integer padding;
    public final int rows;
    public final Modifier state;

    /**
     * The trailing int is not stored, and each invocation uses updateChangedFlags(1) instead of
     * caller-supplied flags.
     */
    public ContentBlockLambda(Modifier modifier2, int n, int n2, Integer n3, Integer n4, Integer n5, Function0 function0, int n6) {
        this.state = modifier2;
        this.columns = n;
        this.rows = n2;
        this.minWidth = n3;
        this.maxWidth = n4;
        this.padding = n5;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in stored order: modifier, columns, rows, the three optional sizes, then
        // the click callback.
        WorkoutCompletedScreenKt.WorkoutProgressCompleted(this.state, this.columns, this.rows, this.minWidth, this.maxWidth, this.padding, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
