/*
 * Captures a surface's modifier, two long values, shape, content lambda and changed flags, then
 * calls HeaderComposables.ChatHeaderSurface with them each time Compose invokes it with a Composer
 * and an Integer.
 */
package app.chat.header;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import motion2.Dp;





public final class ComposableRetryLambda implements Function2 {
    public final Modifier state;
    public final long startColor;
    public final long endColor;
    public final Dp shape;
    public final ComposableLambda content;
    /**
     * These are the flags given at construction; invoke reuses them instead of the Integer it
     * receives.
     */
    public final int changedFlags;

    public ComposableRetryLambda(Modifier state, long startColor, long endColor, Dp shape,
                                 ComposableLambda content, int changedFlags) {
        this.state = state;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The low bit is OR-ed in before updateChangedFlags, so stored flags of 6 become 7 and
        // stored flags of 7 stay 7.
        int argumentFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        HeaderComposables.ChatHeaderSurface(state, startColor, endColor, shape, content, composer, argumentFlags);
        return Unit.INSTANCE;
    }
}
