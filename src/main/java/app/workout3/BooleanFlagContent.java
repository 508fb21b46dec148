/*
 * Replays a RestLabel call with the stored Boolean and maximum value, and ignores the second
 * invocation argument. The flags carry only the force bit, so RestLabel always runs instead of
 * comparing arguments.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagContent implements Function2 {
    public final Boolean $tEnabled;
    public final int $restMax;

    public BooleanFlagContent(Boolean z, int i, int i2) {
        this.$tEnabled = z;
        this.$restMax = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int differentBits = RecomposeScopeImplKt.updateChangedFlags(1);
        RestLabelKt.RestLabel(this.$tEnabled, this.$restMax, composer, differentBits);
        return Unit.INSTANCE;
    }
}
