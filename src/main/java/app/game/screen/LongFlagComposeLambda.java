/*
 * Replays GameScreens.SegmentedBar with a stored modifier, int, boolean and long, supplying the
 * Composer received by invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class LongFlagComposeLambda implements Function2 {
    public final Modifier state;
    public final int count;
    public final boolean flag;
    public final long duration;

    /**
     * createdAt is stored as duration; the last parameter, access, is not kept.
     */
    public LongFlagComposeLambda(Modifier field, int message, boolean condition, long createdAt, int access) {
        this.state = field;
        this.count = message;
        this.flag = condition;
        this.duration = createdAt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The long is passed through unchanged, and the mask is always updateChangedFlags(1).
        GameScreens.SegmentedBar(this.state, this.count, this.flag, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
