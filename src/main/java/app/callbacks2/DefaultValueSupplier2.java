/*
 * Supplies default values chosen by kind: a colour brush, Unit, two serializers, a mutable state
 * starting at false, or an ElementBuffer built with 3. Each of these is created anew on every
 * call.
 */
package app.callbacks2;

import kotlin.Unit;
import com.talratix.guarda.chat.logic.domain.PtoType;
import com.talratix.guarda.dashboard.home.logic.sections.CallType;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier2 implements Function0 {
    public final int kind;

    public DefaultValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 3 and 4 all yield Unit, and kind 7 or any value outside 0 to 6, negatives
        // included, reaches the default and returns the PtoType serializer.
        switch (kind) {
            case 0:
                return new graphics.ColorBrush(colorutil.ColorUtils.fromArgb(1308617531));
            case 1:
                return Unit.INSTANCE;
            case 2:
                return CallType.Companion.serializer();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return app.onboarding.util.OnboardingUtils.createMutableState(Boolean.FALSE);
            case 6:
                return new app.ui.graphics.ElementBuffer<>(3);
            default:
                return PtoType.createSerializer();
        }
    }
}
