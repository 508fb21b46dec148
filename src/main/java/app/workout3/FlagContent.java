/*
 * Replays a WorkoutPlayer call with the captured expanded flag, content callback, action callback
 * and dismiss callback. The stored $stage word is the caller's changed flags, and the second
 * invocation argument is ignored.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final boolean $expanded;
    public final Function0 $content;
    public final Function1 $actionThenDismiss;
    public final Function0 $dismiss;
    public final int $stage;

    public FlagContent(boolean expanded, Function0 content, Function1 actionThenDismiss, Function0 dismiss, int stage) {
        this.$expanded = expanded;
        this.$content = content;
        this.$actionThenDismiss = actionThenDismiss;
        this.$dismiss = dismiss;
        this.$stage = stage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 before normalizing sets the force bit, so WorkoutPlayer recomposes even when
        // its arguments are equal.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$stage | 1);
        WorkoutPlayerKt.WorkoutPlayer(this.$expanded, this.$content, this.$actionThenDismiss, this.$dismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
