package app.workout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import ui.common.ChangedFlags;

public final class BooleanFlagContent implements Function2 {
    public final Boolean $tEnabled;
    public final int $restMax;

    /**
     * i2 is accepted and dropped. RestLabel always receives update(1) as its flags.
     */
    public BooleanFlagContent(Boolean z, int i, int i2) {
        this.$tEnabled = z;
        this.$restMax = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int differentBits = ChangedFlags.update(1);
        RestLabelKt.RestLabel(this.$tEnabled, this.$restMax, composer, differentBits);
        return Unit.INSTANCE;
    }
}
