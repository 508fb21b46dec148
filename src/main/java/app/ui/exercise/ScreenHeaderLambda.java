/*
 * Captures the arguments of one ExerciseLayout.Content call and replays them with a given Composer
 * when invoked, returning Unit. These include an Integer subtitle that may be null and two
 * composable slots.
 */
package app.ui.exercise;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;








public final class ScreenHeaderLambda implements Function2 {

    public final Modifier modifier;

    /**
     * Boxed, so a null subtitle reaches Content as it is; nothing here unboxes it.
     */
    public final Integer subtitle;

    public final long durationMillis;

    public final ComposableLambda leading;

    public final ComposableLambda trailing;

    /**
     * Unlike changedFlags, never combined with the force bit.
     */
    public final int flags;

    private final int changedFlags;

    public ScreenHeaderLambda(Modifier modifier, Integer subtitle, long durationMillis, ComposableLambda leading, ComposableLambda trailing, int changedFlags, int flags) {
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.durationMillis = durationMillis;
        this.leading = leading;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the type of the Integer argument is checked. A changedFlags of 4, for example, goes
        // in as 5.
        Composer p1 = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The stored changed flags go through spreadBits here, with the force bit set. flags is passed
        // through.
        ExerciseLayout.Content(this.modifier, this.subtitle, this.durationMillis, this.leading, this.trailing, p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
