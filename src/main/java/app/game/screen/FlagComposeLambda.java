/*
 * Repeats GameLayoutKt.LottieLoader with a stored boolean and change mask, using the Composer
 * handed to invoke.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FlagComposeLambda implements Function2 {
    public final boolean flag;
    public final int flags;

    public FlagComposeLambda(boolean isMovingForward, int isMovingBackward) {
        this.flag = isMovingForward;
        this.flags = isMovingBackward;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The intValue call before this line only unboxes the Integer argument, so null throws,
        // and its result is dropped; the stored flags are ORed with 1, so 2 becomes 3.
        GameLayoutKt.LottieLoader(this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
