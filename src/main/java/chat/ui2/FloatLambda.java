/*
 * Draws MessageListKt.LoadingIcon at the captured float width whenever invoked with a Composer and
 * an Integer. The Integer's value is ignored, and the flag word is always updateChangedFlags(1).
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class FloatLambda implements Function2 {
    public final float width;

    public FloatLambda(float width, int changed) {
        this.width = width;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        int bits_changed0 = RecomposeScopeImplKt.updateChangedFlags(1);
        MessageListKt.LoadingIcon(width, composer, bits_changed0);
        return Unit.INSTANCE;
    }
}
