/*
 * Holds the arguments for ExerciseHistoryKt.summaryCards: a nullable badge count and timestamp, a
 * selection flag, and click and long-click callbacks. It replays them with the Composer passed to
 * invoke whenever the lambda runs.
 */
package app.exercise.history;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;




public final class NullableContentLambda implements Function2 {
    /**
     * A boxed Integer, like the boxed Long timestamp, so either may be null and is forwarded as it
     * is.
     */
    public final Integer badgeCount;
    public final Long timestamp;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    /**
     * The flags argument is not stored, so invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public NullableContentLambda(Integer badgeCount, Long timestamp, boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int flags) {
        this.badgeCount = badgeCount;
        this.timestamp = timestamp;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException; the second argument
        // is unboxed but unused.
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        ExerciseHistoryKt.summaryCards(this.badgeCount, this.timestamp, this.selected, this.onClick, this.onLongClick, act, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
