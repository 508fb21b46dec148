/*
 * Content lambda that draws a RestLabel from the stored Boolean and rest-time seconds. When the
 * caller reports no change and the composer is skipping, it skips and keeps the earlier output.
 * Otherwise it calls RestLabel with zero flags.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final int $restTimeSeconds;
    public final Boolean $tEnabled;

    public BooleanContent(Boolean z, int i) {
        this.$tEnabled = z;
        this.$restTimeSeconds = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            RestLabelKt.RestLabel(this.$tEnabled, this.$restTimeSeconds, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
